/*
 * Shows a small untitled, undimmed dialog placed at a token TextView, listing tokens in a
 * RecyclerView through SwapCryptoDataListAdapter. Picking a row writes that token's symbol and
 * icon into the anchor view, empties both amount fields and closes the dialog. For the first
 * dropdown it also stores the token type and sets the paired view to a counterpart token through
 * setSupportingTextView. The dialog and adapter sit in singleton fields, so each call replaces the
 * ones from the call before.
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

object TextViewDropdownMenu {
    /**
     * Holds the dialog opened most recently; the click handler reads this field when a row is
     * tapped, so it dismisses whichever dialog is current at that moment.
     */
    internal var dialog: Dialog? = null
    private lateinit var adapterDialog: SwapCryptoDataListAdapter
    private var searchArrayList : List<TokenResponse>? = null

    /**
     * Reads the view's on-screen top-left x from the two-element array filled by
     * getLocationOnScreen; absY returns index 1 of the same array.
     */
    private fun View.absX(): Int {
        val loc = IntArray(2)
        this.getLocationOnScreen(loc)
        return loc[0]
    }

    private fun View.absY(): Int {
        val loc = IntArray(2)
        this.getLocationOnScreen(loc)
        return loc[1]
    }



    /**
     * Matching is case-sensitive, so any symbol not listed falls back to the small BFIC icon, e.g.
     * "usdt" gives ic_bfic_small.
     */
    internal fun getIcon(title : String) : Int{
        return when(title){
            "USDT" ->{ R.drawable.ic_usdt_medium }
            "USDB" ->{ R.drawable.ic_usdb_medium }
            "BUSD" ->{ R.drawable.ic_busd_medium }
            "BLV"  ->{ R.drawable.ic_blv_medium }
            else   ->{ R.drawable.ic_bfic_small }
        }
    }

    /**
     * Pairs a chosen token with a counterpart: BLV and USDB give USDT, while USDT and BUSD give
     * BLV, each with its icon and a down arrow. Any other title leaves the supporting view as it
     * was.
     */
    internal fun setSupportingTextView(title: String, supportingTextView: TextView){
      if(title =="BLV"){
          supportingTextView.text = "USDT"
          supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
              R.drawable.ic_usdt_medium,
              0,
              R.drawable.down_arrow_black,
              0
          )
      }
       if(title =="USDB"){
          supportingTextView.text = "USDT"
          supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
              R.drawable.ic_usdt_medium,
              0,
              R.drawable.down_arrow_black,
              0
          )
      }
       if(title =="USDT"){
          supportingTextView.text = "BLV"
          supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
              R.drawable.ic_blv_medium,
              0,
              R.drawable.down_arrow_black,
              0
          )
      }
       if(title =="BUSD"){
          supportingTextView.text = "BLV"
          supportingTextView.setCompoundDrawablesWithIntrinsicBounds(
              R.drawable.ic_blv_medium,
              0,
              R.drawable.down_arrow_black,
              0
          )
      }
    }

    fun displayTextViewDialogWithList(
        arrayList: ArrayList<TokenResponse>,
        anchorView: TextView,supportingTextView: TextView,
        context: Context,
        firstInputEditText: TextInputEditText,
        secondInputEditText: TextInputEditText,
        view :  View,
        isFirstDropdown : Boolean
        )
    {

        dialog = Dialog(context)

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val layoutParams = dialog!!.window!!.attributes
        // With TOP or START gravity, x and y count from the screen's top-left, so the window's
        // corner is requested at the anchor's on-screen position.
        dialog!!.window!!.attributes = dialog!!.window!!.attributes.apply {
            gravity = Gravity.TOP or Gravity.START
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

            x = anchorView.absX()
            y = anchorView.absY()
        }
        dialog!!.window!!.attributes = layoutParams
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
        // The content view must be set before the findViewById below can find the list.
        dialog!!.setContentView(R.layout.dialog_searchable_spinner)
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Clearing the dim flag keeps the screen behind the dropdown at full brightness.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.show()

        // The cast throws if the layout's list_view is not a RecyclerView.
        val spinnerList = dialog!!.findViewById<View>(R.id.list_view) as RecyclerView
         searchArrayList = arrayList
         // Both input fields are emptied on every pick so that no amount stays from the previous
         // token; symbol is assumed non-null here.
         adapterDialog = SwapCryptoDataListAdapter(arrayList,context,onItemClicked = {
            anchorView.text = it.symbol
             firstInputEditText.text = SpannableStringBuilder("")
             secondInputEditText.text = SpannableStringBuilder("")
             if(isFirstDropdown){
                 // Only the first dropdown records the wallet type and updates its paired view.
                 walletType = it.type.toString()
                 setSupportingTextView(it.symbol!!,supportingTextView)
             }
             anchorView.setCompoundDrawablesWithIntrinsicBounds(
                 getIcon(it.symbol!!),
                 0,
                 R.drawable.down_arrow_black,
                 0
             )
             if(it.type == "LOCKED"){
                 // LOCKED tokens replace the down arrow set just above with a lock icon, keeping
                 // the same start icon.
                 anchorView.setCompoundDrawablesWithIntrinsicBounds(
                     getIcon(it.symbol!!),
                     0,
                     R.drawable.lockwitharrow,
                     0
                 )
             }
             dialog!!.dismiss()
        })
        // The adapter is attached after show, so rows appear once the list gets its layout manager
        // and adapter.
        spinnerList.layoutManager = LinearLayoutManager(context)
        spinnerList.adapter = adapterDialog
    }

}
