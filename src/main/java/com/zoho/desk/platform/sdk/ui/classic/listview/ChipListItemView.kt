/*
 * Shows a list-valued item as a Material ChipGroup whose chips are managed by a ChipItemAdapter.
 * bindData gives the list data bridge an init callback that builds the group from the view data's
 * list. It also registers uiHandler, through which the bridge inserts, replaces, removes or clears
 * chips via the adapter. The group and adapter stay null until buildChips runs, so adapter-backed
 * handler calls made before then do nothing. Chip data comes from the view data when present;
 * otherwise it is fetched from the bridge.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.findViewByFieldName
import com.zoho.desk.platform.sdk.ui.classic.findViewInParents
import com.zoho.desk.platform.sdk.ui.classic.listview.adapter.ChipItemAdapter
import com.zoho.desk.platform.sdk.ui.classic.requestFocusAndMoveCursorToEnd
import com.zoho.desk.platform.sdk.ui.classic.screens.findEditText
import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.sdk.ui.classic.applyGroupBackgroundStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

@SuppressLint("ViewConstructor")
internal class ChipListItemView(
    context: Context,
    private val item: ZPItem,
    private val navigationHandler: ZPlatformOnNavigationHandler,
    private val componentListener: ZPlatformComponentListener,
) : ListItemView(context, item, componentListener) {
    /**
     * Set by buildChips and used as the search root when requestFocusItemUI looks up a field key.
     */
    private var chipGroup: ChipGroup? = null
    /**
     * Replaced on each buildChips call while listDataBridge is non-null; if the bridge is null it
     * keeps its previous value.
     */
    private var adapter: ChipItemAdapter? = null

    /**
     * Passed to the bridge in bindData; it routes data operations to the adapter, while scrolling,
     * search, toasts, permissions and state rendering are left as no-ops.
     */
    private val uiHandler = object : ZPlatformOnListUIHandler {
        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
            // Wrapping the single view data in a list sends both overloads down the same adapter
            // path.
            updateData(data, arrayListOf(viewData))
        }

        override fun updateData(data: ZPlatformContentPatternData, viewDataList: List<ZPlatformViewData>) {
            adapter?.updateChildViews(data, viewDataList)
        }

        override fun updateData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.replaceItem(data, position)
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            adapter?.updateItem(data)
        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {
            // Only listItem segments are handled: each field's view is found by key, and if its
            // tag is a PlatformUiLiveData it receives the data through postValue; fields with no
            // matching view or tag are skipped.
            if(segmentType == ZPSegmentType.listItem){
                viewDataList.forEach {fdata ->
                    findViewByFieldName(fdata.key)?.let { fView ->
                        (fView.tag as? PlatformUiLiveData)?.postValue?.invoke(fdata)
                    }
                }
            }
        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewData: ZPlatformViewData
        ) {
            updateSegmentItemUI(segmentType, arrayListOf(viewData))
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
            adapter?.insertItems(data)
        }

        override fun insertData(data: ZPlatformContentPatternData) {
            adapter?.insertItems(arrayListOf(data))
        }

        override fun insertData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.insertItems(arrayListOf(data), position)
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
            adapter?.insertItems(data, position)
        }

        override fun clearData() {
            adapter?.clear()
        }

        override fun requestFocusItemUI(key: String) {
            // Focuses the view matching the key, searching from the chip group, and puts the
            // cursor at the end.
            findViewInParents(key, chipGroup)?.requestFocusAndMoveCursorToEnd()
        }

        override fun refresh() {
            // Clearing first makes the following reload replace the chips instead of appending to
            // them. With no argument, loadData always fetches from the bridge.
            clearData()
            loadData()
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            removeData(arrayListOf(data))
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            adapter?.removeItems(data)
        }


        // The members below are deliberate no-ops or return null, since a chip group has no
        // scrolling, search, toast, permission or loading UI of its own.
        override fun scrollToPosition(position: Int, isSmoothScroll: Boolean) {}
        override fun search(searchQuery: String?) {}
        override fun showToast(message: String) {}
        override val savedInstanceState: Bundle? get() = null

        override fun <T> observeLiveData(
            data: LiveData<T>,
            callback: (T) -> Unit
        ) {}
        override fun enableLoadMore(enableLoadMore: Boolean) {

        }
        override fun checkPermissions(permissions: Array<String>) {

        }

        override val viewModelScope: CoroutineScope? get() = null

        override fun renderUIState(uiStateType: ZPUIStateType, isShow: Boolean, patternKey: String?) {
        }

        override fun renderErrorUI(uiStateType: ZPUIStateType, isShow: Boolean) {
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
        }

        override fun setExpanded(expanded: Boolean, animate: Boolean) {
            super.setExpanded(expanded, animate)
        }

        override fun requestPermissions(permissions: Array<String>) {

        }

        override fun setContentProgressVisibility(isVisible: Boolean){

        }
    }

    override fun bindData(viewData: ZPlatformViewData?, recordId: String) {
        // super must run first because it sets listDataBridge from viewData; when viewData is
        // null, nothing past that is done.
        super.bindData(viewData, recordId)
        viewData ?: return
        // Chips are built inside the init callback, so they appear only when the bridge invokes
        // it.
        listDataBridge?.initialize(
            null, {
                buildChips(viewData.listDataValue?.data, recordId)
            },
            ::renderUiState,
            uiHandler,
            navigationHandler
        )
    }

    private fun buildChips(data: ArrayList<ZPlatformContentPatternData>?, recordId: String) {
        // Dropping earlier children makes a repeated initialization replace the group instead of
        // stacking a second one.
        removeAllViews()
        val group = ChipGroup(context)
        group.setChipSpacing(0)
        // Editable items get a click that clears the group's edit text, plus a stable id from key
        // and recordId; for example, key "tags" and record "42" hash the string "tags - 42".
        if (item.style.textStyle.isEditable) {
            group.setOnClickListener { clearTextOnClick(chipGroup = group, view = it) }
            group.id = "${item.key} - $recordId".hashCode()
        }
        group.layoutParams = group.createMarginParams(item.itemSizeAttribute,
            group
        )
        group.applyGroupBackgroundStyle(componentListener, item.style)
        // The adapter receives buildComponent(), so chip clicks reach both the original listener
        // and the bridge's doPerform.
        listDataBridge?.let { adapter = ChipItemAdapter(chipGroupParent = group, item = item, zPlatformListDataBridge = it, componentListener = buildComponent()) }
        group.zPlatformClickable(item.actionsList)
        group.bindViewData(item.key, buildComponent(), recordId)
        // The group is stored and attached before loadData so that the adapter fills a group that
        // is already in the layout.
        chipGroup = group
        addView(group)
        loadData(data)
    }

    private fun loadData(data: ArrayList<ZPlatformContentPatternData>? = null) {
        // Supplied data is used only when an adapter exists, and an empty list still counts as
        // supplied. Otherwise the bridge is asked, and its result goes to the adapter if one
        // exists by then.
        if (data != null && adapter != null) {
            adapter?.setItems(data)
        } else {
            listDataBridge?.getZPlatformListData(
                { items -> adapter?.setItems(items) },
                ::renderUiState,
                null,
                false
            )
        }
    }

    fun clearTextOnClick(chipGroup: ChipGroup, view: View) {
        // Clears the text of the edit text found inside the given group; nothing happens if none
        // is found.
        findEditText(chipGroup)?.let {editText ->
            editText.text?.clear()
        }
    }
}
