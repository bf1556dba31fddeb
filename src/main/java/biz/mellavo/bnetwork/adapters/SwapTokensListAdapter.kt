/*
 * Shows a list of token rows for swapping. Each TokenResponse is bound to a swap_token_list_item
 * layout through data binding. The adapter then loads the row's icon with Glide, formats the
 * balance into tvTXNumber, and shows or hides a lock label. The rows come from dataSet, which
 * updateAdapter replaces as a whole before rebinding every row.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.amountNativeFormattingDecimal
import biz.mellavo.bnetwork.databinding.SwapTokenListItemBinding
import biz.mellavo.bnetwork.models.TokenResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class SwapTokensListAdapter(
    context: Context,
    private var dataSet: List<TokenResponse>


) : RecyclerView.Adapter<SwapTokensListAdapter.ViewHolder>() {

    /**
     * Context passed to Glide.with for every icon load in onBindViewHolder.
     */
    private val mContext: Context = context

    override fun getItemCount(): Int {
        return dataSet.size
    }


    inner class ViewHolder(val recyclerviewBinding: SwapTokenListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    /**
     * Replaces the list reference without diffing, so notifyDataSetChanged makes every visible row
     * bind again from the new list.
     */
    fun updateAdapter(mDataList: List<TokenResponse>){
        this.dataSet = mDataList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // The placeholder drawable shows while the icon loads, and the error drawable replaces it
        // if the load fails.
        Glide.with(mContext).load(dataSet[position].icon).apply(
            RequestOptions().placeholder(R.drawable.ic_bfic_small)
                .error(R.drawable.ic_wallet_out)
        ).into(holder.recyclerviewBinding.ivIcon)

        // A symbol of BFIC or BNB goes through amountNativeFormattingDecimal, and any other symbol
        // goes through amountFormattingDecimal. A null balance throws at the !! before either
        // formatter runs.
        if(dataSet[position].symbol != "BFIC" && dataSet[position].symbol !="BNB"){
            holder.recyclerviewBinding.tvTXNumber.text = amountFormattingDecimal(dataSet[position].balance!!)
        }else{
            holder.recyclerviewBinding.tvTXNumber.text = amountNativeFormattingDecimal(dataSet[position].balance!!)

        }
        // The lock label is set in both branches because a recycled row may still be VISIBLE from
        // an earlier LOCKED item.
        if (dataSet[position].type == "LOCKED"){
            holder.recyclerviewBinding.tvLock.visibility = View.VISIBLE

        }else{
            holder.recyclerviewBinding.tvLock.visibility = View.GONE
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: SwapTokenListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.swap_token_list_item,
            parent,
            false
        )

        return ViewHolder(binding)

    }


}
