/*
 * Shows notifications with a date, title, description and an icon chosen from the notification
 * type. setData replaces the contents of an internal list but sends no change notice, so the
 * caller must refresh the adapter or set data before the list is shown. The view type chooses the
 * layout, and a nested holder binds the fields, using a context passed in from the adapter.
 */
package biz.mellavo.bnetwork.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.beans.response.NotificationResponseModel

class NotificationListAdapter(context: Context): RecyclerView.Adapter<NotificationListAdapter.DataAdapterViewHolder>() {

    private val mContext: Context
    private val adapterData: MutableList<NotificationResponseModel> = ArrayList()

    override fun getItemCount(): Int {
        return adapterData.size
    }

    /**
     * Every element of this list is a NotificationResponseModel, so this returns FULL_ITEM for
     * every row.
     */
    override fun getItemViewType(position: Int): Int {
        if(adapterData.get(position) is NotificationResponseModel){
            return FULL_ITEM
        }else{
            return  TEXT_ONLY
        }


    }

    fun setData(data: List<NotificationResponseModel>) {
        // Clearing and refilling keeps the same list object, so a caller's later changes to the
        // passed list do not reach the adapter.
        adapterData.clear()
        adapterData.addAll(data)
    }

    override fun onBindViewHolder(holder: DataAdapterViewHolder, position: Int) {
        holder.bind(adapterData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataAdapterViewHolder {
        var layoutId: Int
        when (viewType) {
            FULL_ITEM -> {
                layoutId = R.layout.notification_list_full_item
            }
            TEXT_ONLY -> {
                layoutId = R.layout.notifications_list_text_only_item
            }
            else -> {
                // Only the two constants below are accepted; any other view type throws.
                throw IllegalArgumentException("Invalid type")
            }
        }
        val itemView: View = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return DataAdapterViewHolder(itemView, mContext)
    }

    /**
     * As a nested class it cannot reach the adapter's fields, so the context is passed in to
     * resolve icon drawables.
     */
    class DataAdapterViewHolder(itemView: View, mContext: Context): RecyclerView.ViewHolder(itemView) {

        val context: Context

        /**
         * The inflated layout must contain all four ids, since each lookup is forced non-null with
         * !!.
         */
        private fun bindFamily(item: NotificationResponseModel) {
            val tvNotificationTitle: TextView = itemView.findViewById(R.id.tvNotificationTitle)!!
            val tvNotificationDesc: TextView = itemView.findViewById(R.id.tvNotificationDesc)!!
            val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)!!
            val tvDate: TextView = itemView.findViewById(R.id.tvNotificationDate)!!
            // Keeps characters 0 through 9 of createdAt; a null value throws at the !!, and one
            // shorter than ten characters makes substring throw StringIndexOutOfBoundsException.
            tvDate.text = item.createdAt!!.substring(0, 10)
            tvNotificationTitle.text = item.title
            tvNotificationDesc.text = item.description
            // Types are matched exactly and case-sensitively; "session" and any type not listed
            // here both get ic_warning.
            if (item.type == "invite") {
                ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_add_referral_small))
            } else if (item.type == "session") {
                ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_warning))
            } else if (item.type == "session") {
                ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_warning))
            } else if (item.type == "withdraw") {
                ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_withdraw_sucessful))
            } else if (item.type == "deposit") {
                ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icdeposit_sucessful))
            } else {
                ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_warning))
            }
        }

        /**
         * The only binding step is bindFamily, so every row fills the same four views.
         */
        fun bind(dataModel: NotificationResponseModel) {
            bindFamily(dataModel)
        }

        init {
            this.context = mContext
        }
    }

    companion object {
        /**
         * These values are view type ids, and onCreateViewHolder maps each one to a layout.
         */
        private const val FULL_ITEM = 1
        private const val TEXT_ONLY = 0
    }

    init {
        mContext = context
    }
}
