/*
 * initialize reads the ticket and the opened conversation from the arguments. The typed text and
 * the uploaded attachments live in the base binder's state. On send, one request body is built and
 * goes to addOrUpdateThread or addOrUpdateComment, chosen by conversationType. conversationId is
 * set only when an existing thread or comment is opened, and it is passed to the repository with
 * every save. Attachment upload and delete go straight to ZDPortalTicketsAPI, and a successful
 * save is shown in a toast and returned through setResultAndFinishForm.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalReplyBaseBinder
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File

/**
 * The editor of a ticket reply (convType 0: a new reply, or a draft being edited) and of a ticket
 * comment (convType 1: a new comment or an edit), opened from the ticket conversation. The saved
 * thread or comment goes back to the conversation in the result bundle.
 */
class TicketReplyBinder(c: Context) : ZDPortalReplyBaseBinder(c) {

    private val apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)
    private var ticketId: String? = null
    private var ticketChannel: String? = null
    // The thread or comment being edited; null for a new one.
    private var conversationId: String? = null

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // ticketId and ticketChannel are null when the bundle lacks them. In an edit whose
        // conversation has attachments, ticketId!! below then throws.
        ticketId = arguments?.getString("ticketId")
        ticketChannel = arguments?.getString("ticketChannel")
        val conversation = arguments?.getString("conversation")
        // Only an edit (eventType 1) opens with the conversation's content; a new reply is given the first thread too.
        if (conversation != null && eventType == 1) {
            // A conversationType of 0 parses the JSON as a thread and any other value parses it as
            // a comment. Malformed JSON makes Gson throw here.
            if (conversationType == 0) {
                val thread = gson.fromJson(conversation, TicketThreadEntity::class.java)
                // "firstThread" marks a reply with no draft behind it.
                if (thread.id != "firstThread") {
                    // For "firstThread", conversationId stays null, so the send carries no thread
                    // id and no isDraft flag.
                    conversationId = thread.id
                    typedContent = thread.content
                    // Existing attachments go to the base binder with the ticket and thread ids. A
                    // thread passes 1 here, and a comment passes 2 below.
                    thread.attachments?.let { attachments -> setAttachments(attachments, ticketId!!, thread.id, 1) }
                }
            } else {
                val comment = gson.fromJson(conversation, TicketCommentEntity::class.java)
                conversationId = comment.id
                typedContent = comment.content
                comment.attachments?.let { attachments -> setAttachments(attachments, ticketId!!, comment.id, 2) }
            }
        }
        // The segments are drawn only when the base binder has a UI handler. Without one, nothing
        // is rendered.
        uiHandler?.let {
            it.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            it.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
            it.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        }
    }

    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // The form has a single field, the description holder, filled with typedContent. When a
        // draft or comment was loaded above, that is its saved text.
        onSuccess.invoke(arrayListOf(ZPlatformContentPatternData(descId, typedContent, "descriptionHolder")))
    }

    override fun uploadToServer(callback: ZDPortalCallback.UploadAttachmentCallback, file: File?, params: HashMap<String, String>?) {
        ZDPortalTicketsAPI.uploadAttachment(callback, file, params)
    }

    override fun deleteFromServer(callback: ZDPortalCallback.AttachmentDeleteCallback, fileId: String?, params: HashMap<String, String>?) {
        // The base class runs first, then the ticket API deletes the file on the server. Both
        // receive the same callback.
        super.deleteFromServer(callback, fileId, params)
        ZDPortalTicketsAPI.deleteAttachment(callback, fileId, params)
    }

    override fun needToShowAlert(): Boolean {
        // TextUtils.isEmpty treats null and "" alike. Blank text with one finished upload still
        // asks before leaving.
        return !TextUtils.isEmpty(typedContent) || uploadedAttachment.isNotEmpty()
    }

    override fun sendAction() {
        // The base action must run first because isErrorEnabled is read right after it.
        super.sendAction()
        // Nothing is sent while the content check shows an error.
        if (isErrorEnabled) return
        showLoader()
        val uploadIds = ArrayList<String>()
        // Only the server ids of finished uploads are sent, in the order the map iterates them.
        uploadedAttachment.values.forEach { attachment -> uploadIds.add(attachment.responseId) }
        val data = HashMap<String, Any?>()
        data["content"] = typedContent
        // Both saves share this handler. It hides the loader, then shows ZDPCommonUtil's network
        // message or, when that is null, the generic failure text.
        val onError: (ZDPortalException?) -> Unit = { exception ->
            hideLoader()
            uiHandler?.showToast(
                ZDPCommonUtil.getInstance(context).checkForNetworkErrorMessage(exception) ?: getFailedToastMsg()
            )
        }
        if (conversationType == 0) {
            // A thread sends its body as html, with the ticket's channel and the upload ids under
            // "uploads". A comment sends the same ids under "attachmentIds" and nothing else
            // extra.
            data["contentType"] = "html"
            data["channel"] = ticketChannel
            data["uploads"] = uploadIds
            // A draft that is sent stops being a draft.
            if (conversationId != null) data["isDraft"] = false
            apiRepository.addOrUpdateThread(ticketId, conversationId, data, { thread ->
                hideLoader()
                // A null thread only hides the loader: no toast is shown and the form stays open.
                thread?.let { onSaved(it) }
            }, onError)
        } else {
            data["attachmentIds"] = uploadIds
            apiRepository.addOrUpdateComment(ticketId, conversationId, data, { comment ->
                hideLoader()
                onSaved(comment)
            }, onError)
        }
    }

    /**
     * The success toast comes first. Then the saved object goes into the result bundle and the
     * form closes.
     */
    private fun onSaved(conversation: Any) {
        uiHandler?.showToast(getSuccessToastMsg())
        setResultAndFinishForm(getResultBundle(conversation))
    }
}
