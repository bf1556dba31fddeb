/*
 * Shows quiz answer options as a tappable list in which one option at a time is highlighted. Each
 * row shows the option's description. Tapping a row stores its position, sends the option id and
 * question id to the caller's callback, and then rebinds every row. On each bind, the stored
 * position decides the colors: the chosen row gets the primary background with white text. Every
 * other row, and every row before any choice is made, gets the off-white background with primary
 * text.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.beans.response.QuizOptionsResponseModel
import biz.mellavo.bnetwork.databinding.QuizOptionListItemBinding
import biz.mellavo.bnetwork.models.AnsweredQuestion

class OptionListItemAdapter(
    private var dataSet: List<QuizOptionsResponseModel>,
    private var context: Context,
    private val onItemItemClicked: (AnsweredQuestion) -> Unit
) :
    RecyclerView.Adapter<OptionListItemAdapter.ViewHolder>() {

    // -1 while no option has been selected
    private var selectedItemPosition: Int = -1

    inner class ViewHolder(val recyclerviewBinding: QuizOptionListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    /**
     * Holds the binding most recently inflated by onCreateViewHolder, so it only ever refers to
     * the last row created.
     */
    var binding: QuizOptionListItemBinding? = null


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.tvOption)!!.text = dataSet[position].description
        holder.itemView.setOnClickListener {
            // Stored before the full rebind below, so that onBindViewHolder can compare each row's
            // position against it.
            selectedItemPosition = holder.bindingAdapterPosition
            onItemItemClicked(AnsweredQuestion(dataSet[position].id, dataSet[position].question_id))
            // Rebinds all rows, not just the tapped one, so that the previously chosen row is
            // reset to the unselected colors.
            notifyDataSetChanged()
        }
        // Colors are written on every bind, in every branch, because a recycled row view keeps the
        // colors of whatever row it last showed.
        if (selectedItemPosition == -1) {
            holder.itemView.findViewById<CardView>(R.id.optCard)!!
                .setCardBackgroundColor(
                    context.resources.getColor(
                        R.color.off_white,
                        context.theme
                    )
                )
            holder.itemView.findViewById<TextView>(R.id.tvOption)!!
                .setTextColor(context.resources.getColor(R.color.primary_text, context.theme))
        } else {
            // With three options and the second one tapped, position 1 gets the highlighted colors
            // and positions 0 and 2 fall to the unselected branch.
            if (selectedItemPosition == position) {
                holder.itemView.findViewById<CardView>(R.id.optCard)!!
                    .setCardBackgroundColor(
                        context.resources.getColor(
                            R.color.primary_color,
                            context.theme
                        )
                    )
                holder.itemView.findViewById<TextView>(R.id.tvOption)!!
                    .setTextColor(context.resources.getColor(R.color.white, context.theme))
            } else {
                holder.itemView.findViewById<CardView>(R.id.optCard)!!
                    .setCardBackgroundColor(
                        context.resources.getColor(
                            R.color.off_white,
                            context.theme
                        )
                    )
                holder.itemView.findViewById<TextView>(R.id.tvOption)!!
                    .setTextColor(context.resources.getColor(R.color.primary_text, context.theme))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionListItemAdapter.ViewHolder {
        binding = DataBindingUtil.inflate<QuizOptionListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.quiz_option_list_item,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }
}
