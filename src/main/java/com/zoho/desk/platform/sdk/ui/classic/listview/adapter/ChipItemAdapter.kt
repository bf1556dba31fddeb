/*
 * Renders a list of pattern-based records as children of a ChipGroup, giving each record its own
 * vertical LinearLayout container instead of using a RecyclerView. A list of records is kept in
 * the same order as the group's child views, so a record's index in that list is also the index of
 * its container, and lookups by uniqueId rely on that alignment. Each container is wrapped in an
 * ItemHolder, remembered by uniqueId. Binding a holder clears the container, fetches view data for
 * the record's pattern through the list data bridge, and renders the matching pattern item into
 * it. Clicks inside a container are reported with that container's record, and input events are
 * forwarded to the list data bridge.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.applyLayoutSizes
import com.zoho.desk.platform.sdk.ui.classic.collectItemViewData
import com.zoho.desk.platform.sdk.ui.classic.findPatternItem

internal class ChipItemAdapter(
    val chipGroupParent: ChipGroup,
    private val item: ZPlatformUIProto.ZPItem,
    private val zPlatformListDataBridge: ZPlatformListDataBridge,
    private val componentListener: ZPlatformComponentListener
) {

    /**
     * Every change to this list below is paired with the matching view insertion or removal, so
     * index i here refers to child i of chipGroupParent.
     */
    private val contents = arrayListOf<ZPlatformContentPatternData>()
    /**
     * Keyed by uniqueId so replaceItem can rebind an existing container; a duplicate uniqueId
     * overwrites the earlier entry.
     */
    private var holders = hashMapOf<String, ItemHolder>()

    /**
     * Full reset: old views and holders are dropped before the new records are appended in order,
     * so no container from an earlier list is reused.
     */
    fun setItems(data: ArrayList<ZPlatformContentPatternData>) {
        contents.clear()
        contents.addAll(data)
        chipGroupParent.removeAllViews()
        holders.clear()
        addHolders(contents)
    }

    fun clear() {
        chipGroupParent.removeAllViews()
        contents.clear()
    }

    /**
     * position defaults to the current size, so the records are appended; a position above
     * contents.size makes addAll throw before any view is added.
     */
    fun insertItems(data: ArrayList<ZPlatformContentPatternData>, position: Int = contents.size) {
        contents.addAll(position, data)
        addHolders(data, position)
    }

    /**
     * position must be a valid index into contents, otherwise the assignment throws; the number of
     * child views does not change here.
     */
    fun replaceItem(data: ZPlatformContentPatternData, position: Int) {
        contents[position] = data
        // An item whose uniqueId already has a holder is rebound there; a new uniqueId rebinds the
        // container at that position.
        val holder = holders[data.uniqueId]
            ?: (chipGroupParent.getChildAt(position) as? ViewGroup)?.let { ItemHolder(it) }
                ?.also { holders[data.uniqueId] = it }
        // If there is neither a stored holder nor a ViewGroup child at position, only the stored
        // record changes and nothing is redrawn.
        holder?.let {
            bindHolder(it, position, data)
        }
    }

    fun updateItem(data: ZPlatformContentPatternData) {
        val index = contents.indexOfFirst { it.uniqueId == data.uniqueId }
        // indexOfFirst returns -1 when nothing matches, which equals RecyclerView.NO_POSITION, so
        // an unknown record is ignored.
        if (index != RecyclerView.NO_POSITION) {
            replaceItem(data, index)
        }
    }

    fun updateChildViews(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {
        val index = contents.indexOfFirst { it.uniqueId == data.uniqueId }
        if (index != RecyclerView.NO_POSITION) {
            // Pushes new values into already-rendered views without rebinding: each key is matched
            // to a field view in the record's container, and only views tagged with a
            // PlatformUiLiveData receive the value through its postValue callback.
            viewDataList.forEach {
                chipGroupParent.getChildAt(index)
                    ?.findViewByFieldName(it.key)
                    ?.tag
                    ?.let { tag ->
                        if (tag is PlatformUiLiveData) tag.postValue?.invoke(it)
                    }
            }
        }
    }


    fun removeItems(data: List<ZPlatformContentPatternData>) {
        data.forEach {
            // Each lookup runs against the list as already shrunk by earlier removals, so the same
            // index stays valid for both the list and the child views; unknown records are
            // skipped.
            val index = contents.indexOfFirst { oit -> oit.uniqueId == it.uniqueId }
            if (index != RecyclerView.NO_POSITION) {
                contents.removeAt(index)
                chipGroupParent.removeViewAt(index)
            }
        }
    }

    /**
     * A negative position appends every container at the end; otherwise record i goes to position
     * + i. Example: inserting three records at 2 into five children places them at 2, 3 and 4,
     * moving the old children at 2 to 4 onward to 5 to 7.
     */
    private fun addHolders(dataList: ArrayList<ZPlatformContentPatternData>, position: Int = -1) {
        dataList.forEachIndexed { i, data ->
            // Keep the inserted views in the same order as the inserted data
            val holder = addContainer(if (position < 0) position else position + i)
            holders[data.uniqueId] = holder
            // i is the index within dataList, not the absolute position; ItemHolder.bind does not
            // read it.
            bindHolder(holder, i, data)
        }
    }

    private fun addContainer(position: Int): ItemHolder {
        val container = LinearLayout(chipGroupParent.context)
        container.orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.NO_GRAVITY
        container.layoutParams = params
        // A negative position, or one equal to or beyond childCount, appends instead of throwing.
        if (position >= 0 && position < chipGroupParent.childCount) {
            chipGroupParent.addView(container, position)
        } else {
            chipGroupParent.addView(container)
        }
        return ItemHolder(container)
    }

    private fun bindHolder(holder: ItemHolder, position: Int, data: ZPlatformContentPatternData) {
        holder.bind(position, data)
    }

    /**
     * bind can run again on the same container because bindItem removes prior children first.
     */
    inner class ItemHolder(val contentChild: ViewGroup) {
        fun bind(index: Int, data: ZPlatformContentPatternData) {
            contentChild.tag = data.uniqueId
            // getItems asks the bridge to fill view data for this record from the view data
            // collected from the item proto for the requested pattern key. The copied listener
            // ignores the clicked view's own data argument and reports this record instead.
            contentChild.bindItem(
                itemData = item,
                data = data,
                getItems = { patternKey ->
                    zPlatformListDataBridge.bindListItem(
                        data,
                        item.collectItemViewData(componentListener.uiData,
                            patternKey
                        )
                    )
                },
                componentListener = componentListener.copy(
                    onClick = { action, _ -> componentListener.onClick?.invoke(action, data) },
                    inputActionBridge = object : ZPlatformInputActionBridge {
                        override fun onWebContentLoaded(
                            recordId: String,
                            fieldName: String
                        ) {
                            zPlatformListDataBridge.onWebContentLoaded(recordId, fieldName)
                        }

                        override fun onPageSelected(
                            recordId: String,
                            fieldName: String,
                            position: Int
                        ) {
                            zPlatformListDataBridge.onPageSelected(recordId, fieldName, position)
                        }

                        override fun onFocusChange(
                            recordId: String,
                            fieldName: String,
                            hasFocus: Boolean
                        ) {
                            zPlatformListDataBridge.onFocusChange(recordId, fieldName, hasFocus)
                        }

                        override fun onTextChange(
                            recordId: String,
                            fieldName: String,
                            changedText: String?
                        ) {
                            zPlatformListDataBridge.onTextChange(recordId, fieldName, changedText)
                        }

                        override fun onTextSubmit(
                            recordId: String,
                            fieldName: String,
                            changedText: String?
                        ) {
                            zPlatformListDataBridge.onTextSubmit(recordId, fieldName, changedText)
                        }

                        override fun onCheckedChange(
                            recordId: String,
                            fieldName: String,
                            isChecked: Boolean
                        ) {
                            zPlatformListDataBridge.onCheckedChange(recordId, fieldName, isChecked)
                        }
                    }
                )
            )
        }
    }

    /**
     * Re-renders a container from scratch: it is emptied, view data for the record's pattern key
     * is fetched once, and the pattern item for that key is rendered with a lookup that returns
     * the first view data whose key equals a field name, or null.
     */
    private fun ViewGroup.bindItem(
        itemData: ZPlatformUIProto.ZPItem,
        data: ZPlatformPatternData,
        getItems: ((String?) -> ArrayList<ZPlatformViewData>?),
        componentListener: ZPlatformComponentListener
    ) {
        removeAllViews()
        val list = getItems.invoke(data.patternKey)
        // Clicks on items of a nested list are also routed to onClick, carrying the nested item's
        // data rather than this record.
        val itemListener = componentListener.copy(
            onClick = { action, _ -> componentListener.onClick?.invoke(action, data) },
            onNestedRecyclerViewItemClick = { action, it -> componentListener.onClick?.invoke(action, it) }
        )

        // If no pattern item matches the key, the container stays empty after removeAllViews.
        itemData.findPatternItem(componentListener.uiData, data.patternKey)
            ?.let {
                this.applyLayoutSizes(it.itemSizeAttribute)
                it.renderItem(this,data.uniqueId,{ fieldName ->
                        list?.firstOrNull { it.key == fieldName }
                    },itemListener)
            }
    }
}
