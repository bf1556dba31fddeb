/*
 * Binds each TeamLevelDetailStatsModel to a team_level_details_griditem layout by setting its
 * gridItem variable, which leaves all formatting to the layout. The list is given once to the
 * constructor and is never swapped or refreshed.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.TeamLevelDetailsGriditemBinding
import biz.mellavo.bnetwork.models.TeamLevelDetailStatsModel

class TeamLevelDetailsGridAdapter(
    private var dataSet: List<TeamLevelDetailStatsModel>
) : RecyclerView.Adapter<TeamLevelDetailsGridAdapter.ViewHolder>() {



    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the binding variable changes per row, so every field shown must come from the
        // layout's own expressions on gridItem.
        holder.recyclerviewBinding.gridItem = dataSet[position]



    }

    inner class ViewHolder(val recyclerviewBinding: TeamLevelDetailsGriditemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: TeamLevelDetailsGriditemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.team_level_details_griditem,
            parent,
            false
        )
        return ViewHolder(binding)

    }
}
