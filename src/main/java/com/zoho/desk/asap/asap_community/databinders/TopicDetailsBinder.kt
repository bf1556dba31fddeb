/*
 * Shows one community topic: it loads the topic by id or permalink through CommunityAPIRepo and
 * can first check the topic's category and that category's parent for lock state and reply
 * permission. It then fills the top bar, header and container, and bottom bar by matching each
 * view's key. It keeps references to views such as the like icon, follow button and stats rows, so
 * later votes, follows, reply results and stats toggles update those views in place without a full
 * rebind. initialize must run first, because it reads the arguments, opens the in-memory database
 * and starts rendering. getZPlatformHeaderData then fetches or reuses topicData, and bindItems
 * creates each child binder once. User actions arrive through doPerform and results from other
 * screens through onResultData; both are keyed by strings that must match the keys getBundle
 * writes.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityUtil
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class TopicDetailsBinder(c: Context) : ZDPortalDetailsBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    /**
     * Serves the topic, category, follow, vote and delete calls, and its communityDatabase gives
     * the category DAO that fetchCategoryAndCheckPermissions reads before going to the network.
     */
    private var communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    /**
     * Set to "topicDelete" when getBundle builds the delete-confirmation bundle.
     */
    private var actionType = ""
    /**
     * Category lock, taken from the "isLocked" argument or from the fetched category with its
     * parent's lock OR'ed in. Together with isTopicLocked it blocks voting and hides the follow
     * button and more icon.
     */
    var isLocked = false
    /**
     * Lock flag of the topic itself, copied from the entity in invokeSuccess.
     */
    private var isTopicLocked = false
    /**
     * Defaults to true and is overwritten by the "communityPermission" argument or by the
     * category's topicPost permission. It is forwarded to other screens under
     * "communityPermission".
     */
    var hasPermToRespond = true
    /**
     * Becomes true in initialize when either "isLocked" or "communityPermission" is missing from
     * the arguments. getZPlatformHeaderData then resolves the category before it reports success.
     */
    private var isNeedToFetchCategory = false
    private var isCategoryFollowing = false
    /**
     * Stays "-1" until the arguments or a loaded topic supply a real id.
     */
    private var topicId = "-1"
    /**
     * Holds the current topic. invokeSuccess, a topic-edit result or the "topicData" argument
     * replaces it, and its isDetailsFetched flag decides whether the header reloads it.
     */
    private var topicData: TopicEntity? = null
    /**
     * Captured once in initialize; the gating checks below ask prefUtil.isUserSignedIn() directly
     * each time.
     */
    private var isUserSignedIn = false
    /**
     * In preview, the screen hides the like bar, stats icon, follow button, more icon and sticky
     * posts. It also shows the send button, labels the time "just now" and skips the
     * isDetailsFetched check.
     */
    private var isTopicPreview = false
    private var isFromSearch = false
    /**
     * Assigned in initialize. Reading a lateinit before assignment throws
     * UninitializedPropertyAccessException, so reply results depend on initialize having run.
     */
    private lateinit var communityDB: DeskCommunityDatabase
    /**
     * These two holders start hidden in bindItems; the sticky-post and participant binder
     * callbacks later reveal them.
     */
    private var stickyPostViewData : ZPlatformViewData? = null
    private var participantsHolderData : ZPlatformViewData? = null

    private var stickyPostBinder: StickyPostsBinder?=null
    /**
     * Created the first time "zpRecentParticipantList" is bound. A reply result calls refresh() on
     * it, so that list must have been bound first.
     */
    private lateinit var participantsBinder: CommunityParticipantsBinder


    /**
     * The related-articles section and its binder: the view starts hidden and is revealed when the
     * binder calls back.
     */
    private var relatedArticlesView: ZPlatformViewData? = null
    private var relatedArticlesBinder: RelatedArticlesBinder? = null
    /**
     * Taken from the "kbPermaLink" argument. When non-empty, getZPlatformHeaderData loads the
     * topic by this value instead of by topicId.
     */
    private var topicPermaLink: String? = null
    /**
     * Comes only from the "topicSubject" argument and is used in analytics events. When it is
     * null, the category lookup is forced to refresh.
     */
    private var topicSubject: String?=null

    private var showMoreViewData : ZPlatformViewData? = null

    /**
     * View references captured during binding so that vote, follow and reply results can update
     * each view alone, without a full rebind.
     */
    private var likeIconView: ZPlatformViewData? = null
    private var likeCountView : ZPlatformViewData? = null
    private var repliesCountView: ZPlatformViewData? = null
    private var followView : ZPlatformViewData? = null

    /**
     * The stats holder and its arrow icon, toggled together by "zpTopicStatsIconClicked"; the two
     * count views mirror the bottom-bar counts.
     */
    private var statsView : ZPlatformViewData? = null
    private var statsIcon : ZPlatformViewData?=null
    private var statsLikeCountView : ZPlatformViewData?= null
    private var statsRepliesCountView : ZPlatformViewData?=null


    /**
     * Copied from the entity and set after a successful vote; while true, further "zpThumpsUp"
     * taps are ignored.
     */
    private var isVoted = false

    /**
     * Both flags are computed in invokeSuccess and read by bindItems to show or hide the ticket
     * id, status label and their separator.
     */
    private var canShowTicketID = false
    private var canShowStatusLabel = false



    /**
     * Records a loaded topic and derives the display flags before passing the topic to the header
     * callback. Each attachment is wrapped with the topic id as attachId, a null attachId2 and
     * type 2, the same values the attachment bridge in bindItems is built with.
     */
    fun invokeSuccess(it: TopicEntity, onHeaderSuccess: (ZPlatformContentPatternData) -> Unit) {
        topicId = it.id
        val attachmentList = arrayListOf<ZDPortalAttachmentData>()
        it.attachments?.run {
            for(attachment in this){
                attachmentList.add(ZDPortalAttachmentData().apply {
                    this.attachment = attachment
                    attachId = topicId
                    attachId2 = null
                    type = 2
                })
            }
        }

        attachmentData = attachmentList
        topicData = it
        // Marking the topic as fetched lets the next getZPlatformHeaderData call reuse it without
        // another request, as long as its content is non-null.
        topicData!!.isDetailsFetched = true
        currentCommunitySearchCategory = it.categoryId
        isTopicLocked = it.isLocked
        isVoted = it.isVoted
        // The ticket number is shown only to the topic's creator, and only when the topic is
        // linked to a ticket.
        canShowTicketID = topicData?.creator?.id == prefUtil.currentUserID && topicData?.ticket?.ticketNumber != null
        // Because && binds tighter than ||, this is true when status is AWAITINGAPPROVAL, or when
        // a label exists and is not "NOSTATUS". For example, status "PUBLISHED" with label
        // "NOSTATUS" gives false, and with label "Answered" it gives true.
        canShowStatusLabel = (topicData?.status == "AWAITINGAPPROVAL" || topicData?.label != null && topicData?.label != "NOSTATUS")
        onHeaderSuccess(ZPlatformContentPatternData(it.id, it))
    }
    /**
     * Gets the topic's category from the local DAO, or from the server when forceRefresh is set or
     * nothing is cached. It then checks that the category lies inside the configured community
     * scope before calling onCategoryFetched.
     */
    private fun fetchCategoryAndCheckPermissions(
        topicData: TopicEntity?,
        forceRefresh: Boolean,
        onCategoryFetched: (CommunityCategoryEntity) -> Unit,
        onFail: (ZPUIStateType) -> Unit) {
        val onFetchCategory = { category: CommunityCategoryEntity ->
            if (category.id == prefUtil.communityCategoryId || (prefUtil.departmentId.isNullOrBlank() && category.parentCategoryId == null)) {
                onCategoryFetched(category)
            } else if (category.parentCategoryId != prefUtil.communityCategoryId && !prefUtil.departmentId.isNullOrBlank()) {
                onFail(ZPUIStateType.dataError)
            } else {
                // The only remaining case is a child category (the parent is the configured
                // category, or no department is set). Its parent's lock is inherited one level up.
                val parentCategory = communityRepository.communityDatabase.deskCommunityCategoryDAO().getCommunityCategory(category.parentCategoryId)
                if (!forceRefresh && parentCategory != null) {
                    // The lock is the OR of both levels. For example, a locked parent with an
                    // unlocked child gives a locked category, so isLocked later becomes true.
                    category.isLocked = parentCategory.isLocked || category.isLocked
                    onCategoryFetched(category)
                } else {
                    // Used when the parent is not cached or a refresh is forced; a failure here
                    // fails the whole header load.
                    communityRepository.getCommunityCategoryDetails(category.parentCategoryId,
                        {
                            category.isLocked = it.isLocked || category.isLocked
                            onCategoryFetched(category)
                        }, {
                            invokeOnFail(onFail, it)
                        })
                }
            }
        }
        // The same cache-first rule applies to the topic's own category. A null topicData passes a
        // null category id to both lookups.
        val categoryEntity =
            communityRepository.communityDatabase.deskCommunityCategoryDAO().getCommunityCategory(topicData?.categoryId)
        if (!forceRefresh && categoryEntity != null) {
            onFetchCategory(categoryEntity)
        } else {
            communityRepository.getCommunityCategoryDetails(
                topicData?.categoryId,
                { onFetchCategory(it) },
                { invokeOnFail(onFail, it) }
            )
        }
    }

    /**
     * Runs the base handling first and then reacts to this screen's action keys. Keys it does not
     * list are left to the base class only.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpChatWithAIBotButtonClicked", "zpSubmitRequestButtonClicked" -> {
                // For these two buttons only a click event is logged here, naming which button was
                // tapped along with the topic id and subject.
                triggerAnEvent(
                    ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS,
                    ZDeskEvents.Event.CLICK,
                    null,
                    if (actionKey == "zpChatWithAIBotButtonClicked") ZDeskEvents.ActionName.LIVE_CHAT_CLICK else ZDeskEvents.ActionName.SUBMIT_TICKET_CLICK,
                    topicId,
                    topicData?.subject
                )

            }
            "onSendClick" -> {
                if(navHandler == null) return
                // The preview's send button returns a confirmation bundle under reqKey and closes
                // the screen, so the caller can go on to publish the previewed topic.
                val bundle = Bundle()
                bundle.putString("preivewRes", "zdp_alert_ok")
                navHandler?.setResultAndFinish(reqKey, bundle)
            }
            "zpFollowersClicked" -> {
                if(navHandler == null) return
                // Opens the participants list for this topic, with a localized screen title.
                val navData = ZPlatformNavigationData.Builder().add()
                val bundle = Bundle()
                bundle.putString("topicId", topicId)
                bundle.putString("screenTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_participants))
                navHandler?.startNavigation(navData.passData(bundle).build())
            }
            "zpFollowButtonClicked" -> {
                // The follow change is optimistic: updateFollow flips the flag and the button
                // label before the request. A tap is ignored while no topic is loaded.
                val topic = topicData ?: return
                updateFollow(!topic.isFollowing)

                // `topic` is the entity updateFollow changed, so !topic.isFollowing here gives
                // the state before the tap, which followTopic takes as the current one.
                communityRepository.followTopic(topicId, !topic.isFollowing, {
                    // On success, notifyMe mirrors the new follow state. The topic-edit result
                    // later copies notifyMe back into isFollowing.
                    topicData?.notifyMe = !topic.notifyMe
                    needRefresh = true
                    triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_FOLLOW, topic.id, topic.subject)
                },
                {
                    // On failure the flag flips back, restoring the state from before the tap. For
                    // example, with isFollowing false, the tap sets true and the failure sets
                    // false again. A server error message is shown when one can be derived.
                    updateFollow(!topic.isFollowing)
                    zdpCommonUtil.checkAndGetErrorMsg(it,serverErrorHeaderRes)?.let { error->
                        uiHandler?.showToast(error)
                    }
                })
            }
            "zpThumpsUp" -> {
                // A vote is sent only for an unlocked category and topic, a signed-in user and a
                // topic not yet voted on. isVoted becomes true only in the success callback, and a
                // failure changes nothing.
                if (isLocked || isTopicLocked|| !prefUtil.isUserSignedIn() || isVoted) return
                communityRepository.voteTopic(topicId, {
                    needRefresh = true
                    isVoted = true
                    var likeCount = ""

                    // The count is incremented only when it parses as an integer, so "4" becomes
                    // "5"; the entity's vote flag and count are updated together in that case.
                    topicData?.likeCount?.toIntOrNull()?.let {count->
                        likeCount = (count + 1).toString()
                        topicData?.isVoted = true
                        topicData?.likeCount = likeCount
                    }
                    // The bottom-bar icon and count go out in one batched update. The stats count
                    // lives in the container segment, so it is updated separately.
                    val list = ArrayList<ZPlatformViewData>()
                    likeIconView?.let {view->
                        list.add(view.setImageData(null, deskCommonUtil.getDrawable( context, R.drawable.zdp_ic_thumbs_up_fill)))
                    }
                    likeCountView?.let { view->
                        list.add(view.setData(likeCount))
                    }
                    statsLikeCountView?.let { view->
                        view.setData(likeCount)
                        uiHandler?.updateSegmentItemUI(ZPSegmentType.container, view)

                    }
                    triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_LIKE, topicId, topicSubject)
                    uiHandler?.updateSegmentItemUI(ZPSegmentType.bottomNavigationBar, list)
                }, { })
            }
            "zpMoreIcon" -> {
                // Opens the options menu with the menuData from getBundle. The request key
                // "zpMoreIcon" brings the chosen option back to onResultData.
                if(navHandler == null) return
                navHandler?.startNavigation(
                    ZPlatformNavigationData().setRequestKey(actionKey).add()
                        .passData(getBundle(actionKey)).build()
                )
            }
            "onInfoClick" -> {
                if(navHandler == null) return
                val navData = ZPlatformNavigationData().add()
                val bundle = Bundle()
                // The creator is passed as JSON so the info screen can show the author's details.
                bundle.putString("userData", gson.toJson(topicData?.creator))
                navHandler?.startNavigation(navData.passData(bundle).build())
            }
            "zpReplyIconClicked" -> {
                // The event is logged before the navHandler check, so it is recorded even when no
                // navigation takes place. The reply screen reports back under
                // "zpReplyIconClicked".
                triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_TOPIC_REPLY_CLICK, topicId, topicSubject)
                if(navHandler == null) return
                navHandler?.startNavigation(ZPlatformNavigationData().add().setRequestKey(actionKey)
                    .passData(getBundle(actionKey)).build())
            }
            "zpStickyPostShowMoreActionClicked" -> {
                if(navHandler == null) return
                // Opens the tag topic-list screen, which getBundle configures to list this
                // category's sticky posts.
                navHandler?.startNavigation(ZPlatformNavigationData().add().
                setNavigationKey("communityTagsTopicListScreen").passData(getBundle(actionKey)).build())

            }
            "zpTopicStatsIconClicked" -> {
                // Flips the stats section's visibility and sets the arrow to match: down when
                // hidden, up when shown. Both changes go out in a single header update.
                val viewsList = ArrayList<ZPlatformViewData>()
                statsView?.run {
                    isHide
                    isHide = !isHide
                    viewsList.add(this)
                }
                statsIcon?.run {
                     setImageData(null, deskCommonUtil.getDrawable(context, if(statsView != null && statsView!!.isHide) R.drawable.zdp_ic_down_arrow else R.drawable.zdp_ic_up_arrow))
                     viewsList.add(this)
                }
                uiHandler?.updateHeaderItemUI(viewsList)
            }

        }
    }

    /**
     * Deletes the topic on the server. Success shows a toast, marks the previous screen for
     * refresh and goes back; failure shows the server's message or a generic delete-failure
     * string.
     */
    private fun deleteTopic() {
        communityRepository.deleteTopic(
            topicId, topicData?.categoryId, false, {
                uiHandler?.showToast(deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_topic_deleted))
                needRefresh = true
                navHandler?.onBackPressed()
            }, {
                zdpCommonUtil.checkAndGetErrorMsg(it,R.string.DeskPortal_Toastmsg_topic_delete_failure)?.let { errorMsg ->
                    uiHandler?.showToast(errorMsg)
                }
            }
        )
    }

    /**
     * Sets the follow flag and relabels the button: a followed topic shows "unfollow", otherwise
     * "follow". It does nothing, including relabeling, while topicData is null.
     */
    private fun updateFollow(isFollow: Boolean) {
        if (topicData == null) return
        topicData?.isFollowing = isFollow
        followView?.run {
           setData(
               deskCommonUtil.getString(context,
                   if (isFollow) {
                       R.string.DeskPortal_Community_Options_unfollow
                   } else {
                       R.string.DeskPortal_Community_Options_follow
                   }
               )
           )
            uiHandler?.updateSegmentItemUI(ZPSegmentType.container, this)
        }
    }

    /**
     * Handles results from screens this one opened, matched on the request keys set in doPerform
     * and in the menu branch below.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "topicEdit" -> {
                if (data == null) return
                // The editor returns the edited topic as JSON. A missing bundle or key ends the
                // branch before any state changes.
                val topic =
                    gson.fromJson(data.getString("topicData") ?: return, object : TypeToken<TopicEntity>() {}.type) as TopicEntity?
                needRefresh = true
                // Clearing the bridge makes bindItems build a new one for the edited attachments,
                // because it only creates a bridge when this is null. This happens even when the
                // decoded topic is null.
                attachmentsBridge = null
                topicData = topic ?: return
                // The edited topic's follow state is taken from notifyMe before the UI refresh
                // rebinds the views.
                topic.isFollowing = topic.notifyMe
                uiHandler?.refresh()
            }

            "topicDelete" -> {
                if (data == null) return
                // Deletes only when the confirmation dialog returns its OK result.
                if (data.getString("alertRes") == "zdp_alert_ok") {
                    deleteTopic()
                }
            }

            "zpReplyIconClicked" -> {
                if (data == null) {
                    return
                }
                // commentCount must be a numeric string, because toInt() below throws
                // NumberFormatException otherwise. A count of "0" hides the bottom-bar reply
                // count.
                val commentCount = data.getString("commentCount") ?: return
                needRefresh = true

                topicData?.commentCount = commentCount

                repliesCountView?.run {
                    setData(commentCount)
                    isHide = commentCount.toInt() == 0
                    uiHandler?.updateSegmentItemUI(ZPSegmentType.bottomNavigationBar, this)
                }
                statsRepliesCountView?.run {
                    setData(commentCount)
                    uiHandler?.updateSegmentItemUI(ZPSegmentType.container, this)
                }

                // The new count and comment time are written to the local topic table so other
                // screens reading it see the change. The participants list is reloaded because the
                // replier may be new.
                communityDB.deskTopicDAO().checkAndUpdateTopicCommentCount(topicId, commentCount, data.getString("commentTime"))
                participantsBinder.refresh()
            }

            "zpMoreIcon" -> {
                // The chosen menu option leads to a delete confirmation dialog or to the topic
                // editor. Their results come back here under "topicDelete" and "topicEdit".
                if(data?.getString("selectedMenu") == "topicDelete") {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData().passOn().setRequestKey("topicDelete")
                            .add().setNavigationKey("asapAlertDialogScreen")
                            .passData(getBundle("topicDelete")).build()
                    )
                }else if(data?.getString("selectedMenu") == "topicEdit"){
                    triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_TOPIC_EDIT, topicId, topicSubject)
                    navHandler?.startNavigation(
                        ZPlatformNavigationData().passOn().setRequestKey("topicEdit").add()
                            .setNavigationKey("communityTopicEditorScreen")
                            .passData(getBundle("topicEdit")).build()
                    )
                }
            }
        }
    }


    /**
     * Binds the like and reply bar after the base binding. The whole like-and-comment holder is
     * hidden in preview.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindBottomNavigation(items)
        for (viewData in items) {
            when(viewData.key){
                "likeCommentHolder" -> {
                    viewData.isHide = isTopicPreview
                }
                "bottomActionsHolder" -> {
                    viewData.isHide = isHideBottomActions
                }
                "zpThumpsUpIcon" -> {
                    likeIconView = viewData
                    // The filled thumb appears only when the entity says this user has voted; a
                    // null topic shows the outline icon.
                    viewData.setImageData(null, deskCommonUtil.getDrawable( context, if(topicData?.isVoted == true)R.drawable.zdp_ic_thumbs_up_fill else R.drawable.zdp_ic_thumbs_up))
                }
                "zpThumpsUpCount" -> {
                    likeCountView = viewData
                    viewData.setData(topicData?.likeCount)
                }
                "zpReplyIcon" -> {
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_reply))
                }
                "zpReplyCount" -> {
                    repliesCountView = viewData
                    viewData.setData(topicData?.commentCount)
                    // The reply count is hidden when it is missing or at most zero. For example,
                    // "0" is hidden and "3" is shown; a non-numeric count makes toInt() throw.
                    viewData.isHide = if(topicData?.commentCount != null) topicData?.commentCount!!.toInt() <= 0 else true
                }
            }
        }
        return items
    }


    /**
     * Fills each container view from the topic, matched by key. entity is null when the pattern
     * data is not a TopicEntity, and most branches then show empty values.
     */
    override fun bindItems(data: ZPlatformContentPatternData,items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        val entity = data.data as? TopicEntity
            bindSubmitTicketLiveChatHolder(items)
            for (viewData in items) {
                when (viewData.key) {
                    "zpTopicTypeIcon" -> {
                        // When the topic type has no drawable and color pair, continue leaves this
                        // item as it was.
                        val topicTypePair = CommunityUtil.getInstance().getTopicTypeDrawableAndColor(entity?.type) ?: continue
                        viewData.setImageData(null, deskCommonUtil.getDrawable(context, topicTypePair.first)).dataColor = topicTypePair.second
                    }
                    "zpTopicTypeLabel" -> {
                        viewData.setData(CommunityUtil.getInstance().getCommunityTypeLabel(context,entity?.type))
                    }
                    "zpUserImage" -> {
                        val photoUrl = entity?.creator?.photoURL
                        viewData.setImageData(
                            deskCommonUtil.getPlaceHolderText(entity?.creator?.name), null, photoUrl
                        )
                    }
                    "zpTitle" -> {
                        val title = entity?.subject?.trim()?.toString()
                        viewData.setData(title)

                    }
                    "zpTicketId" -> {
                        if (canShowTicketID) {
                            viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_TicketID, entity?.ticket?.ticketNumber))
                        } else {
                            viewData.isHide = true
                        }
                    }
                    "zpTicketIdStatusHolder" -> {
                        // The holder shows when either value can show, and the separator only when
                        // both can. For example, a ticket id alone shows the holder but hides the
                        // separator.
                        viewData.isHide = !(canShowStatusLabel || canShowTicketID)
                    }
                    "zpTicketIdStatusSeparator" -> {
                        viewData.isHide = !(canShowStatusLabel && canShowTicketID)
                    }
                    "zpStatusLabel" -> {
                        if (canShowStatusLabel) {
                            viewData.setData(
                                if (entity?.status == "AWAITINGAPPROVAL") {
                                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_awaiting_moderation)
                                }
                                else
                                    CommunityUtil.getInstance().getCommunityStatusLabel(context,entity?.label?.replace(" ","_"))
                            )
                        } else {
                         viewData.isHide = true
                        }
                        viewData.dataColor = Color.parseColor("#0071E5")
                    }
                    "zpCreatorName" -> {
                        viewData.setData(entity?.creator?.name)
                    }
                    "zpUserLabelHolder" -> {
                        val label = entity?.creator?.label
                        if(label != null){
                            // The label's preference colors must be strings Color.parseColor
                            // accepts, since it throws IllegalArgumentException otherwise. A shape
                            // of "RECTANGLE" in any case maps to "Rectangle"; anything else,
                            // including null, maps to "Rounded".
                            viewData.dataColor = Color.parseColor(label.preferences.bgColor)
                            val shape = label.preferences.shape?.lowercase()
                            viewData.conditionalValue = if(shape.equals("rectangle")) "Rectangle" else "Rounded"
                        }else{
                            viewData.isHide = true
                        }
                    }
                    "zpUserLabel" -> {
                        val label = entity?.creator?.label
                        if(label != null){
                            viewData.setData(label.name).dataColor = Color.parseColor(label.preferences.textColor)
                        }else{
                            viewData.isHide = true
                        }
                    }
                    "zpCreatedTime" -> {
                        // A preview has no server timestamp, so it shows the "just now" string
                        // instead of the formatted creation time.
                        viewData.setData(if(isTopicPreview) deskCommonUtil.getString(context, R.string.DeskPortal_timeformat_just_now) else deskCommonUtil.getFullDisplayDate(context, deskCommonUtil.getDisplayTime(context,entity?.createdTime)))
                    }
                    "zpRelatedArticlesView" -> {
                        viewData.isHide = true
                        relatedArticlesView = viewData
                    }

                    "zpAttachmentCollectionView" -> {
                        val attachmentView = items.find { it.key == "zpAttachmentView" }
                        // The attachment view is hidden only for a non-null empty list; a null
                        // list leaves it visible.
                        attachmentView?.isHide = entity?.attachments?.isEmpty() ?: false
                        // The bridge is built once and reused across rebinds until a topic-edit
                        // result clears it.
                        if(attachmentsBridge == null){
                            attachmentsBridge =
                                ZDPortalAttachmentsBridge(
                                    context,
                                    entity?.attachments,
                                    topicId,
                                    null,
                                    2,
                                    { }
                                )
                        }
                        viewData.setListDataBridge(attachmentsBridge)
                    }
                        "zpContent" -> {
                            val content: String? = entity?.content
                            viewData.setWebViewDataBridge(
                                ZDPortalWebViewBinder(
                                    context,
                                    content,
                                    onWebContentLoadingFinished = onContentLoaded
                                )
                            )
                    }
                    "zpViewsCountLabel" -> {
                        viewData.setData(entity?.viewCount)
                    }
                     "zpLikeHolder" -> {
                        // Each count holder is hidden at zero and stays visible when the count is
                        // null; a non-numeric count makes toInt() throw.
                        viewData.isHide = if(entity?.likeCount != null) entity.likeCount!!.toInt() == 0 else false
                     }
                    "zpRepliesHolder" -> {
                        viewData.isHide = if(entity?.commentCount != null) entity.commentCount!!.toInt() == 0 else false
                    }

                    "zpViewsHolder" -> {
                        viewData.isHide = if(entity?.viewCount != null) entity.viewCount!!.toInt() == 0 else false
                    }

                    "zpRecentParticipantList" -> {
                        // isInitialized guards the lateinit so only one participants binder
                        // exists. Its callback reveals the holder that starts hidden under
                        // "zpRecentParticipantsHolder".
                        if(!this::participantsBinder.isInitialized){
                            participantsBinder = CommunityParticipantsBinder(context, topicId) {
                                participantsHolderData?.run {
                                    isHide = false
                                    uiHandler?.updateHeaderItemUI(this)
                                }
                            }
                        }
                        viewData.setListDataBridge(participantsBinder)
                    }
                    "zpRelatedArticlesGridView" -> {
                        // The binder is built only when the knowledge base is available, otherwise
                        // the grid gets a null bridge. entity?.id!! throws if no topic entity is
                        // present.
                        if (zdpCommonUtil.isKBAvailable() && relatedArticlesBinder == null) {
                            relatedArticlesBinder = RelatedArticlesBinder(context,entity?.id!!) {
                                relatedArticlesView?.run {
                                    isHide = false
                                    uiHandler?.updateSegmentItemUI(ZPSegmentType.container, this)
                                }
                            }
                        }
                        viewData.setListDataBridge(relatedArticlesBinder)
                    }

                    "zpRelatedArticlesTitle" -> {
                        viewData.setData(deskCommonUtil.getString(context ,R.string.DeskPortal_Helpcenter_article_detail_relatedtitle))
                    }

                    "zpStickyPostIcon" -> {
                        viewData.isHide = entity != null && !entity.isSticky
                        viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_sticky))
                    }
                    "zpTopicLockIcon" -> {
                        viewData.isHide = entity != null && !entity.isLocked
                        viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_lock))
                    }
                    "zpStickyPostTitle" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Community_Label_sticky_post))
                    }
                    "zpStickyPostGridView" -> {
                        // Previews skip sticky posts entirely. Otherwise one binder is created,
                        // and its Boolean callback argument decides whether "show more" is visible
                        // while the sticky section is revealed.
                        if(isTopicPreview) continue
                        if(stickyPostBinder == null){
                             stickyPostBinder = StickyPostsBinder(context, entity?.categoryId, isHideSideMenu) {
                                 val viewsList = ArrayList<ZPlatformViewData>()
                                 showMoreViewData?.run {
                                     isHide = !it
                                     viewsList.add(this)
                                 }
                                 stickyPostViewData?.run {
                                     isHide = false
                                     viewsList.add(this)
                                 }

                                 uiHandler?.updateSegmentItemUI(ZPSegmentType.container, viewsList)
                             }
                        }
                        viewData.setListDataBridge(stickyPostBinder)
                    }
                    "zpStickyPostIconSeparator" -> {
                        viewData.isHide = entity != null && !entity.isSticky
                    }
                    "zpTopicLockSeparator" -> {
                        viewData.isHide = entity != null && !entity.isLocked
                    }
                    "zpBestSolutionLabel" -> {
                       viewData.isHide = entity?.bestCommentId == null
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Community_Label_best_solution))
                    }
                    "zpBestSolutionSeparator" -> {
                        viewData.isHide = entity?.bestCommentId == null
                    }
                    "zpOtherInfoHolder" -> {
                        otherItemsHolder = viewData
                    }
                    "zpTagsChipView" -> {
                        // The tags section is hidden when the topic has no tags. The chip binder
                        // receives a fresh list copied from the entity's tags.
                        items.find { it.key == "zpTagsView" }?.run {
                            isHide = entity?.tag.isNullOrEmpty()
                        }
                        val tagsList = ArrayList<CommunityTopicTag>()
                        entity?.tag?.run{
                            tagsList.addAll(this)
                        }
                        viewData.setListDataBridge(CommunityTagsBaseBinder(context, tagsList))
                    }

                    "zpTopicStatsLabel" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Community_topic_stats))
                    }
                    "zpLikeCountLabel" -> {
                        // These stats count views are stored so that vote and reply results can
                        // update them later.
                        statsLikeCountView = viewData
                        viewData.setData(entity?.likeCount)
                    }
                    "zpLikeLabel" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Community_Label_likes))
                    }
                    "zpRepliesCountLabel" -> {
                        statsRepliesCountView = viewData
                        viewData.setData(entity?.commentCount)
                    }
                    "zpRepliesLabel" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Title_replies))
                    }
                    "zpViewsLabel" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Community_Label_views))
                    }
                    "zpRecentParticipantsHolder" -> {
                        participantsHolderData = viewData
                        viewData.isHide = true
                    }
                    "zpRecentParticipantLabel" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Community_Title_recent_participants))
                    }
                    "zpRecentParticipantsActionLabel" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_view))
                    }
                    "zpShowMoreHolder" -> {
                        showMoreViewData = viewData
                    }
                    "zpShowMoreLabel" -> {
                        viewData.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_show_more))
                    }
                    "zpRelatedArticlesShowMoreHolder" -> {
                        viewData.isHide = true
                    }
                    "zpFollowButton" -> {
                        followView = viewData
                        viewData.setData(if(entity != null && entity.isFollowing) deskCommonUtil.getString(context,R.string.DeskPortal_Community_Options_unfollow) else deskCommonUtil.getString(context,R.string.DeskPortal_Community_Options_follow))
                        // The follow button is shown only when neither the category nor the topic
                        // is locked, the user is signed in, the repository reports neither the
                        // category nor its parent as followed, and this is not a preview.
                        viewData.isHide = !(!isLocked && !isTopicLocked && prefUtil.isUserSignedIn() && !communityRepository.isCategoryorParentFollowing(entity?.categoryId) && !isTopicPreview)
                    }
                    "moreIconHolder" -> {
                        // The more icon is shown only to the signed-in creator of an unlocked,
                        // non-announcement, non-preview topic, and only when CommunityUtil allows
                        // the more icon for topics.
                        viewData.isHide = !prefUtil.isUserSignedIn() || (entity?.type == "ANNOUNCEMENT" || isLocked || isTopicLocked || prefUtil.currentUserID != entity?.creator?.id || !CommunityUtil.getInstance().canShowMoreIconToTopic() || isTopicPreview)
                    }
                    "zpMoreIcon" -> {
                        viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_more))
                    }
                    "zpOptionsIcon" -> {
                    }
                    "zpTopicStatsHolder" -> {
                        statsView = viewData
                    }
                    "zpTopicStatsIcon" -> {
                        viewData.isHide = isTopicPreview
                        statsIcon = viewData
                        // The arrow starts pointing down, and the stats toggle in doPerform
                        // switches it with the holder's visibility.
                        viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_down_arrow))
                    }

                    "zpStickyPostView" -> {
                        viewData.isHide = true
                        stickyPostViewData = viewData
                    }

                }
            }
        return items

    }

    /**
     * The send action is shown only in preview, where it confirms publishing through
     * "onSendClick".
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        for (viewData in items) {
            when (viewData.key) {
                "zpsend" -> {
                    viewData.isHide = !isTopicPreview
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_send))
                }
            }
        }
        return items
    }

    /**
     * Adds the extras each action's target screen needs on top of the base bundle. Any key not
     * listed gets the default topic extras in the else branch.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpsearch" -> {

            }
            "zpStickyPostShowMoreActionClicked" -> {
                bundle.putBoolean("isHideSideMenu",isHideSideMenu)
                bundle.putString("communityCategId", topicData?.categoryId)
                bundle.putString("listType","stickyPosts")
            }
            "zpMoreIcon" -> {
                // The menu lists only the options CommunityUtil allows, so it can be empty. It is
                // passed as a JSON list of ZDPActionField.
                val actionList = ArrayList<ZDPActionField>()
                if (CommunityUtil.getInstance().topicEditAllowed()) {
                    val editAction = ZDPActionField("topicEdit",R.drawable.zdp_ic_action_edit,deskCommonUtil.getString(context, R.string.DeskPortal_Options_edit))
                    actionList.add(editAction)
                }
                if (CommunityUtil.getInstance().topicDeleteAllowed()) {
                    val deleteAction = ZDPActionField("topicDelete",R.drawable.zdp_ic_action_delete,deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete))
                    actionList.add(deleteAction)
                }
                bundle.putString("menuData", gson.toJson(actionList))
            }
            "topicEdit" -> {
                bundle.putString("reqKey",actionKey)
                if (topicData != null) {
                    // The editor receives the topic as JSON only when one is loaded; it returns
                    // the edited copy under the same key.
                    bundle.putString("topicData", gson.toJson(topicData))
                }
            }
            "topicDelete" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context, R.string.DeskPortal_Label_delete_topic_alert_msg))
                bundle.putString("alertTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Label_delete_post_alert_title))
                bundle.putString("alertPositiveButton", deskCommonUtil.getString(context, R.string.DeskPortal_Options_delete))
                actionType = actionKey

            }
            else -> {
                // The default extras carry the topic id, topic JSON, comment count, the combined
                // category-or-topic lock and the reply permission, as used for the reply screen.
                bundle.putString("communityTopicIdFrmDetails", topicId)
                bundle.putString("topicData", gson.toJson(topicData))
                bundle.putString("commentCount",topicData?.commentCount)
                bundle.putString("reqKey",actionKey)
                bundle.putBoolean("isLocked",isLocked || isTopicLocked)
                bundle.putBoolean("communityPermission", hasPermToRespond)
            }
        }
        return bundle
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // The header reuses topicData when it has content and is either a preview or already fully
        // fetched. A topic passed from a list without content, or not yet fetched, triggers
        // getTopic.
        if (topicData == null || topicData!!.content == null || (!isTopicPreview && !topicData!!.isDetailsFetched)) {
            communityRepository.getTopic(
                if (!TextUtils.isEmpty(topicPermaLink)) topicPermaLink!! else topicId,
                !TextUtils.isEmpty(topicPermaLink), { topicResponse, isFetchedFromRemote ->
                if (isNeedToFetchCategory) {
                    fetchCategoryAndCheckPermissions(topicResponse,
                        (topicPermaLink != null || topicSubject == null),
                        {
                            isLocked = it.isLocked
                            hasPermToRespond = (it.permission?.topicPost ?: false)
                            if (isFetchedFromRemote) {
                                // needRefresh is raised only when the topic came from the server,
                                // so the previous screen reloads only when data may have changed.
                                needRefresh = true
                            }
                            invokeSuccess(topicResponse, onHeaderSuccess)
                        },
                        { errorResId ->
                            onFail(errorResId)

                        })
                } else {
                    needRefresh = isFetchedFromRemote
                    invokeSuccess(topicResponse, onHeaderSuccess)
                }
            },
            {
                invokeOnFail(onFail, it)
            })
        } else {
            invokeSuccess(topicData!!, onHeaderSuccess)
        }
    }

    /**
     * Must run before any binding. It reads the launch arguments, logs the launch source and then
     * asks the UI to render all three segments.
     */
    override fun initialize(
        arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        communityDB = DeskCommunityDatabase.getInMemoryDatabase(context)
        needToPassDataOnBackPress = true
        isUserSignedIn = ZohoDeskPrefUtil.getInstance(context).isUserSignedIn()
        // With a non-null bundle, getString with a default never returns null, so a missing key
        // keeps "-1".
        arguments?.getString("communityTopicId", "-1")?.let { topicId = it }
        isFromSearch = arguments?.getBoolean(ZDPCommonConstants.BUNDLE_KEY_IS_GLOBAL_SEARCH)?:false
        val locked = arguments?.get("isLocked")
        if (locked != null) {
            // A non-Boolean value under "isLocked" would throw ClassCastException here. A missing
            // value defers the lock to the category lookup.
            isLocked = locked as Boolean
        } else {
            isNeedToFetchCategory = true
        }
        isCategoryFollowing = arguments?.getBoolean("isCategFollowing") ?: false

        // An already-loaded topic is kept, so only the first initialize takes the topic from the
        // arguments.
        if (topicData == null) {
            arguments?.getString("topicData")?.let {
                topicData = gson.fromJson(it, TopicEntity::class.java)
            }
        }
        isTopicPreview = arguments?.getBoolean("isPreview") ?: false


        val permToRespond = arguments?.get("communityPermission")
        if (permToRespond != null) {
            hasPermToRespond = permToRespond as Boolean
        } else {
            isNeedToFetchCategory = true
        }
        arguments?.getString("kbPermaLink")?.let { topicPermaLink = it }
        arguments?.getString("topicSubject")?.let { topicSubject = it }
        when{
            // The launch source is chosen in priority order: search first, then permalink, then
            // missing subject (opened by id), then the topic list.
            isFromSearch -> triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.LAUNCH, ZDeskEvents.SourceOfTheEvent.FROM_SEARCH,null,null,null)
            topicPermaLink != null->  triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.LAUNCH, ZDeskEvents.SourceOfTheEvent.TOPIC_LAUNCH_WITH_PERMA_LINK,null,null,null)
            topicSubject == null -> triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.LAUNCH, ZDeskEvents.SourceOfTheEvent.TOPIC_LAUNCH_WITH_TOPIC_ID,null,null,null)
            else -> triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPICS_DETAILS, ZDeskEvents.Event.LAUNCH, ZDeskEvents.SourceOfTheEvent.TOPICS_LIST,null,topicId,topicSubject)
        }
        // onSuccess is called before the title is set and the segments are rendered.
        onSuccess()
        val screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)
        this.screenTitle = screenTitle
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        // Subscribes to results published under "topicCommentAction".
        navHandler?.subscribeForResult("topicCommentAction")
    }

    /**
     * After the web content loads, a preview hides the live chat, submit ticket and share holders
     * in one header update. The bottom bar is re-rendered in every case.
     */
    override fun onWebContentLoaded() {
        super.onWebContentLoaded()
        val viewList = ArrayList<ZPlatformViewData>()
        if (isTopicPreview) {
            liveChatHolder?.run {
                liveChatHolder?.isHide = true
                viewList.add(this)
            }
            submitTicketHolder?.run {
                submitTicketHolder?.isHide = true
                viewList.add(this)
            }
            shareViewHolder?.run {
                shareViewHolder?.isHide = true
                viewList.add(this)
            }
            uiHandler?.updateHeaderItemUI(viewList)
            
        }
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    /**
     * The returned bundle carries the topic's web URL for sharing, or null when no topic is
     * loaded.
     */
    override fun passData(): Bundle {
        val bundle = Bundle()
        bundle.putString("urlToShare", topicData?.webUrl)
        return bundle
    }

    /**
     * After the base retry, a UI refresh re-runs loading and binding.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
}
