/*
 * Shows reward statement entries with their amounts and passes an entry's createdAt string to the
 * caller when its row is tapped. updateAdapter replaces the list and rebinds every row.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.amountFormatting
import biz.mellavo.bnetwork.databinding.StatementListItemBinding
import biz.mellavo.bnetwork.models.RewardModel

class StatementListAdapter(
    private var dataSet: List<RewardModel>,
    private val onItemClicked: (String) -> Unit
) : RecyclerView.Adapter<StatementListAdapter.ViewHolder>() {


    inner class ViewHolder(val recyclerviewBinding: StatementListItemBinding) :
            RecyclerView.ViewHolder(recyclerviewBinding.root)


    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun updateAdapter(mDataList: List<RewardModel>) {
        dataSet = mDataList
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]

        // This text is written after listItem is set, so it is the last value put into this view
        // during the bind. The amount is read with !! and must be non-null; the formatted value is
        // followed by " BLV".
        holder.itemView.findViewById<TextView>(R.id.rewardAmountTxt)!!.text =
                amountFormatting(dataSet[position].amount!!) + " " + "BLV"

        // The lambda captures the position at bind time. The createdAt value it passes is read
        // with !!, so it must be non-null.
        holder.recyclerviewBinding.root.setOnClickListener {
            onItemClicked(dataSet[position].createdAt!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<StatementListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.statement_list_item,
                parent,
                false
        )
        return ViewHolder(binding!!)
    }

}
