/*
 * Shows a list of StatsSummaryBaseModel items as title/value pairs. The first item uses a header
 * layout, the last uses a footer layout, and the items between use a row layout. getItemViewType
 * picks the layout from the position, onCreateViewHolder inflates it, and onBindViewHolder fills
 * the same two text views whatever layout was chosen.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.models.StatsSummaryBaseModel

class StatsBarAdapter(private val context: Context,
                      private var dataSet: List<StatsSummaryBaseModel>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * tvTitle and tvDesc must exist in all three layouts, because one holder class serves
         * every view type and a missing view fails the !! when the holder is created.
         */
        var title: TextView = itemView.findViewById(R.id.tvTitle)!!
        var descriptionTxt: TextView = itemView.findViewById(R.id.tvDesc)!!

        fun bind(position: Int) {
            // Inside run the model is the receiver, so a bare title would mean the model's field.
            // That is why the holder's TextView needs the this@ViewHolder label, while
            // descriptionTxt only exists on the holder.
            dataSet[position].run {
                this@ViewHolder.title.text = this.title
                descriptionTxt.text = this.value
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        // Branches are tried in order, so a one-item list gets HEADER rather than FOOTER. With
        // five items, position 0 is the header, 1 to 3 are rows and 4 is the footer.
        return when (position) {
            0 -> HEADER
            in 1 until itemCount - 1 -> ROWS
            itemCount - 1 -> FOOTER
            else -> ROWS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            HEADER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.sats_bar_header_item, parent, false)
                ViewHolder(view)
            }
            ROWS -> {
                val view = LayoutInflater.from(context).inflate(R.layout.sats_bar_item, parent, false)
                ViewHolder(view)
            }
            FOOTER -> {
                val view = LayoutInflater.from(context).inflate(R.layout.sats_bar_footer_item, parent, false)
                ViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.sats_bar_item, parent, false)
                ViewHolder(view)
            }
        }

    }

    companion object {
        const val HEADER = 0
        const val ROWS = 1
        const val FOOTER = 2
    }
}
