/*
 * Supplies the UI platform with a data binder for each screen it asks for, along with theme
 * colours and screen-definition JSON. When the platform calls invoke with a screen identifier, a
 * when block maps that identifier to a binder. Most binders are created by loading a class by name
 * through reflection and constructing it with the Context; the common ones are built directly. The
 * chosen binder and a per-screen launch flag are recorded with ZDPCommonUtil before the binder is
 * returned, and any exception during that work yields null. invokeUIProvider returns a separate
 * object that reports the clipboard setting, copies the light or dark palette into a platform
 * palette, and gathers JSON assets from the constructor's fileNames list plus two fixed asset
 * files.
 */
package com.zoho.desk.asap.common.platform

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.zoho.desk.asap.common.databinders.ASAPDrawerMenuScreen
import com.zoho.desk.asap.common.databinders.ASAPSideMenuBinder
import com.zoho.desk.asap.common.databinders.AlertDialogBinder
import com.zoho.desk.asap.common.databinders.AttachmentPreviewHolder
import com.zoho.desk.asap.common.databinders.AttachmentUploadBinder
import com.zoho.desk.asap.common.databinders.DocumentPreviewBinder
import com.zoho.desk.asap.common.databinders.GlobalSearchAllBinder
import com.zoho.desk.asap.common.databinders.GlobalSearchBinder
import com.zoho.desk.asap.common.databinders.ImagePreviewBinder
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetActionBinder
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ZPlatformUIManager
import org.json.JSONObject

@Keep
open class ZDPortalPlatformDataBridge(private val context: Context, private val fileNames: List<String>) :
    ZPlatformUIManager.GetDataBridge {

    /**
     * Captured once when the bridge is constructed and read only by enableTextCopyAction. The
     * palette and asset code below call DeskCommonUtil.getInstance() again on each use instead of
     * reading this field. Because it is a public var, replacing it after construction changes only
     * the clipboard answer.
     */
    var deskCommonUtil = DeskCommonUtil.getInstance()

    /**
     * Builds a fresh binder for screenRId on every call; screenType and module are not read. Only
     * arguments affects the choice, and only for communityTopicParticipantListScreen and
     * asapLookupScreen. An identifier that matches no branch leaves dataBridge null, and that null
     * is still recorded and returned.
     */
    override fun invoke(
        screenRId: String,
        screenType: ZPlatformUIProtoConstants.ZPScreenType,
        module: String,
        arguments: Bundle?
    ): ZPlatformBaseDataBridge? {
        // The whole body, including recording the screen, sits inside this try. A reflective load
        // can fail because the class is absent, no usable Context constructor exists, the
        // constructor throws or the cast to ZPlatformBaseDataBridge fails. Any of these jumps to
        // the catch, so saveTheCurrentScreen is skipped for that call.
        try {
            // Defaults to true, and the article, category, detail, list, dashboard and department
            // branches below set it to false. In this method it is only passed on to
            // saveTheCurrentScreen, so whatever it controls is decided there.
            var  fragmentLaunchStrategy = true
                // Stays null unless a branch assigns it, which happens when an identifier matches
                // nothing or when the participant-screen fallback is skipped.
                var dataBridge: ZPlatformBaseDataBridge? = null
                // Matching is exact and case-sensitive. Several identifiers map to the same binder
                // class and differ only in the launch flag. For example, kbArticleListScreen and
                // kbArticleChildListScreen both load ArticlesListBinder, with the flag false and
                // the default true respectively.
                when (screenRId) {
                    "ASAPHomeScreen" -> {
                        // Feature-module binders are loaded by fully qualified name through the
                        // class loader that loaded GlobalSearchBinder, so this module holds no
                        // compile-time reference to them. Each class must declare a constructor
                        // taking only a Context that newInstance can call, and must extend
                        // ZPlatformBaseDataBridge; otherwise the call throws and invoke returns
                        // null.
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.databinders.ASAPHomeBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ASAPHomeWithHeaderScreen" -> {
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.databinders.ASAPHomeWithHeaderBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "kbArticleDetailScreen" -> {
                        // Knowledge-base detail, list, comment, feedback, category and subcategory
                        // screens turn the launch flag off; kbArticleChildListScreen keeps the
                        // default true.
                        fragmentLaunchStrategy = false
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticleDetailsBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "kbArticleListScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticlesListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "kbArticleCommentListScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticleCommentsBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "kbArticleFeedbackScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticleFeedbackBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "kbArticleChildListScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.ArticlesListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "kbCategoryListScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.CategoriesListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "kbSubCategoryListScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.kb.databinders.CategoriesListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "globalSearchAllChildListScreen" -> {
                        // The search binders live in this module, so they are constructed directly
                        // rather than by reflection; an exception here is still caught by the same
                        // catch.
                        dataBridge = GlobalSearchAllBinder(context)
                    }
                    "globalSearch" -> {
                        dataBridge = GlobalSearchBinder(context)
                    }
                    "communityActivityScreen" -> {
                        // Community binders come from the community module; the activity and
                        // dashboard screens keep the default launch flag true.
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.UserActivityBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityDashboardParentScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.UserDashboardParentBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityDashboardScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.UserDashboardBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityDetailScreen" -> {
                        // communityDetailScreen and communityCategoryListParentScreen share
                        // CommunityDashboardBinder, and both set the flag false.
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityDashboardBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityCategoryListParentScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityDashboardBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityCategoryListScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communitySubCategoryCollapseListScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoriesListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityGlobalSearchTopicListScreen" -> {
                        // TopicsListBinder serves four identifiers: global search, child list,
                        // tags and collapse list. All four keep the default flag true.
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicListFilterScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsFilterBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicChildListScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTagsTopicListScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicDraftListScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDraftsListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicEditorScreen" -> {
                        // The topic editor and the topic comment editor use separate binders,
                        // AddEditTopicBinder and TopicReplyBinder, both with the default flag.
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.AddEditTopicBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicCommentEditorScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicReplyBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicCommentListScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicCommentsListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicCollapseListScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicsListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicDetailScreen" -> {
                        // TopicDetailsBinder backs three identifiers. The detail screen sets the
                        // flag false, the detail-view screen sets it to true explicitly, matching
                        // the default, and the preview screen leaves the default true.
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicDetailViewScreen" -> {
                        fragmentLaunchStrategy = true
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicDetailPreviewScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.TopicDetailsBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "communityTopicParticipantListScreen" -> {
                        // When arguments holds a topicId string, CommunityParticipantsBinder is
                        // built through its (Context, String) constructor with that id. Assigning
                        // the outer var dataBridge from inside the let lambda is allowed because
                        // Kotlin lambdas can modify captured locals.
                        arguments?.getString("topicId")?.let {
                            dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CommunityParticipantsBinder")
                                .getDeclaredConstructor(Context::class.java , String::class.java).newInstance(context ,it ) as ZPlatformBaseDataBridge
                        }
                        // Reached with dataBridge still null when arguments is null or holds no
                        // topicId string, and then CategoryFollowersBinder is used instead. If the
                        // two-argument construction throws, control goes to the catch and this
                        // fallback is never tried.
                        if(dataBridge == null){
                            dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_community.databinders.CategoryFollowersBinder")
                                .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                        }
                    }
                    "ticketConversationListScreen" -> {
                        // Ticket binders come from the tickets module; ticketCommentEditorScreen
                        // and ticketReplyEditorScreen both get TicketReplyBinder.
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketConversationBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketCommentEditorScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketReplyBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketReplyEditorScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketReplyBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketLayoutScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.LayoutsListBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "asapLookupScreen" -> {
                        // arguments?.getBoolean yields null for a null bundle and false for a
                        // missing key; comparing with true turns both into false, so either case
                        // falls through to the else branch.
                        if (arguments?.getBoolean("isLookup") == true) {
                            dataBridge =
                                GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketLookupBottomSheetBinder")
                                    .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                        } else {
                            // The literal sits on the left, so a null arguments or a missing
                            // fieldType simply compares unequal. The match is exact, so
                            // "MultiSelect" or "multiselect" would get the pick-list binder.
                            if ("Multiselect" == arguments?.getString("fieldType")) {
                                dataBridge =
                                    GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketMultiSelectBottomSheetBinder")
                                        .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge

                            } else {
                                // Any other field type, including none, uses the common pick-list
                                // binder, the same class that asapLanguageScreen gets.
                                dataBridge = ZDPBottomSheetPickListBinder(context)
                            }
                        }

                    }
                    "ticketPropertyListScreen" -> {
                        // The ticket property list, property editor and filter screens keep the
                        // default launch flag true.
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketPropertiesBinder")
                                .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketPropertyEditorScreen" -> {
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder")
                                .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketFilterScreen" -> {
                        dataBridge = GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketFilterBinder")
                            .getDeclaredConstructor(Context::class.java).newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketListScreen" -> {
                        // ticketListScreen and ticketChildListScreen both use TicketsListBinder,
                        // but only the first turns the launch flag off. ticketDetailScreen and
                        // ticketDetailPreviewScreen share TicketDetailsBinder, and both set the
                        // flag false.
                        fragmentLaunchStrategy = false
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketDashboardScreen" -> {
                        // The ticket dashboard uses a holder binder separate from the list binder,
                        // also with the flag false.
                        fragmentLaunchStrategy = false
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListHolderBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketChildListScreen" -> {
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketsListBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketDetailScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketDetailPreviewScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.TicketDetailsBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "ticketDepartmentScreen" -> {
                        fragmentLaunchStrategy = false
                        dataBridge =
                            GlobalSearchBinder::class.java.classLoader.loadClass("com.zoho.desk.asap.asap_tickets.databinders.DepartmentsListBinder")
                                .getDeclaredConstructor(Context::class.java)
                                .newInstance(context) as ZPlatformBaseDataBridge
                    }
                    "asapAlertDialogScreen" -> {
                        // Dialogs, previews, attachment upload, action sheets and menus use
                        // binders from this common module, built directly with the Context and
                        // keeping the launch flag true.
                        dataBridge = AlertDialogBinder(context)
                    }
                    "asapDocumentPreviewScreen" -> {
                        dataBridge = DocumentPreviewBinder(context)
                    }
                    "asapAttachmentUploadScreen" -> {
                        dataBridge = AttachmentUploadBinder(context)
                    }
                    "asapImagePreviewScreen" -> {
                        dataBridge = ImagePreviewBinder(context)
                    }
                    "asapActionSheetScreen" -> {
                        dataBridge = ZDPBottomSheetActionBinder(context)
                    }
                    "asapDrawerNavigationScreen" -> {
                        // The drawer navigation screen and the side menu screen get different
                        // binder classes.
                        dataBridge = ASAPDrawerMenuScreen(context)
                    }
                    "asapMenuScreen" -> {
                        dataBridge = ASAPSideMenuBinder(context)
                    }

                    "asapAttachmentPreviewBaseScreen" ->{
                        dataBridge = AttachmentPreviewHolder(context)
                    }

                    "asapLanguageScreen" -> {
                        // The language picker reuses the bottom-sheet pick-list binder that plain
                        // lookup fields get, and each call still creates its own instance.
                        dataBridge = ZDPBottomSheetPickListBinder(context)
                    }
                }
                // Records the identifier, the binder (null for an unmatched identifier) and the
                // flag before returning. This runs only when construction succeeded, because an
                // exception goes straight to the catch.
                ZDPCommonUtil.getInstance(context)
                    .saveTheCurrentScreen(screenRId, dataBridge,fragmentLaunchStrategy)
                // This can be null for an unrecognised screenRId, after that identifier has been
                // recorded.
                return dataBridge
        } catch (e : Exception){
            // The exception is neither logged nor rethrown. The platform receives null, as for an
            // unmatched identifier, but unlike that case nothing is recorded.
            return null
        }

    }

    /**
     * Returns a new anonymous ZPlatformUIDataBridge on each call. Its methods read context,
     * fileNames and deskCommonUtil from this bridge when they run, not when the object is created.
     */
    override fun invokeUIProvider(): ZPlatformUIDataBridge? {
        return object : ZPlatformUIDataBridge {
            override fun enableTextCopyAction(): Boolean {
                // Text copying is enabled exactly when DeskCommonUtil reports the clipboard as not
                // disabled.
                return !deskCommonUtil.isClipboardDisabled()
            }

            /**
             * isDarkTheme chooses which of DeskCommonUtil's two palettes is copied, and a palette
             * object is returned in both cases.
             */
            override fun getThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette? {
                val builder = ZPlatformThemeColorPalette.Builder()
                val colorPaletteBuilder =
                    if (isDarkTheme) DeskCommonUtil.getInstance().darkThemeBuilder else DeskCommonUtil.getInstance().lightThemeBuilder
                // Each string key is paired with the palette property of the same name; because
                // the keys are plain strings, a misspelt key is not caught at compile time.
                builder.add("windowBackground", colorPaletteBuilder.windowBackground)
                builder.add("colorAccent", colorPaletteBuilder.colorAccent)
                builder.add("itemBackground", colorPaletteBuilder.itemBackground)
                builder.add("textColorPrimary", colorPaletteBuilder.textColorPrimary)
                builder.add("textColorSecondary", colorPaletteBuilder.textColorSecondary)
                builder.add("colorOnPrimary", colorPaletteBuilder.colorOnPrimary)
                builder.add("colorPrimary", colorPaletteBuilder.colorPrimary)
                builder.add("colorPrimaryDark", colorPaletteBuilder.colorPrimaryDark)
                builder.add("iconTint", colorPaletteBuilder.iconTint)
                builder.add("divider", colorPaletteBuilder.divider)
                builder.add("listSelector", colorPaletteBuilder.listSelector)
                builder.add("hint", colorPaletteBuilder.hint)
                builder.add("colorAccent", colorPaletteBuilder.colorAccent)
                builder.add("formFieldBorder", colorPaletteBuilder.formFieldBorder)
                builder.add("errorColor", colorPaletteBuilder.errorColor)
                // build() turns the collected key and colour pairs into the palette object handed
                // back to the platform.
                return builder.build()
            }

            /**
             * Left empty, so neither callback is invoked on this path; the screen definitions are
             * delivered through getUIResponseArray.
             */
            override fun getUIResponse(onSuccess: (JSONObject) -> Unit, onFail: () -> Unit) {

            }

            override fun getUIResponseArray(
                onSuccess: (List<JSONObject>) -> Unit,
                onFail: () -> Unit
            ): Boolean {
                // Gathers parsed asset documents in a fixed order: every name in fileNames in list
                // order, then ASAP_COMMON.json, then ASAP_STYLE.json.
                val jsonObjects = ArrayList<JSONObject>();
                 fileNames.forEach {
                     // A file for which readJSONFromAsset returns null is skipped, not replaced,
                     // so the list can be shorter than fileNames plus two. For example, fileNames
                     // of A.json and B.json with B unreadable gives A, ASAP_COMMON and ASAP_STYLE,
                     // three entries.
                     DeskCommonUtil.getInstance().readJSONFromAsset(context, it)
                         ?.let { it1 ->
                             jsonObjects.add(
                                 it1
                             )
                         }
                }
                // The two common asset files are read after the caller's files on every call,
                // under the same skip-on-null rule.
                DeskCommonUtil.getInstance().readJSONFromAsset(context, "ASAP_COMMON.json")
                    ?.let { jsonObjects.add(it) }
                DeskCommonUtil.getInstance().readJSONFromAsset(context, "ASAP_STYLE.json")
                    ?.let { jsonObjects.add(it) }
                // onSuccess is called synchronously, before this method returns, even when the
                // list is empty; onFail is never called from this code.
                onSuccess.invoke(jsonObjects)
                // After the list is delivered, the return value is whatever the interface's
                // default implementation returns for these same callbacks.
                return super.getUIResponseArray(onSuccess, onFail)
            }
        }
    }
}
