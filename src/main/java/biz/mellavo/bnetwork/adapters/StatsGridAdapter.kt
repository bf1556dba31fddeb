/*
 * Shows Stats items in a RecyclerView with one of three layouts, chosen by each item's type field.
 * getItemViewType maps the type to a layout id and falls back to TYPE1. onCreateViewHolder
 * inflates that layout, and bind fills more views as the type rises: title and total for type 1,
 * plus a label for type 2, plus a progress bar for type 3.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.models.Stats

class StatsGridAdapter(private val context: Context, private var dataSet: List<Stats>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * tvAmountLeft and tvAmountRight are looked up when the holder is created, so every one of
         * the three layouts must contain both.
         */
        var title: TextView = itemView.findViewById(R.id.tvAmountLeft)!!
        var amount: TextView = itemView.findViewById(R.id.tvAmountRight)!!


        fun bind(position: Int) {
            if (dataSet[position].type == TYPE1) {
                title.text = dataSet[position].title
                amount.text = dataSet[position].total
            } else if (dataSet[position].type == TYPE2) {
                // tvLabelLeft is only looked up for type 2 and type 3 rows, so only their layouts
                // need it. The TYPE1 layout can omit it.
                val label1 = itemView.findViewById<TextView>(R.id.tvLabelLeft)!!
                title.text = dataSet[position].title
                amount.text = dataSet[position].total
                label1.text = dataSet[position].description
            } else if (dataSet[position].type == TYPE3) {
                val label1 = itemView.findViewById<TextView>(R.id.tvLabelLeft)!!
                val pBar = itemView.findViewById<ProgressBar>(R.id.pBar)!!
                title.text = dataSet[position].title
                amount.text = dataSet[position].total
                label1.text = dataSet[position].description
                // A type 3 item must carry a non-null progress, or the !! throws during binding.
                pBar.progress = dataSet[position].progress!!
            } else {
                // A null or unknown type gets the statement_stats_list_item_1 layout from
                // getItemViewType. Here, though, the right-hand text shows description instead of
                // total. For example, an item with type 7 shows its description in tvAmountRight.
                title.text = dataSet[position].title
                amount.text = dataSet[position].description
            }
        }
    }


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than 1, 2 or 3, including null, falls through to the TYPE1 return below.
        val type = dataSet[position].type

        if (type != null && type == TYPE1) {
            return TYPE1
        } else if (type != null && type == TYPE2) {
            return TYPE2
        } else if (type != null && type == TYPE3) {
            return TYPE3
        }

        // Else return default type.
        return TYPE1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.statement_stats_list_item_1, parent, false)
                ViewHolder(view)
            }
            TYPE2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.statement_stats_list_item_2, parent, false)
                ViewHolder(view)
            }
            TYPE3 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.statement_stats_list_item_3, parent, false)
                ViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.statement_stats_list_item_1, parent, false)
                ViewHolder(view)
            }
        }

    }

    companion object {
        const val TYPE1 = 1
        const val TYPE2 = 2
        const val TYPE3 = 3
    }

}
