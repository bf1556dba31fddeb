/*
 * Shows an app-wide message dialog with an Error or Info title and a dismiss button, and lets
 * other code hide it or show it again. The object keeps only the most recently built Dialog, so
 * hideLoading and showLoading act on that one.
 */
package biz.mellavo.bnetwork.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import biz.mellavo.bnetwork.R
import com.google.android.material.button.MaterialButton

object AppAlertDialog {
    private var dialog: Dialog? = null

    fun displayLoadingWithText(
        message: String,
        context: Context,
        cancelable: Boolean,
        isError: Boolean
    ) {

        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.alter_dialog_app)
        val dismissButton: MaterialButton = dialog!!.findViewById<MaterialButton>(R.id.dialogDismiss_button)!!
        val msgView: TextView = dialog!!.findViewById<TextView>(R.id.alterDesc)!!
        val title: TextView = dialog!!.findViewById<TextView>(R.id.title)!!
        title.text = if (isError) "Error" else "Info"
        msgView.text = message
        // Captured in a local so the button dismisses this dialog even after a later call replaces
        // the shared field.
        val shownDialog = dialog!!
        dismissButton.setOnClickListener {
            shownDialog.dismiss()
        }
        // A transparent window background lets the layout's own background show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(cancelable)
        try {
            dialog!!.show()
            // The width is set after show so the dialog fills the available width; any exception
            // here or from show is swallowed.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } catch (e: Exception) {
        }
    }

    fun hideLoading() {
        try {
            if (dialog != null)
                dialog!!.dismiss()
        } catch (e: Exception) {
        }
    }

    fun showLoading() {
        try {
            dialog!!.show()
        } catch (e: Exception) {
        }
    }
}
