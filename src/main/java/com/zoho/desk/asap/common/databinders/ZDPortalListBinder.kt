/*
 * Connects Desk portal list screens to the platform list UI, as an abstract base that subclasses
 * extend through getAttachmentData, retryAction, getBundle and getBundleForBackPress. initialize
 * stores the UI and navigation handlers and reads screen arguments, then the bind callbacks fill
 * the top bar, bottom bar, error state and attachment rows. doPerform turns user actions into
 * navigation requests, and failed loads go through invokeOnFail. The "download all" flow runs in
 * two steps: doPerform keeps the attachment list and opens a document writer for a zip file name,
 * then onResultData receives the chosen URI and starts the download. During the download,
 * updateDownloadALLProgress switches the label, tick and progress views that were stored per row
 * when the row was bound.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.bumptech.glide.load.model.GlideUrl
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.DeskFileHandler
import com.zoho.desk.asap.common.utils.ZDPAttachmentStatus
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * The constructor context becomes the context field, and currentModuleId is passed to search and
 * compared with the selected module whenever the screen resumes.
 */
abstract class ZDPortalListBinder(
    c: Context, var currentModuleId: String? = null
) : ZPlatformListDataBridge {
    /**
     * Set to true by bindDataError, and nothing in this class sets it back to false.
     */
    var isErrorShowing = false
    var selectedTag: String? = null
    private var zipFileName: String? = null

    /**
     * Holds the attachment list captured by the download-all action until onResultData gets the
     * destination URI from the document writer.
     */
    private var dataList: ArrayList<ZDPortalAttachmentData>? = null
    /**
     * Keyed by row uniqueId; after a successful download-all, the matching bridge is told to mark
     * its attachments as downloaded.
     */
    var attachmentsBridge: HashMap<String, ZDPortalAttachmentsBridge> = hashMapOf()
    val attachmentUtil = ZDPAttachmentUtil.getInstance(c)
    val deskCommonUtil = DeskCommonUtil.getInstance()
    val zdpCommonUtil = ZDPCommonUtil.getInstance(c)

    val deskFileHandler: DeskFileHandler = DeskFileHandler(c)


    val prefUtil = ZohoDeskPrefUtil.getInstance(c)
    val context: Context = c
    var isSearchEnabled: Boolean = false
    var listHasData: Boolean = false
    var needRefresh: Boolean = false
    var needToPassDataOnBackPress = false
    var isHideSideMenu: Boolean = false
    var currentKBSearchCategory: String? = null
    var currentCommunitySearchCategory: String? = null

    var toolBarProgressBar: ZPlatformViewData? = null

    var savedInstanceBundle: Bundle? = null

    /**
     * Despite their names, serverErrorDescRes and noDataErrorDescRes hold resolved strings, while
     * the other error fields hold resource ids.
     */
    var serverErrorHeaderRes = R.string.DeskPortal_Errormsg_server_error_general
    var serverErrorDescRes = deskCommonUtil.getString(
        context, R.string.DeskPortal_errormsg_server_error_desc
    )
    var networkErrorDescRes = R.string.DeskPortal_errormsg_no_network_connection_desc
    var networkErrorToastRes = R.string.DeskPortal_errormsg_no_network_connection_toast
    var noDataErrorHeaderRes = R.string.DeskPortal_Nodatamsg_general
    /**
     * Starts as the string of the no-data header resource; initialize resolves it again from the
     * general no-data message.
     */
    var noDataErrorDescRes: String = deskCommonUtil.getString(context, noDataErrorHeaderRes)
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    /**
     * Passed unchanged to bindErrorData as the add-button message, with -1 as the default value.
     */
    var addBtnMsg = -1

    var screenTitle = ""

    var gson = Gson()

    var uiHandler: ZPlatformOnListUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null

    /**
     * Sent back as the request key in the back-press result when needToPassDataOnBackPress is set.
     */
    var reqKey: String = ""
    var searchString: String? = null

    var selectedItem: ZPlatformContentPatternData? = null
    /**
     * Whether this list is empty decides how a failure is shown: a toast, a disabled load-more, or
     * a cleared list with a full error state.
     */
    var currentListData: ArrayList<ZPlatformContentPatternData> = arrayListOf()
    var oldListData: ArrayList<ZPlatformContentPatternData> = arrayListOf()
    private val filesArray: ArrayList<String> = arrayListOf()
    /**
     * A value of 1 marks a first-page load; handleSilentRefresh resets it to 1, and the error
     * handlers read it to tell a failed later page from a failed first load.
     */
    var fromIdx = 1

    /**
     * A snapshot of the language when the screen was set up; resumeFromBackStack compares it with
     * the current language to decide whether to restart.
     */
    private var localLanguage = DeskCommonUtil.getInstance().language
    var isSearchAvailale = true

    /**
     * These maps are keyed by row uniqueId and keep the download-all views from their last
     * binding, so status changes can reach them after binding; downloadAllStatus lets a row bound
     * again pick up its last state.
     */
    private var downloadAllLabelViewMap: HashMap<String, ZPlatformViewData> = hashMapOf()
    private var downloadAllProgressViewMap: HashMap<String, ZPlatformViewData> = hashMapOf()
    private var downloadAllTickIconViewMap: HashMap<String, ZPlatformViewData> = hashMapOf()
    private var downloadAllStatus: HashMap<String, ZDPAttachmentStatus> = hashMapOf()

    /**
     * Records the status and sets visibility so that only the view matching the status is shown,
     * among the views that were bound. For example, DOWNLOADING hides the label (not
     * DOWNLOAD_NOT_STARTED) and the tick (not DOWNLOADED) and shows the progress view. Ids with no
     * bound views send an empty update list.
     */
    private fun updateDownloadALLProgress(id: String, status: ZDPAttachmentStatus) {
        downloadAllStatus[id] = status
        val updateList: ArrayList<ZPlatformViewData> = arrayListOf()
        downloadAllLabelViewMap[id]?.apply {
            isHide = status != ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED
            updateList.add(this)
        }
        downloadAllTickIconViewMap[id]?.apply {
            isHide = status != ZDPAttachmentStatus.DOWNLOADED
            updateList.add(this)
        }
        downloadAllProgressViewMap[id]?.apply {
            isHide = status != ZDPAttachmentStatus.DOWNLOADING
            updateList.add(this)
        }
        // Builds a pattern data from the id alone, used for both of its arguments, so the update
        // targets the row with that uniqueId.
        uiHandler?.updateData(ZPlatformContentPatternData(id, id), updateList)

    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Resolves these strings again on each initialize so they follow the current language, not
        // the one in use when the object was built.
        serverErrorDescRes = deskCommonUtil.getString(
            context,
            R.string.DeskPortal_errormsg_server_error_desc
        )
        noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)
        uiHandler = listUIHandler
        navHandler = navigationHandler
        savedInstanceBundle = listUIHandler.savedInstanceState
        // reqKey and screenTitle are read from arguments only on a fresh start, that is, when the
        // list UI handler reports no saved state.
        if (savedInstanceBundle == null) {
            arguments?.getString("reqKey")?.let {
                reqKey = it
            }

            arguments?.getString("screenTitle")?.let {
                screenTitle = it
            }

        }
        // Bundle.getBoolean returns false when the key is absent, so missing flags leave search
        // and the side menu in their default state.
        arguments?.let {
            isSearchEnabled = it.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH)
        }
        arguments?.let {
            isHideSideMenu = it.getBoolean("isHideSideMenu")
        }
        // Takes a new language snapshot so a later resume only restarts after another language
        // change.
        localLanguage = deskCommonUtil.language
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return ZDPCommonUtil.getInstance(context).bindPoweredBy(items)
    }


    /**
     * Stores each download-all view for the row so later status updates can find it, replacing any
     * view stored earlier for the same uniqueId. Visibility is set here only when the row already
     * has a recorded status; otherwise the view keeps the visibility it was bound with.
     */
    fun bindAttachmentItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ) {
        items.forEach {
            when (it.key) {
                "zpAttachmentDownloadLabel" -> {
                    downloadAllStatus[data.uniqueId]?.let { status ->
                        it.isHide = status != ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED
                    }
                    downloadAllLabelViewMap[data.uniqueId] = it
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_download_all))
                }

                "zpTickIcon" -> {
                    downloadAllStatus[data.uniqueId]?.let { status ->
                        it.isHide = status != ZDPAttachmentStatus.DOWNLOADED
                    }
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select))
                    downloadAllTickIconViewMap[data.uniqueId] = it
                }

                "zpProgressView" -> {
                    downloadAllStatus[data.uniqueId]?.let { status ->
                        it.isHide = status != ZDPAttachmentStatus.DOWNLOADING
                    }
                    downloadAllProgressViewMap[data.uniqueId] = it
                }

            }
        }
    }

    /**
     * The no-data header is formatted with searchString, and the no-data image follows the dark or
     * light theme.
     */
    override fun bindDataError(
        uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        isErrorShowing = true
        return ZDPCommonUtil.getInstance(context).bindErrorData(
            uiStateType, items, serverErrorHeaderRes,
            serverErrorDescRes,
            deskCommonUtil.getString(
                context, noDataErrorHeaderRes,
                searchString
            ),
            addBtnMsg,
            noDataErrorDesc = noDataErrorDescRes,
            noDataImg = if (deskCommonUtil.isDarkTheme) noDataErrorImgDark else noDataErrorImg
        )

    }

    /**
     * Handles the second case this way: when the list is not empty and fromIdx is past 1 (a later
     * page failed), it only disables load-more and keeps the rows that are shown. For example, if
     * page three fails with error 500, the list stays and load-more stops. An empty list is
     * cleared and passed to invokeOnFail for the full error state.
     */
    fun checkDataAndInvokeOnFail(
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        exception: ZDPortalException?
    ) {
        // With a list already shown, error code 101 is only reported as a toast
        if (currentListData.isNotEmpty() && exception?.errorCode == 101) {
            invokeOnFail(onFail, exception, true)
        } else if (currentListData.isNotEmpty() && fromIdx != 1) {
            uiHandler?.enableLoadMore(false)
        } else {
            currentListData.clear()
            invokeOnFail(onFail, exception)
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The item is kept so onResultData can find which row a download-all result belongs to.
        selectedItem = data as ZPlatformContentPatternData?

        when (actionKey) {
            "onLangChoserClick" -> {
                navHandler?.let {
                    it.startNavigation(
                        ZPlatformNavigationData().add()
                            .passData(getBundle(actionKey)).build()
                    )
                }
            }

            "onMenuClick" -> {
                navHandler?.let {
                    it.startNavigation(
                        ZPlatformNavigationData().add()
                            .passData(getBundle(actionKey)).build()
                    )
                }
            }

            "zpRetry" -> {
                retryAction()
            }

            "backPress" -> {
                navHandler?.onBackPressed()
            }

            "zpAttachmentDownloadAll" -> {
                // The default getAttachmentData returns null, so download-all does nothing unless
                // a subclass supplies the row's attachments.
                val attachmentList = getAttachmentData(data as ZPlatformContentPatternData)
                if (attachmentList == null)
                    return
                zipFileName = deskFileHandler.getZipFileName(context)
                if (zipFileName != null)
                    // Using the action key as the request key makes the writer's result arrive in
                    // onResultData under "zpAttachmentDownloadAll".
                    navHandler?.startNavigation(
                        ZPlatformNavigationData().setRequestKey(
                            actionKey
                        ).setNavigationKey("startDocumentWriter").setDocumentWriterData(
                            zipFileName!!, deskCommonUtil.getAttachmentType(zipFileName!!)
                        ).build()
                    )
                dataList = attachmentList
            }

            "zpsearch" -> {
                navHandler?.let {
                    it.startNavigation(
                        ZPlatformNavigationData().add()
                            .passData(getBundle(actionKey)).build()
                    )
                }
            }
        }
    }

    /**
     * Hook for subclasses that returns the attachments of a row for download-all; null stops the
     * action.
     */
    open fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData>? {
        return null
    }

    /**
     * Called for the "zpRetry" action and does nothing unless a subclass overrides it.
     */
    open fun retryAction() {

    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        items.forEach {
            when (it.key) {
                "zpIndicatorView" -> {
                    // Kept so showHideToolbarProgress can toggle this indicator later; before this
                    // key is bound, that method does nothing.
                    toolBarProgressBar = it
                }

                "zpMenu" -> {
                    // The hamburger menu is hidden when this screen hides the side menu or when
                    // the side menu is turned off.
                    it.isHide = isHideSideMenu || !deskCommonUtil.isSideMenuEnabled()
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_menu_hamburger)
                    )
                }

                "zpsearchicon" -> {
                    // setImageData returns the view data, so isHide is set on the same item:
                    // search is hidden when not available or when the side menu is hidden.
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search)
                    ).isHide = !isSearchAvailale || isHideSideMenu
                }

                "zpscreentitle" -> {
                    it.setData(screenTitle)
                }

                "zpback" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back)
                    )
                }

                "zpLanguage" -> {
                    // Shows the display name of the snapshot language, not one read again from
                    // settings.
                    it.setData(
                        ZDPCommonUtil.getInstance(
                            context
                        ).getDisplayLanguage(localLanguage)
                    )
                }

                "zpLanguageDownArrow" -> {
                    it.setImageData(
                        null,
                        DeskCommonUtil.getInstance()
                            .getDrawable(context, R.drawable.zdp_ic_arrow_down)
                    )
                }

                "zpLanguageHolder" -> {
                    it.isHide = !deskCommonUtil.isLangChooserEnabled(context)
                }
            }
        }
        return items
    }

    /**
     * Each bundle carries the action as "reqKey". The language picker also gets a pick list with
     * the current language preselected, and search gets the module and any category ids, which may
     * be null.
     */
    open fun getBundle(actionKey: String): Bundle {
        val bundle = Bundle()
        bundle.putString("reqKey", actionKey)
        if (actionKey == "onLangChoserClick") {
            val langMap = zdpCommonUtil.getMapForLangMenu()
            bundle.putAll(
                zdpCommonUtil.getBundleForPickList(
                    langMap, deskCommonUtil.getString(
                        context, R.string.DeskPortal_Dashboard_lang_title
                    ), localLanguage
                )
            )
        } else if (actionKey == "zpsearch") {
            bundle.putString("currentModule", currentModuleId)
            bundle.putString(
                "kbSearchCategoryId",
                currentKBSearchCategory
            )
            bundle.putString(
                "communitySearchCategoryId",
                currentCommunitySearchCategory
            )
        }
        return bundle
    }

    /**
     * Default back-press payload is an empty bundle; subclasses override it to return data.
     */
    open fun getBundleForBackPress(): Bundle {
        return Bundle()
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        // The callback hands back the original photoUrl next to the built GlideUrl so the caller
        // can match the result to its request.
        deskCommonUtil.buildLogoURL(context, photoUrl, object : DeskCommonUtil.ImgURLCallback() {
            override fun onImgURLConstructed(url: GlideUrl?) {
                onCompletion(url, photoUrl)
            }
        })
    }

    /**
     * Uses the same three-way branching as checkDataAndInvokeOnFail, based on list emptiness,
     * error code 101 and fromIdx.
     */
    fun handleListError(
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        it: ZDPortalException?
    ) {
        if (currentListData.isNotEmpty() && it?.errorCode == 101) {
            invokeOnFail(onFail, it, true)
        } else if (currentListData.isNotEmpty() && fromIdx != 1) {
            uiHandler?.enableLoadMore(false)
        } else {
            currentListData.clear()
            invokeOnFail(onFail, it)
        }
    }

    /**
     * Shows the toolbar spinner, resets paging to the first page and swaps in a new empty list
     * before asking the UI to reload.
     */
    open fun handleSilentRefresh() {
        showHideToolbarProgress(true)
        fromIdx = 1
        currentListData = arrayListOf()
        uiHandler?.refresh()
    }

    /**
     * Both paths hide the toolbar spinner and disable load-more. The toast path keeps the shown
     * data and turns the exception into one message; otherwise the UI data is cleared and the
     * failure is passed to ZDPCommonUtil.invokeOnFail.
     */
    fun invokeOnFail(
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        exception: ZDPortalException?,
        showToast: Boolean? = false
    ) {
        showHideToolbarProgress(false)
        uiHandler?.enableLoadMore(false)
        if (showToast == true) {
            uiHandler?.showToast(
                deskCommonUtil.getString(
                    context, ZDPCommonUtil.getInstance(context)
                        .getErrorMessage(
                            exception,
                            serverErrorHeaderRes,
                            networkErrorToastRes,
                            noDataErrorHeaderRes
                        )
                )
            )
        } else {
            uiHandler?.clearData()
            ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, exception, showToast)
        }
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? {
        // Removes this screen from the remove list before leaving, so the remove list no longer
        // contains it.
        ZDPCommonUtil.getInstance(context).removeFromRemoveList(this)
        return if (needToPassDataOnBackPress) {
            // A first value of false together with (reqKey, bundle) returns data to the previous
            // screen under this screen's request key.
            Pair(false, Pair(reqKey, getBundleForBackPress()))
        } else {
            super.onBackPressed()
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // A screen found in the remove list closes itself when resumed; otherwise, if another
        // module was selected meanwhile, this screen's module id is posted under "reqKeySideMenu".
        if (ZDPCommonUtil.getInstance(context).isAvailableInRemoveList(this)) {
            navHandler?.onBackPressed()
        } else if (currentModuleId != null && zdpCommonUtil.currentSelectedModule != currentModuleId) {
            navHandler?.setResult("reqKeySideMenu", Bundle().apply {
                putString("currentModuleId", currentModuleId)
            })
        }
        // Updates the snapshot before restarting, so repeated resumes on the same language do not
        // restart again.
        if (deskCommonUtil.isLanguageChanged(localLanguage)) {
            localLanguage = deskCommonUtil.language
            navHandler?.restartFragment()
        }
    }

    /**
     * Does nothing until the top bar has bound "zpIndicatorView", because the indicator reference
     * is only captured there.
     */
    fun showHideToolbarProgress(show: Boolean) {
        toolBarProgressBar?.let {
            it.isHide = !show
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it
            )
        }
    }

    /**
     * Forwards to checkAndTriggerEvent; subclasses can override it to change how events are
     * reported.
     */
    open fun triggerAnEvent(
        screenName: ZDeskEvents.ScreenName?,
        event: ZDeskEvents.Event?,
        sourceOfTheEvent: ZDeskEvents.SourceOfTheEvent?,
        actionName: ZDeskEvents.ActionName?,
        itemId: String?,
        eventData: String?,
    ) {
        deskCommonUtil.checkAndTriggerEvent(
            screenName,
            event,
            sourceOfTheEvent,
            actionName,
            itemId,
            eventData
        )
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == "zpAttachmentDownloadAll") {
            // The document writer returns an Intent whose data is the URI the user chose; without
            // that URI the download is not started.
            val intent = data?.get("ZPlatformResultIntent") as Intent?
            intent?.data?.let { uri ->
                selectedItem?.apply {
                    // The row comes from selectedItem as it is when the result arrives. Status
                    // goes to DOWNLOADING first, then DOWNLOADED on success or back to
                    // DOWNLOAD_NOT_STARTED on failure, so the "download all" label shows again.
                    updateDownloadALLProgress(uniqueId, ZDPAttachmentStatus.DOWNLOADING)
                    dataList?.let {
                        attachmentUtil.downloadAll(
                            it, uri,
                            onSuccess = {
                                updateDownloadALLProgress(uniqueId, ZDPAttachmentStatus.DOWNLOADED)
                                attachmentsBridge[uniqueId]?.markAsDownloaded()
                            },
                            onFail = {
                                updateDownloadALLProgress(uniqueId, ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED)
                            })
                    }
                }
            }
        } else if (data?.getBoolean("needRefresh") == true) {
            // Other results trigger a silent reload only when the returning screen put needRefresh
            // as true.
            handleSilentRefresh()
        }
    }
}
