/*
 * Connects a platform-supplied edit-list data bridge to the SDK's view model layer, in both
 * directions. A bridge is created once from PlatformCoreData and stored, and every
 * ZPlatformEditListDataBridge override hands its call to it; while no bridge exists, those calls
 * do nothing and return null or false. In the other direction, an anonymous UI handler is given to
 * the bridge during fetchData. It turns the bridge's UI requests into emissions on RxJava
 * PublishSubjects or into calls on base view model members, and the UI observes these through the
 * getter properties. createBridge must run before fetchData or the forward methods, or nothing
 * reaches the bridge.
 */
package com.zoho.desk.platform.sdk.ui.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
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

internal class EditListViewModel : ZPlatformViewModel(),
    ZPlatformEditListDataBridge {

    /**
     * Null until createBridge gets a bridge from non-null core data. Until then every delegating
     * override below is a no-op.
     */
    private var bridge: ZPlatformEditListDataBridge? = null

    /**
     * The second element is an optional position. updateData always sends null there, so
     * subscribers must handle a missing position.
     */
    private val updateDataSubject = PublishSubject.create<Pair<ZPlatformContentPatternData, Int?>>()

    /**
     * Pairs the affected items with the isHide flag the bridge passed. The single-item overload
     * wraps its item so both overloads share this one stream.
     */
    private val listItemVisibilitySubject =
        PublishSubject.create<Pair<List<ZPlatformContentPatternData>, Boolean>>()

    private val listItemUpdateSubject = PublishSubject.create<Pair<String, ZPlatformViewData>>()

    /**
     * First is the target position, second is whether the scroll should be smooth.
     */
    private val scrollSubject = PublishSubject.create<Pair<Int, Boolean>>()

    /**
     * First is the list item's uniqueId, second is the key passed to requestFocusListItemUI.
     */
    private val focusListItemSubject = PublishSubject.create<Pair<String, String>>()

    /**
     * PublishSubject keeps no history, so a subscriber added after an emission never sees it. The
     * UI has to subscribe before the bridge starts calling the handler.
     */
    val focusListItemSubjectProperty: PublishSubject<Pair<String, String>>
        get() = focusListItemSubject

    val scrollSubjectProperty: PublishSubject<Pair<Int, Boolean>>
        get() = scrollSubject

    val updateDataSubjectProperty: PublishSubject<Pair<ZPlatformContentPatternData, Int?>>
        get() = updateDataSubject

    val listItemUpdateSubjectProperty: PublishSubject<Pair<String, ZPlatformViewData>>
        get() = listItemUpdateSubject

    val listItemVisibilitySubjectProperty: PublishSubject<Pair<List<ZPlatformContentPatternData>, Boolean>>
        get() = listItemVisibilitySubject

    /**
     * Given to the bridge only through initialize, so it does nothing until fetchData has run with
     * a bridge present.
     */
    private val editListUiHandler = object : ZPlatformOnEditListUIHandler {
        override fun updateListItemVisibility(
            data: List<ZPlatformContentPatternData>,
            isHide: Boolean
        ) {
            listItemVisibilitySubject.onNext(Pair(data, isHide))
        }

        override fun updateListItemVisibility(data: ZPlatformContentPatternData, isHide: Boolean) {
            // Wraps the single item in a one-element list, so subscribers get the same payload
            // type as the list overload.
            listItemVisibilitySubject.onNext(Pair(arrayListOf(data), isHide))
        }

        override fun updateSegmentItemUI(
            segmentType: ZPSegmentType,
            viewDataList: List<ZPlatformViewData>
        ) {
            setSegmentItems(segmentType, viewDataList)
        }

        override fun updateSegmentItemUI(segmentType: ZPSegmentType, viewData: ZPlatformViewData) {
            // Wraps the single view data in a list so that setSegmentItems handles both overloads
            // the same way.
            setSegmentItems(segmentType, arrayListOf(viewData))
        }

        override fun requestPermissions(permissions: Array<String>) {
            this@EditListViewModel.permissions.postValue(permissions)
        }

        override fun checkPermissions(permissions: Array<String>) {
            permissionRequests.postValue(permissions)
        }

        override fun renderUIState(uiStateType: ZPUIStateType, isShow: Boolean, patternKey: String?) {
            uiStateTriple.postValue(Triple(uiStateType, isShow, patternKey))
        }

        override fun renderErrorUI(uiStateType: ZPUIStateType, isShow: Boolean) {
            // Error rendering has no pattern key, so it reuses the shared triple with null in the
            // third slot.
            uiStateTriple.postValue(Triple(uiStateType, isShow, null))
        }

        override fun renderSegmentUI(segmentType: ZPSegmentType) {
            showSegment(segmentType)
        }

        override fun showToast(message: String) {
            showMessage(message)
        }

        override fun scrollToPosition(position: Int, isSmoothScroll: Boolean) {
            scrollSubject.onNext(Pair(position, isSmoothScroll))
        }

        override fun refresh() {
            title.postValue("")
        }

        override fun updateData(data: ZPlatformContentPatternData) {
            // No position is known for a plain data update, hence null.
            updateDataSubject.onNext(Pair(data, null))
        }

        override fun setContentProgressVisibility(isVisible: Boolean) {
            setContentVisible(isVisible)
        }

        override val savedInstanceState: Bundle? get() {
            // The bridge reads the base view model's arguments as its saved state.
            return arguments
        }

        override fun requestFocusItemUI(key: String) {
            pendingRequestKeys.onNext(key)
        }

        override val viewModelScope: CoroutineScope get() {
            // Coroutines the bridge launches here are cancelled when this view model is cleared.
            return this@EditListViewModel.viewModelScope
        }

        override fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit) {
            // The generic type T is erased in this cast so that every pair fits one stream type.
            // Each callback must only ever receive values from the LiveData it was paired with.
            @Suppress("UNCHECKED_CAST")
            pendingCallbacks.onNext(Pair(data, callback) as Pair<LiveData<Any>, (Any) -> Unit>)
        }

        override fun updateListItemUI(uniqueId: String, viewData: ZPlatformViewData) {
            listItemUpdateSubject.onNext(Pair(uniqueId, viewData))
        }

        override fun requestFocusListItemUI(uniqueId: String, key: String) {
            focusListItemSubject.onNext(Pair(uniqueId, key))
        }
    }

    /**
     * Wraps the bridge's list or failure state as events on resultData. With no bridge, neither
     * callback runs and nothing is emitted.
     */
    fun forwardEditListData() {
        getZPlatformEditListData(
                { resultData.onNext(DataUpdateEvent(it)) },
                { resultData.onNext(ListFailEvent(it)) }
        )
    }

    /**
     * Returns the bridge's answer, or false when no bridge exists, in which case no event is
     * emitted.
     */
    fun forwardListHeaderData(): Boolean {
       return getZPlatformListHeaderData(
                { resultData.onNext(ContentPatternEvent(it)) },
                { resultData.onNext(UIStateEvent(it)) }
        )
    }

    // The bridge is created only once and then handed to the base view model.
    fun createBridge(
        zPlatformCoreData: PlatformCoreData?,
        zpScreen: ZPScreen,
        arguments: Bundle?
    ) {
        // If zPlatformCoreData is null, the bridge stays null and a later call can still create
        // it. Once set, it is never replaced, even when zpScreen or arguments differ.
        if (bridge == null) {
            // A created object that does not implement ZPlatformEditListDataBridge makes this cast
            // throw ClassCastException.
            bridge = zPlatformCoreData?.createDataBridge(
                zpScreen,
                arguments
            ) as ZPlatformEditListDataBridge?
        }
        // Runs on every call, including when the bridge is still null.
        attachDataBridge(bridge)
    }

    override fun fetchData(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Links the bridge to editListUiHandler. Until this runs, the subjects above never emit.
        initialize(arguments, onSuccess, onFail, editListUiHandler, navigationHandler)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = bridge?.bindListItem(data, items)

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        bridge?.getZPlatformEditListData(onSuccess, onFail)
    }

    /**
     * The elvis operator turns a missing bridge into false rather than null.
     */
    override fun getZPlatformListHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ): Boolean = bridge?.getZPlatformListHeaderData(onHeaderSuccess, onFail) ?: false


    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        bridge?.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
    }

    /**
     * Null when there is no bridge; otherwise the bridge's own result is passed through unchanged.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? = bridge?.onBackPressed()

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onCheckPermissionsResult(permissionsResult)
    }

    override fun onListRendered() {
        bridge?.onListRendered()
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        bridge?.onRequestPermissionsResult(permissionsResult)
    }

    override fun onResultData(data: Bundle?) {
        bridge?.onResultData(data)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        bridge?.onResultData(requestKey, data)
    }

    override fun passData(arguments: List<String>?): Bundle? = bridge?.passData(arguments)

    override fun passData(): Bundle? = bridge?.passData()

    override fun bindSectionItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = bridge?.bindSectionItem(data, items)
}
