/*
 * Drives a knowledge-base article detail screen: it fetches one article by permalink or id, then
 * its attachments, and binds them into the header, the container items and a bottom bar for
 * voting. initialize resets any locale-dependent cache and renders the three segments.
 * getZPlatformHeaderData fetches the article once and caches it in currentContentData. bindItems
 * and bindBottomNavigation then read the shared articleId, articleLocale and articleData, and keep
 * the vote views so a later vote can update them in place. When the server returns the article in
 * a different locale, an alert is shown, and onResultData either switches the portal language and
 * refreshes or navigates back.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.KBUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * Details binder for a single article; the constructor Context is used for drawables, strings and
 * the repository instance.
 */
class ArticleDetailsBinder(private val c: Context) : ZDPortalDetailsBinder(c, ZDPCommonConstants.KB_ID) {

    /**
     * Vote views are captured while bindBottomNavigation runs and stay null until then;
     * updateVoteCountInUI updates only the ones already captured.
     */
    private var likeCountView : ZPlatformViewData? = null
    private var likeIconView : ZPlatformViewData? = null
    private var dislikeCountView : ZPlatformViewData? = null
    private var dislikeIconView : ZPlatformViewData? = null
    /**
     * Attachments from the last successful attachment fetch; a null or empty list hides
     * zpAttachmentView.
     */
    internal var attachmentsList : List<ASAPAttachment>? = null
    /**
     * Starts at the same "-1" default that initialize uses for a missing argument, and is replaced
     * by the server's id once the article loads.
     */
    internal var articleId = "-1"
    /**
     * Locale captured at construction; initialize compares it with the current chooser value to
     * detect a language switch, and a fetch overwrites it with the article's own locale.
     */
    internal var articleLocale = KBUtil.getInstance().getLocaleToSend(context)
    /**
     * Article from the last fetch; null until getArticle succeeds and cleared on a locale switch,
     * so vote bindings then show no counts and unfilled icons.
     */
    private var articleData : KBArticleEntity? = null
    private var categoryTitle = ""
    /**
     * When non-empty, this is sent to getArticle instead of articleId.
     */
    private var articlePermaLink : String? = null

    private var kbRepository = KBAPIRepo.getInstance(c)
    private var kbUtil = KBUtil.getInstance()
    private var articleTitle : String? = null

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // A chooser locale that differs from the stored one clears both cached contents, so the
        // next getZPlatformHeaderData call refetches in the new language.
        val langFromChooser = KBUtil.getInstance().getLocaleToSend(context)
        if (langFromChooser != articleLocale) {
            isLocaleChanged = true
            currentContentData = null
            articleData = null
            articleLocale = langFromChooser
        }
        // After a locale switch, a failure shows a language-specific image and message naming the
        // language; otherwise it shows the generic fetch-failed header.
        if (isLocaleChanged) {
            serverErrorImg = R.drawable.zdp_ic_lang_error
            serverErrorImgDark = R.drawable.zdp_ic_lang_error_night
            serverErrorHeaderRes = R.string.DeskPortal_Helpcenter_article_not_available
            serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_not_available_for_lang, zdpCommonUtil.getLanguageFromLocale(articleLocale))
        }
        else{
            serverErrorHeaderRes = R.string.DeskPortal_Errormsg_article_fetch_failed
        }

        // Requires a non-null arguments bundle; a bundle without the key yields "-1".
        articleId = arguments?.getString("articleId", "-1")!!
        articlePermaLink = arguments?.getString("kbPermaLink")
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_helpcenter_title)
        articleTitle = arguments?.getString("articleTitle")
        arguments?.getString("categoryName")?.let {
            val categoryName = it
            // A category name that is blank after trimming, for example "  ", keeps the default
            // help center title.
            screenTitle = if (categoryName.trim() == "") screenTitle else categoryName
        }

        // The launch event records the permalink when one was passed; otherwise it records the
        // articles-list source with the id and title.
        articlePermaLink?.let {
            triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.LAUNCH, ZDeskEvents.SourceOfTheEvent.KB_LAUNCH_WITH_PERMA_LINK, null,null, it)
        } ?: triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.LAUNCH, ZDeskEvents.SourceOfTheEvent.ARTICLES_LIST, null, articleId, articleTitle)

        // Success is reported first, and then the top bar, container and bottom bar are rendered
        // in that order.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Adds the language-change menu to the items that the base class has bound.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        KBUtil.getInstance().bindChangeLangMenu(context, items)
        return items
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindBottomNavigation(items)
        // likeOrDislike 1 fills the thumbs-up icon and 2 fills the thumbs-down icon; any other
        // value leaves both outlined.
        items.forEach {
            when (it.key) {
                "zpCommentsIcon" -> it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment))
                "zpThumpsUpIcon" -> {
                    likeIconView = it
                    it.setImageData(null, deskCommonUtil.getDrawable(context, if(articleData?.likeOrDislike == 1) R.drawable.zdp_ic_thumbs_up_fill else R.drawable.zdp_ic_thumbs_up))
                }
                "zpThumpsDownIcon" -> {
                    dislikeIconView = it
                    it.setImageData(null, deskCommonUtil.getDrawable(context, if(articleData?.likeOrDislike == 2) R.drawable.zdp_ic_thumbs_down_fill else R.drawable.zdp_ic_thumbs_down))
                }
                "zpThumpsUpCount" -> {
                    likeCountView = it
                    // Before the article loads, the count is set to null rather than to a number.
                    it.setData(articleData?.likeCount?.toString())
                }
                "zpThumpsDownCount" -> {
                    dislikeCountView = it
                    it.setData(articleData?.dislikeCount?.toString())
                }
                "zpHelpFullLabel" -> it.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Helpcenter_article_detail_vote_description))
            }
        }
        return items
    }

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // This local shadows the field; the lines below that use this.articleData read the field
        // instead (category name, category id, prev/next list).
        val articleData = data.data as? KBArticleEntity
        val itags = articleData?.tags
        bindSubmitTicketLiveChatHolder(items)
        items.forEach {
            when (it.key) {
                "zpArticleCreatorName" -> {
                    it.isHide = !kbUtil.isArticleAuthorInfoVisible
                    it.setData(articleData?.author?.name)
                }
                "zpOtherInfoHolder" -> otherItemsHolder = it
                "zpArticleCreatorImageHolder" -> it.isHide = !kbUtil.isArticleAuthorInfoVisible
                "zpArticleTagsView" -> it.isHide = itags.isNullOrEmpty() || !prefUtil.isTagsVisible
                "zpAttachmentView" -> it.isHide = attachmentsList.isNullOrEmpty()
                "zpAttachmentCollectionView" -> {
                    // The bridge is built once and reused on every rebind, so it keeps the
                    // attachmentsList that existed when it was first created.
                    if (attachmentsBridge == null) {
                        attachmentsBridge = ZDPortalAttachmentsBridge(context, attachmentsList, articleId, articleLocale, 1, {})
                    }
                    it.setListDataBridge(attachmentsBridge)
                }
                "zpCreatedTime" -> {
                    it.isHide = !kbUtil.isArticleTimeVisible
                    kbUtil.getLocaleToSend(context)
                    // Shows the modified time, falling back to the created time when the modified
                    // time is null.
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_last_updated_time, deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context, articleData?.modifiedTime ?: articleData?.createdTime))))
                }
                "zpArticleInfoView" -> it.isHide = !kbUtil.isArticleAuthorInfoVisible && !kbUtil.isArticleTimeVisible
                "moreIconHolder" -> it.isHide = true
                "zpUserImage" -> {
                    val imavurl = articleData?.author?.photoURL
                    it.setImageData(deskCommonUtil.getPlaceHolderText(articleData?.author?.name), null, imavurl)
                }
                "zpRelatedArticleTitle" -> it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_detail_relatedtitle))
                "zparticletitle" -> it.setData(articleData?.title)
                "zpMultiChannelTitle" -> it.setData(this.articleData?.categoryName)
                "zpfaqcontent" -> {
                    // The answer HTML is rendered with the KB stylesheet link, and the base
                    // class's onContentLoaded callback is passed on for when loading finishes.
                    val zpWebViewBinder = ZDPortalWebViewBinder(context, articleData?.answer, false, false, KBUtil.getInstance().getCSSLinkToLoad(context), onWebContentLoadingFinished = onContentLoaded)
                    it.setWebViewDataBridge(zpWebViewBinder)
                }
                "zpRelatedArticleView" -> it.isHide = true
                "zpMultiChannelView" -> it.isHide = true
                "zpRelatedArticleGridView" -> {
                    // The related section starts hidden (see zpRelatedArticleView); this callback
                    // reveals it and pushes only that item back to the container segment.
                    val relatedArticleBinder = RelatedArticleBinder(context, articleId, articleLocale, isHideSideMenu, {
                        items.firstOrNull { it.key == "zpRelatedArticleView" }?.apply {
                            isHide = false
                            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, this)
                        }
                    })
                    it.setListDataBridge(relatedArticleBinder)
                }
                "zpTagsChipView" -> {
                    val artTagBinder = ArticleTagsBridge(context, this.articleData?.categoryId, itags)
                    it.setListDataBridge(artTagBinder)
                }
                "zpMultiChannelListView" -> {
                    // The previous/next list works the same way: zpMultiChannelView stays hidden
                    // until this binder's callback reveals it and updates the container.
                    val multiChannelBinder = ArticlesListBinder(c, "prevNextArticles", this.articleData, articleLocale, isHideSideMenu, {
                        items.firstOrNull { it.key == "zpMultiChannelView" }?.run {
                            isHide = false
                            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, this)
                        }
                    })
                    it.setListDataBridge(multiChannelBinder)
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Thumbs up maps to vote value 1 and thumbs down to 0; checkAndVote and
        // updateVoteCountInUI both use these values.
        when (actionKey) {
            "zpThumpsUp" -> {
                checkAndVote(1)
            }

            "zpThumpsDown" -> {
                checkAndVote(0)
            }
            "zpArticleComment" -> {
                triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.KB_ARTICLE_COMMENTS_CLICK, articleId, articleTitle)
                navHandler?.startNavigation(ZPlatformNavigationData().add().passData(getBundle(actionKey)).build())
            }

            "zpSubmitRequestButtonClicked" -> {
                triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.SUBMIT_TICKET_CLICK, articleId, articleTitle)
            }

            "zpChatWithAIBotButtonClicked" -> {
                triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.LIVE_CHAT_CLICK, articleId, articleTitle)
            }
        }
    }

    /**
     * Votes only when an article is loaded and likeOrDislike is 0, meaning it has no recorded
     * vote; a repeat tap after a successful vote does nothing.
     */
    private fun checkAndVote(isLiked: Int) {
        articleData?.let {
            if (it.likeOrDislike == 0) {
                // A toast appears only when checkAndGetErrorMsg returns a message for the
                // exception.
                val voteErrorListener: (ZDPortalException) -> Unit = {
                    val msg = zdpCommonUtil.checkAndGetErrorMsg(it, -1)
                    msg?.let { uiHandler?.showToast(it) }
                }
                // On success, counts and icons are updated locally and the event is fired; a
                // dislike also opens the feedback form unless the preference equals the HIDE key.
                val voteSucessListener: () -> Unit = {
                    updateVoteCountInUI(isLiked)
                    triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, null, if (isLiked == 1) ZDeskEvents.ActionName.KB_ARTICLE_UP_VOTE else ZDeskEvents.ActionName.KB_ARTICLE_DOWN_VOTE, articleId, articleTitle)
                    if(isLiked == 0 && prefUtil.showFeedbackFormOnDislike() != ArticleFeedbackFormOnDislike.HIDE.key) { //No i18n
                        navHandler?.startNavigation(ZPlatformNavigationData().add().passData(getBundle("zpThumpsDown")).build())
                    }
                }
                kbRepository.voteArticle(articleId, articleLocale, isLiked == 1, voteSucessListener, voteErrorListener)
            }
        }
    }

    /**
     * Applies a successful vote without refetching: value 0 stores likeOrDislike 2 and value 1
     * stores 1; any other value does nothing.
     */
    private fun updateVoteCountInUI(voteVal: Int) {
        when (voteVal) {
            0 -> {
                val changeList = arrayListOf<ZPlatformViewData>()
                articleData?.likeOrDislike = 2
                // A null count is treated as 0, so it becomes 1; a count of 4 becomes 5.
                articleData?.dislikeCount = (articleData?.dislikeCount ?: 0) + 1
                dislikeCountView?.apply {
                    setData(articleData?.dislikeCount?.toString())
                    changeList.add(this)
                }
                dislikeIconView?.apply {
                    setImageData(null, deskCommonUtil.getDrawable(c, R.drawable.zdp_ic_thumbs_down_fill))
                    changeList.add(this)
                }
                // The changed views are collected and pushed in one bottom-bar update; if neither
                // view was captured, the list is empty.
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, changeList)
            }
            1 -> {
                val changeList = arrayListOf<ZPlatformViewData>()
                articleData?.likeOrDislike = 1
                articleData?.likeCount = (articleData?.likeCount ?: 0) + 1
                likeCountView?.apply {
                    setData(articleData?.likeCount?.toString())
                    changeList.add(this)
                }
                likeIconView?.apply {
                    setImageData(null, deskCommonUtil.getDrawable(c, R.drawable.zdp_ic_thumbs_up_fill))
                    changeList.add(this)
                }
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar, changeList)
            }
        }
    }



    /**
     * Shares the article's web URL, which is null before the article loads.
     */
    override fun passData(): Bundle {
        return Bundle().apply {
            putString("urlToShare", articleData?.webUrl)
        }
    }

    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }


    /**
     * Once cached, content is returned at once; otherwise the article is fetched, with the flag
     * telling the repository whether the key is a permalink.
     */
    override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit) {
        if (currentContentData == null) {
            val idToGetArticle = if (!TextUtils.isEmpty(articlePermaLink)) articlePermaLink!! else articleId
            kbRepository.getArticle(idToGetArticle, !TextUtils.isEmpty(articlePermaLink), {
                // prevLocale is the requested locale, kept before articleLocale is replaced by the
                // one the server returned.
                val prevLocale = articleLocale
                articleId = it!!.id
                articleLocale = it!!.locale
                articleData = it
                // The search scope decides which id later searches are limited to: the root
                // category for CATEGORY, the article's own category for SECTION, and nothing for
                // any other scope.
                when(kbUtil.getSearchScope(context)) {
                    ZDPortalKB.SearchScope.CATEGORY -> {
                        currentKBSearchCategory = it!!.rootCategoryId
                    }
                    ZDPortalKB.SearchScope.SECTION -> {
                        currentKBSearchCategory = it!!.categoryId
                    }
                    else -> {}
                }

                // When the article came back in another locale, only the alert dialog is opened;
                // onHeaderSuccess is not called and currentContentData stays null.
                if(prevLocale != it!!.locale) {
                    navHandler?.startNavigation(ZPlatformNavigationData().passOn().setRequestKey("reqKeyLocaleChange").add().setNavigationKey("asapAlertDialogScreen").passData(getBundle("reqKeyLocaleChange")).build())
                } else {
                    currentContentData = ZPlatformContentPatternData(articleId, it)
                    // Attachment failure is not fatal: both callbacks end in onHeaderSuccess, and
                    // only success fills attachmentsList.
                    kbRepository.getArticleAttchments(articleId, articleLocale, { attachList ->
                        attachmentsList = attachList
                        val attachmentDataList = ArrayList<ZDPortalAttachmentData>()
                        // Each attachment is wrapped with the article id and locale as its two ids
                        // and type 1, the same type the attachments bridge is given.
                        attachmentsList?.forEach {
                            val attachmentData = ZDPortalAttachmentData()
                            attachmentData.attachment = it
                            attachmentData.attachId = articleId
                            attachmentData.attachId2 = articleLocale
                            attachmentData.type = 1
                            attachmentDataList.add(attachmentData)
                        }
                        attachmentData = attachmentDataList
                        onHeaderSuccess(currentContentData!!)
                    }, {
                        onHeaderSuccess(currentContentData!!)
                    })
                }
            }, { invokeOnFail(onFail, it) })
        } else
            onHeaderSuccess(currentContentData!!)
    }

    /**
     * Re-renders the bottom bar after the web content loads, so the vote views are rebound against
     * the loaded articleData.
     */
    override fun onWebContentLoaded() {
        super.onWebContentLoaded()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        // The language chooser gets the locale options and the current selection; the locale alert
        // gets a message naming the article's locale; zpsearch adds nothing beyond the base
        // bundle.
        when (actionKey) {
            "onLangChoserClick" -> {
                bundle.putString("reqKey", actionKey)
                bundle.putString("menuData", KBUtil.getInstance().getLocaleFields(context))
                bundle.putString("selectedValues", KBUtil.getInstance().getLocaleToSend(context))
            }
            "reqKeyLocaleChange" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(c, R.string.DeskPortal_Helpcenter_artcle_diff_lang_popup_msg,articleLocale))
            }
            "zpsearch" -> {
            }
            else -> {
                // Any other key, such as the comments screen or the dislike feedback form,
                // receives the article's id, title and locale.
                bundle.putString("articleIdFrmDetails", articleId)
                bundle.putString("articleTitle", articleTitle)
                bundle.putString("articleLocale", articleLocale)
            }
        }
        return bundle
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        // Handles the alert opened by getZPlatformHeaderData: OK adopts the article's locale as
        // the portal language, redraws the top bar and refreshes; Cancel leaves the screen; any
        // other result is ignored.
        if (requestKey == "reqKeyLocaleChange") {
            val result = data?.getString("alertRes")
            if (result == "zdp_alert_ok") {
                ZDPortalConfiguration.setLanguage(this.articleLocale)
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                uiHandler?.refresh()
            } else if (result == "zdp_alert_cancel") {
                navHandler?.onBackPressed()
            }

        }
    }

}
