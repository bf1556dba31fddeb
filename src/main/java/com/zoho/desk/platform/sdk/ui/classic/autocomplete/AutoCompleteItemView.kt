/*
 * An autocomplete text field whose suggestion popup is fed by a list data bridge taken from the
 * bound view data. bindItem styles the field, fills hint, text and length limit, then setupAdapter
 * builds the popup adapter and registers a UI handler with the bridge. Through that handler the
 * bridge pushes inserts, updates, removals and clears into the adapter, while refresh and search
 * trigger loadSuggestions, which replaces the adapter's data. Until bindItem has run with a bridge
 * present, the adapter and bridge stay null and every suggestion call is silently dropped.
 */
package com.zoho.desk.platform.sdk.ui.classic.autocomplete

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.lifecycle.LiveData

import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyMaxLength
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextViewStyle
import com.zoho.desk.platform.sdk.ui.classic.bindTextInput
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.adapter.AutoSuggestionPopUpAdapter

import kotlinx.coroutines.CoroutineScope

@SuppressLint("ViewConstructor")
class AutoCompleteItemView(
    context: Context,
    private val item: ZPItem,
    private val navigationHandler: ZPlatformOnNavigationHandler,
    private val componentListener: ZPlatformComponentListener
) : AppCompatAutoCompleteTextView(context) {

    /**
     * Assigned from the view data in bindItem; while null, no adapter is built, nothing loads, and
     * input events fall back to the component listener's input bridge.
     */
    var listDataBridge: ZPlatformListDataBridge? = null

    /**
     * Null until setupAdapter runs with a non-null bridge; every handler callback reaches it
     * through a safe call, so earlier calls do nothing.
     */
    private var adapter: AutoSuggestionPopUpAdapter? = null

    /**
     * Handed to the bridge in setupAdapter; only the data-change callbacks plus refresh and search
     * act here, the rest are empty, and scope and saved state are reported as null.
     */
    private val listUiHandler = object : ZPlatformOnListUIHandler {
        override fun renderUIState(
            uiStateType: ZPUIStateType,
            isShow: Boolean,
            patternKey: String?
        ) {}
        override fun renderErrorUI(uiStateType: ZPUIStateType, isShow: Boolean) {}
        override fun renderSegmentUI(segmentType: ZPSegmentType) {}
        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewData: ZPlatformViewData
        ) {}

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {}

        override fun enableLoadMore(enableLoadMore: Boolean) {}
        // Reloads the full list with no query.
        override fun refresh() {
            loadSuggestions()
        }
        // A null query loads the same unfiltered list as refresh.
        override fun search(searchQuery: String?) {
            loadSuggestions(searchQuery)
        }

        override fun showToast(message: String) {}
        override fun requestPermissions(permissions: Array<String>) {}
        override fun checkPermissions(permissions: Array<String>) {}
        override fun scrollToPosition(position: Int, isSmoothScroll: Boolean) {}
        override fun requestFocusItemUI(key: String) {}
        // Without a position the adapter locates the item itself; the overload below replaces the
        // entry at a given index.
        override fun updateData(data: ZPlatformContentPatternData) {
            adapter?.updateItem(data)
        }

        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {}

        override fun updateData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.setItemAt(data, position)
        }

        // Single items are wrapped in a one-element list so singles and batches share the
        // adapter's insertDataAt path.
        override fun insertData(data: ZPlatformContentPatternData) {
            adapter?.insertDataAt(arrayListOf(data))
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
            adapter?.insertDataAt(data)
        }

        override fun insertData(data: ZPlatformContentPatternData, position: Int) {
            adapter?.insertDataAt(arrayListOf(data), position)
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
            adapter?.insertDataAt(data, position)
        }

        override fun updateData(
            data: ZPlatformContentPatternData,
            viewDataList: List<ZPlatformViewData>
        ) {}

        override fun removeData(data: ZPlatformContentPatternData) {
            adapter?.removeItems(arrayListOf(data))
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            adapter?.removeItems(data)
        }

        override fun clearData() {
            adapter?.clearData()
        }

        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {}
        override fun setContentProgressVisibility(isVisible: Boolean) {}
        override val viewModelScope: CoroutineScope? get() {
            return null
        }
        override val savedInstanceState: Bundle? get() {
            return null
        }

        // Defers to the interface's own implementation rather than leaving it empty.
        override fun setExpanded(expanded: Boolean, animate: Boolean) {
            super.setExpanded(expanded, animate)
        }
    }

    /**
     * The adapter is created and attached before initialize because the callback given to
     * initialize calls loadSuggestions, whose results go into the adapter. Calling bindItem again
     * builds a fresh adapter and re-initializes the bridge.
     */
    private fun setupAdapter() {
        listDataBridge?.let {
            // On a suggestion click the popup closes and the typed text is cleared before the
            // action goes first to the outer listener and then to the bridge's doPerform.
            adapter = AutoSuggestionPopUpAdapter(
                context,
                item,
                it,
                it.getDiffUtil(),
                ZPlatformComponentListener(
                    onClick = { action, data ->
                        dismissDropDown()
                        setText("")
                        componentListener.onClick?.invoke(action, data)
                        listDataBridge?.doPerform(action.actionKey, data)
                    },
                    utilityBridge = listDataBridge,
                    inputActionBridge = listDataBridge,
                    uiData = componentListener.uiData
                )
            )

            setAdapter(adapter)
        }

        // A safe call, so nothing is registered when the view data carried no bridge.
        listDataBridge?.initialize(
            null,
            { loadSuggestions() },
            { },
            listUiHandler,
            navigationHandler
        )
    }

    /**
     * A null viewData returns at once, keeping whatever bridge and adapter a previous bind left.
     * Styling uses the item passed here, whereas setTextInputAction reads the item given to the
     * constructor.
     */
    fun bindItem(viewData: ZPlatformViewData?,recordId:String, item: ZPlatformUIProto.ZPItem) {
        viewData ?: return
        listDataBridge = viewData.listDataValue?.listDataBridge
        // The popup can open after a single typed character.
        threshold = 1
        item.applyResolvedStyle(componentListener, viewData) { resolvedStyle ->
            this.applyTextViewStyle(item,
                componentListener,
                resolvedStyle,
                viewData)
        }
        viewData.dataValue?.placeHolderData?.let {
            hint = it
        }
        setText(viewData.dataValue?.data)

        this.applyMaxLength(viewData.maxCharacter)

        // Runs last so it sees the bridge assigned at the top of this method.
        setupAdapter()
    }

    /**
     * Fetches the list data for the given query and hands it to the suggestion adapter.
     * */
    private fun loadSuggestions(searchQuery: String? = null) {
        // On success the loaded list replaces the adapter's content; the failure callback is
        // empty, so a failed load leaves the current suggestions unchanged.
        listDataBridge?.getZPlatformListData(
            {
                adapter?.setData(it)
            },
            { },
            searchQuery,
            false
        )
    }

    /**
     * Each callback picks the bridge when the event fires, not when this is called, so a bridge
     * set later by bindItem takes over from the component listener's input bridge.
     */
    fun setTextInputAction(recordId: String) {
        bindTextInput(
            returnType = item.input.returnType,
            onTextChange = {
                (listDataBridge ?: componentListener.inputActionBridge)?.onTextChange(
                    recordId,
                    item.key,
                    it
                )
            },
            onTextSubmit = {
                (listDataBridge ?: componentListener.inputActionBridge)?.onTextSubmit(
                    recordId,
                    item.key,
                    it
                )
            },
            onFocusChange = {
                (listDataBridge ?: componentListener.inputActionBridge)?.onFocusChange(
                    recordId,
                    item.key,
                    it
                )
            }
        )
    }

}
