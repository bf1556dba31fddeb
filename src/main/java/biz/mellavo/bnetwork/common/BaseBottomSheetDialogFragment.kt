/*
 * A base bottom sheet that clears the sheet container's background once the dialog shows, so the
 * content layout's own background and shape appear.
 */
package biz.mellavo.bnetwork.common

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.desk.asap.R

open class BaseBottomSheetDialogFragment(@LayoutRes contentLayoutId: Int) :
    BottomSheetDialogFragment() {

    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        // Looks up the container by the design_bottom_sheet id; if it is missing, nothing changes.
        val findViewById = (dialogInterface as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet) ?: return
        findViewById.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Runs on show, after the dialog has built its sheet views.
            setOnShowListener { setupBottomSheet(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
