/*
 * Lists rewards grouped by date. Each RewardsByDateModel is handed to the row layout's data
 * binding as listItem, and the layout fills the row from it. Rows have no click handling.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.RewardByDateListItemBinding
import biz.mellavo.bnetwork.models.RewardsByDateModel

class RewardByDateListAdapter(
    private var dataSet: List<RewardsByDateModel>
) :
    RecyclerView.Adapter<RewardByDateListAdapter.ViewHolder>() {

    inner class ViewHolder(val recyclerviewBinding: RewardByDateListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The layout reads everything it displays from listItem, so the adapter sets no views
        // directly.
        holder.recyclerviewBinding.listItem = dataSet.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardByDateListAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<RewardByDateListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.reward_by_date_list_item,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }

}
