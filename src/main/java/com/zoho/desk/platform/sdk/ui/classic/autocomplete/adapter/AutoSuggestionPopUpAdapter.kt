/*
 * Backs an auto-complete drop-down with a list of content-pattern items. The list is filled either
 * by the filter or by direct calls that set, insert, update or remove entries. Typing runs the
 * filter, which asks the component listener's utility bridge for suggestion data on a worker
 * thread and then rebuilds the shared list in publishResults. Every list change ends with
 * notifyDataSetChanged, except setData when the diff util finds no change. getView reuses row
 * containers and hands each item to an inner holder, which renders the layout pattern matching the
 * item's pattern key.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.findPatternItem
import com.zoho.desk.platform.sdk.ui.classic.flattenViewData
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseViewHolder
import com.zoho.desk.platform.sdk.ui.classic.renderItem
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutSizes

internal class AutoSuggestionPopUpAdapter(
    private val context: Context,
    private val itemData: ZPlatformUIProto.ZPItem,
    private val zPlatformListDataBridge: ZPlatformListDataBridge,
    private val diffUtil: ZPlatformDiffUtil?,
    private val componentListener: ZPlatformComponentListener?
) : BaseAdapter(), Filterable {



    /**
     * Single backing list for getCount, getItem and getView; every mutator below edits it in
     * place.
     */
    private val dataList: ArrayList<ZPlatformContentPatternData> = ArrayList()



    private val filter: Filter = object : Filter() {



        override fun performFiltering(constraint: CharSequence?): FilterResults {

            // Null when there is no listener or bridge, which gives a count of 0 without a diff
            // util.
            val data = componentListener?.utilityBridge?.getZPlatformSuggestionData(
                constraint
            )

            return FilterResults().apply {

                values = data

                // With a diff util, an empty result keeps the current list's count
                count = if (diffUtil == null) {

                    data?.size

                } else {
                    // Example with a diff util: no suggestions while the list holds 3 items
                    // reports count 3; if the list is also empty, the chain falls through to 0.
                    data?.size?.takeIf { it > 0 }
                        ?: dataList.size.takeIf { it > 0 }

                } ?: 0
            }
        }


        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {


            val items: ArrayList<ZPlatformContentPatternData>? =
                (results?.values as? ArrayList<ZPlatformContentPatternData>)

            // Without a diff util the list is always cleared, so a null or empty result empties
            // the drop-down; with one, the old items stay unless new ones arrived.
            if (diffUtil == null || !items.isNullOrEmpty()) {
                dataList.clear()
            }

            if (items != null && items.isNotEmpty()) {
                items.forEach { dataList.add(it) }
            }
            // Sent even when the result left the list unchanged.
            notifyDataSetChanged()
        }
    }

    fun clearData(){
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the first entry whose uniqueId matches; an id that is not in the list is ignored
     * and no refresh is sent.
     */
    fun updateItem(data: ZPlatformContentPatternData) {

        dataList.indexOfFirst {
            it.uniqueId == data.uniqueId
        }.takeIf { it != -1 }?.let {
            setItemAt(data, it)
        }

    }

    /**
     * Position must be in 0 until size, or ArrayList throws IndexOutOfBoundsException.
     */
    fun setItemAt(data: ZPlatformContentPatternData, position: Int) {
        dataList[position] = data
        notifyDataSetChanged()
    }

    fun setData(data: ArrayList<ZPlatformContentPatternData>) {

        // Items are compared pairwise by index only when a diff util exists and the sizes match.
        // For example, 2 old and 2 new items that the diff util reports as the same item and
        // content leave this false. Different sizes always count as a difference.
        val hasDifference = if (diffUtil != null && dataList.size == data.size) {

            (0..<dataList.size).any { index ->
                            !diffUtil.run {
                                isItemSame(index, index) && isContentSame(index, index)
                            }
                        }

        } else {
            true
        }

        // The list is replaced whatever the comparison found, so reads see the new data even when
        // no refresh is sent.
        dataList.clear()
        dataList.addAll(data)

        // Any difference, including a change to an empty list, triggers a refresh.
        if (hasDifference) {
            notifyDataSetChanged()
        }
    }

    /**
     * Defaults to appending; position may range from 0 to size inclusive.
     */
    fun insertDataAt(data: ArrayList<ZPlatformContentPatternData>, position: Int = dataList.size) {

        dataList.addAll(position, data)

        notifyDataSetChanged()
    }

    fun removeItems(data: List<ZPlatformContentPatternData>) {


        // Each id removes only its first match, and a refresh is sent after removal.
        for (item in data) {
            dataList.indexOfFirst {
                it.uniqueId == item.uniqueId
            }.takeIf { it != -1 }?.also { index ->
                dataList.removeAt(index)
            }
        }
        notifyDataSetChanged()

    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id follows the item's hashCode, so equal items share an id.
        return dataList[position].hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ItemViewHolder
        val view: View
        // A full-width vertical container is built only when no recycled view is given, and its
        // holder is stored in the tag for later reuse.
        if (convertView == null) {

            val layout = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.NO_GRAVITY
                }
            }
            holder = ItemViewHolder(layout)
            layout.tag = holder
            view = layout

        } else {
            // Recycled views are expected to be containers built above that carry an
            // ItemViewHolder tag.
            holder = convertView.tag as ItemViewHolder
            view = convertView
        }

        (getItem(position) as? ZPlatformContentPatternData)?.let {
            holder.bind(it)
        }

        return view

    }

    /**
     * Renders one suggestion into the container it wraps, which is the view returned for that row.
     */
    inner class ItemViewHolder(private val parent: ViewGroup) :
        BaseViewHolder<ZPlatformContentPatternData>(parent) {

        override fun bindData(data: ZPlatformContentPatternData) {
            // Clearing is needed because a recycled container still holds the previous item's
            // views.
            parent.removeAllViews()
            // If no pattern matches the item's patternKey, the row stays empty.
            val patternItem = itemData.findPatternItem(componentListener?.uiData,
                data.patternKey)
            patternItem?.let { item ->
                val uiData =
                    item.flattenViewData(componentListener?.uiData)
                (getContainer()).applyLayoutSizes(item.itemSizeAttribute)
                // The renderer resolves data by key against these providers; a null provider list
                // resolves every key to null.
                val providers = zPlatformListDataBridge.bindListItem(data, uiData)
                // The listener copy reports clicks with the bound item in place of the extras;
                // with no listener, null is passed instead.
                item.renderItem(
                    getContainer(), data.uniqueId,
                    { key -> providers?.firstOrNull { it.key == key } },
                    componentListener?.copy(
                        onClick = { action, extras ->
                            componentListener.onClick?.invoke(action, data)
                        }
                    ))
            }

        }

        fun getContainer(): ViewGroup {
            return parent
        }
    }
}
