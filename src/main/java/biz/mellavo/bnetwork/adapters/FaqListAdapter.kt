/*
 * Shows FAQ entries in a RecyclerView as cards, each with a question, an answer that starts hidden
 * and an arrow button that toggles the answer. onBindViewHolder fills both texts and wires the
 * toggle. Opening animates the card with an AutoTransition and switches the arrow to the up
 * drawable. Closing hides the answer at once and restores the down arrow.
 */
package biz.mellavo.bnetwork.adapters

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.beans.response.FaqResponseModel
import biz.mellavo.bnetwork.databinding.FaqListItemBinding

class FaqListAdapter(
    private var dataSet: List<FaqResponseModel>
) :
    RecyclerView.Adapter<FaqListAdapter.ViewHolder>() {

    /**
     * Holds the binding from the most recent onCreateViewHolder call; each row's views are looked
     * up by id on its itemView.
     */
    var binding: FaqListItemBinding? = null

    inner class ViewHolder(val recyclerviewBinding: FaqListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.faqTitleTxt)!!.text =
            dataSet[position].question
        holder.itemView.findViewById<TextView>(R.id.tvFaqDesc)!!.text =
            dataSet[position].answer

        // Expanded state lives only in the view, and every bind resets it to the closed state.
        holder.itemView.findViewById<TextView>(R.id.tvFaqDesc)!!.visibility = View.GONE
        holder.itemView.findViewById<ImageView>(R.id.btnSwitch)!!.setImageResource(R.drawable.ic_down_arrow_red)
        holder.itemView.findViewById<ImageView>(R.id.btnSwitch)!!.setOnClickListener {
            // The answer view's current visibility is the only record of whether the card is open,
            // so each tap reads it to decide which way to toggle.
            if (holder.itemView.findViewById<TextView>(R.id.tvFaqDesc)!!.visibility == View.VISIBLE) {
                holder.itemView.findViewById<TextView>(R.id.tvFaqDesc)!!.visibility = View.GONE
                holder.itemView.findViewById<ImageView>(R.id.btnSwitch)!!
                    .setImageResource(R.drawable.ic_down_arrow_red)
            } else {
                // This must run before the visibility change so the framework can capture the
                // layout before and after and animate the card growing.
                TransitionManager.beginDelayedTransition(
                    holder.itemView.findViewById<CardView>(
                        R.id.cardMain
                    )!!, AutoTransition()
                )
                holder.itemView.findViewById<TextView>(R.id.tvFaqDesc)!!.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvFaqDesc)!!.text = dataSet[position].answer
                holder.itemView.findViewById<ImageView>(R.id.btnSwitch)!!
                    .setImageResource(R.drawable.ic_up_arrow_red)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.faq_list_item, parent, false
        )
        return ViewHolder(binding!!)
    }
}
