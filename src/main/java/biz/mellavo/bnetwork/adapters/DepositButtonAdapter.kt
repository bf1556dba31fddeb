/*
 * Renders one button per token in a RecyclerView and reports taps to the ItemClickListener given
 * to the constructor. Each report carries the token, its position, the tapped item view and the
 * list of every item view bound so far. On each bind, the button at position 0 is styled as
 * selected and every other button as deselected.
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
import biz.mellavo.bnetwork.databinding.DepositButtonBinding
import biz.mellavo.bnetwork.models.Tokens
import com.google.android.material.button.MaterialButton

class DepositButtonAdapter(
    private var dataSet: List<Tokens>,
    private var context: Context,
    val onClickListener: ItemClickListener
) :
    RecyclerView.Adapter<DepositButtonAdapter.ViewHolder>() {

    /**
     * Holds the binding from the most recent onCreateViewHolder call; each row keeps its own
     * binding in its ViewHolder.
     */
    var binding: DepositButtonBinding? = null
    /**
     * Grows by one entry on every bind, in bind order, and the same list object is passed to the
     * listener.
     */
    private val itemViewList = ArrayList<View>()

    interface ItemClickListener {
        fun onItemClickListener(
            item: Tokens,
            position: Int,
            view: View,
            itemList: ArrayList<View>
        )
    }

    inner class ViewHolder(val recyclerviewBinding: DepositButtonBinding) :
        RecyclerView.ViewHolder(recyclerviewBinding.root)

    override fun getItemCount() = dataSet.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!.text = dataSet[position].name
        itemViewList.add(holder.itemView)
        holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!.setOnClickListener {
            onClickListener.onItemClickListener(
                dataSet[position],
                position,
                holder.itemView,
                itemViewList
            )
        }

        // The styling here depends only on position, so rebinding position 0 restores its selected
        // look.
        if (position == 0) {
            switchToSelected(holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!,
                context)
        } else {
            switchToDeSelectedCoinButton(holder.itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!,
                context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.deposit_button, parent, false
        )
        return ViewHolder(binding!!)
    }
}
