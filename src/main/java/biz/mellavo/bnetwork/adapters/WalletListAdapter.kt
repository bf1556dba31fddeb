/*
 * Shows wallet token rows. Each Tokens item is bound to wallet_list_item, its icon is loaded with
 * Glide, and its balance is formatted into tvTXNumber. updateAdapter swaps the whole list and
 * rebinds every row.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.amountNativeFormattingDecimal
import biz.mellavo.bnetwork.databinding.WalletListItemBinding
import biz.mellavo.bnetwork.models.Tokens
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class WalletListAdapter(

    context: Context,
    private var dataSet: List<Tokens>
) : RecyclerView.Adapter<WalletListAdapter.ViewHolder>() {

    /**
     * Context used by Glide.with for every icon load.
     */
    private val mContext: Context = context




    override fun getItemCount(): Int {
        return dataSet.size
    }


    inner class ViewHolder(val recyclerviewBinding: WalletListItemBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    fun updateAdapter(mDataList: List<Tokens>){
        this.dataSet = mDataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recyclerviewBinding.listItem = dataSet[position]
        // The placeholder shows while the icon loads, and the error drawable replaces it if the
        // load fails.
        Glide.with(mContext).load(dataSet[position].icon).apply(
            RequestOptions().placeholder(R.drawable.ic_bfic_small)
                .error(R.drawable.ic_wallet_out)
        ).into(holder.recyclerviewBinding.ivIcon)
        // Unlike the swap list, this check uses name instead of symbol. A name of BFIC or BNB
        // takes amountNativeFormattingDecimal and any other name takes amountFormattingDecimal.
        // The balance is converted with toFloat, and a null balance throws at the !!.
        if(dataSet[position].name != "BFIC" && dataSet[position].name !="BNB"){
            holder.recyclerviewBinding.tvTXNumber.text = amountFormattingDecimal(dataSet[position].balance!!.toFloat())
        }else{
            holder.recyclerviewBinding.tvTXNumber.text = amountNativeFormattingDecimal(dataSet[position].balance!!.toFloat())

        }


    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: WalletListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.wallet_list_item,
            parent,
            false
        )

        return ViewHolder(binding)

    }


}
