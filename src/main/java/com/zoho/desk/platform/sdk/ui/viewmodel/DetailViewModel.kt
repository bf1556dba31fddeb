/*
 * DetailViewModel sits between a detail screen's data bridge and its UI. The bridge's requests
 * arrive through uiHandler and become posts to LiveData or emissions on Rx subjects, held here or
 * in the base class. The screen's calls go the other way and are forwarded to detailBridge.
 * createDetailBridge must run before fetchData or observeHeaderData: until then detailBridge is
 * null, so every forwarded call does nothing and returns null.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.data.PlatformCoreData
import com.zoho.desk.platform.sdk.util.ContentPatternEvent
import com.zoho.desk.platform.sdk.util.UIStateEvent
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope

class DetailViewModel : ZPlatformViewModel(), ZPlatformDetailDataBridge {

    /**
     * Carries the header items pushed by updateHeaderItemUI. A PublishSubject only delivers to
     * current subscribers, so a list emitted before the UI subscribes is lost.
     */
    val viewDataSubject = PublishSubject.create<ArrayList<ZPlatformViewData>>()

    /**
     * Asks the bridge for header data. Success and failure both go to resultData, wrapped as
     * ContentPatternEvent or UIStateEvent, so one subscriber can tell them apart.
     */
    fun observeHeaderData() {
        getZPlatformHeaderData(
            { headerData ->
                resultData.onNext(ContentPatternEvent(headerData))
            },
            { uiState ->
                resultData.onNext(UIStateEvent(uiState))
            }
        )
    }

    /**
     * Passed to the bridge in fetchData. Each member turns a bridge request into a value on a
     * stream or LiveData that the screen observes.
     */
    val uiHandler = object : ZPlatformOnDetailUIHandler {

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
            // A single item is wrapped in a one-element list, so both overloads reach
            // setSegmentItems with a list.
            setSegmentItems(segmentType, arrayListOf(viewData))
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewDataList: List<ZPlatformViewData>) {
            setSegmentItems(segmentType, viewDataList)
        }

        override fun renderErrorUI(uiStateType: ZPUIStateType, isShow: Boolean) {
            // Same as renderUIState, with null as the pattern key.
            uiStateTriple.postValue(Triple(uiStateType, isShow, null))
        }

        override fun renderUIState(uiStateType: ZPUIStateType, isShow: Boolean, patternKey: String?) {
            uiStateTriple.postValue(Triple(uiStateType, isShow, patternKey))
        }

        override fun showToast(message: String) {
            showMessage(message)
        }

        override fun setContentProgressVisibility(isVisible: Boolean) {
            setContentVisible(isVisible)
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
            showSegment(segmentType)
        }

        // The bridge's saved state is this view model's arguments, not a bundle restored by the
        // system.
        override val savedInstanceState: Bundle? get() {
            return arguments
        }

        override val viewModelScope: CoroutineScope get() {
            // The qualifier stops the property from reading itself. Coroutines the bridge launches
            // here are cancelled when the view model is cleared.
            return this@DetailViewModel.viewModelScope
        }

        override fun requestFocusItemUI(key: String) {
            pendingRequestKeys.onNext(key)
        }

        override fun updateHeaderItemUI(viewData: ZPlatformViewData) {
            viewDataSubject.onNext(arrayListOf(viewData))
        }

        override fun updateHeaderItemUI(viewData: ArrayList<ZPlatformViewData>) {
            viewDataSubject.onNext(viewData)
        }

        override fun setExpanded(expand: Boolean, animate: Boolean) {
            visibilityChanges.onNext(Pair(expand, animate))
        }

        override fun requestPermissions(permissions: Array<String>) {
            this@DetailViewModel.permissions.postValue(permissions)
        }

        override fun checkPermissions(permissions: Array<String>) {
            permissionRequests.postValue(permissions)
        }

        override fun refresh() {
            // Refresh is signalled only by posting an empty title; nothing in this class reloads
            // data.
            title.postValue("")
        }

        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
            // The callback's parameter type is erased to Any so that all callbacks can share one
            // subject. A value of any other type would reach it uncast.
            @Suppress("UNCHECKED_CAST")
            pendingCallbacks.onNext(Pair(data as LiveData<Any>, callback as (Any) -> Unit))
        }
    }

    override fun fetchData(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit) {
        // The !! throws NullPointerException if navigationHandler is still null when fetchData
        // runs.
        initialize(arguments, onSuccess, onFail, uiHandler, navigationHandler!!)
    }

    /**
     * Stays null until createDetailBridge gets a bridge from non-null core data.
     */
    var detailBridge: ZPlatformDetailDataBridge? = null

    // The bridge is resolved only once per view model and then handed to the base class.
    fun createDetailBridge(zPlatformCoreData: PlatformCoreData?, zpScreen: ZPScreen, arguments: Bundle?){
        if(detailBridge == null) {
            // If the core data is null or returns null, the bridge stays null and the next call
            // tries again. A bridge of another type makes the cast throw ClassCastException.
            detailBridge = zPlatformCoreData?.createDataBridge(zpScreen, arguments) as ZPlatformDetailDataBridge?
        }
        // Runs on every call, even with an existing bridge. It passes null if none was created.
        attachDataBridge(detailBridge)
    }

    override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPUIStateType) -> Unit) {
        // This and the overrides below forward to detailBridge. While it is null, neither
        // onHeaderSuccess nor onFail is ever called, so observeHeaderData sends nothing to
        // resultData.
        detailBridge?.getZPlatformHeaderData(onHeaderSuccess, onFail)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        detailBridge?.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
    }

    /**
     * Null means there is no bridge. Otherwise the bridge's answer is returned unchanged.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? {
        return detailBridge?.onBackPressed()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        detailBridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        detailBridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(data: Bundle?) {
        detailBridge?.onResultData(data)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        detailBridge?.onResultData(requestKey, data)
    }

    override fun passData(): Bundle? {
       return detailBridge?.passData()
    }

    override fun passData(arguments: List<String>?): Bundle? {
       return detailBridge?.passData(arguments)
    }
}
