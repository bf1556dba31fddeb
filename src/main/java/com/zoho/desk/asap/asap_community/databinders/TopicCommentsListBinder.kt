/*
 * Drives the replies screen of a community topic: it loads the topic's comments page by page,
 * flattens each top-level comment and its replies into one list of rows, binds each row's views,
 * and turns menu, editor and alert results into local list edits. initialize reads the topic, lock
 * state and permission from the arguments and fixes isAddReplyAllowed, which the row and top bar
 * binders then read. A tap in doPerform records selectedComment, and getBundle and deleteComment
 * read it later, so a selection must exist before those bundles are built. onResultData inserts,
 * updates or deletes rows while keeping totalCommentsList, currentListData, fromIdx and the
 * topic's comment count in step.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityUtil
import com.zoho.desk.asap.asap_community.utils.ZDPCommunityConfiguration
import com.zoho.desk.asap.common.databinders.ZDPortalAttachmentsBridge
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class TopicCommentsListBinder(c: Context):ZDPortalListBinder(c,
    ZDPCommonConstants.COMMUNITY_ID
) {
    private val communityRepository = CommunityAPIRepo.getInstance(c)
    private var topicData: CommunityTopicEntity? = null
    /**
     * Every loaded or inserted comment in display order, each top-level comment followed by its
     * replies. Insertion uses it to find positions, and back press reads its first entry.
     */
    private val totalCommentsList = ArrayList<CommunityTopicCommentEntity>()
    /**
     * Rows keyed by comment id, filled as rows are bound. Removal scans it to find the rows to
     * drop.
     */
    private val patternDataMap = HashMap<String, ZPlatformContentPatternData>()
    /**
     * Top-level comments keyed by id, filled on each page load.
     */
    private val commentsMap = HashMap<String, CommunityTopicCommentEntity>()
    /**
     * The comment whose row was last tapped. It is kept across navigation, so later bundles and
     * deleteComment act on it.
     */
    private var selectedComment: CommunityTopicCommentEntity? = null
    private var selectedCommentData: ZPlatformContentPatternData? = null
    /**
     * Stays "-1" when the arguments carry no topic id.
     */
    private var topicId: String = "-1"
    private var topicCreatorName: String? = null
    private var isLocked: Boolean = false
    /**
     * Set from each page response. While it is false, a load-more call returns without a request.
     */
    private var isLoadMoreAvailable: Boolean = false
    private var commentCount: String = "0"
    private var hasPermToRespond: Boolean = true
    private val communityConfiguration: ZDPCommunityConfiguration? = CommunityUtil.getInstance().getCommunityConfiguration()
    /**
     * Set to commentDelete when the delete alert's bundle is built, and cleared once the alert is
     * confirmed.
     */
    private var actionType: String = ""
    /**
     * Computed in initialize. It hides the top bar's reply button and affects when the row menu
     * icon shows.
     */
    private var isAddReplyAllowed = true
    /**
     * Adds each navigation's arguments to the base bundle. Keys without a case return the base
     * bundle unchanged. Cases that read selectedComment rely on doPerform having set it.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "onCommentMoreClick" -> {
                val actionList = ArrayList<ZDPActionField>()
                selectedComment?.let { comment->
                    if (comment.creator!!.id == prefUtil.currentUserID) {
                        if(communityConfiguration== null || communityConfiguration.isReplyEditAllowed){
                            actionList.add(ZDPActionField("commentEdit",R.drawable.zdp_ic_action_edit,deskCommonUtil.getString(context,R.string.DeskPortal_Options_edit)))
                        }
                        if (communityConfiguration== null || communityConfiguration.isReplyDeleteAllowed) {
                            // The best-solution comment is never offered delete from this menu.
                            if (topicData?.bestCommentId != comment.id) {
                                actionList.add(ZDPActionField("commentDelete",R.drawable.zdp_ic_action_delete,deskCommonUtil.getString(context,R.string.DeskPortal_Options_delete)))
                            }
                        }
                    }
                    // Comment is offered only on top-level comments, whose commentId is empty, and
                    // only with respond permission. For example, the user's own top-level comment
                    // with full permission yields edit, delete and comment.
                    if (TextUtils.isEmpty(comment.commentId) && hasPermToRespond){
                        if(communityConfiguration== null || communityConfiguration.isReplyAllowed){
                            actionList.add(ZDPActionField("topicReplyComment",R.drawable.zdp_ic_action_comment,deskCommonUtil.getString(context,R.string.DeskPortal_Options_comment)))
                        }
                    }
                }

                // The menu travels as JSON. It is an empty array when nothing is selected or no
                // action applies.
                bundle.putString("menuData",gson.toJson(actionList))
            }
            "onAddCommentClick"->{
                bundle.putString("reqKey", actionKey)
                // A reply to the topic itself uses convType 0 and is addressed to the topic
                // creator. A reply to a comment uses 1.
                bundle.putInt("convType", 0)
                bundle.putInt("eventType", 0)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("replyToName", topicCreatorName)
                bundle.putString("categoryId", topicData?.categoryId)
            }
            "topicReplyComment"-> {
                bundle.putString("reqKey", actionKey)
                selectedComment?.let {
                    bundle.putString("commentId", it.id)
                    bundle.putString("replyToName", it.creator?.name)
                }
                bundle.putInt("convType", 1)
                bundle.putInt("eventType", 0)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("categoryId", topicData?.categoryId)
            }
            "commentEdit"-> {
                bundle.putString("reqKey", actionKey)
                selectedComment?.let {
                    bundle.putString("conversation", gson.toJson(it))
                }
                // A blank commentId means a top-level comment, so its edit uses the same convType
                // 0 as a new top-level reply, while replies use 1. eventType 1 marks editing, and
                // 0 marks adding.
                bundle.putInt("convType", if (selectedComment?.commentId.isNullOrBlank()) 0 else 1)
                bundle.putInt("eventType", 1)
                bundle.putString("communityTopicId", topicId)
                bundle.putString("categoryId", topicData?.categoryId)
            }
            "commentDelete"->{
                actionType = actionKey
                bundle.putString("alertMsg", deskCommonUtil.getString(context,
                    R.string.DeskPortal_Tickets_Label_delete_ticket_hint))

            }
        }
        return bundle
    }


    /**
     * Passes data back only after a change on this screen. commentTime is the created time of the
     * first list entry, which is where a top-level comment added here goes.
     */
    override fun getBundleForBackPress(): Bundle {
        val bundle = Bundle()
        if (needRefresh) {
            bundle.putString("commentCount", topicData?.commentCount)

            if (totalCommentsList.size > 0 && totalCommentsList[0].createdTime != null) {
                bundle.putString("commentTime", totalCommentsList[0].createdTime)
            }
        }

        return bundle

    }

    /**
     * Reloads the list after the base retry.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }
    /**
     * Describes each attachment of a row's comment, tagged with the topic id, the comment id and
     * type 3. These are the same values given to the attachment bridge in bindListItem. The row's
     * data must be a comment entity, or the cast throws.
     */
    override fun getAttachmentData(patternData: ZPlatformContentPatternData): ArrayList<ZDPortalAttachmentData>? {
        val attDataList = arrayListOf<ZDPortalAttachmentData>()
        val patternDataBinder = patternData.data as CommunityTopicCommentEntity
        patternDataBinder.attachments?.forEach {
            val attachmentData = ZDPortalAttachmentData()
            attachmentData.attachment = it
            attachmentData.attachId = topicId
            attachmentData.attachId2 = patternDataBinder.id
            attachmentData.type = 3
            attDataList.add(attachmentData)
        }
        return attDataList
    }

    /**
     * Fills one row's views from its comment and records the row in patternDataMap by comment id.
     * Rows whose data isn't a comment get only the attachment holder binding.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData>? {
        val patternDataBinder = data.data as? CommunityTopicCommentEntity
        ZDPAttachmentUtil.getInstance(context)
            .bindAttachmentHolder(items, patternDataBinder?.attachments?.size)
        bindAttachmentItems(data, items)
        patternDataBinder?.let { comment ->
            patternDataMap[comment.id!!] = data

            items.forEach {
                when (it.key) {
                    "zpCommenterName"-> {
                        it.setData(comment.creator?.name)
                    }
                    "zpCommentContent"-> {
                        // The content view is revealed and redrawn only after its web content
                        // finishes loading.
                        it.setWebViewDataBridge(ZDPortalWebViewBinder(context,comment.content,false,false, onWebContentLoadingFinished = {
                            it.isHide=false
                            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem,it)
                        }))
                    }
                    "zpMoreIcon"-> {
                        it.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_action_more_hori))
                    }
                    "moreIconHolder"-> {
                        // Hidden when signed out, when the topic is locked, or when the comment
                        // awaits approval. Otherwise, replies, and every comment when replying is
                        // off, show the icon only to their author, and only if edit or delete is
                        // permitted. Top-level comments with replying on always show it. For
                        // example, someone else's reply hides it, while the user's own reply with
                        // a null configuration shows it.
                        it.isHide = if(!prefUtil.isUserSignedIn || isLocked || comment.status == "AWAITINGAPPROVAL") true else if(comment.commentId != null || !isAddReplyAllowed){
                            if (comment.creator!!.id == prefUtil.currentUserID) {
                                communityConfiguration != null && !communityConfiguration.isReplyEditAllowed && !communityConfiguration.isReplyDeleteAllowed
                            } else true
                        }else false
                    }
                    "zpCommentCreatedTime"->{
                        // Shows the modified time when present, else the created time.
                        val time = if (comment.modifiedTime != null) comment.modifiedTime else comment.createdTime
                        it.setData(deskCommonUtil.getFullDisplayDate(context,deskCommonUtil.getDisplayTime(context,time)))
                    }
                    "zpUserImage"-> {
                        it.setImageData(deskCommonUtil.getPlaceHolderText(comment.creator?.name),photoURL = comment.creator?.photoURL)
                    }
                    "zpUserLabelHolder"->{
                        comment.creator?.label?.let { label->
                            it.dataColor =Color.parseColor(label.preferences.bgColor)
                            // Any shape other than rectangle, in any letter case, renders as
                            // Rounded.
                            it.conditionalValue = if(label.preferences.shape?.lowercase() == "rectangle") "Rectangle" else "Rounded"
                        }?:run{ it.isHide = true }
                    }
                    "zpUserLabel"-> {
                        comment.creator?.label?.let { label->
                            it.setData(label.name).dataColor = Color.parseColor(label.preferences.textColor)
                        }?:run{ it.isHide = true }

                    }
                    "zpAttachmentCollectionView"-> {
                        // One attachment bridge per row is cached and reused across rebinds. The
                        // edit result removes it so the edited attachments are bound afresh.
                        if(attachmentsBridge[data.uniqueId]==null) {
                            attachmentsBridge[data.uniqueId] = ZDPortalAttachmentsBridge(context,comment.attachments,topicId,comment.id!!,3) {

                            }
                        }
                        // The attachment view is hidden only for an empty list, not for a null
                        // one.
                        items.find { view -> view.key=="zpAttachmentView" }?.isHide= comment.attachments?.isEmpty() == true
                        it.setListDataBridge(attachmentsBridge[data.uniqueId])
                    }
                    "zpCommentLabelsHolder"-> {
                        // The holder shows when either label below applies: awaiting approval or
                        // best solution.
                        it.isHide = comment.status != "AWAITINGAPPROVAL" && topicData?.bestCommentId != comment.id
                    }
                    "zpBestSolutionLabel"-> {
                        it.isHide = topicData?.bestCommentId != comment.id
                        it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_best_solution))
                    }
                    "zpStatusLabel"-> {
                        it.isHide = comment.status != "AWAITINGAPPROVAL"
                        it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_awaiting_moderation))
                    }

                }

            }


        }

        return items
    }

    /**
     * The add button is shown only when replying is allowed.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        items.find { it.key=="zpaddtopic" }?.let {
            it.isHide=!isAddReplyAllowed
            it.setImageData(null,deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_reply))
        }
        return items
    }

    /**
     * Any content row tap first becomes the selection that getBundle and deleteComment use. The
     * more and add taps then open navigation with that bundle, and the add tap also logs a click
     * event with the topic id and subject.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        (data as? ZPlatformContentPatternData)?.let {
            selectedCommentData = it
            selectedComment = it.data as? CommunityTopicCommentEntity
        }


        when (actionKey) {
            "onCommentMoreClick" -> {
                navHandler?.startNavigation(ZPlatformNavigationData().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
            }
            "onAddCommentClick"->{
                triggerAnEvent(
                    ZDeskEvents.ScreenName.COMMUNITY_TOPIC_REPLY_LIST,
                    ZDeskEvents.Event.CLICK,
                    actionName = ZDeskEvents.ActionName.COMMUNITY_REPLY_CLICK,
                    sourceOfTheEvent = null,
                    itemId = topicId,
                    eventData = topicData?.subject)
                navHandler?.startNavigation(ZPlatformNavigationData().setRequestKey(actionKey).add().passData(getBundle(actionKey)).build())
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean,
    ) {
        // A fresh load serves cached rows when there are any. A load-more after the server
        // reported no more pages does nothing.
        if(!isLoadMore && currentListData.isNotEmpty()){
            onListSuccess(currentListData)
            return
        }
        else if (isLoadMore && !isLoadMoreAvailable) { return }

        communityRepository.getTopicComments(fromIdx, topicId,{commentsList,loadMore->
            isLoadMoreAvailable=loadMore
            val patternList=ArrayList<ZPlatformContentPatternData>()
            // fromIdx advances by the number of top-level comments returned, not by rows, since
            // replies arrive nested. For example, 3 comments with 2 replies each advance it by 3
            // and produce 9 rows.
            fromIdx+=commentsList.size

            commentsList.forEach { cmntTopic ->
                    totalCommentsList.add(cmntTopic)
                    patternList.add(ZPlatformContentPatternData(cmntTopic.id!!, cmntTopic,"zpCommentPattern"))
                    commentsMap[cmntTopic.id!!]=cmntTopic
                    // Each reply follows its parent and gets the parent's id as commentId, which
                    // marks it as a reply everywhere else in this class.
                    cmntTopic.replies?.forEach { cmntReply ->
                        totalCommentsList.add(cmntReply)
                        cmntReply.commentId= cmntTopic.id
                        patternList.add(ZPlatformContentPatternData(cmntReply.id!!, cmntReply, "zpChildCommentPattern"))
                    }


            }
            // currentListData is cleared first only when fromIdx equals 1 after advancing.
            if (fromIdx==1) {
                currentListData.clear()
            }
            currentListData.addAll(patternList)
            // An empty page sets the no-comments texts and images before reporting error 104
            // through the fail path.
            if(patternList.isNotEmpty()){
                onListSuccess(patternList)
                uiHandler?.enableLoadMore(loadMore)
            }else {
                noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_comments_header
                noDataErrorDescRes = deskCommonUtil.getString(context,R.string.DeskPortal_errormsg_no_comments_desc)
                noDataErrorImg = R.drawable.zdp_ic_no_comments
                noDataErrorImgDark = R.drawable.zdp_ic_no_comments_night
                checkDataAndInvokeOnFail(onFail, ZDPortalException(104, "No data"))
            }
        },{
            // Request failures go through the same base handler.
            checkDataAndInvokeOnFail(onFail, it)
        })
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        // Reads the screen state before computing isAddReplyAllowed, which depends on isLocked and
        // hasPermToRespond read here. When topicData is present, its commentCount must be
        // non-null, or the !! below throws.
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        arguments?.let { isLocked = it.getBoolean("isLocked") }
        arguments?.getString("communityTopicIdFrmDetails", "-1")?.let { topic ->
            topicId = topic
        }
        arguments?.getString("topicData")?.let {
            topicData = gson.fromJson(it, CommunityTopicEntity::class.java)
        }

        arguments?.let { hasPermToRespond = it.getBoolean("communityPermission") }
        arguments?.getString("topicData")?.let {
            val topicDataLoc = gson.fromJson(it, CommunityTopicEntity::class.java)
            commentCount = topicDataLoc.commentCount!!
            topicCreatorName=topicDataLoc.creator?.name
        }
        needToPassDataOnBackPress=true
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Title_replies)
        isAddReplyAllowed = (prefUtil.isUserSignedIn && !isLocked && (communityConfiguration==null || communityConfiguration.isReplyAllowed) && hasPermToRespond)

        // Asks the UI to render all four segments once the state is set.
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
    }

    /**
     * A null result bundle is ignored. The more menu's choice is forwarded to the editor or alert
     * screen under the same request key, so its outcome returns here as topicReplyComment,
     * commentEdit or commentDelete.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (data == null) return
        when(requestKey){
            "topicReplyComment"->{
                // needRefresh makes back press report the new count.
                needRefresh = true
                val commentData = getCommentData(data)
                commentData?.let { commentDataLoc ->
                    val entity = commentDataLoc
                    checkAndInsertNewComment(ZPlatformContentPatternData(entity.id!!, entity,"zpChildCommentPattern"), entity)


                }

            }
            "commentDelete"->{
                val alertRes = data.getString("alertRes")
                // Deletes only when the alert returns its ok result.
                if (alertRes == "zdp_alert_ok") {
                    actionType = ""
                    deleteComment()
                }
            }
            "onCommentMoreClick"->{
                data.getString("selectedMenu")?.also {
                    when(it){
                        "topicReplyComment"->{
                            navHandler?.startNavigation(ZPlatformNavigationData().passOn().setRequestKey(it).
                            add().setNavigationKey("communityTopicCommentEditorScreen").passData(getBundle(it)).build())
                        }

                        "commentEdit"->{
                            navHandler?.startNavigation(ZPlatformNavigationData().passOn().setRequestKey(it).
                            add().setNavigationKey("communityTopicCommentEditorScreen").passData(getBundle(it)).build())
                        }
                        "commentDelete"->{
                            navHandler?.startNavigation(ZPlatformNavigationData().passOn().setRequestKey(it).
                            add().setNavigationKey("asapAlertDialogScreen").passData(getBundle(it)).build())
                        }

                    }
                }
            }
            "onAddCommentClick"->{
                needRefresh = true
                val commentData = getCommentData(data)
                commentData?.let { comment ->
                    checkAndInsertNewComment(ZPlatformContentPatternData(comment.id!!, comment,
                        "zpCommentPattern"), comment)
                }
            }
            "commentEdit"->{
                // The edited comment replaces its row, with the pattern chosen from commentId as
                // in loading. The comment count is left unchanged.
                needRefresh = true
                val commentData = getCommentData(data)
                commentData?.let { comment ->
                    attachmentsBridge.remove(comment.id)
                    uiHandler?.updateData(ZPlatformContentPatternData(comment.id!!, comment, if (comment.commentId?.isNotEmpty() == true) "zpChildCommentPattern" else "zpCommentPattern"))
                }
            }
        }
    }

    /**
     * Parses the conversation JSON that the editor returns. Callers skip the update when the
     * result is null.
     */
    private fun getCommentData(bundle: Bundle?): CommunityTopicCommentEntity? {
        val resStr = bundle?.getString("conversation", "")
        return gson.fromJson(resStr, CommunityTopicCommentEntity::class.java)
    }

    /**
     * The delete call takes a parent id and an optional child id. For reply r1 under c1, it sends
     * c1 and r1 and then removes r1. For top-level comment c1, it sends c1 and null and then
     * removes c1.
     */
    private fun deleteComment(){
        var commentId=selectedComment?.commentId
        var childCmntId=selectedComment?.id
        if(TextUtils.isEmpty(commentId)){
            commentId= childCmntId
            childCmntId=null
        }
        // On failure, nothing changes.
        communityRepository.deleteTopicComment(topicId, commentId, childCmntId, {
            needRefresh = true
            checkAndRemoveComments(childCmntId?:commentId)
        }, { })
    }

    /**
     * Adds a new comment to totalCommentsList and currentListData, shows it, and raises the
     * topic's count by one, for example from "12" to "13".
     */
    private fun checkAndInsertNewComment(commentData: ZPlatformContentPatternData, entity: CommunityTopicCommentEntity) {
        val patternDataList=ArrayList<CommunityTopicCommentEntity>()
        topicData?.let {
            it.commentCount = it.commentCount?.toInt()?.plus(1)?.toString()
        }

        // Top-level comments go to the front of every list, and fromIdx grows by one for the extra
        // server-side comment. While an error view shows, the offset is reset to 1 and the list
        // reloads instead.
        if (TextUtils.isEmpty(entity.commentId)) {
            val totalCommentList = ArrayList<CommunityTopicCommentEntity>()

            totalCommentList.add(entity)
            totalCommentList.addAll(totalCommentsList)
            totalCommentsList.clear()
            totalCommentsList.addAll(totalCommentList)
            currentListData.let {
                it.add(0,commentData)
            }
            if(isErrorShowing){
                fromIdx = 1
                uiHandler?.refresh()
                return
            }
            fromIdx += 1
            uiHandler?.insertData(commentData,0)

        } else {
            // Index of the parent comment's last reply, or of the parent itself when it has none
            var replyIndex = 0
            // Take the list [A, a1, a2, B] and a reply to A. At i=0, A matches; j then passes a1
            // and a2 and stops at B, giving replyIndex 2. If the parent is not found, replyIndex
            // stays 0.
            if (totalCommentsList.size > 0) {
                for (i in totalCommentsList.indices) {
                    if (entity.commentId == totalCommentsList[i].id) {
                        replyIndex = i
                        for (j in i + 1 until totalCommentsList.size) {
                            if (entity.commentId == totalCommentsList[j].commentId) {
                                replyIndex = j
                            } else {
                                break
                            }
                        }
                    }
                }
            }
            // The rebuilt list holds the entries before replyIndex, then the new reply, then the
            // rest. In the example, that gives [A, a1, new, a2, B].
            if(replyIndex>0){
                for (i in 0 until replyIndex){
                    patternDataList.add(totalCommentsList[i])
                }
            }

            patternDataList.add(entity)
            if(replyIndex< totalCommentsList.size){
                for (i in replyIndex until totalCommentsList.size){
                    patternDataList.add(totalCommentsList[i])
                }
            }

            totalCommentsList.clear()
            totalCommentsList.addAll(patternDataList)

            // The row goes in at replyIndex + 1 in both the UI and currentListData, which is
            // position 3 in the example.
            uiHandler?.insertData(commentData,replyIndex+1)
            currentListData.add(replyIndex+1,commentData)
        }
    }

    /**
     * Removes the row with the given id, and, for a top-level comment, every reply whose commentId
     * points to it. Removal covers the UI, currentListData and totalCommentsList, and the topic
     * count drops by the number of rows removed. For example, a comment with 2 replies lowers "10"
     * to "7".
     */
    private fun checkAndRemoveComments(cmntId: String?) {
        val removeData = ArrayList<ZPlatformContentPatternData>()

        // Rows not yet bound are added to the map by uniqueId so removal can see them. Entries
        // already there are kept.
        currentListData.forEach { patternDataMap.getOrPut(it.uniqueId) { it } }
        val iterator = patternDataMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val data = patternDataMap[key]?.data
            val entity = if (data is CommunityTopicCommentEntity) data else null

            if (key == cmntId) {
                patternDataMap[key]?.let {
                    removeData.add(it)
                }
                entity?.let { totalCommentsList.remove(it) }
            }
            if (entity != null && entity.commentId != null) {
                if (entity.commentId == cmntId) {
                    patternDataMap[key]?.let {
                        removeData.add(it)
                    }
                    totalCommentsList.remove(entity)
                }
            }

        }
        // Steps the paging offset back by one when a top-level comment is removed, whatever the number of rows removed.
        if (removeData.any { (it.data as? CommunityTopicCommentEntity)?.commentId.isNullOrEmpty() }) fromIdx -= 1
        currentListData.removeAll(removeData)
        topicData?.let {
            it.commentCount = it.commentCount?.toInt()?.minus(removeData.size)?.toString()
        }
        uiHandler?.removeData(removeData)

        // An empty list triggers a full refresh, which reloads from the server.
        if(totalCommentsList.isEmpty()){
            uiHandler?.refresh()
        }
    }


    override fun isItemCacheNeeded(): Boolean {
        return true
    }

    override fun getLoadMoreOffset(): Int {
        return 25
    }
}
