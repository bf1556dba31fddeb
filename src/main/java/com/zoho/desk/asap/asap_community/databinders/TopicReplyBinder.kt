/*
 * Collects the text and attachments for a comment or a reply on a community topic and sends it
 * through CommunityAPIRepo. initialize reads the category, topic and comment ids from the
 * arguments. When a "conversation" JSON is passed, it parses that existing entry to prefill the
 * text, the ids and the attachments for editing. bindItems and getZPlatformEditListData feed the
 * rendered header and description, and sendAction builds the request from typedContent and the
 * uploaded attachments. mCommentId and mReplyId are shared by all of these, so initialize has to
 * run before any of them.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds the ids that decide whether the request adds or updates a comment or a reply. It also
 * holds the name shown in the "replying to" header, which is cleared when an existing entry is
 * edited.
 */
class TopicReplyBinder(var c: Context) : ZDPortalReplyBaseBinder(c) {

    private var mCategId: String?=null
    private var mTopicId: String?=null
    private var mCommentId: String? = null
    private var mReplyId: String? = null
    private var commentData: CommunityTopicCommentEntity?=null
    private var inReplyToName:String?=null

    private val apiRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Any of these ids may be absent and stay null; a later "conversation" argument can
        // overwrite mCommentId.
        mCategId=arguments?.getString("categoryId")
        mTopicId=arguments?.getString("communityTopicId")
        mCommentId=arguments?.getString("commentId")
        arguments?.getString("replyToName")?.let {
            inReplyToName=it
        }
        // Editing an existing entry: a reply carries the id of its parent comment
        arguments?.getString("conversation")?.let {
            // Clearing the name keeps the list header from rendering when an existing entry is
            // edited.
            inReplyToName=null
           val type =
                object : TypeToken<CommunityTopicCommentEntity>() {}.type
           commentData=gson.fromJson(it, type)
            typedContent=commentData?.content
            // For example, an entry with id "r1" and commentId "c1" gives mReplyId "r1" and
            // mCommentId "c1". An entry with no commentId is a top-level comment, so its own id
            // goes to mCommentId and mReplyId stays null.
            commentData?.commentId?.let{
                mReplyId=commentData?.id
                mCommentId=it
            }?:run{
                mCommentId=commentData?.id
            }
        }
        uiHandler?.let {
            it.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            it.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
            it.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        }
        commentData?.attachments?.let {
            // Attachments are keyed by the reply id, falling back to the comment id; mTopicId must
            // be present in the arguments or this throws when the edited entry has attachments.
            setAttachments(it,mTopicId!!,mReplyId?:mCommentId,3)
        }
        // The header segment renders only when replyToName was passed and no conversation replaced
        // it.
        inReplyToName?.let {
            it.let {
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listHeader)
            }
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // The header text depends on mCommentId. A non-null id picks the "comment on" string, and
        // a null id picks the "reply" string; either is formatted with inReplyToName.
        items.firstOrNull { it.key == "zpListHeaderLabel" }?.run {
            setData(deskCommonUtil.getString(context,
                mCommentId?.let {
                    R.string.DeskPortal_Community_comments_commentOn
                }?:run{
                    R.string.DeskPortal_Community_comments_reply
                }
                , inReplyToName))
        }
        return items
    }

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        val items = ArrayList<ZPlatformContentPatternData>()
        // The edit list has exactly one pattern, the description holder, prefilled with any text
        // restored from the edited entry.
        items.add(ZPlatformContentPatternData(descId, typedContent, "descriptionHolder"))
        onSuccess.invoke(items)
    }

    override fun onBackKeyPressed() {
        // The cancel event is logged only when there is unsaved text or an uploaded attachment,
        // and the base back handling always runs afterwards.
        needToShowAlert().let {
            if (it) {
                triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPIC_REPLY, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_REPLY_CANCEL, null, null)
            }
        }
        super.onBackKeyPressed()
    }

    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        params: HashMap<String, String>?
    ) {
        ZDPortalCommunityAPI.uploadAttachment(
            callback,
            file,
            params,
        )
    }

    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String?,
        params: HashMap<String, String>?
    ) {
        // The base deletion runs first, then the community attachment API receives the same
        // callback, file id and params.
        super.deleteFromServer(callback, fileId, params)
        ZDPortalCommunityAPI.deleteAttachment(
            callback,
            fileId,
            params,
        )
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a form with no text and no uploads needs no
     * alert.
     */
    override fun needToShowAlert():  Boolean {
        return !TextUtils.isEmpty(
            typedContent
        ) || !uploadedAttachment.isEmpty()
    }

    override fun sendAction() {
        super.sendAction()
        // The request is sent only if the base sendAction left isErrorEnabled false.
        if (!isErrorEnabled) {
            isdataloading = true
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            // The handler prefers a network-specific message and falls back to the generic failure
            // toast. It then clears the loading flag and re-renders the top bar so that sending
            // can be tried again.
            val errorHandler: (ZDPortalException?) -> Unit = { zdpError->
                uiHandler?.let {
                    val validationMessage = ZDPCommonUtil.getInstance(context)
                        .checkForNetworkErrorMessage(zdpError)
                    if (validationMessage != null) {
                        it.showToast(validationMessage)
                    } else {
                        it.showToast(getFailedToastMsg())

                    }
                }
                isdataloading = false
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                hideLoader()
            }
            showLoader()
            val params = deskCommonUtil.formDataObjectForTopic(
                typedContent,
                attachmentResponse,
                conversationType
            )
            // Deletions queued during editing are issued before the post, and nothing waits for
            // them to finish.
            toDelete.forEach {
                deleteAttachments(it)
            }
            // The server ids of every uploaded attachment replace any "attachmentIds" entry
            // already in params.
            val resonseIds = arrayListOf<Any?>()
            uploadedAttachment.values.forEach {
                resonseIds.add(it.responseId)
            }
            params["attachmentIds"]= resonseIds
            apiRepository.addOrUpdateComment(mTopicId,mCommentId,mReplyId,mCategId,eventType==1,params, {
                // When a reply is edited, the result's commentId is set to the parent comment
                // before the result bundle is built.
                if (mReplyId != null) {
                    it.commentId=  mCommentId
                }
                uiHandler?.showToast(getSuccessToastMsg())
                setResultAndFinishForm(getResultBundle(it))

                triggerAnEvent(ZDeskEvents.ScreenName.COMMUNITY_TOPIC_REPLY, ZDeskEvents.Event.CLICK, null, ZDeskEvents.ActionName.COMMUNITY_REPLY_SUBMIT, null, null)
            }, errorHandler)

        }
    }
}
