/*
 * Shows the top stakers ranking. Each TopStakersListModel is bound to the row layout as listItem,
 * and each row is labelled with a rank number.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.StakerListItemBinding
import biz.mellavo.bnetwork.models.TopStakersListModel

class StakerListAdapter(
    private var dataSet: List<TopStakersListModel>
) :
    RecyclerView.Adapter<StakerListAdapter.ViewHolder>() {

    inner class ViewHolder(val recyclerviewBinding: StakerListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet.get(position)
        // The rank comes from list order, not from model data: position 0 shows "1" and position 9
        // shows "10". The list therefore has to arrive already sorted by rank.
        holder.recyclerviewBinding.tvRank.text = (position+1).toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StakerListAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<StakerListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.staker_list_item,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }

}
