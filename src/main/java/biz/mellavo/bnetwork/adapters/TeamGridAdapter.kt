/*
 * Binds each TeamModel to an inflated grid_item layout by setting its gridItem variable, so all
 * display logic lives in that layout. The list is fixed at construction, and nothing in the
 * adapter replaces it or reports changes.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.GridItemBinding
import biz.mellavo.bnetwork.models.TeamModel

class TeamGridAdapter(private var dataSet: List<TeamModel>) :
    RecyclerView.Adapter<TeamGridAdapter.ViewHolder>() {



    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.gridItem = dataSet[position]


    }

    inner class ViewHolder(val recyclerviewBinding: GridItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    /**
     * Inflates with attachToRoot set to false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: GridItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.grid_item,
            parent,
            false
        )
        return ViewHolder(binding)

    }
}
