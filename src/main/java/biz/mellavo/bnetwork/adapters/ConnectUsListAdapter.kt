/*
 * Lists social links in a RecyclerView. Each row gets its data-bound model from toSocialModel, an
 * icon that Glide loads from the item's icon URL, and a follow button that opens the item's link.
 * The Context given to the constructor is used both for Glide and to start the browser activity.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.beans.response.ConnectUsSocialModel
import biz.mellavo.bnetwork.backend.beans.response.toSocialModel
import biz.mellavo.bnetwork.databinding.ConnectItemListBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ConnectUsListAdapter(
    private var dataSet: List<ConnectUsSocialModel>,
    private val context: Context,
) :
    RecyclerView.Adapter<ConnectUsListAdapter.ViewHolder>() {

    inner class ViewHolder(val recyclerviewBinding: ConnectItemListBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.gridItem =  dataSet[position].toSocialModel()
        // Center-crops the icon and shows the round launcher icon while it loads and when the load
        // fails.
        val requestOptions = RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round)

        Glide.with(context)
            .load(dataSet[position].icon)
            .apply(requestOptions)
            .into(holder.itemView.findViewById<ImageView>(R.id.icon)!!)

        // The listener reads dataSet at the position captured when the row was bound. An empty
        // link does nothing; otherwise an ACTION_VIEW intent hands the URI to whichever app
        // handles it.
        holder.recyclerviewBinding.btnFollowUs.setOnClickListener {
            if (dataSet[position].link!!.isNotEmpty()) {
                val browserIntent: Intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(dataSet[position].link)
                )
                context.startActivity(browserIntent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.connect_item_list, parent, false
            )
        )
    }
}
