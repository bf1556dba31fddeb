/*
 * Bridges a bottom sheet screen between a data-bridge implementation and the view: every
 * ZPlatformBottomSheetDataBridge call made on this view model is forwarded to a bridge created
 * from PlatformCoreData, and the bridge talks back through BottomSheetUIHandler. The expected
 * order is createDataBridge, then fetchData, then fetchListData; until the bridge exists, each
 * forwarded call does nothing and returns null or a default. Handler calls become emissions on
 * LiveData fields and PublishSubjects, some declared here and some inherited from
 * ZPlatformViewModel. The view observes these to change the list, scroll, show states or request
 * permissions.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.data.PlatformCoreData
import com.zoho.desk.platform.sdk.util.DataUpdateEvent
import com.zoho.desk.platform.sdk.util.ListFailEvent

import io.reactivex.subjects.PublishSubject

internal class BottomSheetViewModel : ZPlatformViewModel(), ZPlatformBottomSheetDataBridge {

    /**
     * Set once by createDataBridge and never reset here; every override below reaches the bridge
     * only through this field.
     */
    private var bottomSheetDataBridge: ZPlatformBottomSheetDataBridge? = null

    val clearDataLiveData = MutableLiveData<Boolean>()

    val loadMoreLiveData = MutableLiveData<Boolean>()

    /**
     * Each event pairs the items to insert with a target position, or null when the caller gave
     * none; single items arrive as one-element lists.
     */
    val insertDataSubject = PublishSubject.create<Pair<ArrayList<ZPlatformContentPatternData>, Int?>>()

    val removeDataSubject = PublishSubject.create<List<ZPlatformContentPatternData>>()

    /**
     * Pairs a position with whether to scroll smoothly. Like the other subjects it does not
     * replay, so events emitted before the view subscribes are lost.
     */
    val scrollSubject = PublishSubject.create<Pair<Int, Boolean>>()

    val listItemUpdateSubject = PublishSubject.create<Pair<String, ZPlatformViewData>>()

    val updateDataSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, Int?>>()

    /**
     * Carries a row with the view data to rebind in it; a single ZPlatformViewData is wrapped in a
     * one-element list.
     */
    val updateViewDataSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, List<ZPlatformViewData>>>()

    /**
     * Created with the view model, so the bridge receives the same handler instance on every
     * initialize call.
     */
    val uiHandler = BottomSheetUIHandler()

    override fun fetchData(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit) {
        // Passes this view model's own handler and the inherited navigationHandler. If
        // createDataBridge has not run yet, the call is dropped and neither onSuccess nor onFail
        // is invoked.
        initialize(arguments, onSuccess, onFail, uiHandler, navigationHandler)
    }

    /**
     * The bridge is resolved only once. Later calls, for example after a configuration change,
     * keep the existing instance and just register it again through attachDataBridge.
     */
    fun createDataBridge(zPlatformCoreData: PlatformCoreData?, zpScreen: ZPlatformUIProto.ZPScreen, arguments: Bundle?) {
        if (bottomSheetDataBridge == null) {
            // A null PlatformCoreData leaves the bridge null; a created bridge that is not a
            // ZPlatformBottomSheetDataBridge makes the cast throw.
            bottomSheetDataBridge = zPlatformCoreData?.createDataBridge(zpScreen, arguments) as ZPlatformBottomSheetDataBridge?
        }
        attachDataBridge(bottomSheetDataBridge)
    }

    /**
     * Tags both outcomes with isLoadMore before pushing them to resultData, so subscribers can
     * tell a first page (the default false) from a next page.
     */
    fun fetchListData(isLoadMore: Boolean = false) {
        getZPlatformListData({
            resultData.onNext(DataUpdateEvent(it, isLoadMore))
        }, {
            resultData.onNext(ListFailEvent(it, isLoadMore))
        }, isLoadMore)
    }

    override fun bindListItem(
        zPlatformContentPatternData: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ) = bottomSheetDataBridge?.bindListItem(zPlatformContentPatternData, items)

    override fun bindSectionItem(
        zPlatformContentPatternData: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ) = bottomSheetDataBridge?.bindSectionItem(zPlatformContentPatternData, items)

    override fun getDiffUtil() = bottomSheetDataBridge?.getDiffUtil()

    /**
     * Returns -1 when no bridge is attached, so the result is never null; for example, a call made
     * before createDataBridge yields -1.
     */
    override fun getLoadMoreOffset() = bottomSheetDataBridge?.getLoadMoreOffset() ?: -1

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
        bottomSheetDataBridge?.getZPlatformListData(onSuccess, onFail, isLoadMore)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        bottomSheetDataBridge?.initialize(arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
    }

    override fun onBackPressed() = bottomSheetDataBridge?.onBackPressed()

    override fun passData() = bottomSheetDataBridge?.passData()

    override fun passData(keys: List<String>?) = bottomSheetDataBridge?.passData(keys)

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bottomSheetDataBridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onExpanded() {
        bottomSheetDataBridge?.onExpanded()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bottomSheetDataBridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(data: Bundle?) {
        bottomSheetDataBridge?.onResultData(data)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        bottomSheetDataBridge?.onResultData(requestKey, data)
    }

    override fun onStateChanged(newState: Int) {
        bottomSheetDataBridge?.onStateChanged(newState)
    }

    /**
     * Turns callbacks from the bridge into emissions the view observes. LiveData values use
     * postValue, so calls may come from any thread, but only the last value posted before the main
     * thread runs is delivered. Subject emissions reach subscribers on the calling thread.
     */
    inner class BottomSheetUIHandler : ZPlatformOnBottomSheetUIHandler {

        /**
         * Posts to permissionRequests, which is a different stream from the permissions one that
         * requestPermissions uses below.
         */
        override fun checkPermissions(permissionName: Array<String>) {
            permissionRequests.postValue(permissionName)
        }

        override fun clearData() {
            clearDataLiveData.postValue(true)
        }

        override fun enableLoadMore(enabled: Boolean) {
            loadMoreLiveData.postValue(enabled)
        }

        /**
         * The getter reads the inherited arguments on each access, so the bridge sees their
         * current value rather than one fixed when the handler was created.
         */
        override val savedInstanceState get() = arguments

        /**
         * Uses the outer view model's scope, so coroutines the bridge launches through it are
         * cancelled when this view model is cleared.
         */
        override val viewModelScope get() = this@BottomSheetViewModel.viewModelScope

        override fun insertData(zPlatformContentPatternData: ZPlatformContentPatternData) {
            insertDataSubject.onNext(Pair(arrayListOf(zPlatformContentPatternData), null))
        }

        override fun insertData(zPlatformContentPatternData: ZPlatformContentPatternData, position: Int) {
            insertDataSubject.onNext(Pair(arrayListOf(zPlatformContentPatternData), position))
        }

        override fun insertData(zPlatformContentPatternData: ArrayList<ZPlatformContentPatternData>) {
            insertDataSubject.onNext(Pair(zPlatformContentPatternData, null))
        }

        override fun insertData(zPlatformContentPatternData: ArrayList<ZPlatformContentPatternData>, position: Int) {
            insertDataSubject.onNext(Pair(zPlatformContentPatternData, position))
        }

        /**
         * The unchecked cast only widens T to Any so all pairs fit one subject type; because of
         * type erasure, the callback still receives the values this LiveData holds.
         */
        override fun <T> observeLiveData(liveData: LiveData<T>, callback: (T) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            pendingCallbacks.onNext(Pair(liveData, callback) as Pair<LiveData<Any>, (Any) -> Unit>)
        }

        override fun refresh() {
            title.postValue("")
        }

        override fun removeData(zPlatformContentPatternData: ZPlatformContentPatternData) {
            removeDataSubject.onNext(arrayListOf(zPlatformContentPatternData))
        }

        override fun removeData(zPlatformContentPatternData: List<ZPlatformContentPatternData>) {
            removeDataSubject.onNext(zPlatformContentPatternData)
        }

        /**
         * Sends a null key, unlike renderUIState, which passes its key through.
         */
        override fun renderErrorUI(errorType: ZPUIStateType, showError: Boolean) {
            uiStateTriple.postValue(Triple(errorType, showError, null))
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
            showSegment(segmentType)
        }

        override fun renderUIState(
            uiStateType: ZPUIStateType,
            show: Boolean,
            key: String?
        ) {
            uiStateTriple.postValue(Triple(uiStateType, show, key))
        }

        override fun requestFocusItemUI(key: String) {
            pendingRequestKeys.onNext(key)
        }

        override fun requestPermissions(permissionName: Array<String>) {
            permissions.postValue(permissionName)
        }

        override fun scrollToPosition(position: Int, isSmoothScroll: Boolean) {
            scrollSubject.onNext(Pair(position, isSmoothScroll))
        }

        override fun setContentProgressVisibility(isVisible: Boolean) {
            setContentVisible(isVisible)
        }

        override fun setExpanded(isExpanded: Boolean) {
            // The second element is always true from this handler; only isExpanded varies.
            visibilityChanges.onNext(Pair(isExpanded, true))
        }

        override fun showToast(msg: String) {
            showMessage(msg)
        }

        override fun updateData(zPlatformContentPatternData: ZPlatformContentPatternData) {
            updateDataSubject.onNext(Pair(zPlatformContentPatternData, null))
        }

        override fun updateData(
            zPlatformContentPatternData: ZPlatformContentPatternData,
            position: Int
        ) {
            updateDataSubject.onNext(Pair(zPlatformContentPatternData, position))
        }

        override fun updateData(
            zPlatformContentPatternData: ZPlatformContentPatternData,
            viewData: ZPlatformViewData
        ) {
            updateViewDataSubject.onNext(Pair(zPlatformContentPatternData, arrayListOf(viewData)))
        }

        override fun updateData(
            zPlatformContentPatternData: ZPlatformContentPatternData,
            viewData: List<ZPlatformViewData>
        ) {
            updateViewDataSubject.onNext(Pair(zPlatformContentPatternData, viewData))
        }

        override fun updateListItemUI(key: String, viewData: ZPlatformViewData) {
            listItemUpdateSubject.onNext(Pair(key, viewData))
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
            // Wraps the single view data in a one-element list so both overloads reach
            // setSegmentItems the same way.
            setSegmentItems(segmentType, arrayListOf(viewData))
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, items: List<ZPlatformViewData>) {
            setSegmentItems(segmentType, items)
        }
    }
}
