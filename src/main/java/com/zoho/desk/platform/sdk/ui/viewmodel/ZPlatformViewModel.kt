package com.zoho.desk.platform.sdk.ui.viewmodel

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformInitialiseDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.util.UiEvent

import io.reactivex.subjects.PublishSubject

/**
 * [ZPlatformViewModel] is a view model that forwards the platform bridge calls to the attached data bridge
 * and exposes the UI streams used by the SDK
 *
 * [resultData] Emits result data
 *
 * [progressVisible] Posted with true when back is pressed through the navigation handler
 * [contentVisible] Used to manage the visibility of the root content layout container
 * [topNavigationBarVisible] Used to control the visibility of the top navigation bar
 * [searchVisible] Used to control the visibility of the search bar
 * [bottomNavigationBarVisible] Used to control the visibility of the bottom navigation bar
 * [listItemVisible] Used to control the visibility of the list item
 * [listHeaderVisible] Used to control the visibility of the list header
 * [containerVisible] Used to control the visibility of the container
 * [collapsingHeaderVisible] Used to control the visibility of the collapsing header
 * [floatingHeaderVisible] Used to control the visibility of the floating header
 * [keyboardAccessoryVisible] Used to control the visibility of the keyboard accessory
 *
 * [topNavigationBarItems] Emits the view items of the top navigation bar
 * [searchItems] Emits the view items of the search bar
 * [bottomNavigationBarItems] Emits the view items of the bottom navigation bar
 * [listItems] Emits the view items of the list header or the container
 * [collapsingHeaderItems] Emits the view items of the collapsing header
 * [floatingHeaderItems] Emits the view items of the floating header
 * [keyboardAccessoryItems] Holds the view items of the keyboard accessory
 *
 * [title] Holds the title value
 * [toastMessage] Used to set the toast message through SDK
 * [navigationData] Navigation requests posted by the navigation handler
 *
 */
abstract class ZPlatformViewModel : ViewModel(),
    ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge, ZPlatformActionBridge,
    ZPlatformUtilityBridge, ZPlatformInputActionBridge {

    /**
     * Arguments and saved state can be set only through updateArguments and updateSavedState. Both
     * keep whatever bundle they are given, including null.
     */
    var arguments: Bundle? = null
        private set
    var savedState: Bundle? = null
        private set
    /**
     * dataBridge is set only through attachDataBridge, so it stays consistent with the three
     * bridges cast from it.
     */
    var dataBridge: ZPlatformBaseDataBridge? = null
        private set
    /**
     * These bridges are publicly writable, so they can be replaced independently of dataBridge
     * after attachDataBridge runs.
     */
    var actionBridge: ZPlatformActionBridge? = null
    var utilityBridge: ZPlatformUtilityBridge? = null
    var inputBridge: ZPlatformInputActionBridge? = null


    val contentVisible = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val topNavigationBarVisible = MutableLiveData<Boolean>()
    val searchVisible = MutableLiveData<Boolean>()
    val bottomNavigationBarVisible = MutableLiveData<Boolean>()
    val listItemVisible = MutableLiveData<Boolean>()
    val listHeaderVisible = MutableLiveData<Boolean>()
    val containerVisible = MutableLiveData<Boolean>()
    val collapsingHeaderVisible = MutableLiveData<Boolean>()
    val floatingHeaderVisible = MutableLiveData<Boolean>()
    val keyboardAccessoryVisible = MutableLiveData<Boolean>()
    /**
     * The triple holds a state type, a flag and a text for the observers of the UI state.
     */
    val uiStateTriple = MutableLiveData<Triple<ZPUIStateType, Boolean, String?>>()

    val topNavigationBarItems = PublishSubject.create<List<ZPlatformViewData>>()
    val searchItems = PublishSubject.create<List<ZPlatformViewData>>()
    val bottomNavigationBarItems = PublishSubject.create<List<ZPlatformViewData>>()
    val listItems = PublishSubject.create<List<ZPlatformViewData>>()
    val collapsingHeaderItems = PublishSubject.create<List<ZPlatformViewData>>()
    val floatingHeaderItems = PublishSubject.create<List<ZPlatformViewData>>()
    val keyboardAccessoryItems = MutableLiveData<List<ZPlatformViewData>>()
    /**
     * PublishSubjects do not replay, so these streams reach only subscribers present at emission
     * time. Items sent before the view subscribes are lost, unlike the LiveData fields above.
     */
    val visibilityChanges = PublishSubject.create<Pair<Boolean, Boolean>>()
    val pendingRequestKeys = PublishSubject.create<String>()
    /**
     * Each emission pairs a LiveData with the callback to run on its values, for the subscriber to
     * connect.
     */
    val pendingCallbacks = PublishSubject.create<Pair<LiveData<Any>, (Any) -> Unit>>()
    val resultData = PublishSubject.create<UiEvent>()

    val title = MutableLiveData<String>()
    val toastMessage = MutableLiveData<String>()
    val navigationData = MutableLiveData<ZPlatformNavigationData>()
    val resultRequestKeys = PublishSubject.create<String>()
    val results = PublishSubject.create<Pair<String, Bundle>>()
    val parentResults = PublishSubject.create<Pair<String, Bundle>>()
    /**
     * The value is nullable, so an observer can be handed null as well as a request key and result
     * pair.
     */
    val finishResults = MutableLiveData<Pair<String, Bundle>?>()
    val permissions = MutableLiveData<Array<String>>()
    val permissionRequests = MutableLiveData<Array<String>>()
    val restartRequested = MutableLiveData<Boolean>()

    /**
     * This list is only added to by registerRequestKey here and is never cleared by this class.
     */
    val requestKeyHistory = ArrayList<String>()



    /**
     * Every navigation request is posted to LiveData with postValue. This makes the calls usable
     * from any thread, but several posts made before the main thread runs can collapse into the
     * last one.
     */
    val navigationHandler = object : ZPlatformOnNavigationHandler {


        override fun startNavigation() {
            // With no navigation key or request key, the default navigation data is posted.
            navigationData.postValue(ZPlatformNavigationData().build())
        }

        override fun startNavigation(navigationKey: String?) {
            navigationData.postValue(ZPlatformNavigationData().setNavigationKey(navigationKey).build())
        }

        override fun startNavigationForResult(requestKey: String) {
            // A navigation for a result is built as an add with a request key, so the current
            // screen is kept to receive the result.
            navigationData.postValue(ZPlatformNavigationData().add().setRequestKey(requestKey).build())

        }

        override fun startNavigationForResult(requestKey: String, navigationKey: String?) {
            navigationData.postValue(ZPlatformNavigationData().add().setNavigationKey(navigationKey).setRequestKey(requestKey).build())

        }

        override fun startNavigationByAdd(navigationKey: String?) {
            navigationData.postValue(ZPlatformNavigationData().add().setNavigationKey(navigationKey).build())
        }

        override fun startNavigationByAdd() {
            navigationData.postValue(ZPlatformNavigationData().add().setNavigationKey(null).build())
        }

        override fun passNavigation() {
            // passOn together with finishCurrentScreen hands the navigation on and closes the
            // current screen.
            navigationData.postValue(ZPlatformNavigationData().passOn().finishCurrentScreen().build())
        }

        override fun passNavigation(navigationKey: String?) {
            navigationData.postValue(ZPlatformNavigationData().setNavigationKey(navigationKey).passOn().finishCurrentScreen().build())
        }

        override fun passNavigationForResult(requestKey: String, navigationKey: String?) {
            // Unlike passNavigation, this one does not finish the current screen, because the
            // result comes back under the request key.
            navigationData.postValue(ZPlatformNavigationData().passOn().add().setNavigationKey(navigationKey).setRequestKey(requestKey).build())

        }

        override fun restartFragment() {
            // Only true is ever posted here. Observers treat any value as a restart request.
            restartRequested.postValue(true)
        }

        override fun setParentResult(requestKey: String, data: Bundle) {
            parentResults.onNext(Pair(requestKey, data))
        }

        override fun setParentResult(data: Bundle) {
            // Without a request key, the parent result is sent under an empty key.
            parentResults.onNext(Pair("", data))
        }


        override fun setResult(requestKey: String, data: Bundle) {
            // Results go to a PublishSubject and are dropped if nothing is subscribed when they
            // are sent.
            results.onNext(Pair(requestKey, data))
        }

        override fun setResultAndFinish(requestKey: String, data: Bundle) {
            // setResultAndFinish uses LiveData, so the last result is kept for an observer that
            // subscribes later.
            finishResults.postValue(Pair(requestKey, data))
        }

        override fun startNavigation(builder: ZPlatformNavigationData) {
            // The caller's builder is posted as given, with no build call here.
            navigationData.postValue(builder)
        }

        override fun onBackPressed() {
            // Back press is signalled only by posting true to progressVisible. This class runs no
            // other back handling.
            progressVisible.postValue(true)
        }

        override fun subscribeForResult(requestKey: String) {
            // Each call emits the key, even when it repeats. Deduplication exists only in
            // registerRequestKey.
            resultRequestKeys.onNext(requestKey)
        }
    }

    /**
     * Delegate the navigation handler
     */
    val navigationRequest: ZPlatformOnNavigationHandler = navigationHandler

    /**
     * UI state reported by [fetchData]
     */
    val uiStateType = MutableLiveData<ZPUIStateType>()

    /**
     * Calls [fetchData] and posts the resulting state to [uiStateType]
     * @param arguments (Optional) An empty [Bundle] is passed when null
     */
    fun requestData(arguments: Bundle?) {
        // A null argument bundle becomes an empty one, so fetchData never receives null from this
        // path. Success posts ZPUIStateType.UNRECOGNIZED and failure posts the state type given by
        // onFail, so observers of uiStateType see a value either way.
        fetchData(arguments ?: Bundle(), { uiStateType.postValue(ZPUIStateType.UNRECOGNIZED) }) { error ->
            uiStateType.postValue(error)
        }
    }

    /**
     * Override [fetchData] for loading the data of the screen
     * @param arguments Arguments passed to the screen
     * @param onSuccess called when loading succeeded
     * @param onFail called with the state type when loading failed
     */
    abstract fun fetchData(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit)


    fun updateArguments(arguments: Bundle?) {
        this.arguments = arguments
    }

    fun updateSavedState(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
    }

    fun attachDataBridge(dataBridge: ZPlatformBaseDataBridge?) {
        this.dataBridge = dataBridge
        // Each optional bridge is taken from the same object by a safe cast. If the data bridge
        // does not implement an interface, that bridge stays null and its calls below do nothing.
        // Passing null clears all four bridges together.
        actionBridge = dataBridge as? ZPlatformActionBridge
        utilityBridge = dataBridge as? ZPlatformUtilityBridge
        inputBridge = dataBridge as? ZPlatformInputActionBridge
    }

    /**
     * Get the bottom navigation bar items
     * @param items To set the bottom navigation items and sent back to the view renderer to update the view in SDK
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // All forwarded bind calls return null while no data bridge is attached.
        return dataBridge?.bindBottomNavigation(items)
    }


    /**
     * Get the items of the data error view
     * @param uiStateType The state type of the error
     * @param items The items of the error view, sent back to the view renderer to update the view in SDK
     */
    override fun bindDataError(uiStateType:ZPUIStateType,items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindDataError(uiStateType, items)
    }

    /**
     * Get the list item
     * @param items To set the list of items (ListView, GridView) and sent back to the view renderer to update the view in SDK
     */
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindItems(data, items)
    }

    /**
     * Method to get the nested list item inside of the list or grid items level
     * @param items To set the nested list of items (HorizontalView, VerticalView) and sent back to the view renderer to update the view in SDK
     */
    override fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Unlike the other bind methods, this one goes through utilityBridge, not dataBridge. It
        // returns null when the attached data bridge does not implement ZPlatformUtilityBridge.
        return utilityBridge?.bindNestedListItem(data, items)
    }

    /**
     * Get the search view and its items
     * @param items To set the list of items inside the search view and sent back to the view renderer to update the view in SDK
     */
    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindSearch(items)
    }

    /**
     * Get the top navigation bar items
     * @param items To set the top navigation items and sent back to the view renderer to update the view in SDK
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return dataBridge?.bindTopNavigation(items)
    }

    /**
     * Demarcate the action receivers
     * @param actionKey getting the Action ID responsible of current callback
     * @param data Callback passes the response data that could be handled by itself
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Actions are dropped when the attached data bridge does not implement
        // ZPlatformActionBridge.
        actionBridge?.doPerform(actionKey, data)
    }

    /**
     * Forwards an image download request to the utility bridge
     * @param photoUrl The url of the image
     * @param onCompletion called with the result of the download
     */
    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        // Without a utility bridge, onCompletion is never called.
        utilityBridge?.downloadImage(photoUrl, onCompletion)
    }

    @Deprecated(
        message = "This method has been deprecated",
        replaceWith = ReplaceWith("Use setCameraIntentData in ZPlatformNavBuilder"),
        level = DeprecationLevel.WARNING
    )
    /**
     * Demarcate the camera data receivers
     * @param actionKey getting the Action ID responsible of current callback
     * @param onCompletion called with the camera data
     */
    override fun getCameraIntentData(actionKey: String, onCompletion: (Uri) -> Unit) {
        utilityBridge?.getCameraIntentData(actionKey, onCompletion)
    }

    @Deprecated(message="This method has been deprecated", replaceWith= ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"),level=DeprecationLevel.WARNING)
    /**
     * Demarcate the document preview data receivers
     * @param actionKey getting the Action ID responsible of current callback
     * @param onCompletion called with the document preview data
     */
    override fun getDocumentPreviewData(
        actionKey: String,
        onCompletion: (Uri, String) -> Unit
    ) {
        utilityBridge?.getDocumentPreviewData(actionKey, onCompletion)
    }

    @Deprecated(message="This method has been deprecated", replaceWith= ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"),level=DeprecationLevel.WARNING)
    /**
     * Demarcate the document data receivers
     * @param actionKey getting the Action ID responsible of current callback
     * @param onCompletion called with the document data
     */
    override fun getDocumentWriterData(actionKey: String,
                                       onCompletion: (String, String) -> Unit) {
        utilityBridge?.getDocumentWriterData(actionKey, onCompletion)
    }

    /**
     * Autocomplete suggest data receivers
     * @param constraint The input text for filtering suggestions
     * @return ArrayList<ZPlatformContentPatternData> An ArrayList containing ZPlatformContentPatternData objects
     * representing suggested data based on the provided constraint.
     */
    override fun getZPlatformSuggestionData(constraint:CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return utilityBridge?.getZPlatformSuggestionData(constraint)
    }

    /**
     * Demarcate the viewPager data receivers
     * @param recordId getting the record id reference
     * @param fieldName getting the bindingVariable id reference
     * @return ArrayList<ZPlatformPageContentPatternData>
     */
    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData?>? {
        return utilityBridge?.getZPlatformViewPagerData(recordId, fieldName)
    }

    /**
     * Checks if the item needs to be cached.
     *
     * @return true if caching of item is necessary; otherwise, false.
     */
    override fun isItemCacheNeeded(): Boolean {
        // With no utility bridge attached, the answer defaults to false, so nothing is cached.
        return utilityBridge?.isItemCacheNeeded() ?: false
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        // Input events are forwarded only when the attached data bridge implements
        // ZPlatformInputActionBridge. Otherwise they are ignored.
        inputBridge?.onCheckedChange(recordId, fieldName, isChecked)
    }

    override fun onCleared() {
        // The bridges are dropped before the base class is cleared, so this view model keeps no
        // reference to the attached data bridge after it is cleared. Any later bridge call returns
        // null or does nothing.
        dataBridge = null
        actionBridge = null
        utilityBridge = null
        inputBridge = null
        super.onCleared()
    }

    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        inputBridge?.onFocusChange(recordId, fieldName, hasFocus)
    }

    override fun onPageSelected(recordId: String, fieldName: String, position: Int) {
        inputBridge?.onPageSelected(recordId, fieldName, position)
    }

    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        inputBridge?.onTextChange(recordId, fieldName, changedText)
    }

    override fun onTextSubmit(recordId: String, fieldName: String, changedText: String?) {
        inputBridge?.onTextSubmit(recordId, fieldName, changedText)
    }

    override fun onWebContentLoaded(recordId: String, fieldName: String) {
        inputBridge?.onWebContentLoaded(recordId, fieldName)
    }

    /**
     * Posts a toast message
     */
    fun showMessage(message: String) {
        // postValue keeps only the latest message when several are posted before the main thread
        // handles them.
        toastMessage.postValue(message)
    }

    /**
     * Posts the visibility of the content layout
     * @param show To set the visibility of the content layout
     */
    fun setContentVisible(show: Boolean) {
        contentVisible.postValue(show)
    }

    /**
     * Shows the views of the given [ZPSegmentType]
     * @param segmentType To detect which segment type of view needs to be shown
     */
    fun showSegment(segmentType: ZPSegmentType) {
        // Only the matching visibility stream gets true. Segment types not listed here are
        // ignored. This method never posts false, so hiding is left to whoever observes these
        // streams.
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> topNavigationBarVisible
            ZPSegmentType.search -> searchVisible
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarVisible
            ZPSegmentType.listItem -> listItemVisible
            ZPSegmentType.listHeader -> listHeaderVisible
            ZPSegmentType.container -> containerVisible
            ZPSegmentType.collapsingHeader -> collapsingHeaderVisible
            ZPSegmentType.floatingHeader -> floatingHeaderVisible
            ZPSegmentType.keyboardAccessoryView -> keyboardAccessoryVisible
            else -> null
        }?.postValue(true)
    }

    /**
     * Communicate back with SDK and pass [List] of [ZPlatformViewData] value
     * @param segmentType To detect which segment type of the view needs to be updated
     * @param viewDataList List of the view items that needs to be set to SDK
     */
    fun setSegmentItems(
        segmentType: ZPSegmentType,
        viewDataList: List<ZPlatformViewData>
    ) {
        when (segmentType) {
            ZPSegmentType.topNavigationBar -> topNavigationBarItems
            ZPSegmentType.search -> searchItems
            ZPSegmentType.bottomNavigationBar -> bottomNavigationBarItems
            // The list header and the container share one stream, so a subscriber to listItems
            // gets both and cannot tell them apart by stream. The listItem segment has no items
            // stream here and falls through to the ignored branch.
            ZPSegmentType.listHeader, ZPSegmentType.container -> listItems
            ZPSegmentType.collapsingHeader -> collapsingHeaderItems
            ZPSegmentType.floatingHeader -> floatingHeaderItems
            // Keyboard accessory items go to LiveData instead of a PublishSubject, so only the
            // latest list is kept and is replayed to new observers. The early return keeps the
            // list from reaching the onNext call below.
            ZPSegmentType.keyboardAccessoryView -> {
                keyboardAccessoryItems.postValue(viewDataList)
                return
            }
            else -> null
        }?.onNext(viewDataList)
    }

    override fun passData(arguments: List<String>?): Bundle? {
        return passData()
    }

    /**
     * Adds the request key to [requestKeyHistory] if it is not already there
     * @param requestKey The request key to register
     */
    fun registerRequestKey(requestKey: String) {
        // The linear contains check keeps each key once and in first-registration order. A
        // duplicate registration changes nothing.
        if (!requestKeyHistory.contains(requestKey)) requestKeyHistory.add(requestKey)
    }

}
