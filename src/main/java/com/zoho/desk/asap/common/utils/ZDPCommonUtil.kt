/*
 * Shared helper for the portal screens that fills platform view-data lists for error states, the
 * powered-by footer and participant rows, maps ZDPortalException error codes to UI states and
 * messages, and decides which modules appear in menus by probing for module classes and checking
 * preference flags. Navigation tracking runs through saveTheCurrentScreen, which calls
 * checkAndMapScreenId to group binders by module. When a screen belongs to a different module than
 * the current one, every binder already stored under that newly entered module is queued in a
 * remove list. Callers query that list with isAvailableInRemoveList and clear entries with
 * removeFromRemoveList. All of this state lives in one instance built from the Context first
 * passed to getInstance.
 */
package com.zoho.desk.asap.common.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPLocale
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.Locale

/**
 * The constructor is private, so the single shared instance is only reachable through getInstance.
 */
class ZDPCommonUtil private constructor(c: Context) {

    var currentSelectedModule: String? = null
    /**
     * Every screen id handed to saveTheCurrentScreen is appended here, including those saved with
     * skipChange set.
     */
    private var listOfScreensPresented = ArrayList<String>()
    /**
     * Starts as "kb", so the first knowledge-base screen does not count as a module switch and
     * queues nothing.
     */
    private var currentModule = "kb"

    //module key, list of binders
    private var moduleAndBinderMap = HashMap<String,ArrayList<ZPlatformBaseDataBridge?>>()
    /**
     * addAll does not check for duplicates, so a binder may appear more than once;
     * removeFromRemoveList drops only one occurrence per call.
     */
    private var listOfBindersNeedToRemove = ArrayList<ZPlatformBaseDataBridge?>()
    private var context: Context = c
    private var deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()
    private var prefUtil: ZohoDeskPrefUtil = ZohoDeskPrefUtil.getInstance(c)

    companion object {
        private var INSTANCE: ZDPCommonUtil? = null

        // Later calls return the stored instance and ignore their Context argument, so the kept
        // context is whichever one was passed first.
        fun getInstance(c: Context): ZDPCommonUtil {
            return INSTANCE ?: let {
                INSTANCE = ZDPCommonUtil(c)
                return INSTANCE!!
            }
        }
    }

    /**
     * Screen ids not in any group fall to "kb", for example an unlisted id such as a dashboard
     * screen.
     */
    private fun checkAndMapScreenId(screenId:String, currentBinder: ZPlatformBaseDataBridge?){
        // map the screen to the module it belongs to
        val moduleName = when (screenId) {
            "kbCategoryListScreen", "kbArticleDetailScreen", "kbArticleFeedbackScreen", "kbArticleCommentListScreen", "kbArticleListScreen", "kbSubCategoryListScreen" -> {
                "kb"
            }
            "communityTopicDetailScreen", "communitySubCategoryCollapseListScreen", "communityCategoryListParentScreen", "communityCategoryListScreen", "communityTopicCollapseListScreen", "communityTopicCommentListScreen", "communityTopicChildListScreen", "communityTagsTopicListScreen", "communityDetailScreen" -> {
                "community"
            }
            "ticketDepartmentScreen", "ticketLayoutScreen" -> {
                "submitTicket"
            }
            "ticketDetailScreen", "ticketListScreen", "ticketDashboardScreen", "ticketPropertyListScreen", "ticketPropertyEditorScreen", "ticketFilterScreen", "ticketConversationListScreen" -> {
                "tickets"
            }
            else -> "kb"
        }
        // Example: with currentModule "kb", saving "ticketListScreen" maps to "tickets", switches
        // the module, and queues every binder previously stored under "tickets" before the current
        // binder is added below.
        if(currentModule != moduleName){
            currentModule = moduleName

            //add all the binders of the new module to the remove list
            moduleAndBinderMap[moduleName]?.let {
                listOfBindersNeedToRemove.addAll(it)
            }

        }
        // Appends to the module's list, or creates the list on first use; a null binder is stored
        // too, since the list element type is nullable.
        moduleAndBinderMap[currentModule]?.add(currentBinder) ?: run {
            kotlin.runCatching {
                moduleAndBinderMap[currentModule] = ArrayList()
                moduleAndBinderMap.get(currentModule)?.add(currentBinder)
            }
        }
    }

    /**
     * Chooses a title, image, message and button by state, then walks items by key and mutates
     * them in place; the same list is returned.
     */
    fun bindErrorData(
        uiStateType: ZPlatformUIProtoConstants.ZPUIStateType,
        items: ArrayList<ZPlatformViewData>,
        serverErrorHeaderRes: Int,
        serverErrorDescRes: String,
        noDataErrorHeader: String,
        addBtnMsg: Int = -1,
        serverErrorImg: Int = if (deskCommonUtil.isDarkTheme) R.drawable.zdp_ic_server_error_night else R.drawable.zdp_ic_server_error,
        noDataErrorDesc: String = "",
        noDataImg: Int
    ): ArrayList<ZPlatformViewData>? {
        // This resource title is kept for dataError and any state other than networkError or
        // noData.
        var errorTitle = deskCommonUtil.getString(context, serverErrorHeaderRes)
        var errorImg = serverErrorImg
        var errorMsg: String
        var addButtonText = addBtnMsg
        when (uiStateType) {
            ZPlatformUIProtoConstants.ZPUIStateType.networkError -> {
                errorTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Error_message_noInternet)
                errorMsg =
                    deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_desc)
                errorImg =
                    if (deskCommonUtil.isDarkTheme) R.drawable.zdp_ic_network_error_night else R.drawable.zdp_ic_network_error
                // Network errors always get a reload button, whatever addBtnMsg the caller passed.
                addButtonText = R.string.DeskPortal_Error_message_reload
            }
            // addBtnMsg is left as given here, so a no-data screen can still show the caller's
            // button.
            ZPlatformUIProtoConstants.ZPUIStateType.noData -> {
                errorTitle = noDataErrorHeader
                errorImg = noDataImg
                errorMsg = noDataErrorDesc
            }
            else -> {
                // Covers dataError and every other state not handled above.
                errorMsg = serverErrorDescRes
            }
        }

        for (data in items) {
            when (data.key) {
                "zpRetryButton" -> {
                    data.isHide = true
                    // The value -1 means no button text, so the retry button stays hidden.
                    if (addButtonText != -1) {
                        data.setData(deskCommonUtil.getString(context,addButtonText))
                        data.isHide = false
                    }
                }
                "zpDataErrorImage", "zpNetworkErrorImage" -> {
                    data.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(
                            context,
                            errorImg
                        )
                    )
                }
                "zpDataErrorLabel", "zpNetworkErrorLabel", "zpnodata" -> {
                    data.setData( errorTitle)
                }

                "zpnodataimage" -> {
                    data.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, errorImg)
                    )
                }

                "zpNetworkErrorContent", "zpnodatacontent", "zpDataErrorContent" -> {
                    data.isHide = true
                    // An empty message hides the content view instead of showing blank text; the
                    // string goes through the String overload of DeskCommonUtil.getString.
                    if(errorMsg != "") {
                        data.setData(deskCommonUtil.getString(context,errorMsg))
                        data.isHide = false
                    }
                }
            }
        }
        return items
    }

    /**
     * Fills one participant row; with a null user the name and photo URL are passed on as null,
     * and the placeholder text is built from the name.
     */
    fun bindParticipantsListItem(data: ASAPUser?, items: ArrayList<ZPlatformViewData>) {
        for (viewData in items) {
            when (viewData.key) {
                "participantName" -> {
                    viewData.setData(data?.name)
                }
                "zpUserImage" -> {
                    viewData.setImageData(deskCommonUtil.getPlaceHolderText(data?.name),null, data?.photoURL)
                }
                "zpTopIconWithBorder" -> {
                    viewData.isHide = true
                }
            }
        }
    }

    /**
     * Fills the footer texts and icon; only the holder's visibility depends on the powered-by
     * footer flag.
     */
    fun bindPoweredBy(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        for (data in items) {
            when (data.key) {
                "zpASAP" -> {
                    data.setData( deskCommonUtil.getString(context,R.string.DeskPortal_Label_powered_by_asap))
                }
                "zpPoweredByIcon" -> {
                    data.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_powered_by_desk))
                }
                "zpPoweredByHolder" -> {
                    // The footer holder is visible exactly when the footer is enabled.
                    data.isHide = !deskCommonUtil.isPoweredByFooterEnabled
                }
                "zpPoweredBy" -> {
                    data.setData( deskCommonUtil.getString(context,R.string.DeskPortal_Label_powered_by))
                }
            }
        }
        return items
    }

    /**
     * An exception with code 101 gives the no-network toast text and takes precedence over
     * errorMsg; otherwise -1 as errorMsg yields null.
     */
    fun checkAndGetErrorMsg(exception: ZDPortalException?, errorMsg: Int): String? {
        if (exception != null && exception.errorCode == 101) {
            return deskCommonUtil.getString(context,R.string.DeskPortal_errormsg_no_network_connection_toast)
        } else if (errorMsg != -1) {
            return deskCommonUtil.getString(context,errorMsg)
        }

        return null
    }

    fun checkAndStartChat(activity: Activity) {
        deskCommonUtil.chatInterface?.startChat(activity)
    }

    /**
     * Same 101 check as checkAndGetErrorMsg, but with no fallback message.
     */
    fun checkForNetworkErrorMessage(exception: ZDPortalException?): String?{
        return if (exception != null && exception.errorCode == 101) {
            deskCommonUtil.getString(context,R.string.DeskPortal_errormsg_no_network_connection_toast)
        } else{
            null
        }
    }

    /**
     * Packs the pick-list map, title and selected id under the keys the receiving screen reads.
     */
    fun getBundleForPickList(map:LinkedHashMap<String, String>?,screenTitle:String, selectedId:String?):Bundle{
        val bundle = Bundle()
        bundle.putSerializable("pickListData", map)
        bundle.putString("screenTitle", screenTitle)
        bundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID,selectedId)
        return bundle
    }

    /**
     * Prefers the portal's own name for the locale code; otherwise uses the JDK display name in
     * that same language, for example "fr" gives "français". If either step throws, the raw code
     * is returned.
     */
    fun getDisplayLanguage(language: String): String? {
        try {
            val displayName =
                prefUtil.locales.find { it.locale == language }
            return displayName?.name ?: Locale(language).let {
                it.getDisplayLanguage(it)
            }
        } catch (e: Exception) {
        }
        return language
    }

    /**
     * Example: code 104 gives noDataErrorRes, code 101 gives networkErrorRes, and a null exception
     * gives serverErrorRes.
     */
    fun getErrorMessage(exception: ZDPortalException?, serverErrorRes: Int, networkErrorRes: Int, noDataErrorRes: Int): Int {
        val errorMessage = when(getErrorState(exception)){
            ZPlatformUIProtoConstants.ZPUIStateType.networkError -> networkErrorRes
            ZPlatformUIProtoConstants.ZPUIStateType.noData -> noDataErrorRes
            else -> serverErrorRes
        }
        return errorMessage
    }

    /**
     * Only codes 104 and 101 are distinguished; a null exception or any other code maps to
     * dataError.
     */
    fun getErrorState(exception: ZDPortalException?): ZPlatformUIProtoConstants.ZPUIStateType {
        return if (exception != null && exception.errorCode == 104) {
            ZPlatformUIProtoConstants.ZPUIStateType.noData
        } else if (exception != null && exception.errorCode == 101) {
            ZPlatformUIProtoConstants.ZPUIStateType.networkError
        }
        else{
            ZPlatformUIProtoConstants.ZPUIStateType.dataError
        }
    }

    /**
     * Returns an empty string when no portal locale has this code.
     */
    fun getLanguageFromLocale(locale: String): String {
        return prefUtil.locales.find { it.locale == locale }?.name ?: ""
    }

    /**
     * Keyed by locale code in the order of the preference list; a null locale or name throws
     * through !!.
     */
    fun getMapForLangMenu():LinkedHashMap<String, String>{
        //locale, language
        val locales = LinkedHashMap<String, String>()
        prefUtil.locales?.let {
            it.forEach { asapLocale ->
                locales[asapLocale.locale!!] = asapLocale.name!!
            }
        }
        return locales
    }

    /**
     * Items are inserted in a fixed order, which the LinkedHashMap keeps as the menu order.
     */
    fun getMapForSideMenu(): LinkedHashMap<String, String> {
        //add item id, item name
        val map =  LinkedHashMap<String,String>()
        if(isKBAvailable()){
            map[ZDPCommonConstants.KB_ID] = deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_helpcenter_title)
        }
        if(isCommunityAvailable()){
            map[ZDPCommonConstants.COMMUNITY_ID] =deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_community_title)

        }
        if(isAddTicketAvailable()){
            map[ZDPCommonConstants.SUBMIT_TICKET_ID] =deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_addticket_title)

        }
        // Adding a topic needs the community module and a signed-in user.
        if (isCommunityAvailable() && prefUtil.isUserSignedIn){
            map[ZDPCommonConstants.ADD_TOPIC_ID] =deskCommonUtil.getString(context,R.string.DeskPortal_Community_addTopic_title)
        }
        if(isMyTicketsAvailable()){
            map[ZDPCommonConstants.TICKETS_ID] =deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_myticket_title)

        }
        // Live chat needs both a started chat session and a chat interface that reports business
        // hours allow it.
        if(prefUtil.isLiveChatInitiated && isChatAllowedByBusinessHours(context)){
            map[ZDPCommonConstants.LIVE_CHAT_ID] =deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_livechat_homeTitle)

        }
        // One guided-conversation entry is shown if either Zia Guide or Zia Bot is enabled.
        if(prefUtil.isZiaGuideEnabled || prefUtil.isZiaBotEnabled){
            map[ZDPCommonConstants.GC_ID] =deskCommonUtil.getString(context,R.string.DeskPortal_Dashboard_gc_homeTitle)

        }
        return map
    }

    /**
     * Maps the exception to a UI state and passes it to the callback; showToast is not read.
     */
    fun invokeOnFail(onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, exception: ZDPortalException?, showToast: Boolean?) {
        val errorCode = getErrorState(exception)
        onFail.invoke(errorCode)
    }

    /**
     * loadClass throws when the tickets module is not on the classpath; that is caught and gives
     * false. Otherwise guests need guest submission enabled, and signed-in users always qualify.
     */
    fun isAddTicketAvailable():Boolean{
        try {
            ZDPCommonUtil::class.java.classLoader?.loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket")?.run {
                if(prefUtil.showSubmitTicketForGuest() || prefUtil.isUserSignedIn) {
                    return true
                }
            }
        }catch (ex:Exception){

        }
        return false
    }

    fun isAvailableInRemoveList(binder: ZPlatformBaseDataBridge?):Boolean{
        return listOfBindersNeedToRemove.contains(binder)
    }

    /**
     * Returns false when no chat interface is registered.
     */
    fun isChatAllowedByBusinessHours(context: Context?):Boolean{
        return deskCommonUtil.chatInterface?.run {
            isChatAllowedInBusinessHours(context)
        } ?:kotlin.run {
            false
        }
    }

    fun isChatAvailable():Boolean{
        return deskCommonUtil.chatInterface != null
    }

    /**
     * Needs the community class present, a public help center or a signed-in user, and forum
     * visibility.
     */
    fun isCommunityAvailable():Boolean{
        try {
            ZDPCommonUtil::class.java.classLoader?.loadClass("com.zoho.desk.asap.asap_community.ZDPortalCommunity")?.run {
                if((prefUtil.isHelpCenterPublic || prefUtil.isUserSignedIn)&& prefUtil.isForumVisible) {
                    return true
                }
            }
        }catch (ex:Exception){
        }
        return false
    }

    /**
     * Same pattern as isCommunityAvailable, using the KB class and the KB visibility flag.
     */
    fun isKBAvailable():Boolean{
        try {
            ZDPCommonUtil::class.java.classLoader?.loadClass("com.zoho.desk.asap.kb.ZDPortalKB")?.run {
                if((prefUtil.isHelpCenterPublic || prefUtil.isUserSignedIn)&& prefUtil.isKBVisisble) {
                    return true
                }
            }
        }catch (ex:Exception){
        }
        return false
    }

    /**
     * With the tickets class present, the result is simply whether the user is signed in.
     */
    fun isMyTicketsAvailable(): Boolean {
        try {
            ZDPCommonUtil::class.java.classLoader?.loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalTickets")?.run {
                return prefUtil.isUserSignedIn
            }
        }catch (ex:Exception){
        }
        return false
    }

    fun removeFromRemoveList(binder: ZPlatformBaseDataBridge?){
        listOfBindersNeedToRemove.remove(binder)
    }

    /**
     * With skipChange true the screen is only recorded; module tracking and binder mapping are
     * left unchanged.
     */
    fun saveTheCurrentScreen(screenId: String, currentBinder: ZPlatformBaseDataBridge?, skipChange:Boolean) {
        listOfScreensPresented.add(screenId)
        if(!skipChange)
            checkAndMapScreenId(screenId, currentBinder)
    }
}
