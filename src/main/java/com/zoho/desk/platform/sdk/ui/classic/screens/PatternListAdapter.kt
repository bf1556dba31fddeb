package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentViewData
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentPatternViewData
import com.zoho.desk.platform.sdk.ui.classic.createItemLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.util.orFalse

/**
 * Renders content pattern data as item segment containers inside [parent].
 *
 * Optional section header:
 * - If [sectionSegment] declares patterns, section headers are rendered
 *   for items that carry a section.
 * - If null, no section headers.
 */
internal class PatternListAdapter(
    private val parent: ViewGroup,
    private val containerSegment: ZPSegment?,
    private val itemSegment: ZPSegment,
    private val sectionSegment: ZPSegment?,
    private val adapterData: AdapterData,
) {

    internal data class AdapterData(
        val getItems: (pattern: ZPlatformContentPatternData, viewData: ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        val getSectionItems: (pattern: ZPlatformContentPatternData, viewData: ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        val onLayoutRendered: (parent: ViewGroup) -> Unit,
        val componentListener: ZPlatformComponentListener,
    )

    private val holders = hashMapOf<String, ItemHolder>()
    private var dataList = arrayListOf<ZPlatformContentPatternData>()
        set(value) {
            /**
             * Clears before copying, so passing getData() back into setData would empty the list
             * before addAll; pass a separate list.
             */
            field.clear()
            /**
             * Every assignment rebuilds all views from scratch; use updateData for single-item
             * changes.
             */
            field.addAll(value); renderAll()
        }

    fun getData(): ArrayList<ZPlatformContentPatternData> = dataList

    fun getDataAt(position: Int): ZPlatformContentPatternData = dataList[position]

    fun setItemHidden(pattern: ZPlatformContentPatternData, isHide: Boolean) {
        holders[pattern.uniqueId]?.setHidden(isHide)
    }

    fun setData(list: ArrayList<ZPlatformContentPatternData>) {
        dataList = list
    }

    fun updateData(data: ZPlatformContentPatternData, position: Int) {
        // Must run before binding, since bindItem reads getDataAt(position - 1) and the list must
        // reflect the new data.
        dataList[position] = data  // update dataList so getDataAt() stays in sync
        // No-op when no holder exists for this uniqueId, for example an item not rendered yet.
        holders[data.uniqueId]?.let { bindHolder(it, position, data) }
    }

    private fun renderAll() {
        // Holder views are removed here, but stale entries in holders are only overwritten, never
        // removed, so ids absent from the new list keep pointing at detached containers.
        parent.removeAllViews()
        containerSegment.createScrollContainer(parent,
            adapterData.onLayoutRendered, adapterData.componentListener) { container ->
            dataList.forEachIndexed { index, pattern ->
                val holder = createHolder(container)
                // Keyed by uniqueId, so two items with the same uniqueId leave only the last
                // holder reachable from setItemHidden, updateData and getPreviousItemView.
                holders[pattern.uniqueId] = holder
                bindHolder(holder, index, pattern)
            }
        }
    }

    fun getPreviousItemView(position: Int): View? {
        // Returns null for position 0, for an out-of-range index, or when the previous item has no
        // holder.
        return holders[dataList.getOrNull(position - 1)?.uniqueId]?.container
    }

    private fun createHolder(container: ViewGroup): ItemHolder {
        val segmentContainer = createSegmentContainer(parent.context)
        container.addView(segmentContainer)
        return ItemHolder(segmentContainer)
    }

    private fun bindHolder(holder: ItemHolder, position: Int, pattern: ZPlatformContentPatternData) {
        holder.setItem(position, pattern)
    }

    private fun bindSegment(
        container: ViewGroup,
        segment: ZPSegment,
        pattern: ZPlatformPatternData,
        patternSpecificData: (String?) -> ArrayList<ZPlatformViewData>?,
        listener: ZPlatformComponentListener,
    ) {
        container.layoutParams =
            container.createItemLayoutParams(segment.segmentSizeAttribute, container.parent as? ViewGroup)

        container.renderStaticItems(segment, pattern, patternSpecificData, listener)
    }

    /**
     * ViewHolder
     */
    private inner class ItemHolder(val container: ViewGroup) {
        private var patternKey: String? = null

        /**
         * Hides the item using `GONE` so the layout reflows as if it was never
         * there, or shows it again.
         */
        fun setHidden(isHide: Boolean) {
            container.visibility = if (isHide) View.GONE else View.VISIBLE
        }

        private fun bindItem(position: Int, pattern: ZPlatformContentPatternData) {
            patternKey = pattern.patternKey

            // Section header is strictly opt-in: only render when BOTH user data
            // has a section string AND the UI schema declared a section segment,
            // and the section differs from the previous item's section.
            val sectionText = pattern.section
                ?.takeIf { sectionSegment?.patternsList?.isNotEmpty().orFalse() && it.isNotEmpty() }
                ?.takeIf {
                    // Comparing with the previous item's section means consecutive items in the
                    // same section share one header; only the first item of a run renders it.
                    position == 0 ||
                            it != getDataAt(position - 1).section
                }
            var itemContainer: ViewGroup? = null
            if (sectionText != null) {
                // Header is rendered into the holder container first, so it becomes child 0 and
                // the item container is added after it.
                this.container.renderSectionSegment(sectionSegment, {
                    sectionSegment?.collectSegmentViewData(adapterData.componentListener.uiData)?.let {
                        adapterData.getSectionItems(pattern, it)
                    }
                }, adapterData.componentListener)

                // A nested container separates the item from the header, so updateItem can tell
                // them apart by child index.
                itemContainer = createSegmentContainer(this.container.context)
                this.container.addView(itemContainer)
            }
            // Without a header the item segment binds straight into the holder container, which
            // then has no nested child.
            bindSegment(itemContainer ?: this.container, itemSegment, pattern, {
                itemSegment.collectSegmentPatternViewData(
                    adapterData.componentListener.uiData,
                    it
                ).let {
                    adapterData.getItems(pattern, it)
                }
            }, adapterData.componentListener)
        }

        fun setItem(position: Int, pattern: ZPlatformContentPatternData) {
            // Recycled holder for a different pattern type: discard and re-bind.
            if (this.patternKey != pattern.patternKey && this.container.childCount > 0)
                this.container.removeAllViews()
            // Same pattern type with an already populated container: update in place, else bind.
            if (this.patternKey == pattern.patternKey && this.container.childCount > 0)
                this.updateItem(position, pattern)
            else
                this.bindItem(position, pattern)
        }

        fun updateItem(position: Int, pattern: ZPlatformContentPatternData) {
            // Container not yet populated: delegate to full bind.
            if (this.container.childCount < 1) {
                // Full bind also records patternKey, which setItem relies on next time.
                this.bindItem(position, pattern)
                return
            }
            // Section header is strictly data-driven here: if pattern.section is
            // null, the header view is removed even if sectionSegment is configured.
            val sectionText = pattern.section
                ?.takeIf { sectionSegment?.patternsList?.isNotEmpty().orFalse() && it.isNotEmpty() }
                ?.takeIf {
                    position == 0 ||
                            it != getDataAt(position - 1).section
                }
            if (sectionText != null) {
                val sectionData = sectionSegment?.collectSegmentViewData(
                    adapterData.componentListener.uiData
                )?.let { adapterData.getSectionItems(pattern, it) }

                // Section update: if childCount > 1, a section header view exists at index 0 → update it.
                // If childCount == 1, only the item container exists; render the header.
                if (this.container.childCount > 1) {
                    // Header fields are matched by field name within child 0 and pushed through
                    // the LiveData stored in the view tag; views without such a tag are skipped.
                    sectionData?.forEach { viewData ->
                        val itemView =
                            this.container.children.firstOrNull()?.findViewByFieldName(viewData.key)
                        val live = itemView?.tag as? PlatformUiLiveData
                        live?.postValue?.invoke(viewData)
                    }
                } else {
                    // Re-bind fully so the header lands at index 0 and the item moves into a
                    // nested container after it.
                    this.container.removeAllViews()
                    this.bindItem(position, pattern)
                    return
                }
            }

            // Remove the stale section header view when the item has no section.
            val shouldRemoveSection = pattern.section == null
            // An empty section string does not render a header but also does not remove one; only
            // null removes it.
            if (shouldRemoveSection && this.container.childCount > 1)
                this.container.removeViewAt(0)

            // lastOrNull() targets the item container (always the last child).
            val itemData = itemSegment.collectSegmentPatternViewData(
                adapterData.componentListener.uiData,
                pattern.patternKey
            )
            // The return of getItems only gates the update; the views are updated from itemData
            // itself, so any in-place changes getItems makes to that list are what gets posted.
            if (adapterData.getItems(pattern, itemData) != null) {
                itemData.forEach { viewData ->
                    val itemView =
                        this.container.children.lastOrNull()?.findViewByFieldName(viewData.key)
                    val live = itemView?.tag as? PlatformUiLiveData
                    live?.postValue?.invoke(viewData)
                }
            }
        }
    }
}
