/*
 * Shows WithdrawModel records in a RecyclerView, one data-bound withdrawal_list_item row each.
 * onCreateViewHolder inflates the binding. onBindViewHolder fills it from dataSet and colours the
 * status text. A row click goes through its ViewHolder to the IOnWithdrawItemClick listener, and
 * updateAdapter swaps dataSet and redraws.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.amountFormatting
import biz.mellavo.bnetwork.databinding.WithdrawalListItemBinding
import biz.mellavo.bnetwork.interfaces.IOnWithdrawItemClick
import biz.mellavo.bnetwork.models.WithdrawModel

class WithdrawListAdapter(
    context: Context,
    private var dataSet: List<WithdrawModel>,
    private var mOnClickListener: IOnWithdrawItemClick
) : RecyclerView.Adapter<WithdrawListAdapter.ViewHolder>()  {

    /**
     * Kept so onBindViewHolder can resolve status colours without a view's context.
     */
    private val mContext :Context=context
    override fun getItemCount(): Int =dataSet.size

    inner class ViewHolder(val recyclerviewBinding: WithdrawalListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root), View.OnClickListener {

        override fun onClick(v: View?) {
            val pos: Int = bindingAdapterPosition
            // The position is NO_POSITION while a row is being removed or awaiting layout;
            // returning avoids indexing dataSet with -1.
            if (pos == RecyclerView.NO_POSITION) return
            mOnClickListener?.onWithdrawItemClick(pos, dataSet[pos],v)
        }
    }


    fun updateAdapter(mDataList: List<WithdrawModel>) {
        dataSet= mDataList
        // With no diff computed, every visible row is rebound; the passed list is stored by
        // reference, not copied.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // The holder itself is the listener, so a click reads the adapter position at click time.
        holder.itemView.setOnClickListener(holder)
        // amount must be non-null here; it is formatted, then " BLV" is appended.
        holder.itemView.findViewById<TextView>(R.id.rewardTitleTxt)!!.text = amountFormatting(dataSet[position].amount!!) + " BLV"

        // Exact, case-sensitive match: any other status, null included, gets primary_text.
        holder.recyclerviewBinding.tvTXSuccess.setTextColor(when (dataSet[position].status) {
            "success" -> mContext.getColor(R.color.green)
            "failure" -> mContext.getColor(R.color.red)
            "pending" -> mContext.getColor(R.color.secondary_text_color)
            else -> mContext.getColor(R.color.primary_text)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: WithdrawalListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.withdrawal_list_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }


}
