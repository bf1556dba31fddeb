/*
 * Shows one TeamModel per grid cell through data binding. onCreateViewHolder inflates the
 * generated GridItemBinding and the holder keeps it, so binding a row only assigns the model to
 * the layout's gridItem variable. The layout's expressions then fill the views.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.GridItemBinding
import biz.mellavo.bnetwork.models.TeamModel

class NetworkStatsGridAdapter(
    private var dataSet: List<TeamModel>,

    ): RecyclerView.Adapter<NetworkStatsGridAdapter.ViewHolder>() {



    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Setting the variable only schedules the layout expressions to rerun, so the cell's views
        // update on the next binding pass, not at once.
        holder.recyclerviewBinding.gridItem = dataSet[position]

    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem: GridItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.grid_item,
            parent,
            false
        )
        return ViewHolder(listItem)
    }




    inner class ViewHolder(recyclerviewBinding: GridItemBinding) : RecyclerView.ViewHolder(recyclerviewBinding.root) {

        /**
         * The binding is kept so later binds can reach the layout variable without looking up
         * views again.
         */
        val recyclerviewBinding: GridItemBinding = recyclerviewBinding


    }
}
