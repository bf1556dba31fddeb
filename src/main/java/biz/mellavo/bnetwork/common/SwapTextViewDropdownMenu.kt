/*
 * Shows a token picker as a borderless, undimmed dialog placed at the screen position of a tapped
 * TextView, listing tokens through SwapCryptoDataListAdapter. Picking a token writes its symbol,
 * icon and formatted balance back to the calling views, clears both amount fields and dismisses
 * the dialog through the shared dialog field. For the first dropdown, setSupportingTextView also
 * moves the other side of the swap pair to a default counterpart token.
 */
package biz.mellavo.bnetwork.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.SwapCryptoDataListAdapter
import biz.mellavo.bnetwork.models.TokenResponse
import com.google.android.material.textfield.TextInputEditText

object SwapTextViewDropdownMenu {
    /**
     * Holds only the most recently built dialog; each displayTextViewDialogWithList call replaces
     * it, and the selection callback dismisses whatever dialog is stored here at the moment it
     * runs.
     */
    internal var dialog: Dialog? = null
    private lateinit var adapterDialog: SwapCryptoDataListAdapter
    private var searchArrayList: List<TokenResponse>? = null

    /**
     * getLocationOnScreen fills a two-element array with x then y in screen pixels; absX keeps
     * index 0 and absY keeps index 1.
     */
    private fun absX(v: View): Int {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        return location[0]
    }

    private fun absY(v: View): Int {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Maps a token symbol to its drawable by exact, case-sensitive match, so "BUSD" gives
     * ic_busd_medium while "busd" or any unlisted symbol falls back to ic_bfic_small.
     */
    internal fun getIcon(title: String): Int {
        return when (title) {
            "BLV" -> R.drawable.ic_blv_medium
            "USDT" -> R.drawable.ic_usdt_medium
            "USDB" -> R.drawable.ic_usdb_medium
            "BUSD" -> R.drawable.ic_busd_medium
            else -> {
                R.drawable.ic_bfic_small
            }
        }
    }

    /**
     * Sets the opposite side of a swap pair: BLV and USDB pair with USDT, and USDT and BUSD pair
     * with BLV, each shown with its icon and a down arrow; any other title leaves the view
     * unchanged.
     */
    internal fun setSupportingTextView(title: String, supportingTextView: TextView) {

        if (title == "BLV") {
            supportingTextView.text = "USDT"
            supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_usdt_medium,
                0, R.drawable.down_arrow_black, 0
            )
        }
        if (title == "USDB") {
            supportingTextView.text = "USDT"
            supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_usdt_medium,
                0, R.drawable.down_arrow_black, 0
            )
        }

        if (title == "USDT") {
            supportingTextView.text = "BLV"
            supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_blv_medium,
                0, R.drawable.down_arrow_black, 0
            )
        }
        if (title == "BUSD") {
            supportingTextView.text = "BLV"
            supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_blv_medium,
                0, R.drawable.down_arrow_black, 0
            )
        }

    }

    fun displayTextViewDialogWithList(
        arrayList: ArrayList<TokenResponse>,
        anchorView: TextView,
        supportingTextView: TextView,
        context: Context,
        firstInputEditText: TextInputEditText,
        secondInputEditText: TextInputEditText,
        view: View,
        isFirstDropdown: Boolean,
        balanceTextView: TextView
    ) {

        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog!!.window
        val wlp = window!!.attributes

        //posisi submenu dropdown
        val wlp2 = dialog!!.window!!.attributes
        // START or TOP gravity makes x and y offsets from the top-left of the screen, so an anchor
        // at (40, 300) puts the dialog's corner at (40, 300), over the anchor.
        wlp2.gravity = Gravity.START or Gravity.TOP
        wlp2.width = WindowManager.LayoutParams.WRAP_CONTENT
        wlp2.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp2.x = absX(anchorView)
        wlp2.y = absY(anchorView)
        dialog!!.window!!.attributes = wlp2
        dialog!!.window!!.attributes = wlp

        // Tapping outside or pressing back closes the dialog without running the selection
        // callback, so every view keeps its current values.
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)

        dialog!!.setContentView(R.layout.dialog_searchable_spinner)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // A transparent background and no dimming let the layout's own shape show and keep the
        // screen behind it visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.show()

        // Looked up only after setContentView, because list_view belongs to the
        // dialog_searchable_spinner layout.
        val item = dialog!!.findViewById<RecyclerView>(R.id.list_view)!!

        searchArrayList = arrayList

        adapterDialog = SwapCryptoDataListAdapter(arrayList, context) {
            anchorView.text = it.symbol
            // The chosen token must have a non-null balance and symbol; a null in either throws
            // inside the click handler.
            balanceTextView.text = "${amountFormattingDecimal(it.balance!!)} ${it.symbol}"
            // Both amount fields are emptied because any amounts typed there were for the
            // previously chosen token.
            firstInputEditText.text = SpannableStringBuilder("")
            secondInputEditText.text = SpannableStringBuilder("")
            // Only the first dropdown resets the counterpart, so a pick on the second side keeps
            // whatever the first side had set.
            if (isFirstDropdown) {
                setSupportingTextView(it.symbol!!, supportingTextView)
            }
            anchorView.setCompoundDrawablesWithIntrinsicBounds(
                getIcon(
                    it.symbol!!
                ), 0,
                R.drawable.down_arrow_black, 0
            )
            dialog!!.dismiss()

        }
        item.layoutManager = LinearLayoutManager(context)
        item.adapter = adapterDialog

    }


}
