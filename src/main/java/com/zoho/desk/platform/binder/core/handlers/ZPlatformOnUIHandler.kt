package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import kotlinx.coroutines.CoroutineScope

/**
 * Shared by every page handler. Members marked MainThread must be called on the UI thread.
 */
interface ZPlatformOnUIHandler {

    /**
     * To show toast
     */
    @MainThread
    fun showToast(message: String)

    /**
     * To render segment state UI
     */
    @MainThread
    fun renderSegmentUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType)

    /**
     * To update the segment UI
     * It can be used in all contentPattern
     */
    @MainThread
    fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewData: ZPlatformViewData)

    /**
     * To update the segment UI
     * It can be used in all contentPattern
     */
    @MainThread
    fun updateSegmentItemUI(segmentType: ZPlatformUIProtoConstants.ZPSegmentType, viewDataList: List<ZPlatformViewData>)

    /**
     * To request focus for the item with the given key
     */
    fun requestFocusItemUI(key: String)

    /**
     * To show or hide the content progress
     */
    @Deprecated(
        message = "Kindly use load in renderUIState",
        replaceWith = ReplaceWith("renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isShow: Boolean, patternKey: String?)")
    )
    /**
     * This is kept only for older callers. New code shows and hides progress through renderUIState
     * instead.
     */
    @MainThread
    fun setContentProgressVisibility(isVisible: Boolean)

    /**
     * To render the state UI such as error
     */
    @Deprecated(
        message = "Kindly use renderUIState",
        replaceWith = ReplaceWith("renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isShow: Boolean, patternKey: String?)")
    )
    /**
     * This only covers error states. renderUIState adds a patternKey so a state can target one
     * pattern.
     */
    @MainThread
    fun renderErrorUI(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isShow : Boolean = true)

    /**
     * To update the UI based on the state such as empty or error
     * @param uiStateType indicates type of state UI is needed
     * @param isShow if the value is false, state UI is only dismissed else layout is rendered
     */
    @MainThread
    fun renderUIState(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, isShow : Boolean = true, patternKey: String? = null)

    /**
     * Request for permission and call the [permissionResultCallback]
     */
    @MainThread
    fun requestPermissions(permissions: Array<String>)

    /**
     * This is an assistive method to check if the permissions were granted or not
     * It won't leave the app in a lifecycle to ask for permission
     */
    @MainThread
    fun checkPermissions(permissions: Array<String>)

    /**
     * This liveData will be active from onCreate of the activity till onDestroy
     * So, the app define the type of liveData(LiveData or MutableLiveData) that can use and this liveData can use in attach and detach of fragment
     * but derivedData cannot be used in that case
     * @param callback this callback will be called over the observation of any data change in [data]
     */
    fun <T> observeLiveData(data: LiveData<T>, callback: (T) -> Unit)

    /**
     * This is nullable, so callers must handle a missing scope before they launch coroutines on
     * it.
     */
    val viewModelScope: CoroutineScope?

    /**
     * When fragment get attach/re-attach, the data that the fragment holds at that time can be accessed
     * Note - The State bundle will be of onSaveInstance() and not of onCreate()
     */
    val savedInstanceState: Bundle?
}
