/*
 * Drives the ticket conversation screen: it pages threads and comments from the tickets API
 * repository into list rows, binds each row's views, and reacts to menu, editor and alert results.
 * Rows flow from getZPlatformListData into the inherited currentListData cache and on to
 * bindListItem. bindListItem records per-thread view handles in the id-keyed maps, so
 * checkAndExpandThread and fetchThreadContent can later toggle or fill one row without rebinding
 * the list. doPerform stores the tapped row in currentConversationData, and getBundle,
 * onResultData, sendDrat and deleteComment all act on that row, so it must be set before a menu
 * result arrives.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.util.ArrayList
import java.util.HashMap

/**
 * One instance holds the state for a single ticket's conversation, identified by the ticketId read
 * from the arguments, and binds under the tickets id through the list binder base.
 */
class TicketConversationBinder(c: Context) :
    ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Repository behind every network call here: paging, thread details, the draft update and
     * comment delete.
     */
    private var apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)
    /**
     * Row last passed to doPerform; currentComment and currentThread read its data, and removal
     * after an edit, a send or a delete targets this row.
     */
    private var currentConversationData: ZPlatformContentPatternData? = null
    /**
     * Stays -1 until initialize reads the ticketId argument; every API call and the resolution row
     * use it.
     */
    private var ticketId = "-1"
    /**
     * Comment and thread entities by id, filled while paging; deleteComment treats an empty map as
     * the signal to restart paging from the first page.
     */
    private val conversationMap = HashMap<String, TicketConversationEntity>()
    /**
     * isLoadingMap marks a thread-content request in flight; isLoadedMap marks that full content
     * has arrived, after which expanding only toggles visibility.
     */
    private val isLoadingMap = HashMap<String, Boolean>()
    private val isLoadedMap = HashMap<String, Boolean>()
    /**
     * Resolution passed in the arguments; when present it occupies row 0, so new threads and
     * comments are inserted at index 1.
     */
    private var ticketRes: TicketResolution? = null
    /**
     * Last bound row per thread id, used as a fallback handle to remove a thread row when removing
     * currentConversationData does not succeed.
     */
    private val threadViewDataMap = HashMap<String, ZPlatformContentPatternData?>()
    private var fieldAction = ""
    /**
     * CC contacts forwarded to the reply editor; the list is replaced as a whole from the
     * arguments or from a contactsDataToConversation result.
     */
    private val secondaryContacts: ArrayList<ASAPContact> = ArrayList()
    /**
     * Last has-more flag from the repository; a load-more request is ignored while it is false.
     */
    private var isLoadMoreAvailable = false
    private var isCCEnabled = false
    /**
     * Passed unchanged into the reply editor bundle.
     */
    private var ticketChannel: String? = null
    /**
     * Per-thread handles to the content, summary, attachment and loader views captured in
     * bindListItem, so expanding a thread updates only those views.
     */
    private val contentViewMap = HashMap<String, ZPlatformViewData?>()
    private val descViewMap = HashMap<String, ZPlatformViewData?>()
    private val attachViewMap = HashMap<String, ZPlatformViewData?>()
    private val progressViewMap = HashMap<String, ZPlatformViewData?>()
    /**
     * Row of the first thread on an ascending first page, expanded by onListRendered;
     * firstThreadSet stops later pages from replacing it.
     */
    private var firstThreadData: ZPlatformContentPatternData? = null
    private var firstThreadSet = false
    /**
     * Fail callback captured from the latest list request so a failed thread-detail fetch can
     * report through it; it does nothing until a list request is made.
     */
    private var onFailState: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit = {}

    /**
     * Runs the base initialize first, then restores the resolution, contacts, CC flag, channel and
     * ticket id from the navigation arguments. It subscribes for the resolution and contacts
     * results and renders the bottom bar and list-item segments.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // The resolution arrives as JSON; without it the list has no resolution row.
        arguments?.getString("ticketResolution", null)?.let {
            ticketRes = gson.fromJson(it, TicketResolution::class.java)
        }
        arguments?.getString("contactsData")?.let {
            secondaryContacts.clear()
            // The TypeToken keeps the generic element type, so Gson builds ASAPContact objects
            // instead of maps.
            secondaryContacts.addAll(gson.fromJson<ArrayList<ASAPContact>>(it, object : TypeToken<ArrayList<ASAPContact>>() {}.type))
        }
        // With a bundle present, getBoolean gives false for a missing key; the current value is
        // kept only when there are no arguments at all.
        isCCEnabled = arguments?.getBoolean("isCCEnabled") ?: isCCEnabled
        ticketChannel = arguments?.getString("ticketChannel")
        ticketId = arguments?.getString("ticketId", "-1")!!
        // These keys route later results into onResultData.
        navHandler?.subscribeForResult("ticketResolution")
        navHandler?.subscribeForResult("contactsDataToConversation")
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    /**
     * Serves cached rows for a plain reload; otherwise it requests a page starting at fromIdx. A
     * load-more call is dropped unless the last page reported more data. Each response becomes
     * rows: the resolution row first on page one, then threads as threadHolder and comments as
     * commentHolder. Entries of any other type, or of the wrong class, are skipped.
     */
    override fun getZPlatformListData(
        onListSuccess: (comments: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        onFailState = onFail
        // A non-load-more call with a filled cache reuses currentListData and makes no network
        // call.
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess.invoke(currentListData)
        } else if (!isLoadMore || isLoadMoreAvailable) {
            // Captured before the request because the callback advances fromIdx before the cache
            // decision is made.
            val isFirstPage = fromIdx == 1
            apiRepository.getTicketConversation(ticketId, fromIdx, { comments, isLoadMore, sortByDesc ->
                isLoadMoreAvailable = isLoadMore
                val listData = ArrayList<ZPlatformContentPatternData>()
                // fromIdx still holds its pre-request value here, so the resolution row is added
                // only when fetching from index 1.
                if (fromIdx == 1 && ticketRes != null) {
                    listData.add(ZPlatformContentPatternData(ticketId, ticketRes!!, "resolutionHolder", null))
                }
                // Pages advance by 20 only in ascending order, e.g. 1 becomes 21; in descending
                // order fromIdx stays where it was.
                if(!sortByDesc) {
                    fromIdx += 20
                }
                for (comment in comments) {
                    when (comment.type) {
                        "thread" -> {
                            val threadEntity = comment as? TicketThreadEntity ?: continue
                            val zForm = ZPlatformContentPatternData(threadEntity.id, threadEntity)
                            zForm.patternKey = "threadHolder"
                            // The first thread of the first ascending page is reported to the
                            // parent without a row, so no refresh is requested, and it is
                            // remembered for expansion after render.
                            if(!firstThreadSet && !sortByDesc) {
                                setFirstThread(threadEntity,null)
                                firstThreadData = zForm
                            }
                            conversationMap[threadEntity.id] = threadEntity
                            listData.add(zForm)
                        }
                        "comment" -> {
                            val ticketCommentEntity = comment as? TicketCommentEntity ?: continue
                            conversationMap[ticketCommentEntity.id] = ticketCommentEntity
                            val zForm = ZPlatformContentPatternData(
                                ticketCommentEntity.id,
                                ticketCommentEntity
                            )
                            zForm.patternKey = "commentHolder"
                            listData.add(zForm)
                        }
                    }
                }
                if (listData.isNotEmpty()) {
                    // On the first page in ascending order the cache is replaced by this page.
                    // Otherwise the page is appended to the cache.
                    if (!sortByDesc && isFirstPage) {
                        currentListData.clear()
                    }
                    currentListData.addAll(listData)
                    onListSuccess.invoke(listData)
                } else {
                    // An empty page still reaches onListSuccess with the empty list; then the
                    // no-conversation text and images are set and a 104 no-data error goes to
                    // checkDataAndInvokeOnFail.
                    noDataErrorImg = R.drawable.zdp_ic_no_comments
                    noDataErrorImgDark = R.drawable.zdp_ic_no_comments_night
                    noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_conversation_header
                    noDataErrorDescRes = deskCommonUtil.getString(context,R.string.DeskPortal_errormsg_no_conversation_desc)
                    onListSuccess.invoke(listData)
                    checkDataAndInvokeOnFail(onFail, ZDPortalException(104, "No data"))
                }
            }, {error ->
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_conversation_header
                // A failed request sets the same no-conversation resources before the error is
                // reported.
                noDataErrorDescRes = deskCommonUtil.getString(context,R.string.DeskPortal_errormsg_no_conversation_desc)
                noDataErrorImg = R.drawable.zdp_ic_no_comments
                noDataErrorImgDark = R.drawable.zdp_ic_no_comments_night
                checkDataAndInvokeOnFail(onFail, error)
            })
        }
    }

    /**
     * Sends the thread as JSON to the parent under firstThread. needRefresh is true only when a
     * row is given and the thread is not a draft, as with the sent reply inserted by sendDrat; the
     * paging call passes no row and so never asks for a refresh. With a row and a collapsed thread
     * it also expands the thread, which fetches content on first use.
     */
    private fun setFirstThread(threadEntity: TicketThreadEntity,threadPatternData: ZPlatformContentPatternData?) {
        firstThreadSet = true
        val bundle = Bundle()
        bundle.putString("firstThread",gson.toJson(threadEntity))
        bundle.putBoolean("needRefresh", threadPatternData != null && !threadEntity.isDraft)
        navHandler?.setParentResult("firstThread",bundle)
        if(threadPatternData != null && !threadEntity.isShowing){
            checkAndExpandThread(threadEntity,threadPatternData)
        }
    }

    /**
     * Sets the icon and label for the comment and reply actions; other keys pass through unchanged
     * and the same list is returned.
     */
    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        for (data in items) {
            when (data.key) {
                "zpcommenticon" -> {
                    data.setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_comment))
                }

                "zpcommentlabel" -> {
                    data.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Options_comment))
                }

                "zpreplyicon" -> {
                    data.setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_ticket_reply))
                }

                "zpreplylabel" -> {
                    data.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Options_reply))
                }
            }
        }
        return items
    }

    /**
     * Binds one row for a thread, a comment or the resolution. Local defaults describe a blank
     * row, the thread branch or the comment/resolution branch overrides them, and a final pass
     * over the views applies the values by key. Thread rows also register their views in the
     * per-id maps that checkAndExpandThread updates later.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // Binding any row means data is showing, so the error flag is cleared; onResultData checks
        // this flag before it inserts.
        isErrorShowing = false
        var id = ""
        var directionImgId = R.drawable.zdp_ic_thread_out
        var showMore = false
        var createdTime: String? = ""
        var photoURL: String? = null
        var commentedName: String
        var contentVisibility = false
        var attachments: ArrayList<ASAPAttachment>? = null
        var hasAttachments = false
        var attachVisibility = true
        var channel: String? = ""
        // Attachment source type: 4 for threads, 5 for comments and resolutions
        var type = 4
        // Attachment items are bound first, before this method sets the attachment holder and
        // bridge below.
        bindAttachmentItems(data,items)
        val statusView = items.find { it.key == "zpreplystatus" }
        val webView = items.find { it.key == "zpcomment" }
        // The comment web view is shown on every bind; nothing in this method hides it.
        webView?.isHide = false
        if (data.data is TicketThreadEntity) {
            id = (data.data as TicketThreadEntity).id
            // Kept so a thread row can still be removed later when currentConversationData points
            // at another row.
            threadViewDataMap[id] = data
            attachments = (data.data as TicketThreadEntity).attachments
            // Requires a non-null responder name, since the !! throws otherwise.
            commentedName = (data.data as TicketThreadEntity).responder.name!!
            photoURL = (data.data as TicketThreadEntity).responder.photoURL
            contentVisibility = (data.data as TicketThreadEntity).isShowing
            hasAttachments = (data.data as TicketThreadEntity).hasAttach()
            channel = (data.data as TicketThreadEntity).channel
            if (contentVisibility) {
                // An expanded thread drops its cached attachment bridge, so a fresh one is built
                // from the loaded attachments below.
                attachmentsBridge.remove(data.uniqueId)
            }
            type = 4
            // Draft status takes priority over direction; IN is matched ignoring case, and
            // anything else counts as outgoing.
            when {
                (data.data as TicketThreadEntity).isDraft -> directionImgId = R.drawable.zdp_ic_thread_draft
                (data.data as TicketThreadEntity).direction.equals("IN", true) -> directionImgId = R.drawable.zdp_ic_thread_in
                else -> directionImgId = R.drawable.zdp_ic_thread_out
            }
            // Drafts get the localized draft-at prefix before the full date.
            createdTime = if ((data.data as TicketThreadEntity).isDraft) {
                deskCommonUtil.getLocalisedString(context,R.string.DeskPortal_Label_draft_at) + deskCommonUtil.getFullDisplayDate(context,deskCommonUtil.getDisplayTime(context, (data.data as TicketThreadEntity).createdTime))
            } else {
                deskCommonUtil.getFullDisplayDate(context,deskCommonUtil.getDisplayTime(context, (data.data as TicketThreadEntity).createdTime))
            }

            val summaryView = items.find { it.key == "zpthreadsummary" }
            val contentView = items.find { it.key == "zpthreadcontent" }
            contentViewMap[id] = contentView
            descViewMap[id] = summaryView
            summaryView?.setData((data.data as TicketThreadEntity).summary)

            // The more menu is offered only on drafts, and only when there is no ticket
            // configuration or it allows replies.
            showMore =
                (data.data as TicketThreadEntity).isDraft && (TicketUtil.getInstance().getTicketConfiguration() == null || TicketUtil.getInstance()
                    .getTicketConfiguration().isReplyAllowed)
            statusView?.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_draft))
            // The status label carries the draft text but is visible only for drafts.
            statusView?.isHide = !(data.data as TicketThreadEntity).isDraft

            (data.data as TicketThreadEntity).content?.let {
                // Content is wrapped by getTicketThreadContent for the quote toggle; a thread
                // without content sets no bridge here.
                contentView?.setWebViewDataBridge(ZDPortalWebViewBinder(context,getTicketThreadContent(it),true))
            }
            // Collapsed threads show the summary and hide content and attachments; expanded
            // threads do the reverse. attachVisibility feeds the zpAttachmentView rule below.
            if (!contentVisibility) {
                summaryView?.isHide = false
                contentView?.isHide = true
                attachVisibility = false
            } else {
                summaryView?.isHide = true
                contentView?.isHide = false
                attachVisibility = true
            }
        } else {
            // Non-thread rows start with a two-space name and type 4; the comment and resolution
            // branches below override these.
            id = ""
            type = 4
            commentedName = "  "
            contentVisibility = false
        }

        if (data.data !is TicketThreadEntity) {
            if (data.data is TicketCommentEntity) {
                id = (data.data as TicketCommentEntity).id
                commentedName = (data.data as TicketCommentEntity).commenterName
                directionImgId = R.drawable.zdp_ic_thread_comment
                photoURL = (data.data as TicketCommentEntity).commenterPhotoURL
                attachments = (data.data as TicketCommentEntity).attachments
                createdTime = deskCommonUtil.getFullDisplayDate(context,deskCommonUtil.getDisplayTime(context, (data.data as TicketCommentEntity).modifiedTime))
                // The edit/delete menu appears only on the current user's own comments, and only
                // when editing or deleting comments is allowed.
                showMore =
                    (data.data as TicketCommentEntity).commenterId == ZohoDeskPrefUtil.getInstance(context).currentUserID && (TicketUtil.getInstance().isCommentEditAllowed || TicketUtil.getInstance().isCommentDeleteAllowed)
                webView?.setWebViewDataBridge(ZDPortalWebViewBinder(context,(data.data as TicketCommentEntity).content))
                type = 5
                hasAttachments = !((data.data as TicketCommentEntity).attachments?.isEmpty() ?: false)
            }else if (data.data is TicketResolution) {
                val resolution = (data.data as TicketResolution)
                type = 5
                // A resolution uses the ticket id as its row id, matching the uniqueId it gets in
                // getZPlatformListData.
                id = ticketId
                // Name and photo are taken only when modifiedBy is set; otherwise the blank name
                // from above remains.
                resolution.modifiedBy?.let { user ->
                    commentedName = user.name!!
                    photoURL = user.photoURL
                }
                resolution.modifiedTime?.let { time ->
                    createdTime = deskCommonUtil.getFullDisplayDate(context,deskCommonUtil.getDisplayTime(context, time))
                }
                statusView?.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_resolution))
                statusView?.isHide = false
                webView?.setWebViewDataBridge(
                    ZDPortalWebViewBinder(context,
                    resolution.content
                )
                )
            }
        }

        // The attachment holder is bound from the attachment count alone; a null list passes a
        // null count.
        ZDPAttachmentUtil.getInstance(context).bindAttachmentHolder(items, attachments?.size)
        // Applies the collected values to views matched by key; views with other keys are left
        // untouched.
        for (view in items) {
            when (view.key) {
                "zpcreatedtime" -> view.setData(createdTime)
                "zpcreatorname" -> view.setData(commentedName)
                "zpUserImage" -> {
                    view.setImageData(
                        deskCommonUtil.getPlaceHolderText(commentedName),
                        null,
                        photoURL
                    )
                }
                "zpchannelicon" -> view.setImageData(null,
                    deskCommonUtil.getDrawable(context,TicketUtil.getInstance().getChannelImgSrc(channel)
                ))
                "zpResolution" -> view.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_resolution))
                "zpcommenticon", "zpthreaddirection" -> {
                    view.setImageData(null, deskCommonUtil.getDrawable(context,directionImgId))
                }
                "zpmore" -> {
                    view.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context,R.drawable.zdp_action_more_hori)
                    )
                }
                "threadLoader" -> {
                    view.isHide = true
                    // The loader starts hidden and is stored under this row's id for
                    // checkAndExpandThread and fetchThreadContent.
                    progressViewMap[id] = view
                }
                "zpmoreholder" -> {
                    view.isHide = !showMore
                }
                "zpAttachmentView" -> {
                    // Hidden when there are no attachments or the thread is collapsed; comments
                    // and resolutions keep attachVisibility true.
                    view.isHide = attachments.isNullOrEmpty() || !attachVisibility
                    attachViewMap[id] = view
                }
                "zpattachment" -> view.setImageData(
                    null,
                    deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_attach)
                ).isHide = !hasAttachments
                "zpattachmentseparator" -> view.isHide = !hasAttachments
                "zpAttachmentCollectionView" -> {
                    // A bridge is created once per row uniqueId and reused across binds until it
                    // is removed, e.g. on thread expand or after an edit.
                    if(attachmentsBridge[data.uniqueId] == null) {
                        attachmentsBridge[data.uniqueId] = ZDPortalAttachmentsBridge(
                            context,
                            attachments, ticketId, id, type
                        ) {}
                    }
                    view.setListDataBridge(attachmentsBridge[data.uniqueId])
                    view.isHide = false
                }
            }
        }

        return items
    }

    // Wraps the thread HTML with the markup used to show or hide quoted content
    private fun getTicketThreadContent(threadrResp : String) : String {
        return "<div id=\"webContent\">" + threadrResp + "</div>\n" +
                "    <div id=\"showhideoption\"style='color: #4f4ee4;display:none;'class=\"dotoption\" onclick=\"showOrHideBlockContent()\">...</div>\n" +
                "    <div id=\"blockquote\" style='display: none;'></div>"
    }

    /**
     * Every action first records the tapped row, so the data must be ZPlatformContentPatternData
     * or the cast throws. The more-menu actions open a menu with entries from getBundle, using the
     * action as the request key. setThreadContent expands or collapses the tapped thread and
     * ignores rows that are not threads.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        val zForm : ZPlatformContentPatternData = data as ZPlatformContentPatternData
        currentConversationData = zForm
        when (actionKey) {
            "onThreadMoreClick", "onCommentMoreClick" -> {
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
            }

            "setThreadContent" -> {
                currentThread?.let { checkAndExpandThread(it, zForm) }
            }
        }
    }

    // Loads the thread content on first expand, toggles content and summary afterwards
    private fun checkAndExpandThread(
        threadEntity: TicketThreadEntity,
        zForm: ZPlatformContentPatternData
    ) {
        // There are three cases. If nothing is loaded and nothing is loading, a fetch starts. If
        // content is loaded and idle, the thread toggles. If a fetch is in flight, the call is
        // ignored, so repeated taps send no duplicate requests.
        val isLoading = isLoadingMap[threadEntity.id] ?: false
        val isLoaded = isLoadedMap[threadEntity.id] == true
        if(!isLoaded && !isLoading) {
            isLoadingMap[threadEntity.id] = true
            progressViewMap[threadEntity.id]?.let { progressView ->
                progressView.isHide = false
                uiHandler?.updateData(zForm, progressView)
            }
            fetchThreadContent(zForm, threadEntity.id)
        } else if(!isLoading) {
            // Toggling flips isShowing on the entity itself, so bindListItem reads the same state
            // on the next rebind.
            threadEntity.isShowing = !threadEntity.isShowing
            val updateViews = ArrayList<ZPlatformViewData>()
            contentViewMap[threadEntity.id]?.apply {
                isHide = !threadEntity.isShowing
                updateViews.add(this)
            }
            descViewMap[threadEntity.id]?.apply {
                isHide = threadEntity.isShowing
                updateViews.add(this)
            }
            attachViewMap[threadEntity.id]?.apply {
                isHide = threadEntity.attachments.isNullOrEmpty() || !threadEntity.isShowing
                updateViews.add(this)
            }
            // Only the changed views go to the UI handler, so the whole row is not rebound.
            uiHandler?.updateData(zForm, updateViews)
        }
    }

    /**
     * After each render the remembered first thread goes through checkAndExpandThread: the first
     * time it fetches content, and once content is loaded a further call toggles the thread.
     */
    override fun onListRendered() {
        super.onListRendered()
        firstThreadData?.let {
            val thread = it.data as? TicketThreadEntity
            if(thread != null){
                checkAndExpandThread(thread,it)
            }
        }
    }

    /**
     * Fetches full details for one thread and replaces the row's data with the returned entity,
     * marked as showing, then asks the UI to rebind the row so bindListItem picks up content and
     * attachments. On failure only the loading flag is cleared, so the next tap retries; the
     * loader is hidden and the error goes to the callback saved by the latest list request.
     */
    private fun fetchThreadContent(zForm: ZPlatformContentPatternData, conversationId: String) {
        apiRepository.getThreadDetails(ticketId,conversationId,{ threadEntity ->
            isLoadingMap[conversationId] = false
            isLoadedMap[conversationId] = true
            threadEntity.isShowing = true
            // The row keeps its uniqueId but now holds the detailed entity.
            zForm.data = threadEntity
            progressViewMap[conversationId]?.apply {
                isHide = false
                uiHandler?.updateData(zForm,this)
            }
            uiHandler?.updateData(zForm)
        },{
            isLoadingMap[conversationId] = false
            progressViewMap[conversationId]?.apply {
                isHide = true
                uiHandler?.updateData(zForm,this)
            }
            invokeOnFail(onFailState, it, true)
        })
    }

    /**
     * Builds attachment entries for a thread row (type 4) or a comment row (type 5), each carrying
     * the ticket id and the row id. Any other row, such as the resolution, gives an empty list,
     * never null.
     */
    override fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData>? {
        val attachmentList : ArrayList<ZDPortalAttachmentData> = ArrayList()
        var attachments : ArrayList<ASAPAttachment>? = null
        var id  = ""
        var type  = 4
        if(patternData.data is TicketThreadEntity) {
            attachments = (patternData.data as TicketThreadEntity).attachments
            id = (patternData.data as TicketThreadEntity).id
            type = 4
        }
        if(patternData.data is TicketCommentEntity) {
            attachments = (patternData.data as TicketCommentEntity).attachments
            id = (patternData.data as TicketCommentEntity).id
            type = 5
        }
        attachments?.let { attachIT ->
            for (attachment in attachIT) {
                val zdpAttach = ZDPortalAttachmentData()
                zdpAttach.attachment = attachment
                zdpAttach.attachId = ticketId
                zdpAttach.attachId2 = id
                zdpAttach.type = type
                attachmentList.add(zdpAttach)
            }
        }
        return attachmentList
    }

    /**
     * Adds action-specific data to the base bundle: menu entries as JSON for the two more-clicks
     * and the delete hint for the alert. For edits it instead returns a separate bundle that
     * TicketBinderUtil builds from the current thread or comment.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "onThreadMoreClick" -> {
                // The draft menu always offers edit and send; whether it can be reached is decided
                // by showMore in bindListItem.
                var menuList = arrayListOf(
                    ZDPActionField("editDraft",R.drawable.zdp_ic_action_edit,deskCommonUtil.getString(context,R.string.DeskPortal_Options_edit_draft)),
                    ZDPActionField("sendDraft",R.drawable.zdp_ic_action_send,deskCommonUtil.getString(context,R.string.DeskPortal_Options_send)))
                bundle.putString("menuData", gson.toJson(menuList))
            }
            "onCommentMoreClick" -> {
                // Each comment entry depends on its own permission; with neither allowed, the JSON
                // is an empty list.
                val menuList : ArrayList<ZDPActionField> = ArrayList()
                if(TicketUtil.getInstance().isCommentEditAllowed) menuList.add(
                    ZDPActionField("commentEdit",R.drawable.zdp_ic_action_edit,deskCommonUtil.getString(context,R.string.DeskPortal_Options_edit)))
                if(TicketUtil.getInstance().isCommentDeleteAllowed) menuList.add(
                    ZDPActionField("commentDelete",R.drawable.zdp_ic_action_delete,deskCommonUtil.getString(context,R.string.DeskPortal_Options_delete)))
                bundle.putString("menuData", gson.toJson(menuList))
            }
            "editDraft", "commentEdit" -> {
                // Returns early, so the base bundle is discarded for editor navigation.
                return TicketBinderUtil.getInstance(context).passDataToTicketReply(actionKey, ticketId, currentThread, currentComment, isCCEnabled,secondaryContacts,ticketChannel)
            }
            "commentDelete" -> {
                bundle.putString("alertMsg",deskCommonUtil.getString(context,R.string.DeskPortal_Tickets_Label_delete_ticket_hint))
            }
        }
        return bundle
    }

    /**
     * Handles results from the menus, the delete alert, the contacts screen and the editors. A
     * menu pick navigates to an editor or the alert with the picked key as its request key, so the
     * follow-up result comes back here under editDraft, commentEdit or commentDelete. Editor
     * results insert or replace a thread or comment at the top, just under the resolution row when
     * there is one.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "onThreadMoreClick" -> {
                val menu = data?.getString("selectedMenu")
                if (menu == "editDraft") {
                    fieldAction = menu
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke().passOn().setRequestKey(menu).add()
                                .setNavigationKey("ticketReplyEditorScreen")
                                .passData(getBundle(menu)).build()
                        )
                } else if (menu == "sendDraft") {
                    // sendDraft skips the editor and sends the stored draft directly.
                    checkAndSendDraft()
                }
            }
            "onCommentMoreClick" -> {
                val menu = data?.getString("selectedMenu")
                if (menu == "commentDelete") {
                    fieldAction = menu
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke().passOn().setRequestKey(menu).add()
                            .setNavigationKey("asapAlertDialogScreen")
                            .passData(getBundle(menu)).build()
                        )
                } else if(menu == "commentEdit") {
                    fieldAction = menu
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke().passOn().setRequestKey(menu).add()
                            .setNavigationKey("ticketCommentEditorScreen")
                            .passData(getBundle(menu)).build()
                        )
                }
            }
            "commentDelete" -> {
                val alertRes = data?.getString("alertRes")
                // Only an OK answer deletes; any other answer, or missing data, does nothing.
                if (alertRes == "zdp_alert_ok") deleteComment()
            }
            "contactsDataToConversation" -> {
                // A result without contacts leaves the current list unchanged.
                val contactsDataJSON = data?.getString("contactsData") ?: return
                secondaryContacts.clear()
                secondaryContacts.addAll(gson.fromJson<ArrayList<ASAPContact>>(contactsDataJSON, object : TypeToken<ArrayList<ASAPContact>>() {}.type))
            }
            "editDraft","commentEdit","ticketResolution" -> {
                val addEditRes = data?.getString("addEditRes")
                if(data != null && addEditRes != null){
                    // convType 0 is parsed as a thread and 1 as a comment, defaulting to comment;
                    // eventType 1 marks an update of an existing item.
                    val conversationType = data.getInt("convType", 1)
                    val isNeedUpdate = data.getInt("eventType", 0) == 1
                    val conversationJSON = data.getString("conversation", "")
                    // Example: with a resolution row at index 0, new items go to index 1; without
                    // one they go to index 0.
                    val indexToAdd = if (ticketRes == null) 0 else 1
                    if (conversationType == 0) {
                        val threadEntity =
                            gson.fromJson(conversationJSON, TicketThreadEntity::class.java)
                        threadEntity.type = "thread"
                        // New or updated threads arrive collapsed; setFirstThread below expands
                        // them because a row is passed.
                        threadEntity.isShowing = false
                        // An updated thread is removed and reinserted at the top, not updated in
                        // place. The tapped row is removed first, and only when the UI handler
                        // returns null for it is the row from threadViewDataMap removed instead.
                        if (isNeedUpdate) {
                            attachmentsBridge.remove(threadEntity.id)
                            var dataRemoved: String? = null
                            currentConversationData?.let {
                               this.currentListData.removeAll(currentListData.filter { it1 -> it1.uniqueId == it.uniqueId }.toSet())
                                uiHandler?.removeData(it)?.let {
                                    dataRemoved = "done"
                                }
                            }
                            if (dataRemoved == null) {
                                threadViewDataMap[threadEntity.id]?.apply {
                                    this@TicketConversationBinder.currentListData.removeAll(currentListData.filter { it1 -> it1.uniqueId == this.uniqueId }.toSet())
                                    uiHandler?.removeData(this)
                                }
                            }
                        }
                        // If an error screen is showing, it is cleared before the real row is
                        // inserted.
                        if(isErrorShowing) uiHandler?.clearData()
                        val threadForm = ZPlatformContentPatternData(threadEntity.id, threadEntity, "threadHolder")
                        currentListData.add(indexToAdd,threadForm)
                        uiHandler?.insertData(threadForm,indexToAdd)
                        uiHandler?.scrollToPosition(indexToAdd,true)
                        // Each insert shifts the server offset by one, so the next page does not
                        // repeat this item.
                        fromIdx += 1
                        // Reporting the new thread with its row asks the parent to refresh unless
                        // it is a draft, and expands the thread.
                        setFirstThread(threadEntity,threadForm)
                    } else if (conversationType == 1) {
                        val commentEntity =
                            gson.fromJson(conversationJSON, TicketCommentEntity::class.java)
                        commentEntity.type = "comment"
                        // An edited comment is rebound in place by id with a new row object and is
                        // not moved.
                        if (isNeedUpdate) {
                            attachmentsBridge.remove(commentEntity.id)
                            uiHandler?.updateData(
                                ZPlatformContentPatternData(commentEntity.id, commentEntity, "commentHolder")
                            )
                        } else {
                            if (isErrorShowing) uiHandler?.clearData()
                            val commentForm = ZPlatformContentPatternData(commentEntity.id, commentEntity, "commentHolder")
                            currentListData.add(indexToAdd, commentForm)
                            uiHandler?.insertData(commentForm, indexToAdd)
                            uiHandler?.scrollToPosition(indexToAdd, true)
                            fromIdx += 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the selected draft, first fetching its details when the list entity has no content.
     * Nothing happens when the current row is not a thread.
     */
    private fun checkAndSendDraft() {
        currentThread?.let { thread ->
            if(thread.content != null) sendDrat(thread)
            else apiRepository.getThreadDetails(ticketId,thread.id,{
                sendDrat(it)
            },{

            })
        }
    }

    /**
     * Publishes a draft by updating it with isDraft false, its content and the ids of its
     * attachments. On success it removes the draft row (the tapped row, or else the one in
     * threadViewDataMap) and tells the parent the ticket is not closed. It then inserts the
     * returned thread at the top under any resolution row and reports it as the first thread,
     * which for a non-draft asks the parent to refresh. On failure only a toast is shown.
     */
    private fun sendDrat(thread: TicketThreadEntity) {
        val map = HashMap<String, Any?>()
        map["isDraft"] = false
        map["content"] = thread.content
        val uploadIds = DeskCommonUtil.getInstance().getAttachmentIdsListToSend(thread.attachments)
        map["uploads"] = uploadIds
        apiRepository.updateDraft(ticketId,thread.id,map,{
            uiHandler?.showToast(deskCommonUtil.getString(context,R.string.DeskPortal_Toastmsg_reply_added_success))
            var dataRemoved = false
            currentConversationData?.let {
                currentListData.removeAll(currentListData.filter { it1 -> it1.uniqueId == it.uniqueId }.toSet())
                uiHandler?.removeData(it)?.let { dataRemoved = true }
            }
            if (!dataRemoved) {
                threadViewDataMap[it!!.id]?.apply {
                    currentListData.removeAll(currentListData.filter { it1 -> it1.uniqueId == this.uniqueId }.toSet())
                    uiHandler?.removeData(this)
                }
            }
            navHandler?.let { handler ->
                val updateResBundle = Bundle()
                updateResBundle.putBoolean("isClosed", false)
                handler.setParentResult("isClosed",updateResBundle)
            }
            val indexToAdd = if (ticketRes == null) 0 else 1
            val threadPatternData = ZPlatformContentPatternData(it!!.id, it,"threadHolder")
            currentListData.add(indexToAdd,threadPatternData)
            uiHandler?.insertData(threadPatternData,indexToAdd)
            setFirstThread(it,threadPatternData)
        },{
            uiHandler?.showToast(deskCommonUtil.getString(context,R.string.DeskPortal_Toastmsg_reply_added_failure))
        })
    }

    /**
     * Deletes the selected comment on the server, then drops it from conversationMap and the list
     * and moves fromIdx back by one. When no conversation entries remain, paging restarts at 1 and
     * the list is refreshed. Errors show a toast only when checkAndGetErrorMsg returns a message.
     */
    private fun deleteComment() {
        currentComment?.let { comm ->
            apiRepository.deleteComment(ticketId, comm.id,{
                conversationMap.remove(comm.id)
                currentConversationData?.let { zForm ->
                    this.currentListData.removeAll(currentListData.filter { it1 -> it1.uniqueId == zForm.uniqueId }.toSet())
                    uiHandler?.removeData(zForm)
                    fromIdx -= 1
                }
                // Example: deleting the only loaded comment empties the map, so fromIdx is set to
                // 1 instead of left at 0 before the refresh.
                if(conversationMap.isEmpty()) {
                    fromIdx = 1
                    uiHandler?.refresh()
                }
                uiHandler?.showToast(this.deskCommonUtil.getString(this.context,R.string.DeskPortal_Toastmsg_comment_delete_success))
            },{error ->
                val errorMsg = zdpCommonUtil.checkAndGetErrorMsg(error,R.string.DeskPortal_Toastmsg_comment_delete_failure)
                if (errorMsg != null) uiHandler?.showToast(errorMsg)
            })
        }
    }

    /**
     * Typed views of the tapped row; each is null when there is no tapped row or its data is of
     * another type.
     */
    private val currentComment: TicketCommentEntity?
        get() = currentConversationData?.data as? TicketCommentEntity

    private val currentThread: TicketThreadEntity?
        get() = currentConversationData?.data as? TicketThreadEntity

    override fun isItemCacheNeeded(): Boolean {
        return true
    }
}
