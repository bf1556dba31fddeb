/*
 * Shows the user's stakes in a list, with a formatted amount and an active or closed status on
 * each row. Each ViewHolder is its own click listener. A tap reads the row's current adapter
 * position and passes the position, the StakeModel and the tapped view to the IOnStakingItemClick
 * given at construction. updateAdapter replaces the whole list and rebinds every row.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.amountFormatting
import biz.mellavo.bnetwork.databinding.StakingListItemBinding
import biz.mellavo.bnetwork.interfaces.IOnStakingItemClick
import biz.mellavo.bnetwork.models.StakeModel

class StakelistAdapter(
    private var dataSet: List<StakeModel>, private var mOnClickListener:
    IOnStakingItemClick, private val context: Context
) :
    RecyclerView.Adapter<StakelistAdapter.ViewHolder>() {

    inner class ViewHolder(val recyclerviewBinding: StakingListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            // The position is read at tap time rather than captured at bind time, so the item
            // matches the row even after the data has changed. NO_POSITION means the row is not
            // currently tied to an item, and the tap is ignored.
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            mOnClickListener?.onStakingItemClick(position, dataSet[position], v)
        }
    }


    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun updateAdapter(mDataList: List<StakeModel>) {
        dataSet = mDataList
        // There is no diffing, so every visible row is rebound against the new list.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // The holder itself serves as the listener, so the same object is reused each time the row
        // is bound.
        holder.itemView.setOnClickListener(holder)

        // The amount is read with !!, so it must be non-null; the formatted value is followed by a
        // space and "BLV".
        holder.itemView.findViewById<TextView>(R.id.tvTXSuccess)!!.text =
            amountFormatting(dataSet[position].amount!!) + " " + "BLV"

        holder.itemView.findViewById<TextView>(R.id.statusTxt)!!.visibility = View.VISIBLE
        // Only status 1 counts as active. A null status, or any other value such as 0 or 2, shows
        // the closed text in the disabled color.
        if (dataSet[position].status != null && dataSet[position].status == 1) {
            holder.itemView.findViewById<TextView>(R.id.statusTxt)!!.text =
                context.getString(R.string.active)

            holder.itemView.findViewById<TextView>(R.id.statusTxt)!!
                .setTextColor(ContextCompat.getColor(context, R.color.green))
        } else {
            holder.itemView.findViewById<TextView>(R.id.statusTxt)!!.text =
                context.getString(R.string.closed)

            holder.itemView.findViewById<TextView>(R.id.statusTxt)!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.disabled_primary_color
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StakelistAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<StakingListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.staking_list_item,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }

}
