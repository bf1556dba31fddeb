package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.data.PlatformCoreData
import com.zoho.desk.platform.sdk.util.ContentPatternEvent
import com.zoho.desk.platform.sdk.util.DataUpdateEvent
import com.zoho.desk.platform.sdk.util.ListFailEvent
import com.zoho.desk.platform.sdk.util.UIStateEvent

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.CoroutineScope

/**
 * Acts as the list data bridge itself by forwarding each bridge call to listDataBridge, and turns
 * the handler's UI commands into Rx subjects or LiveData posts for the screen to observe.
 */
internal class ZPlatformListViewModel : ZPlatformViewModel(), ZPlatformListDataBridge {

    private var listDataBridge: ZPlatformListDataBridge? = null
    var searchQuery: String? = null
        private set

    // Rx Subjects for reactive event handling
    internal val insertDataSubject = PublishSubject.create<Pair<ArrayList<ZPlatformContentPatternData>, Int?>>()
    /**
     * The Int is the update position; null means no position was given.
     */
    internal val updateDataSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, Int?>>()
    internal val updateViewDataSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, List<ZPlatformViewData>>>()
    internal val removeDataSubject = PublishSubject.create<List<ZPlatformContentPatternData>>()
    internal val scrollSubject = PublishSubject.create<Pair<Int, Boolean>>()

    // LiveData
    internal val clearDataLiveData = MutableLiveData<Boolean>()
    internal val loadMoreLiveData = MutableLiveData<Boolean>()

    /**
     * Requests the list header data from the bridge and publishes the result as an event.
     */
    fun loadHeaderData(): Boolean {
        // Returns false when there is no bridge, and then neither callback runs.
        return getZPlatformListHeaderData(
            onHeaderSuccess = { data -> resultData.onNext(ContentPatternEvent(data)) },
            onFail = { err -> resultData.onNext(UIStateEvent(err)) }
        )
    }

    /**
     * Initializes the data bridge with this view model's list UI handler.
     *
     * @param arguments The bundle provided from the calling navigation/fragment.
     * @param onSuccess The callback to be executed on successful initialization.
     * @param onFail The callback to be executed with a [ZPUIStateType] if initialization fails.
     */
    override fun fetchData(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // The handlers are passed here so the bridge can push list commands back through this view
        // model.
        initialize(
            arguments,
            onSuccess,
            onFail,
            listUIHandler,
            navigationHandler
        )
    }

    // --- Data and Handler Connectors ---

    /**
     * Initializes the internal data bridge using the provided [PlatformCoreData] instance.
     *
     * @param coreData The core data provider instance.
     * @param zpScreen The [ZPScreen] protocol buffer object.
     * @param arguments Optional arguments passed from the navigation component.
     */
    fun initializeBridge(coreData: PlatformCoreData?, zpScreen: ZPScreen, arguments: Bundle?) {
        // The bridge is created only once per view model, so a later call, such as after a
        // configuration change, reuses the existing bridge and ignores the new arguments and
        // screen.
        if (listDataBridge == null)
            // A null coreData leaves the bridge null, and every delegated call then becomes a
            // no-op or returns its null, false or -1 default.
            listDataBridge = coreData?.createDataBridge(zpScreen, arguments) as ZPlatformListDataBridge?
        attachDataBridge(listDataBridge)
    }

    // --- Data Loading and Processing ---

    /**
     * Triggers the loading of the main list data from the bridge.
     */
    fun loadList(search: String? = null, isLoadMore: Boolean = false) {
        // isLoadMore is carried into both events so the observer can tell a first page from an
        // appended page.
        getZPlatformListData(
            onListSuccess = { data -> resultData.onNext(DataUpdateEvent(data, isLoadMore)) },
            onFail = { err -> resultData.onNext(ListFailEvent(err, isLoadMore)) },
            search = search,
            isLoadMore = isLoadMore
        )
    }

    /**
     * Delegates the binding of content data to a specific [ZPlatformViewData] item to the data bridge.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return listDataBridge?.bindListItem(data, items)
    }

    /**
     * Delegates the binding of content data to a specific section [ZPlatformViewData] item to the data bridge.
     */
    override fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return listDataBridge?.bindSectionItem(data, items)
    }

    /**
     * Retrieves the diff utility from the data bridge.
     */
    override fun getDiffUtil(): ZPlatformDiffUtil? = listDataBridge?.getDiffUtil()

    /**
     * Retrieves the offset for load more operations from the data bridge.
     */
    override fun getLoadMoreOffset() = listDataBridge?.getLoadMoreOffset() ?: -1

    /**
     * Delegates the fetching of the main list data (entities) to the data bridge.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The query is stored before the bridge call, so searchQuery holds the latest request even
        // if it fails or no bridge is set.
        this.searchQuery = search
        listDataBridge?.getZPlatformListData(onListSuccess, onFail, search, isLoadMore)
    }

    /**
     * Delegates the fetching of the list header data to the data bridge.
     */
    override fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ): Boolean {
        return listDataBridge?.getZPlatformListHeaderData(onHeaderSuccess, onFail) ?: false
    }

    /**
     * Delegates the initialization logic to the data bridge.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        listDataBridge?.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
    }

    /**
     * Checks if item cache is needed for this screen from the data bridge.
     */
    override fun isItemCacheNeeded(): Boolean =
        listDataBridge?.isItemCacheNeeded() ?: false

    // --- Lifecycle and Callback Delegations ---

    /**
     * Delegates the back press event to the data bridge.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? {
        return listDataBridge?.onBackPressed()
    }

    /**
     * Delegates the permissions check result to the data bridge.
     */
    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        listDataBridge?.onCheckPermissionsResult(permissionsResult)
    }

    /**
     * Delegates the list rendered callback to the data bridge.
     */
    override fun onListRendered() {
        listDataBridge?.onListRendered()
    }

    /**
     * Delegates the permissions request result to the data bridge.
     */
    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        listDataBridge?.onRequestPermissionsResult(permissionsResult)
    }

    /**
     * Delegates the result data callback (without a request key) to the data bridge.
     */
    override fun onResultData(data: Bundle?) {
        listDataBridge?.onResultData(data)
    }

    /**
     * Delegates the result data callback (with a request key) to the data bridge.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        listDataBridge?.onResultData(requestKey, data)
    }

    /**
     * Delegates the pass data utility to the data bridge.
     */
    override fun passData(): Bundle? {
        return listDataBridge?.passData()
    }

    /**
     * Delegates the pass data utility (with specific arguments) to the data bridge.
     */
    override fun passData(arguments: List<String>?): Bundle? {
        return listDataBridge?.passData(arguments)
    }

    // --- ZPlatformOnListUIHandler Implementation ---

    /**
     * Implements the [ZPlatformOnListUIHandler] interface to receive UI commands from the data bridge.
     * These commands are then translated into LiveData or Rx events for the UI to observe.
     */
    private val listUIHandler: ZPlatformOnListUIHandler = object : ZPlatformOnListUIHandler {
        override fun checkPermissions(permissions: Array<String>) {
            // postValue is used so these handler calls may come from any thread. LiveData keeps
            // only the last value posted before the main thread runs, so rapid posts can merge.
            permissionRequests.postValue(permissions)
        }

        override fun clearData() {
            clearDataLiveData.postValue(true)
        }

        override fun enableLoadMore(enableLoadMore: Boolean) {
            loadMoreLiveData.postValue(enableLoadMore)
        }

        override val savedInstanceState: Bundle? get() {
            return arguments
        }

        override val viewModelScope: CoroutineScope get() {
            return this@ZPlatformListViewModel.viewModelScope
        }

        override fun insertData(data: ZPlatformContentPatternData) {
            // Single items are wrapped in a one-element list, so observers handle one payload
            // shape.
            insertDataSubject.onNext(arrayListOf(data) to null)
        }

        override fun insertData(
            data: ZPlatformContentPatternData,
            position: Int
        ) {
            insertDataSubject.onNext(arrayListOf(data) to position)
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>) {
            insertDataSubject.onNext(data to null)
        }

        override fun insertData(data: ArrayList<ZPlatformContentPatternData>, position: Int) {
            insertDataSubject.onNext(data to position)
        }

        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
            // The LiveData and callback pair is queued as an event rather than observed here, so
            // the observer can attach it to a lifecycle owner.
            @Suppress("UNCHECKED_CAST")
            pendingCallbacks.onNext((data to callback) as Pair<LiveData<Any>, (Any) -> Unit>)
        }

        override fun refresh() {
            // Refresh is signalled by posting an empty title.
            title.postValue("")
        }

        override fun removeData(data: ZPlatformContentPatternData) {
            removeDataSubject.onNext(arrayListOf(data))
        }

        override fun removeData(data: List<ZPlatformContentPatternData>) {
            removeDataSubject.onNext(data)
        }

        override fun renderErrorUI(uiStateType: ZPUIStateType, isShow: Boolean) {
            // The pattern key is always null here, unlike renderUIState.
            uiStateTriple.postValue(Triple(uiStateType, isShow, null))
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
            showSegment(segmentType)
        }

        override fun renderUIState(
            uiStateType: ZPUIStateType,
            isShow: Boolean,
            patternKey: String?
        ) {
            uiStateTriple.postValue(Triple(uiStateType, isShow, patternKey))
        }

        override fun requestFocusItemUI(key: String) {
            pendingRequestKeys.onNext(key)
        }

        override fun requestPermissions(permissions: Array<String>) {
            this@ZPlatformListViewModel.permissions.postValue(permissions)
        }

        override fun scrollToPosition(position: Int, isSmoothScroll: Boolean) {
            scrollSubject.onNext(position to isSmoothScroll)
        }

        override fun search(searchQuery: String?) {
            // The search query is posted to the title LiveData, and null is posted as is.
            title.postValue(searchQuery)
        }

        override fun setContentProgressVisibility(isVisible: Boolean) {
            setContentVisible(isVisible)
        }

        override fun setExpanded(expand: Boolean, animate: Boolean) {
            visibilityChanges.onNext(expand to animate)
        }

        override fun showToast(message: String) {
            showMessage(message)
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            updateDataSubject.onNext(data to null)
        }

        override fun updateData(data: ZPlatformContentPatternData, position: Int) {
            updateDataSubject.onNext(data to position)
        }

        override fun updateData(data: ZPlatformContentPatternData, viewData: ZPlatformViewData) {
            // A single view item is wrapped in a list, so both overloads emit the same subject
            // shape.
            updateViewDataSubject.onNext(data to arrayListOf(viewData))
        }

        override fun updateData(
            data: ZPlatformContentPatternData,
            viewDataList: List<ZPlatformViewData>
        ) {
            updateViewDataSubject.onNext(data to viewDataList)
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
            setSegmentItems(segmentType, arrayListOf(viewData))
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
            setSegmentItems(segmentType, viewDataList)
        }
    }
}
