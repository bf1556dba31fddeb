/*
 * Row adapter built on BaseContentAdapter, which owns the item list and load-more handling. Each
 * row's holder is a bare vertical LinearLayout; on bind it finds the pattern for the row's pattern
 * key in item, asks the list bridge to bind that pattern's view data, and renders the pattern into
 * the layout. The data methods only forward to the base class's item operations, except
 * removeData, which matches by unique id.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.collectItemViewData
import com.zoho.desk.platform.sdk.ui.classic.findPatternItem
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseContentAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseViewHolder
import com.zoho.desk.platform.sdk.ui.classic.renderItem

/**
 * The rows of a nested list view: each row draws the list item's pattern for its pattern key with
 * the view data the list bridge binds for it.
 */
internal class ListPatternAdapter(
    private val item: ZPlatformUIProto.ZPItem,
    private val viewModelFactory: ZPlatformListDataBridge,
    private val buildComponent: ZPlatformComponentListener,
    loadMoreListener: LoadMoreListener<ZPlatformContentPatternData>?,
    loadMoreOffset: Int
) : BaseContentAdapter<Unit, ZPlatformContentPatternData, Unit>(loadMoreListener, loadMoreOffset) {

    inner class PatternHolder(private val container: LinearLayout) : BaseViewHolder<ZPlatformContentPatternData>(container) {
        override fun bindData(data: ZPlatformContentPatternData) {
            // Holders are reused, so old views are removed first; a row whose pattern key matches
            // no pattern stays empty.
            container.removeAllViews()
            val pattern = getPatternItem(data) ?: return
            val viewData = viewModelFactory.bindListItem(data, item.collectItemViewData(buildComponent.uiData, data.patternKey))
            // Views find their data by key, and the first match wins. Clicks are rerouted so the
            // listener gets this row's data in place of the renderer's second argument.
            pattern.renderItem(container, data.uniqueId, { key -> viewData?.firstOrNull { it.key == key } },
                buildComponent.copy(onClick = { action, _ -> buildComponent.onClick?.invoke(action, data) }))
        }
    }

    private fun getPatternItem(data: ZPlatformContentPatternData) =
        item.findPatternItem(buildComponent.uiData, data.patternKey)

    /** The pattern of the row at the adapter position, or null outside the rows. */
    fun getPatternItem(position: Int): ZPlatformUIProto.ZPItem? =
        getAllItems().getOrNull(position)?.let { getPatternItem(it) }

    fun getList(): ArrayList<ZPlatformContentPatternData>? = getAllItems()

    /**
     * The view type is the pattern key's hash; since bindData rebuilds the row on every bind, two
     * keys sharing a hash still draw correctly.
     */
    override fun getContentViewType(position: Int): Int = getDataAt(position).patternKey.hashCode()

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ZPlatformContentPatternData> =
        PatternHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // RecyclerView layout params: full width, and as tall as the rendered pattern needs.
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
        })

    fun setDiffUtil(diffUtil: ZPlatformDiffUtil?) {
        // Null is accepted and stored as is.
        this.diffUtil = diffUtil
    }

    fun setData(data: ArrayList<ZPlatformContentPatternData>) = setItems(data)

    fun insertData(data: ArrayList<ZPlatformContentPatternData>) = addItems(data)

    fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) = addItems(data, position)

    fun insertData(data: ZPlatformContentPatternData) = addItem(data)

    fun insertData(data: ZPlatformContentPatternData, position: Int) = addItem(data, position)

    fun updateData(data: ZPlatformContentPatternData, position: Int) = setItem(data, position)

    fun removeData(data: ZPlatformContentPatternData) {
        // Matches by uniqueId, not by equality, so a changed copy of a row still removes it; an
        // unknown id removes nothing, and only the first match is removed.
        val position = getAllItems().indexOfFirst { it.uniqueId == data.uniqueId }
        if (position >= 0) removeItem(position)
    }

    fun clearData() = clearItems()

    /** Ends a load-more round: the loader row goes away. */
    fun finishLoadMore() = updateLoaderVisibility(false)
}
