/*
 * Shows a ranked list of top earners in a RecyclerView, binding each model to its row layout
 * through data binding.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.EarnerListItemBinding
import biz.mellavo.bnetwork.models.TopEarnersListModel

class EarnerListAdapter(private var dataSet: List<TopEarnersListModel>) :
    RecyclerView.Adapter<EarnerListAdapter.ViewHolder>() {

    inner class ViewHolder(val recyclerviewBinding: EarnerListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // The rank comes from list order, not from the model: position 0 shows "1" and position 4
        // shows "5". The list must therefore already be sorted by rank.
        holder.recyclerviewBinding.tvRank.text = (position + 1).toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.earner_list_item, parent, false
            )
        )
    }
}
