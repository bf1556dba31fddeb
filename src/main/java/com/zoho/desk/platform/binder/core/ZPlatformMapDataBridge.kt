package com.zoho.desk.platform.binder.core

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Map screen bridge combining base binding, initialisation, action and utility contracts; every
 * override below only forwards to the inherited default, so implementers change behaviour by
 * overriding again.
 */
interface ZPlatformMapDataBridge: ZPlatformBaseDataBridge,ZPlatformInitialiseDataBridge,ZPlatformActionBridge,ZPlatformUtilityBridge {

    /**
     * called when the view is ready to initialize additional data.
     * Custom functionalities can be implemented inside this function for specific scenarios.
     */
    fun initialize(arguments: Bundle?,onSuccess:()->Unit,onFail:(ZPUIStateType)->Unit,mapUIHandler: ZPlatformOnMapUIHandler,navigationHandler: ZPlatformOnNavigationHandler?)

    /**
     * Called to bind data to the views of an item.
     * UI update operations can be performed inside this function
     */
    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>?{

        // Forwards to the inherited default; overriding here replaces binding for every map item.
        return super<ZPlatformBaseDataBridge>.bindItems(data, items)
    }

    /**
     * called when nested item(in tabs, composite view,etc...) view is ready to populate.
     *
     * Implementation can be done in order to update multiple views i.e., (bind data once and redirect to updating view).
     *
     * @param data Changed view pattern data is given as argument which is used to bind the data to view
     * @param items Valid data bounded view will be sent in callback after function call is completed.
     *
     */
    override fun bindNestedListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // Forwards unchanged, so nested items bind exactly as the parent contract defines unless
        // an implementation overrides.
        return super.bindNestedListItem(data, items)
    }

    /**
     * Abstract, so every map bridge must supply items; the screen receives them only through
     * onMapSuccess, which may be called after this function returns.
     */
    fun getMapItems(onMapSuccess:(List<ZPlatformContentPatternData>)->Unit)

    /**
     * Abstract with no default, so each implementation must handle the map becoming ready even if
     * it does nothing.
     */
    fun onMapReady()

    /**
     * Receives the tapped item's pattern data; there is no default, so every map bridge must
     * handle the tap.
     */
    fun onMapAccessoryViewClicked(data: ZPlatformContentPatternData)

    /**
     * called when bottom navigation items are ready to be bound.
     * Updating bottom navigation items can be done in this function
     * @param items - Native views passed which are ready for update.
     *
     * @return Updated [ZPlatformViewData] will be returned if successfully updated or else null will be returned if not updated.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super<ZPlatformBaseDataBridge>.bindBottomNavigation(items)
    }

    /**
     * called when Error of any UIType is to be bind.
     *
     * Error UIType will be bound for each views based on the current [ZPUIStateType]. Error binding which are done manually by views are redirect to this function for processing.
     *
     * @param uiStateType Changed view pattern data is given as argument which is used to bind the view i.e., (NO SEARCH RESULT,etc...)
     * @param items Valid data bounded view will be sent in callback to bind the error UIType data.
     *
     * @return Updated [ZPlatformViewData] will be returned if successfully updated or else null will be returned if not updated.
     *
     */
    override fun bindDataError(uiStateType: ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {

        return super<ZPlatformBaseDataBridge>.bindDataError(uiStateType, items)
    }

    /**
     * called when search view is ready to populate.
     * Updating search view can be done in this function
     * @param items - Native views passed which are ready for update.
     *
     * @return Updated [ZPlatformViewData] will be returned if successfully updated or else null will be returned if not updated.
     */
    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return super<ZPlatformBaseDataBridge>.bindSearch(items)
    }

    /**
     * called when Top navigation items are ready to be bound.
     * Updating top navigation items can be done in this function
     * @param items - Native views passed which are ready for update.
     *
     * @return Updated [ZPlatformViewData] will be returned if successfully updated or else null will be returned if not updated.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {

        return super<ZPlatformBaseDataBridge>.bindTopNavigation(items)

    }

    /**
     * A null result or the inherited default decides back handling; the Pair carries a flag plus a
     * key and Bundle for the destination.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>?{

        return super.onBackPressed()
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // Actions arrive keyed by string; data may be null, so implementations must not assume a
        // pattern is attached.
        super.doPerform(actionKey, data)
    }
    override fun passData(): Bundle? {

        return super.passData()
    }
    /**
     * Kept only for compatibility; callers should move to the no-argument passData.
     */
    @Deprecated("Going to replace with passData()", ReplaceWith("passData()"))
    override fun passData(list: List<String>?): Bundle? {

        return super.passData(list)
    }

    /**
     * Superseded by the requestKey overload below; both still forward to the parent default.
     */
    @Deprecated("Going to replace with onResultData(requestKey, data)", ReplaceWith("onResultData(requestKey: String, data: Bundle?)"))
    override fun onResultData(bundle: Bundle?) {
        super.onResultData(bundle)
    }


    /**
     * Inherited default decides whether bound items are cached; overriding changes reuse for all
     * items.
     */
    override fun isItemCacheNeeded(): Boolean {
        return super.isItemCacheNeeded()
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData?>? {

        // A null list means no pager pages for this record and field.
        return super.getZPlatformViewPagerData(recordId, fieldName)
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
    }

    /**
     * Result is delivered through onCompletion, so either value may be null when the image is
     * unavailable.
     */
    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        super.downloadImage(photoUrl, onCompletion)
    }


    /**
     * Passes the results of permission requests to the data bridge.
     *
     * @param permissionsResult List of permission results to be processed.
     */
    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(permissionsResult)
    }


    /**
     * Passes the results of permission checks to the data bridge.
     *
     * The [permissionsResult] parameter contains the results of permission checks,
     * including information about which permissions were granted or denied.
     *
     * @param permissionsResult List of permission results to be processed.
     */
    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(permissionsResult)
    }

    /**
     * Forwarded so the shared base bridge still sees configuration changes such as rotation.
     */
    override fun onConfigurationChanged(newConfig : Configuration){
        super<ZPlatformBaseDataBridge>.onConfigurationChanged(newConfig)
    }

    /**
     * Forwarded so state written by the base bridge still lands in outState.
     */
    override fun onSaveInstanceState(outState : Bundle){
        super<ZPlatformBaseDataBridge>.onSaveInstanceState(outState)
    }

    /**
     * Called to handle the resumption of navigation from the back stack.
     *
     * This function is invoked when the app resumes navigation from the back stack. It allows you to perform
     * necessary actions or restore state as needed when returning to the main screen from a backstack.
     *
     */
    override fun resumeFromBackStack() {
        super<ZPlatformBaseDataBridge>.resumeFromBackStack()
    }

    /**
     * Returns extra intent data.
     * Use ZPlatformNavBuilder.setCameraIntentData instead.
     *
     * @param actionKey The key identifying the camera action
     * @param onCompletion Callback invoked with the URI of the captured image
     */
    @Deprecated("This method has been deprecated", ReplaceWith("Use setCameraIntentData in ZPlatformNavBuilder"), DeprecationLevel.WARNING)
    override fun getCameraIntentData(actionKey: String, onCompletion: (Uri) -> Unit) {
        // Deprecated with a warning only, so existing callers still compile and receive the
        // inherited default.
        super.getCameraIntentData(actionKey, onCompletion)
    }

    /**
     * Returns extra intent data.
     * Use ZPlatformNavBuilder.setDocumentWriterData instead.
     *
     * @param actionKey The key identifying the document preview action
     * @param onCompletion Callback invoked with the URI and MIME type of the document to preview
     */
    @Deprecated("This method has been deprecated", ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"), DeprecationLevel.WARNING)
    override fun getDocumentPreviewData(actionKey: String, onCompletion: (Uri, String) -> Unit) {
        super.getDocumentPreviewData(actionKey, onCompletion)
    }

    /**
     * Returns extra intent data.
     * Use ZPlatformNavBuilder.setDocumentWriterData instead.
     *
     * @param actionKey The key identifying the document writer action
     * @param onCompletion Callback invoked with the document data and type
     */
    @Deprecated("This method has been deprecated", ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"), DeprecationLevel.WARNING)
    override fun getDocumentWriterData(actionKey: String, onCompletion: (String, String) -> Unit) {
        super.getDocumentWriterData(actionKey, onCompletion)
    }

    /**
     * Provides list of inline suggestions that appear in the TextViews
     * @param [sequence] - Contains the search text that is entered by the user
     */
    override fun getZPlatformSuggestionData(sequence: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        // The sequence may be null; a null result means no suggestions are shown.
        return super.getZPlatformSuggestionData(sequence)
    }

}
