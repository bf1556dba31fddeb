/*
 * Lists TeamLevelModel rows in team_level_list_item and writes a formatted staking amount into
 * levelStakedTxt. A tap on a row reports that row's levelType to the onSearchItemClicked callback.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.amountFormatting
import biz.mellavo.bnetwork.databinding.TeamLevelListItemBinding
import biz.mellavo.bnetwork.models.TeamLevelModel

class TeamLevelAdapter(
    private var dataSet: List<TeamLevelModel>,
    private val onSearchItemClicked: (item: Int) -> Unit
) : RecyclerView.Adapter<TeamLevelAdapter.ViewHolder>() {





    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // Staking above 0.0f goes through amountFormatting, while zero or a negative value shows
        // the literal "00". A null staking throws at the !! during binding.
        holder.recyclerviewBinding.levelStakedTxt.text = if (dataSet[position].staking!! > 0.0f) amountFormatting(dataSet[position].staking!!) else "00"
        // The listener captures the position at bind time and sends levelType rather than the
        // position, so a null levelType throws only when the row is tapped.
        holder.itemView.setOnClickListener {
            onSearchItemClicked(dataSet[position].levelType!!)

        }


    }

    inner class ViewHolder(val recyclerviewBinding: TeamLevelListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: TeamLevelListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.team_level_list_item,
            parent,
            false
        )
        return ViewHolder(binding)

    }



}
