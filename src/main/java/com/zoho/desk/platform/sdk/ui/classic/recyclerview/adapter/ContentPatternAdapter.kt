/*
 * Adapts content-pattern records to RecyclerView rows built from segment containers, with an
 * optional header row, section headers inside item rows and a loading row. Each record's view type
 * is the hash of its pattern key, so a recycled holder usually already holds views for the same
 * pattern. ItemHolder either builds the row fresh through renderContent or, when the container's
 * tag is a PlatformUiLiveData keyed as that pattern's static item holder, rebinds the existing
 * views by posting new field data to each view's live-data tag. Field values come from the
 * AdapterData callbacks, which receive pattern view data collected from a segment and return the
 * declarations to show. Clicks go back through the component listener together with the bound
 * record.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.view.ViewGroup
import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.ItemStateTracker
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.RecyclerViewBinder
import com.zoho.desk.platform.sdk.ui.classic.screens.*
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentContainer
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSectionSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.renderSegment
import com.zoho.desk.platform.sdk.ui.util.*
import com.zoho.desk.platform.sdk.ui.classic.collectSegmentPatternViewData
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName

class ContentPatternAdapter(
    private val headerSegmentData: ZPSegment?,
    private val itemSegmentData: ZPSegment,
    private val sectionSegmentData: ZPSegment?,
    private val adapterData: AdapterData
) : BaseContentAdapter<ZPlatformContentPatternData, ZPlatformContentPatternData, Unit>(
    adapterData.loadMoreListener,
    adapterData.loadMoreOffSet
) {
    /**
     * One tracker is shared by all item holders. It is enabled at construction so that each
     * renderContent call registers its main and secondary view pair under the record's uniqueId.
     */
    private val itemStateTracker = ItemStateTracker().apply { setEnabled(true) }
    /**
     * Each getter receives the record and the pattern view data collected from a segment, and
     * returns the declarations to bind or null. When getHeaderItems itself is null, header fields
     * receive no data.
     */
    data class AdapterData(
        val getItems: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        val getSectionItems: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?,
        val getHeaderItems: ((ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>?)?,
        val componentListener: ZPlatformComponentListener,
        val loadMoreListener: BaseContentAdapter.LoadMoreListener<ZPlatformContentPatternData>?,
        val loadMoreOffSet: Int,
        val listStyle: ZPListStyle?
    )

    /**
     * Holds the last container the header holder rendered into. It is set only while a header
     * segment exists.
     */
    var container:ViewGroup?=null

    /**
     * Records with equal patternKey values share a view type. For example, two rows whose key is
     * the same string both map to that string's hashCode.
     */
    override fun getContentViewType(position: Int): Int {
        return getDataAt(position).patternKey.hashCode()
    }

    override fun createContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ZPlatformContentPatternData> {
        // Every content view type starts as the same empty segment container, and its children are
        // built at bind time.
        return ItemHolder(createSegmentContainer(parent.context))
    }

    /**
     * Without a header segment, header updates are dropped instead of reaching the base adapter.
     */
    override fun updateHeader(data: ZPlatformContentPatternData) {
        if (headerSegmentData != null) {
            super.updateHeader(data)
        }
    }

    /**
     * Matching is by uniqueId, so a modified copy of a record still removes the stored one. Only
     * the first match is removed, and indexOfFirst returns -1 when nothing matches, so no removal
     * happens then.
     */
    fun removeItem(data: ZPlatformContentPatternData) {
        val index = getAllItems().indexOfFirst { it.uniqueId == data.uniqueId }
        if (index >= 0 && index < getAllItems().size) {
            removeItem(index)
        }
    }

    /**
     * A header holder is created even when headerSegmentData is null, in which case its bindData
     * renders nothing.
     */
    override fun createHeaderViewHolder(parent: ViewGroup): BaseViewHolder<ZPlatformContentPatternData>? {
        return SegmentHolder(createSegmentContainer(parent.context))
    }

    override fun createLoaderViewHolder(parent: ViewGroup): BaseViewHolder<Boolean>? {
        return LoadingHolder(createSegmentContainer(parent.context))
    }

    inner class SegmentHolder(val parent: ViewGroup) :
        BaseViewHolder<ZPlatformContentPatternData>(parent) {
        override fun bindData(data: ZPlatformContentPatternData) {
            headerSegmentData?.let {
                container = parent
                // The copied listener replaces the click callback so the record passed on is
                // always the header's data, whatever the renderer supplies.
                parent.renderHeader(it, { adapterData.getHeaderItems?.invoke(data, it) }, adapterData.componentListener.copy(onClick = { zPlatformAction, _ ->
                        adapterData.componentListener.onClick?.invoke(zPlatformAction, data)
                    }))
            }
        }
    }

    inner class ItemHolder(val parent: ViewGroup) :
        BaseViewHolder<ZPlatformContentPatternData>(parent) {

        override fun bindData(o: ZPlatformContentPatternData) {
            bindContent(o)
        }

        /**
         * The section segment is rendered at the top of the row only when the row's section is
         * non-empty, the section segment has patterns, and the row is either the first content
         * item or differs in section from the previous row. For sections A, A, B, headers appear
         * on the first and third rows.
         */
        fun showSectionHeader(data: ZPlatformContentPatternData): Boolean {
            val section = getItem(adapterPosition).section
            if (section != null && (sectionSegmentData?.patternsList?.isNotEmpty()).orFalse()
                && section.isNotEmpty()
                && (adapterPosition == toAdapterPosition(0) || section != getItem(adapterPosition - 1).section)
            ) {
                parent.renderSectionSegment(
                    sectionSegmentData,
                    {
                        // If collecting the section's pattern data yields null, getSectionItems is
                        // not called and the renderer gets null.
                        sectionSegmentData?.let {
                            it.collectSegmentPatternViewData(adapterData.componentListener.uiData
                            )?.let {
                                adapterData.getSectionItems(data, it)
                            }
                        }
                    },
                    adapterData.componentListener
                )
                return true
            }
            return false
        }

        fun renderContent(
            data: ZPlatformContentPatternData,
            componentListener: ZPlatformComponentListener
        ) {
            var groupParent: ViewGroup? = parent
            // When a section header was added, the item is placed in a new child container after
            // it, so header and item stack inside the same row.
            if (showSectionHeader(data)) {
                val group: ViewGroup = createSegmentContainer(parent.context)
                parent.addView(group)
                groupParent = group
            }
            // If createItemViewPair returns a pair, item actions are bound on the secondary view
            // and the segment renders into the main view. Otherwise the segment renders straight
            // into the group.
            groupParent?.let { g ->
                RecyclerViewBinder.createItemViewPair(g, itemSegmentData)?.let { pair ->

                    itemStateTracker.track(pair, data.uniqueId)

                    (pair.mSecondaryView as? ViewGroup)?.let { secondaryView ->
                        RecyclerViewBinder.bindItemActions(
                            container = secondaryView,
                            segment = itemSegmentData
                        ) { zPlatformAction ->
                            adapterData.componentListener.onClick?.invoke(zPlatformAction, data)
                        }
                    }
                    (pair.mMainView as? ViewGroup)?.let { mainView ->
                        groupParent = mainView
                    }
                }
                groupParent?.let {
                    // The renderer asks for fields per key. Each request collects that key's
                    // pattern data and passes it to getItems for this record.
                    it.renderSegment(
                        itemSegmentData,
                        data,
                        { key ->
                            adapterData.getItems(
                                data,
                                itemSegmentData.collectSegmentPatternViewData(adapterData.componentListener.uiData,
                                    key
                                )
                            )
                        },
                        componentListener
                    )
                }
            }
        }

        private fun bindContent(
            data: ZPlatformContentPatternData,
        ) {
            // A holder already tagged with this pattern's static item key is rebound in place
            if (parent.childCount > 0 && parent.tag is PlatformUiLiveData
                && (parent.tag as PlatformUiLiveData).key == "${data.patternKey}ZPlatformStaticItemHolder"
            ) {
                bindStaticItem(data)
            } else {
                renderContent(data, adapterData.componentListener)
            }
        }

        fun bindStaticItem(data: ZPlatformContentPatternData) {

            // Direct clicks report this row's record, while clicks from a nested list are
            // forwarded to onClick with the nested record instead.
            val newComponentListener =
                adapterData.componentListener.copy(onClick = { zPlatformAction, _ ->
                adapterData.componentListener.onClick?.invoke(zPlatformAction, data)
            }, onNestedRecyclerViewItemClick = { zPlatformAction, recordData ->
                adapterData.componentListener.onClick?.invoke(zPlatformAction, recordData)
            })
            var isSectionSegment = false
            if (data.section != null) {
                // With at most one child there is no existing section header view to update, so
                // the row is rendered again through renderContent.
                if (parent.childCount <= 1) {
                    renderContent(data, newComponentListener)
                    return
                } else {
                    // This uses the same first-of-section rule as showSectionHeader, but it checks
                    // for a section segment rather than a non-empty pattern list.
                    if (sectionSegmentData != null
                        && (adapterPosition == toAdapterPosition(0) || data.section != getItem(adapterPosition - 1).section)
                    ) {
                        val sectionPatternData = sectionSegmentData.collectSegmentPatternViewData(adapterData.componentListener.uiData
                        )
                        val fieldDataList = sectionPatternData?.let {
                            adapterData.getSectionItems(
                                data,
                                it
                            )
                        }
                        if (sectionPatternData != null && fieldDataList != null) {
                            // Each section field view gets the new record id and listener. A field
                            // whose key has no matching declaration keeps its previous value.
                            sectionPatternData.forEach { patternData ->
                                val view = parent.findViewByFieldName(patternData.key
                                )
                                if (view != null && view.tag is PlatformUiLiveData) {
                                    val liveData =
                                        view.tag as PlatformUiLiveData
                                    liveData.recordId = data.uniqueId
                                    liveData.componentListener = newComponentListener
                                    fieldDataList.find { it.key == patternData.key }
                                        ?.let { liveData.postValue?.invoke(it) }
                                }
                            }
                            // This marks the first child as a live section header that must be
                            // kept.
                            isSectionSegment = true
                        }
                    }
                }
            }
            // Otherwise a first child left over from an earlier section header is removed. For
            // example, a row recycled from the start of a section into the middle of one has two
            // children, and index 0 is dropped.
            if(!isSectionSegment && parent.childCount > 1)
                parent.removeViewAt(0)
            // The static item holder's tag gets the new record id and listener, so actions bound
            // to it act on this record.
            val view = parent.findViewByFieldName("${data.patternKey}ZPlatformStaticItemHolder"
            )
            if (view != null && view.tag is PlatformUiLiveData) {
                val liveData = view.tag as PlatformUiLiveData
                liveData.recordId = data.uniqueId
                liveData.componentListener = newComponentListener
            }
            // Passing patternKey limits the collected field data to this record's pattern.
            val fieldPatternDataList = itemSegmentData.collectSegmentPatternViewData(adapterData.componentListener.uiData,
                patternKey = data.patternKey
            )
            val fieldViewDeclarationList = adapterData.getItems(
                data,
                fieldPatternDataList
            )
            // When getItems returns null, no field values change, although the holder's record id
            // and listener above are already updated.
            if (fieldViewDeclarationList != null) {
                fieldPatternDataList.forEach { patternData ->
                    val view = parent.findViewByFieldName(patternData.key
                    )
                    if (view != null && view.tag is PlatformUiLiveData) {
                        val liveData =
                            view.tag as PlatformUiLiveData
                        liveData.recordId = data.uniqueId
                        liveData.componentListener = newComponentListener
                        fieldViewDeclarationList.find { it.key == patternData.key }
                            ?.let { liveData.postValue?.invoke(it) }
                    }
                }
            }
        }
    }

    inner class LoadingHolder(private val parent: ViewGroup) :
        BaseViewHolder<Boolean>(parent) {
        override fun bindData(o: Boolean) {
            showLoading(o)
        }

        /**
         * Each bind clears the container and adds a fresh small spinner. The bound Boolean is not
         * consulted, and the padding values are raw pixels.
         */
        fun showLoading(data: Boolean) {
            parent.removeAllViews()
            parent.setPaddingRelative(20, 20, 20, 20)
            parent.addView(ProgressBar(parent.context, null, android.R.attr.progressBarStyleSmall))
        }
    }

    companion object
}
