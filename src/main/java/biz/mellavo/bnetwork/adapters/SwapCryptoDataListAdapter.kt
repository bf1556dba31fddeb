/*
 * Lists tokens as rows showing a symbol, an icon and a lock marker, and reports a tapped token
 * through onItemClicked. Each bind sets the text, starts the icon load, hides the divider on the
 * last row and sets the lock icon from the token's type.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.models.TokenResponse
import com.bumptech.glide.Glide

class SwapCryptoDataListAdapter(
    private val data: List<TokenResponse>,
    private val context: Context,
    private val onItemClicked: (TokenResponse) -> Unit,
) :
    RecyclerView.Adapter<SwapCryptoDataListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = data[position].symbol
        // icon must be non-null or the !! throws. Glide then loads the image into the row
        // asynchronously.
        Glide.with(context).load(data[position].icon!!).into(holder.img)
        // Only the last row loses its divider, so no separator is drawn under the final token.
        if (position == data.lastIndex) {
            holder.divider.visibility = View.GONE
        }
        // The listener reads data at the position passed to this bind call.
        holder.itemView.setOnClickListener {
            onItemClicked(data[position])
        }

        if (data[position].type == "LOCKED"){
            holder.ivLock.visibility = View.VISIBLE
        }else{
            holder.ivLock.visibility = View.GONE
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflation uses the parent's context. The context field is only used for the Glide load.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.dialog_send_list_item, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.cryptoTitle)!!
        val img = view.findViewById<ImageView>(R.id.ivWallet)!!
        val ivLock = view.findViewById<ImageView>(R.id.ivLock)!!
        val divider = view.findViewById<View>(R.id.divider)!!
        val item = view.findViewById<RelativeLayout>(R.id.rlParent)!!
    }
}
