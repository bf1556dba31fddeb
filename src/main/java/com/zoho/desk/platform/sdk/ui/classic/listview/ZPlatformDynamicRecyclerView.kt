/*
 * A list view that builds its own RecyclerView once the list data bridge is ready and fills it
 * with content patterns. bindData hands the bridge a handler plus a ready callback, and that
 * callback calls setupRecyclerView, which picks a layout manager from the item style, builds a
 * ListPatternAdapter and loads the first page. After that, the bridge drives the list through
 * listHandler, whose methods act on the shared recyclerView and adapter fields. Those fields are
 * replaced on each setup, and calls made before the first setup do nothing because every access is
 * a safe call.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPDirection
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyPaddingOnly
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.isRtl
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.ListPatternAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseContentAdapter
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.ui.util.orFalse
import com.zoho.desk.platform.sdk.ui.util.orZero
import kotlinx.coroutines.CoroutineScope

/**
 * The view takes its proto item and handlers as constructor arguments, so it cannot be inflated
 * from XML, and the lint check for the standard view constructors is turned off.
 */
@SuppressLint("ViewConstructor")
internal class ZPlatformDynamicRecyclerView(
    context: Context,
    private val item: ZPItem,
    private val navigationHandler: ZPlatformOnNavigationHandler,
    componentListener: ZPlatformComponentListener
) : ListItemView(context, item, componentListener) {

    /**
     * Stays null until setupRecyclerView runs, and a later bind replaces it with a new instance.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Replaced together with recyclerView on each setup, so handler calls always reach the adapter
     * of the current list.
     */
    private var adapter: ListPatternAdapter? = null

    // Pulls every item after the first back by part of its width so the items overlap.
    private val itemDecorator: RecyclerView.ItemDecoration
        get() = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item, and a view with no adapter position (-1), keep zero offsets, so
                // the first item is never shifted.
                val position = parent.getChildAdapterPosition(view)
                if (position <= 0) return
                // The overlap only works with ListPatternAdapter, because the width comes from
                // that adapter's pattern item; any other adapter gives no overlap.
                val listAdapter = parent.adapter as? ListPatternAdapter ?: return
                val patternItem = listAdapter.getPatternItem(position) ?: return

                val itemSizeAttribute = patternItem.itemSizeAttribute ?: return

                // The width is read from the pattern of the item being laid out, not from the
                // list. A missing, zero or negative width leaves that item flush with its
                // neighbour.
                val width = itemSizeAttribute.width?.value?.takeIf { it.toFloat() > 0f } ?: return

                val th = width.toFloat()
                val left = parent.isRtl()
                // Example: a width of 100 converted by dpToPx to 250 px gives a gap of 100 px,
                // so each item after the first is pulled back 100 px over the previous one.
                val stackedItemgap = (th.dpToPx(view.context) / 2.5).toInt()
                // In right-to-left layouts the leading edge is the right side, so the negative
                // offset goes there instead of on the left.
                if (left)
                    outRect.right = stackedItemgap * -1
                else
                    outRect.left = stackedItemgap * -1
            }
        }

    /**
     * Chooses the layout manager from listStyle.layoutType: grid, overlap, or a plain linear list
     * for any other value or a missing style.
     */
    private fun setConfiguration(
        recyclerView: RecyclerView,
        style: ZPItemStyle?
    ) {
        with(recyclerView) {
            val layoutManager =
                when (style?.listStyle?.layoutType) {
                    ZPListStyle.ZPListLayoutType.grid -> {
                        // A missing or zero column count is raised to 1 by coerceAtLeast, so the
                        // grid falls back to a single column; for example, 3 gives three columns.
                        // Only the span count is passed, so the grid keeps GridLayoutManager's
                        // default vertical orientation.
                        object : GridLayoutManager(
                            context,
                            style?.listStyle?.gridColoumnCount.orZero().toInt().coerceAtLeast(1)
                        ) {
                            /**
                             * When a scroll style exists, scrolling needs both isScrollEnabled and
                             * the manager's own orientation check. Without a scroll style the
                             * default behaviour is used unchanged.
                             */
                            override fun canScrollHorizontally() =
                                style?.scrollStyle?.run { isScrollEnabled && super.canScrollHorizontally() }
                                    ?: super.canScrollHorizontally()

                            override fun canScrollVertically() =
                                style?.scrollStyle?.run { isScrollEnabled && super.canScrollVertically() }
                                    ?: super.canScrollVertically()
                        }
                    }

                    ZPListStyle.ZPListLayoutType.overlap -> {
                        // The itemDecorator getter builds a new decoration on each access. Because
                        // setupRecyclerView creates a fresh RecyclerView before calling this, each
                        // list gets exactly one overlap decoration.
                        addItemDecoration(itemDecorator)
                        // Only an explicit horizontal direction gives a horizontal list; any other
                        // or missing direction gives a vertical one.
                        val direction =
                            if (style?.scrollStyle?.direction == ZPDirection.horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
                        object : LinearLayoutManager(context, direction, false) {
                            override fun canScrollHorizontally() =
                                style?.scrollStyle?.run { isScrollEnabled && super.canScrollHorizontally() }
                                    ?: super.canScrollHorizontally()

                            override fun canScrollVertically() =
                                style?.scrollStyle?.run { isScrollEnabled && super.canScrollVertically() }
                                    ?: super.canScrollVertically()
                        }
                    }

                    else -> {
                        val direction =
                            if (style?.scrollStyle?.direction == ZPDirection.horizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
                        object : LinearLayoutManager(context, direction, false) {
                            override fun canScrollHorizontally() =
                                style?.scrollStyle?.run { isScrollEnabled && super.canScrollHorizontally() }
                                    ?: super.canScrollHorizontally()

                            override fun canScrollVertically() =
                                style?.scrollStyle?.run { isScrollEnabled && super.canScrollVertically() }
                                    ?: super.canScrollVertically()
                        }
                    }
                }
            this.layoutManager = layoutManager
        }
    }

    /**
     * Passed to the bridge in bindData so that outside code can change the list; insert, remove
     * and clear calls go straight to the adapter.
     */
    private val listHandler = object : ZPlatformOnListUIHandler {
        override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
            adapter?.insertData(data)
        }

        override fun insertData(data: ZPlatformContentPatternData) {
            adapter?.insertData(data)
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
            adapter?.insertData(data, position)
        }

        override fun insertData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.insertData(data, position)
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            // Finds the row by matching uniqueId and uses the first match. An id that is not in
            // the list is ignored rather than inserted.
            val patternAdapter = adapter ?: return
            val list = patternAdapter.getList() ?: return
            val position = list.indexOfFirst { it.uniqueId == data.uniqueId }
            if (position < 0) return
            updateData(data, position)
        }

        override fun updateData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.updateData(data, position)
        }

        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
            updateData(data, mutableListOf(viewData))
        }

        override fun updateData(
            data: ZPlatformContentPatternData,
            viewDataList: List<ZPlatformViewData>
        ) {
            // Updates single fields of a row in place without rebinding it. The row is found by
            // uniqueId, and each field view is looked up by key inside the bound row.
            val patternAdapter = adapter ?: return
            val list = patternAdapter.getList() ?: return
            val position = list.indexOfFirst { it.uniqueId == data.uniqueId }
            if (position < 0) return

            // findViewHolderForAdapterPosition returns null for rows that are not currently laid
            // out, so updates to off-screen rows are dropped. A view takes the update only if its
            // tag is a PlatformUiLiveData, which receives the viewData through postValue.
            viewDataList.forEach { viewData ->
                val view = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView
                    ?.findViewByFieldName(viewData.key)
                (view?.tag as? PlatformUiLiveData)?.postValue?.invoke(viewData)
            }
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            removeData(mutableListOf(data))
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            // Items are removed one at a time, so the adapter handles each removal separately.
            data.forEach {
                adapter?.removeData(it)
            }
        }

        override fun clearData() {
            adapter?.clearData()
        }

        override fun refresh() {
            // Fetches the list again with no search query and not as load-more; the result
            // replaces the adapter's data and the UI state goes to renderUiState.
            listDataBridge?.getZPlatformListData(
                { adapter?.setData(it) },
                { renderUiState(it) },
                null,
                false
            )
        }

        override fun search(searchQuery: String?) {
            // Like refresh, but the query is passed to the bridge; the results replace the whole
            // list instead of being added to it.
            listDataBridge?.getZPlatformListData(
                { adapter?.setData(it) },
                { renderUiState(it) },
                searchQuery,
                false
            )
        }

        override fun renderUIState(
            uiStateType: ZPUIStateType,
            isShow: Boolean,
            patternKey: String?
        ) {
        }

        override fun renderErrorUI(uiStateType: ZPUIStateType, isShow: Boolean) {
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {
        }

        override fun setContentProgressVisibility(isVisible: Boolean) {
        }

        override fun enableLoadMore(enableLoadMore: Boolean) {
        }

        // This view keeps no saved state, so the bridge always starts without a restored Bundle.
        override val savedInstanceState: Bundle? get() {
            return null
        }

        override fun setExpanded(state: Boolean, materialShouldOverlapAction: Boolean) {
            super.setExpanded(state, materialShouldOverlapAction)
        }

        override fun requestPermissions(permissions: Array<String>) {
        }

        override fun checkPermissions(permissions: Array<String>) {
        }

        override fun showToast(message: String) {
        }

        override fun requestFocusItemUI(key: String) {
        }

        override fun scrollToPosition(position: Int, isSmoothScroll: Boolean) {
            // A smooth scroll animates to the position, while a plain scroll jumps there at once.
            if (isSmoothScroll)
                recyclerView?.smoothScrollToPosition(position)
            else
                recyclerView?.scrollToPosition(position)
        }

        override val viewModelScope: CoroutineScope? get() {
            return null
        }

        override fun <T> observeLiveData(
            data: LiveData<T>,
            callback: (T) -> Unit
        ) {
            // The cast drops the type parameter so that one listener callback can take any
            // LiveData. If observeData is null, nothing is observed.
            componentListener.observeData?.invoke(
                Pair(data, callback) as Pair<LiveData<Any>, (Any?) -> Unit>
            )
        }

    }

    override fun bindData(data: ZPlatformViewData?, recordId: String) {
        // The base class binds first. A null data value then stops here, so no list is built and
        // the bridge is not initialized.
        super.bindData(data, recordId)
        data ?: return
        listDataBridge?.run {
            // The list is built only when the bridge reports it is ready, seeded with the items
            // carried in the bound data's list value.
            initialize(
                null,
                { setupRecyclerView(data.listDataValue?.data) },
                { renderUiState(it) },
                listHandler,
                navigationHandler
            )
        }
    }

    private fun setupRecyclerView(initialList: ArrayList<ZPlatformContentPatternData>?) {
        // Clears any earlier RecyclerView, so binding again gives a fresh list rather than a
        // second one.
        removeAllViews()
        recyclerView = RecyclerView(context).also { recyclerView ->
            with(recyclerView) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                // Scrolling and nested scrolling are off unless the style enables them, because a
                // missing flag counts as false.
                isScrollContainer = item.style?.scrollStyle?.isScrollEnabled.orFalse()
                isNestedScrollingEnabled = item.style?.scrollStyle?.isScrollEnabled.orFalse()
                applyPaddingOnly(item.itemSizeAttribute)
                setConfiguration(recyclerView, item.style)
                // The adapter is created only when a bridge exists, and the bridge also acts as
                // the adapter's view-model factory.
                listDataBridge?.apply {
                    this@ZPlatformDynamicRecyclerView.adapter =
                        ListPatternAdapter(
                            item = item,
                            viewModelFactory = this,
                            buildComponent = buildComponent(),
                            loadMoreListener = if (getLoadMoreOffset() > 0) object :
                                BaseContentAdapter.LoadMoreListener<ZPlatformContentPatternData> {
                                // A load-more listener is set only when the offset is above zero.
                                // It ignores the position and item it is given and asks the bridge
                                // for the next page.
                                override fun onLoadMore(
                                    position: Int,
                                    item: ZPlatformContentPatternData
                                ) {
                                    loadData(isLoadMore = true)
                                }
                            } else null,
                            loadMoreOffset = getLoadMoreOffset()
                        ).also {
                            // Gives the adapter the bridge's diff callback, so setData can compare
                            // the old and new lists.
                            it.setDiffUtil(getDiffUtil())
                        }

                    recyclerView.adapter = this@ZPlatformDynamicRecyclerView.adapter
                }
                this@ZPlatformDynamicRecyclerView.addView(recyclerView)
            }
        }
        // Runs after the adapter is attached, so the first data it sets is shown at once.
        loadData(initialList)
    }

    /**
     * Items passed in are set on the adapter directly. With none, the data is fetched from the
     * bridge, and isLoadMore decides whether the result is added to the end or replaces the list.
     */
    private fun loadData(inputData: ArrayList<ZPlatformContentPatternData>? = null, isLoadMore: Boolean = false) {
        inputData?.let {
            adapter?.setData(it)
        } ?: listDataBridge?.getZPlatformListData(
            { data ->
                if (isLoadMore) {
                    // A load-more page is added after the existing rows instead of replacing them.
                    adapter?.insertData(data)
                } else {
                    adapter?.setData(data)
                }
            },
            { renderUIState ->
                if (isLoadMore) {
                    // Ends the adapter's load-more state before the UI state is shown, so a failed
                    // or empty page does not leave the list waiting for more.
                    adapter?.finishLoadMore()
                }
                renderUiState(renderUIState)
            },
            null,
            isLoadMore
        )
    }
}
