/*
 * Shows swap offers with a route label, the amounts, and a coloured status. Pending offers also
 * get a lock countdown. For each pending row, bind compares the offer's lock_period with the
 * minutes elapsed since created_at (computed by timer). It then shows either a "min left" label or
 * a cancel button that passes swap_id to onCancelButtonClicked. Tapping anywhere else on a row
 * passes the whole offer to onSelectItemClicked.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.databinding.SwapListItemBinding
import biz.mellavo.bnetwork.models.OfferResponse
import java.util.Calendar
import java.util.Date

class SwapRequestListAdapter(
    private var dataSet: List<OfferResponse>,
    private var context: Context,
    private val onSelectItemClicked: (OfferResponse) -> Unit,
    private val onCancelButtonClicked: (String) -> Unit,
) : RecyclerView.Adapter<SwapRequestListAdapter.ViewHolder>() {

    /**
     * These fields are shared by all rows and overwritten on every bind. Their values only mean
     * something within the bind call that set them.
     */
    private var lockPeriod = 0L
    private var minutesToCancel = 0L

    inner class ViewHolder(val recyclerviewBinding: SwapListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    /**
     * Reads the string as epoch milliseconds and returns the whole minutes elapsed since then,
     * with integer division truncating. For example, a time 150000 ms ago gives 2. A non-numeric
     * string throws NumberFormatException.
     */
    private fun timer(unixTime: String): Long {

        val date = unixTime.toLong()
        val c: Date = Calendar.getInstance().getTime()
        val df = Date(date)

        val different: Long = c.time - df.time
        return different / (60 * 1000)
    }

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.recyclerviewBinding.tvRequestLbl.text =
            "${dataSet[position].token_give} to ${dataSet[position].token_take}"


        holder.itemView.setOnClickListener {
            onSelectItemClicked(dataSet[position])
        }
        holder.recyclerviewBinding.tvStatus.text = dataSet[position].status

        holder.recyclerviewBinding.tvAmountRight.text =
            "${dataSet[position].give_amount_total} ${dataSet[position].token_give}"
        holder.recyclerviewBinding.tvTraders.text =
            "From: ${dataSet[position].give_amount_total} ${dataSet[position].token_give}"
        // A null take_amount_total makes the !! throw while binding.
        holder.recyclerviewBinding.tvPercentage.text =
            "To: ${amountFormattingDecimal(dataSet[position].take_amount_total?.toFloat()!!)} ${dataSet[position].token_take}"

        // PENDING is shown yellow, COMPLETED in the primary colour and REFUNDED blue. Every other
        // status, including null, uses success_color.
        if (dataSet[position].status == "PENDING") {
            holder.recyclerviewBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.yellow_pending
                )
            )
        } else if (dataSet[position].status == "COMPLETED") {
            holder.recyclerviewBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.primary_color
                )
            )
        } else if (dataSet[position].status == "REFUNDED") {
            holder.recyclerviewBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.blue
                )
            )
        } else {
            holder.recyclerviewBinding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.success_color
                )
            )
        }

        // lock_period is treated as minutes, because it is subtracted from timer's minute count. A
        // null value throws.
        lockPeriod = dataSet[position].lock_period?.toLong()!!

        // A null created_at throws here. An empty one sends the row to the non-countdown branch.
        val hasCreatedAt = dataSet[position].created_at?.length!! > 0

        // Non-pending rows show the status and hide the countdown and cancel button.
        if (hasCreatedAt && dataSet[position].status == "PENDING") {

            // With a lock period of 30 and 12 minutes elapsed, the result is 18, so the row shows
            // "18 min left" and hides the button. Once 30 or more minutes have passed, the result
            // is zero or less and the cancel button appears.
            minutesToCancel = lockPeriod - timer(dataSet[position].created_at!!)
            if (minutesToCancel <= 0) {
                // Each branch sets the visibility of all three views, because a recycled holder
                // would otherwise keep the state of the row it showed before.
                holder.recyclerviewBinding.btnSelect.visibility = View.VISIBLE
                holder.recyclerviewBinding.btnSelect.setOnClickListener {
                    onCancelButtonClicked(dataSet[position].swap_id!!)
                }
                holder.recyclerviewBinding.tvStatus.visibility = View.VISIBLE
                holder.recyclerviewBinding.tvCompletion.visibility = View.GONE
            } else {
                holder.recyclerviewBinding.tvStatus.visibility = View.GONE
                holder.recyclerviewBinding.tvCompletion.text =
                    "$minutesToCancel ${context.getString(R.string.min_left)}"
                holder.recyclerviewBinding.tvCompletion.visibility = View.VISIBLE

                holder.recyclerviewBinding.btnSelect.visibility = View.GONE
            }
        } else {
            holder.recyclerviewBinding.btnSelect.visibility = View.GONE
            holder.recyclerviewBinding.tvStatus.visibility = View.VISIBLE
            holder.recyclerviewBinding.tvCompletion.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding: SwapListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.swap_list_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }

}
