/*
 * Base class for detail screens on a platform data bridge: it binds the top navigation, the bottom
 * actions, the error states and a content area of help, share and attachment views, and it turns
 * UI action keys into navigation. initialize must run first, because it stores the UI and
 * navigation handlers that later updates go through. Each bind call keeps references to some of
 * the view data it fills in. Later events (content loaded, toolbar progress, download-all
 * progress) change those kept views and push them back through uiHandler. Download-all runs in
 * steps: doPerform asks for a document writer, onResultData gets the chosen Uri, and
 * updateAttachmentDownloadViews switches between a label, a spinner and a tick. Back press and
 * resume handle the shared remove list, keep the side-menu module in sync and restart the screen
 * after a language change.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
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
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Subclasses can override retryAction, onWebContentLoaded, getBundle and getBundleForBackPress. A
 * null currentModuleId skips the side-menu module check on resume and sends a null "currentModule"
 * in the search bundle.
 */
abstract class ZDPortalDetailsBinder(var context: Context, var currentModuleId: String? = null) : ZPlatformDetailDataBridge {

    /**
     * Assigned only in the download-all branch of doPerform, just before it is passed to the
     * document writer, so nothing reads it before it is set.
     */
    private lateinit var zipFileName: String
    /**
     * Kept by bindSubmitTicketLiveChatHolder and hidden there; onContentLoaded unhides it.
     */
    var liveChatHolder: ZPlatformViewData? = null
    var submitTicketHolder: ZPlatformViewData? = null
    var shareViewHolder: ZPlatformViewData? = null
    /**
     * onContentLoaded unhides this holder and pushes it in the header update whenever it is
     * non-null.
     */
    var otherItemsHolder: ZPlatformViewData? = null
    /**
     * Kept by bindTopNavigation from the "zpIndicatorView" item; showHideToolbarProgress does
     * nothing while this is null.
     */
    var toolBarProgressBar: ZPlatformViewData? = null
    /**
     * The three download-all views are kept during binding so that updateAttachmentDownloadViews
     * can show exactly one of them for the current status.
     */
    private var downloadAllProgressView: ZPlatformViewData? = null
    private var downloadAllTickIcon: ZPlatformViewData? = null
    private var downloadAllLabelView: ZPlatformViewData? = null

    /**
     * Helpers are obtained once, at construction, from the constructor context.
     */
    val deskFileHandler = DeskFileHandler(context)
    val zdpCommonUtil = ZDPCommonUtil.getInstance(context)
    val attachmentUtil = ZDPAttachmentUtil.getInstance(context)
    val deskCommonUtil = DeskCommonUtil.getInstance()
    val prefUtil = ZohoDeskPrefUtil.getInstance(context)
    var uiHandler: ZPlatformOnDetailUIHandler? = null
    var navHandler: ZPlatformOnNavigationHandler? = null

    /**
     * Sent back to the previous screen under "needRefresh" by getBundleForBackPress.
     */
    var needRefresh: Boolean = false
    /**
     * When true, onBackPressed returns reqKey plus a result bundle instead of the default back
     * behaviour.
     */
    var needToPassDataOnBackPress: Boolean = false
    var screenTitle: String = ""
    var paginationTitle = ""

    var gson = Gson()

    // Data to show side menu and to manage backstack for different languages
    var isHideSideMenu: Boolean = false
    /**
     * Snapshot of the app language; resumeFromBackStack compares it with the current language to
     * decide whether to restart.
     */
    private var localLanguage = deskCommonUtil.getLanguage()
    /**
     * Only ever set to true here, when a language change is found on resume.
     */
    var isLocaleChanged: Boolean = false

    var addBtnMsg = -1
    /**
     * Result key returned on back press; stays empty unless the arguments carry "reqKey".
     */
    var reqKey = ""

    /**
     * Both category ids go into the search bundle as they are, null included.
     */
    var currentKBSearchCategory: String? = null
    var currentCommunitySearchCategory: String? = null
    /**
     * Needed for download-all: a null list blocks the action, and its size, or null, goes to
     * bindAttachmentHolder.
     */
    var attachmentData: ArrayList<ZDPortalAttachmentData>? = null
    var attachmentsBridge: ZDPortalAttachmentsBridge? = null
    /**
     * Gates download-all: a new download starts only from DOWNLOAD_NOT_STARTED. A failure resets
     * it to that state, so the user can try again, while DOWNLOADED stays final.
     */
    private var downloadAllAttachmentStatus: ZDPAttachmentStatus = ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED
    var currentContentData: ZPlatformContentPatternData? = null

    /**
     * Hides the bottom actions until the content is loaded.
     */
    var isHideBottomActions = true
    /**
     * Set by bindDataError.
     */
    var isErrorShowing = false

    /**
     * The header is kept as a resource id and the description as a resolved string; bindDataError
     * passes both to the shared error binder.
     */
    var serverErrorHeaderRes = R.string.DeskPortal_Errormsg_server_error_general
    var serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)
    var serverErrorImg = R.drawable.zdp_ic_server_error
    var serverErrorImgDark = R.drawable.zdp_ic_server_error_night

    /**
     * The no-data header is a resource id that bindDataError resolves at bind time; the
     * description is a resolved string.
     */
    var noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
    var noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Nodata_description_general)
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night

    /**
     * Builds the URL asynchronously and passes the resulting GlideUrl, which may be null, together
     * with the original photoUrl, so the caller can tell which request finished.
     */
    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        deskCommonUtil.buildLogoURL(context, photoUrl, object : DeskCommonUtil.ImgURLCallback() {
            override fun onImgURLConstructed(url: GlideUrl?) {
                onCompletion(url, photoUrl)
            }
        })
    }

    @Override
    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
                            detailUIHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        // Resolves both description strings again on each initialize, so they use the language
        // current at that time rather than at construction.
        serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)
        noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)

        this.uiHandler = detailUIHandler
        this.navHandler = navigationHandler

        // reqKey is overwritten only when the arguments contain a string for it.
        arguments?.getString("reqKey")?.let { reqKey = it }
        // Bundle.getBoolean never returns null, so with non-null arguments this always assigns,
        // defaulting to false.
        arguments?.getBoolean("isHideSideMenu", false)?.let { isHideSideMenu = it }
        // Takes a fresh language snapshot so that a later resume compares against the language in
        // force at initialization.
        localLanguage = deskCommonUtil.getLanguage()

        // Registers for the "onLangChanged" result.
        navHandler?.subscribeForResult("onLangChanged")
    }

    @Override
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "backPress" -> {
                navHandler?.onBackPressed()
            }
            "onLangChoserClick" -> {
                // The language chooser and search both navigate with getBundle(actionKey), which
                // builds a different bundle for each key.
                navHandler?.startNavigation(ZPlatformNavigationData().add()
                        .passData(getBundle(actionKey)).build())
            }
            "zpsearch" -> {
                navHandler?.startNavigation(ZPlatformNavigationData().add()
                        .passData(getBundle(actionKey)).build())
            }
            "zpAttachmentDownloadAll" -> {
                // Repeated taps while a download is running or after it has finished do nothing,
                // and so does a screen with no attachment list.
                if (downloadAllAttachmentStatus == ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED && attachmentData != null) {
                    zipFileName = deskFileHandler.getZipFileName(context)
                    // The request key "zpAttachmentDownloadAll" routes the writer's result back to
                    // onResultData. The MIME type passed with the zip name is derived from that
                    // name.
                    navHandler?.startNavigation(ZPlatformNavigationData()
                            .setRequestKey(actionKey)
                            .add()
                            .setNavigationKey("startDocumentWriter")
                            .setDocumentWriterData(zipFileName, deskCommonUtil.getAttachmentType(zipFileName))
                            .build())
                }
            }

            "zpRetry" -> {
                // Delegates to retryAction, which does nothing unless a subclass overrides it.
                retryAction()
            }
        }
    }

    /**
     * Forwards to the shared utility, with showToast defaulting to false.
     */
    fun invokeOnFail(onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, exception: ZDPortalException?, showToast: Boolean? = false) {
        ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, exception, showToast)
    }
    /**
     * Hook for the "zpRetry" action; the base version is empty.
     */
    open fun retryAction(){

    }

    /**
     * Other action keys get a bundle holding only "reqKey". "zpsearch" adds the module and
     * category ids. "onLangChoserClick" returns a different picklist bundle without "reqKey".
     */
    open fun getBundle(actionKey: String): Bundle {
        val bundle = Bundle()
        bundle.putString("reqKey", actionKey)
        if (actionKey == "zpsearch") {
            bundle.putString("currentModule", currentModuleId)
            bundle.putString("kbSearchCategoryId", currentKBSearchCategory)
            bundle.putString("communitySearchCategoryId", currentCommunitySearchCategory)
        } else if (actionKey == "onLangChoserClick") {
            // The current localLanguage is passed as the preselected value of the language
            // picklist.
            return zdpCommonUtil.getBundleForPickList(zdpCommonUtil.getMapForLangMenu(), deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_lang_title), localLanguage)
        }
        return bundle
    }

    @Override
    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? {

        // Takes this screen off the shared remove list before it leaves, whichever branch follows.
        ZDPCommonUtil.getInstance(context).removeFromRemoveList(this)
        // The first value false, paired with reqKey and the result bundle, is returned only when
        // needToPassDataOnBackPress is set; otherwise the interface default decides.
        return if (needToPassDataOnBackPress) {
            Pair(false, Pair(reqKey, getBundleForBackPress()))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The base version sends only needRefresh; subclasses can add more keys.
     */
    open fun getBundleForBackPress(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("needRefresh", needRefresh)
        return bundle
    }

    @Override
    override fun resumeFromBackStack() {
        // Screens placed on the shared remove list close themselves as soon as they come back to
        // the top of the stack.
        super.resumeFromBackStack()
        if (ZDPCommonUtil.getInstance(context).isAvailableInRemoveList(this)) {
            navHandler?.onBackPressed()
        } else {
            // When the side menu's selected module differs from this screen's module, the module
            // id is sent back as the "reqKeySideMenu" result so that the menu can follow the
            // visible screen.
            if (currentModuleId != null) {
                if (zdpCommonUtil.currentSelectedModule != currentModuleId) {
                    navHandler?.setResult("reqKeySideMenu", Bundle().apply {
                        putString("currentModuleId", currentModuleId)
                    })
                }
            }
        }
        // Runs after either branch. The snapshot is updated before restartFragment, so the next
        // resume does not find the same change again and restart a second time.
        if (deskCommonUtil.isLanguageChanged(localLanguage)) {
            isLocaleChanged = true
            localLanguage = deskCommonUtil.getLanguage()
            navHandler?.restartFragment()
        }
    }

    @Override
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        // Only the download-all request key is handled here.
        if (requestKey == "zpAttachmentDownloadAll") {
            (data?.get("ZPlatformResultIntent") as Intent?)?.data?.let {
                // Switches to DOWNLOADING before the download starts, which hides the label and
                // shows the spinner; this also blocks a second start in doPerform.
                updateAttachmentDownloadViews(ZDPAttachmentStatus.DOWNLOADING)
                attachmentData?.let { list ->
                    attachmentUtil.downloadAll(list, it, {
                        attachmentsBridge?.markAsDownloaded()
                        updateAttachmentDownloadViews(ZDPAttachmentStatus.DOWNLOADED)
                    }) {
                        updateAttachmentDownloadViews(ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED)
                    }
                }
            }
        }
    }


    /**
     * Does nothing until bindTopNavigation has kept the indicator; otherwise it toggles the
     * indicator and pushes only that item to the top bar.
     */
    fun showHideToolbarProgress(show: Boolean) {
        toolBarProgressBar?.apply {
            isHide = !show
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, this)
        }
    }

    @Override
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // Fills in the items in place and returns the same list.
        items.forEach { viewData ->
            when (viewData.key) {
                "zpIndicatorView" -> {
                    toolBarProgressBar = viewData
                }

                "zpMenu" -> {
                    // The menu icon hides when the side menu is suppressed by the arguments or
                    // disabled globally; the search icon follows only the suppression flag.
                    viewData.isHide = isHideSideMenu || !deskCommonUtil.isSideMenuEnabled()
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_menu_hamburger))
                }

                "zpsearchicon" -> {
                    viewData.isHide = isHideSideMenu
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search))
                }

                "zpback" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                }

                "zpscreentitle" -> {
                    // Uses screenTitle as it is at bind time; a later change shows only after the
                    // top bar is bound again.
                    viewData.setData(screenTitle)
                }

                "zpLanguage" -> {
                    // Shows the display name of the language snapshot, which may differ from the
                    // live language until a resume restarts the screen.
                    viewData.setData(ZDPCommonUtil.getInstance(context).getDisplayLanguage(localLanguage))
                }

                "zpLanguageHolder" -> {
                    // The whole language chooser is hidden when the feature is disabled.
                    viewData.isHide = !deskCommonUtil.isLangChooserEnabled(context)
                }

                "zpLanguageDownArrow" -> {
                    viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_arrow_down))
                }
            }
        }
        return items
    }

    fun bindSubmitTicketLiveChatHolder(items: ArrayList<ZPlatformViewData>) {
        // The attachment holder is bound first, with the attachment count or null, before the
        // per-key loop.
        ZDPAttachmentUtil.getInstance(context).bindAttachmentHolder(items, attachmentData?.size)
        items.forEach { viewData ->
            when (viewData.key) {
                "zpChatWithAIBotHolder" -> {
                    // Both help holders are kept and hidden until onContentLoaded shows them.
                    liveChatHolder = viewData
                    viewData.isHide = true
                }

                "zpSubmitRequestHolder" -> {
                    submitTicketHolder = viewData
                    viewData.isHide = true
                }

                "zpChatWithAIBotTitle" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_title_submit_ticket_option))
                }

                "zpChatWithAIBotDescription" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_title_submit_ticket_desc))
                }

                "zpChatWithAIBotButton" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_livechat_button))
                }

                "zpChatWithAIBotIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_details_chat))
                }

                "zpSubmitRequestTitle" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_title_submit_ticket_option))
                }

                "zpSubmitRequestDescription" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_title_submit_ticket_desc))
                }

                "zpSubmitRequestButton" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_addticket_button))
                }

                "zpSubmitRequestIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_details_submit_ticket))
                }

                "shareBarHolder" -> {
                    // Kept as the share bar holder; no other shown method in this class uses it.
                    shareViewHolder = viewData
                }

                "zpShareLabel" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_share))
                }

                "zpTwitterIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_article_twitter))
                }

                "zpLinkedInIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_article_linked_in))
                }

                "zpFacebookIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_article_fb))
                }

                "zpShareIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_article_share))
                }

                "zpTickIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select))
                    // The starting visibility of the tick, spinner and label follows the stored
                    // status, so binding again after a download keeps the right view shown.
                    viewData.isHide = downloadAllAttachmentStatus != ZDPAttachmentStatus.DOWNLOADED
                    downloadAllTickIcon = viewData
                }

                "zpProgressView" -> {
                    viewData.isHide = downloadAllAttachmentStatus != ZDPAttachmentStatus.DOWNLOADING
                    downloadAllProgressView = viewData
                }

                "zpAttachmentDownloadLabel" -> {
                    viewData.isHide = downloadAllAttachmentStatus != ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED
                    downloadAllLabelView = viewData
                }

                "zpTagsIcon" -> {
                    viewData.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_tags))

                }

                "zpTagsTitle" -> {
                    viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_tags))
                }
            }
        }
    }


    /**
     * Can be replaced by callers. The bottom-actions flag is cleared first, but
     * bindBottomNavigation reads it, so the bottom bar shows only on its next bind. The captured
     * holders are then unhidden and sent in one header update.
     */
    var onContentLoaded: () -> Unit = {
        isHideBottomActions = false
        onWebContentLoaded()
        val segmentItems = ArrayList<ZPlatformViewData>()
        liveChatHolder?.let {
            liveChatHolder?.isHide = false
            segmentItems.add(it)
        }
        submitTicketHolder?.let {
            submitTicketHolder?.isHide = false
            segmentItems.add(it)
        }
        otherItemsHolder?.let {
            it.isHide = false
            segmentItems.add(it)
        }
        uiHandler?.updateHeaderItemUI(segmentItems)
    }

    @Override
    override
    fun bindDataError(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {

        // True only for data, network and no-data errors; any other state clears the flag.
        isErrorShowing = (uiStateType == ZPlatformUIProtoConstants.ZPUIStateType.dataError || uiStateType == ZPlatformUIProtoConstants.ZPUIStateType.networkError || uiStateType == ZPlatformUIProtoConstants.ZPUIStateType.noData)

        // Dark or light images are chosen from the current theme. The server-error header is
        // passed as a resource id, while the no-data header is resolved to a string here.
        return ZDPCommonUtil.getInstance(context).bindErrorData(uiStateType, items, serverErrorHeaderRes, serverErrorDescRes, deskCommonUtil.getString(context, noDataErrorRes), 0, if (deskCommonUtil.isDarkTheme()) serverErrorImgDark else serverErrorImg, noDataErrorDescRes, if (deskCommonUtil.isDarkTheme()) noDataErrorImgDark else noDataErrorImg)
    }

    @Override
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // If the powered-by binder returns null, the share icon and the bottom holder are not
        // touched and null is returned.
        val updatedActionBarItems = ZDPCommonUtil.getInstance(context).bindPoweredBy(items)
        updatedActionBarItems?.apply {
            find {
                it.key == "zpShareIcon"
            }?.apply {
                setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_article_share))
            }
            find {
                it.key == "bottomActionsHolder"
            }?.apply {
                // Keeps the bottom actions hidden until onContentLoaded clears
                // isHideBottomActions.
                isHide = isHideBottomActions
            }
        }
        return updatedActionBarItems
    }

    /**
     * Called from onContentLoaded after the bottom-actions flag is cleared; the base version is
     * empty.
     */
    open fun onWebContentLoaded() {

    }

    /**
     * The status is stored first, so a later bind also reflects it. Example: with DOWNLOADING, the
     * label is hidden, the spinner is shown and the tick is hidden. Only views that have already
     * been captured are sent to the container update.
     */
    private fun updateAttachmentDownloadViews(status: ZDPAttachmentStatus) {
        downloadAllAttachmentStatus = status
        val segmentItems = ArrayList<ZPlatformViewData>()
        downloadAllLabelView?.let {
            segmentItems.add(it)
            it.isHide = status != ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED
        }
        downloadAllProgressView?.let {
            it.isHide = status != ZDPAttachmentStatus.DOWNLOADING
            segmentItems.add(it)
        }
        downloadAllTickIcon?.let {
            it.isHide = status != ZDPAttachmentStatus.DOWNLOADED
            segmentItems.add(it)
        }
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, segmentItems)
    }

    /**
     * These permission callbacks forward to the interface defaults unchanged.
     */
    @Override
    override fun onCheckPermissionsResult(permissionsResultData: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(permissionsResultData)
    }

    @Override
    override fun onRequestPermissionsResult(permissionsResultData: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(permissionsResultData)
    }

    /**
     * The deprecated callbacks below forward to the interface defaults and keep their deprecation
     * notes.
     */
    @Deprecated("Going to replace with onResultData(requestKey, data)", ReplaceWith("onResultData(requestKey: String, data: Bundle?)"))
    @Suppress("OVERRIDE_DEPRECATION")
    @Override
    override fun onResultData(bundle: Bundle?) {
        super.onResultData(bundle)
    }
    @Deprecated("This method has been deprecated", ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"), DeprecationLevel.WARNING)
    @Suppress("OVERRIDE_DEPRECATION")
    @Override
    override fun getDocumentWriterData(requestKey: String, writerData: (String, String) -> Unit) {
        super.getDocumentWriterData(requestKey, writerData)
    }
    @Deprecated("This method has been deprecated", ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"), DeprecationLevel.WARNING)
    @Suppress("OVERRIDE_DEPRECATION")
    @Override
    override fun getDocumentPreviewData(requestKey: String, previewData: (Uri, String) -> Unit) {
        super.getDocumentPreviewData(requestKey, previewData)
    }
    @Deprecated("This method has been deprecated", ReplaceWith("Use setCameraIntentData in ZPlatformNavBuilder"), DeprecationLevel.WARNING)
    @Suppress("OVERRIDE_DEPRECATION")
    @Override
    override fun getCameraIntentData(requestKey: String, cameraIntentData: (Uri) -> Unit) {
        super.getCameraIntentData(requestKey, cameraIntentData)
    }
    /**
     * The remaining overrides, down to onFocusChange, forward to the interface defaults without
     * change.
     */
    @Override
    override fun getZPlatformViewPagerData(viewPagerKey: String, parentKey: String): ArrayList<ZPlatformPageContentPatternData?>? {
        return super.getZPlatformViewPagerData(viewPagerKey, parentKey)
    }
    @Override
    override fun getZPlatformSuggestionData(data: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return super.getZPlatformSuggestionData(data)
    }
    @Override
    override fun isItemCacheNeeded(): Boolean {
        return super.isItemCacheNeeded()
    }
    @Deprecated("Going to replace with passData()", ReplaceWith("passData()"))
    @Suppress("OVERRIDE_DEPRECATION")
    @Override
    override fun passData(selectedKeys: List<String>?): Bundle? {
        return super.passData(selectedKeys)
    }
    @Override
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    @Override
    override fun passData(): Bundle? {
        return super.passData()
    }
    @Override
    override fun onTextChange(action: String, viewKey: String, text: String?) {
        super.onTextChange(action, viewKey, text)
    }
    @Override
    override fun onTextSubmit(action: String, viewKey: String, text: String?) {
        super.onTextSubmit(action, viewKey, text)
    }
    @Override
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
    @Override
    override fun onCheckedChange(action: String, viewKey: String, checked: Boolean) {
        super.onCheckedChange(action, viewKey, checked)
    }
    @Override
    override fun onWebContentLoaded(scrollToNote: String, contentHeight: String) {
        super.onWebContentLoaded(scrollToNote, contentHeight)
    }
    @Override
    override fun onPageSelected(itemKey: String, viewKey: String, position: Int) {
        super.onPageSelected(itemKey, viewKey, position)
    }
    @Override
    override fun onFocusChange(action: String, viewKey: String, hasFocus: Boolean) {
        super.onFocusChange(action, viewKey, hasFocus)
    }

    /**
     * Forwards the event to the shared common utility, which decides whether it is triggered;
     * subclasses can override it.
     */
    open fun triggerAnEvent(screenName: ZDeskEvents.ScreenName?, event: ZDeskEvents.Event?, sourceOfTheEvent: ZDeskEvents.SourceOfTheEvent?, actionName: ZDeskEvents.ActionName?, itemId: String?, eventData: String?) {
        deskCommonUtil.checkAndTriggerEvent(screenName, event, sourceOfTheEvent, actionName, itemId, eventData)
    }
}
