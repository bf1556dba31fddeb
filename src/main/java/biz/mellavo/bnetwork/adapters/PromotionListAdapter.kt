/*
 * Shows promotion images in a list and forwards a promotion's link to the caller when its row is
 * tapped. Each row loads the promotion image with Glide and shows the logo drawable until the
 * image arrives. Only rows whose link is non-empty respond to taps.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.beans.response.PromotionResponseModel
import biz.mellavo.bnetwork.databinding.PromotionListItemBinding

import com.bumptech.glide.Glide

class PromotionListAdapter(
    private var dataSet: List<PromotionResponseModel>,
    private var context: Context,
    private val onItemItemClicked: (String) -> Unit
) :
    RecyclerView.Adapter<PromotionListAdapter.ViewHolder>() {

    inner class ViewHolder(val recyclerviewBinding: PromotionListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    /**
     * Holds the binding most recently inflated by onCreateViewHolder, so it only ever refers to
     * the last row created.
     */
    var binding: PromotionListItemBinding? = null


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context)
            .load(dataSet[position].image)
            .placeholder(R.drawable.red_logo)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivPromo)!!)

        // The link is read with !!, so it must be non-null here; an empty link means the row is
        // not clickable.
        if (dataSet[position].link!!.isNotEmpty()) {
            holder.itemView.setOnClickListener {
                onItemItemClicked(dataSet[position].link!!)
            }
        } else {
            // Clearing the listener matters because a recycled view may still carry the click
            // handler from an earlier row that had a link.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionListAdapter.ViewHolder {

        binding = DataBindingUtil.inflate<PromotionListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.promotion_list_item,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }


}
