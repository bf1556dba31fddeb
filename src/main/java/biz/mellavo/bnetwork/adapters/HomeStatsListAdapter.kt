/*
 * Shows price models as data-bound stat cards in a RecyclerView; updateAdapter swaps in a new list
 * and redraws every row.
 */
package biz.mellavo.bnetwork.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.MyStatsListItemBinding
import biz.mellavo.bnetwork.models.PriceModel

class HomeStatsListAdapter(private var dataSet: List<PriceModel>) :
    RecyclerView.Adapter<HomeStatsListAdapter.ViewHolder>() {

    inner class ViewHolder(val recyclerviewBinding: MyStatsListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun getItemCount() = dataSet.size

    fun updateAdapter(mDataList: List<PriceModel>) {
        this.dataSet = mDataList
        // notifyDataSetChanged rebinds every visible row instead of working out per-item changes,
        // since the whole list is replaced.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // Even positions (0, 2, 4 and so on) get a fixed card color; this method sets no color for
        // odd positions.
        if (position%2 == 0) {
            holder.recyclerviewBinding.cvStat.setCardBackgroundColor(Color.parseColor("#D10000"))

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

       return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.my_stats_list_item, parent, false
            )
        )
    }
}
