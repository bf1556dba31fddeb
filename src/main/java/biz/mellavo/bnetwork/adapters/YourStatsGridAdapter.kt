/*
 * Binds a list of TeamModel entries to data-bound grid_item cells in a RecyclerView.
 * onCreateViewHolder inflates a GridItemBinding per cell, and onBindViewHolder only sets its
 * gridItem variable, leaving display to the layout's binding expressions. Cells have no click
 * handling.
 */
package biz.mellavo.bnetwork.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.databinding.GridItemBinding
import biz.mellavo.bnetwork.models.TeamModel

/**
 * dataSet is set only through the constructor; nothing here replaces it or notifies changes.
 */
class YourStatsGridAdapter(private var dataSet: List<TeamModel>) :
    RecyclerView.Adapter<YourStatsGridAdapter.ViewHolder>() {

    override fun getItemCount(): Int = dataSet.size


    inner class ViewHolder(val recyclerviewBinding: GridItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root){

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.gridItem = dataSet[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = R.layout.grid_item
        val binding: GridItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                itemBinding,
                parent,
                false
            )
        return ViewHolder(binding)
    }

}
