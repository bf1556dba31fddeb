/*
 * Renders one MaterialButton per Tokens item, labelled with the token name, and forwards taps to
 * an ItemClickListener along with the row's view and every item view bound so far. Selection
 * styling is set at bind time: position 0 gets switchToSelected and every other position gets
 * switchToDeSelectedCoinButton.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.switchToDeSelectedCoinButton
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.WithdrawButtonBinding
import biz.mellavo.bnetwork.models.Tokens
import com.google.android.material.button.MaterialButton

class WithdrawButtonAdapter(
    private var dataSet: List<Tokens>,
    private var context: Context,
    val onClickListener: ItemClickListener
) : RecyclerView.Adapter<WithdrawButtonAdapter.ViewHolder>() {
    /**
     * Filled by onBindViewHolder with one entry per bind and handed to the listener, so it can
     * reach the other buttons' views.
     */
    private val itemViewList = ArrayList<View>()

    /**
     * Holds only the binding from the most recent onCreateViewHolder call, while each ViewHolder
     * keeps its own.
     */
    var binding: WithdrawButtonBinding? = null

    interface ItemClickListener {
        fun onItemClickListener(item: Tokens, position: Int, view: View, itemList: ArrayList<View>)
    }


    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!.text =
            dataSet[position].name
        itemViewList.add(holder.itemView)
        // The lambda captures the position and item from bind time, and the listener also receives
        // the row's itemView and the shared itemViewList.
        holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!.setOnClickListener {
            onClickListener.onItemClickListener(
                dataSet[position],
                position,
                holder.itemView,
                itemViewList
            )

        }
        // The first coin starts out selected
        if (position == 0) {
            switchToSelected(holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!, context)
        }else{
            switchToDeSelectedCoinButton(holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!, context)

        }

    }

    inner class ViewHolder(val recyclerviewBinding: WithdrawButtonBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.withdraw_button,
            parent,
            false
        )

        return ViewHolder(binding!!)

    }


}
