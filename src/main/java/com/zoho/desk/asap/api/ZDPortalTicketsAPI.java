/*
 * Forwards ticket requests to the repository returned by
 * DeskTicketsAPIRepository.getInstance(getContext()) on each call, keeping no state. Map payloads
 * are turned into JSON with toJson before forwarding, while ids, flags and query params pass
 * through as given. Callbacks go to the repository unchanged except in getTicketAttachments, which
 * adapts the generic AttachmentsCallback and unwraps its data. Several public names differ from
 * the repository methods they call, and argument order is sometimes reshuffled, so check both
 * signatures when editing.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.DeskTicketsAPIRepository;
import com.zoho.desk.asap.api.response.ASAPAttachmentsList;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static com.zoho.desk.asap.api.ZDPortalAPISDK.getContext;
import static com.zoho.desk.asap.api.ZDPortalAPISDK.toJson;

/**
 * Ticket calls: lists and details, creation (signed-in and guest), threads, comments, forms,
 * rules and attachments.
 */
public class ZDPortalTicketsAPI {

    /**
     * Looked up per call rather than cached, so each request uses the instance for the current
     * getContext().
     */
    private static DeskTicketsAPIRepository repository() {
        return DeskTicketsAPIRepository.getInstance(getContext());
    }

    public static void getTicketsList(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        repository().getTicketsList(callback, params);
    }

    public static void searchTickets(ZDPortalCallback.TicketsCallback callback, HashMap<String, String> params) {
        repository().searchTickets(callback, params);
    }

    public static void getTicketDetails(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, HashMap<String, String> params) {
        repository().getTicketDetails(callback, ticketId, params);
    }

    public static void createTicket(ZDPortalCallback.CreateTicketCallback callback, Map<String, ?> ticketData, HashMap<String, String> params) {
        // Signed-in and guest creation use separate repository methods and callback types, but
        // both serialize the ticket map with toJson the same way.
        repository().createTicket(callback, toJson(ticketData), params);
    }

    public static void createGuestTicket(ZDPortalCallback.CreateGuestTicketCallback callback, Map<String, ?> ticketData, HashMap<String, String> params) {
        repository().createGuestTicket(callback, toJson(ticketData), params);
    }

    public static void updateTicket(ZDPortalCallback.TicketDetailsCallback callback, String ticketId, Map<String, ?> ticketData, HashMap<String, String> params) {
        // The repository takes the JSON body before ticketId, the reverse of this signature's
        // order.
        repository().updateTicket(callback, toJson(ticketData), ticketId, params);
    }

    public static void getTicketResolution(ZDPortalCallback.TicketResolutionCallback callback, String ticketId, HashMap<String, String> params) {
        repository().getTicketResolution(callback, ticketId, params);
    }

    public static void getTicketAttachments(ZDPortalCallback.TicketAttachmentsCallback callback, String ticketId, HashMap<String, String> params) {
        // Adapts the generic AttachmentsCallback: the ASAPAttachmentsList is unwrapped with
        // getData() so the caller's onAttachmentsDownloaded receives the entries rather than the
        // response object.
        repository().getTicketAttachments(new ZDPortalCallback.AttachmentsCallback() {
            @Override
            public void onAttachmentsDownloaded(ASAPAttachmentsList attachmentsList) {
                callback.onAttachmentsDownloaded(attachmentsList.getData());
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, ticketId, params);
    }

    public static void getTicketFields(ZDPortalCallback.TicketFieldsCallback callback, HashMap<String, String> params, String featureFlags) {
        // featureFlags is a single string forwarded after params, as in getTicketForm below.
        repository().getTicketFields(callback, params, featureFlags);
    }

    public static void getTicketForm(ZDPortalCallback.TicketFormCallback callback, HashMap<String, String> params, String featureFlags) {
        repository().getTicketForm(callback, params, featureFlags);
    }

    public static void getTemplatesList(ZDPortalCallback.TemplatesListCallback callback, HashMap<String, String> params) {
        // Template list and details forward to getTicketTemplatesList and
        // getTicketTemplatesDetails, whose names differ from these public ones.
        repository().getTicketTemplatesList(callback, params);
    }

    public static void getTemplateDetails(ZDPortalCallback.TemplatesDetailsCallback callback, String templateId, HashMap<String, String> params) {
        repository().getTicketTemplatesDetails(callback, templateId, params);
    }

    public static void getLayoutRules(ZDPortalCallback.LayoutRulesCallback callback, HashMap<String, String> params) {
        // Layout and validation rules take no id, so any selection can only travel in params.
        repository().getLayoutRules(callback, params);
    }

    public static void getValidationRules(ZDPortalCallback.ValidationRulesCallback callback, HashMap<String, String> params) {
        repository().getValidationRules(callback, params);
    }

    public static void getTicketConversation(ZDPortalCallback.TicketConversationCallback callback, String ticketId, HashMap<String, String> params, boolean isPublic) {
        // Forwards to getConversationsList; isPublic is passed through unchanged as the last
        // argument.
        repository().getConversationsList(callback, ticketId, params, isPublic);
    }

    public static void getThreadDetails(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, HashMap<String, String> params) {
        repository().getThreadDetails(callback, ticketId, threadId, params);
    }

    public static void addThread(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, Map<String, ?> threadData, HashMap<String, String> params) {
        // Adding a thread goes to the repository's addTicketReply, with the serialized body placed
        // before ticketId.
        repository().addTicketReply(callback, toJson(threadData), ticketId, params);
    }

    public static void updateThread(ZDPortalCallback.ThreadDetailsCallback callback, String ticketId, String threadId, Map<String, ?> threadData, HashMap<String, String> params) {
        // Updating a thread needs both ticketId and threadId after the JSON body.
        repository().updateThread(callback, toJson(threadData), ticketId, threadId, params);
    }

    public static void addComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, Map<String, ?> commentData, HashMap<String, String> params, boolean isPublic) {
        // isPublic is forwarded with the comment body; updateComment below passes it the same way
        // and adds commentId.
        repository().addTicketComment(callback, toJson(commentData), ticketId, params, isPublic);
    }

    public static void updateComment(ZDPortalCallback.TicketCommentCallback callback, String ticketId, String commentId, Map<String, ?> commentData, HashMap<String, String> params, boolean isPublic) {
        repository().updateTicketComment(callback, toJson(commentData), ticketId, commentId, params, isPublic);
    }

    public static void deleteTicketComment(ZDPortalCallback.CommentDeleteCallback callback, String ticketId, String commentId, HashMap<String, String> params) {
        // Takes the generic CommentDeleteCallback and passes it straight through, whereas the
        // community API wraps the same type behind its own callback.
        repository().deleteComment(callback, ticketId, commentId, params);
    }

    public static void uploadAttachment(ZDPortalCallback.UploadAttachmentCallback callback, File file, HashMap<String, String> params) {
        // Same shape as the community upload, but this forwards to the tickets repository.
        repository().uploadAttachment(callback, file, params);
    }

    public static void deleteAttachment(ZDPortalCallback.AttachmentDeleteCallback callback, String attachmentId, HashMap<String, String> params) {
        repository().deleteAttachment(callback, attachmentId, params);
    }

    public static void downloadTicketAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String attachmentId, HashMap<String, String> params) {
        // Ticket-level download needs ticketId and attachmentId; the thread and comment variants
        // below add threadId or commentId and call downloadThreadAttachment or
        // downloadCommentAttachment.
        repository().downloadTicketAttachment(callback, ticketId, attachmentId, params);
    }

    public static void downloadTicketThreadAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String threadId, String attachmentId, HashMap<String, String> params) {
        repository().downloadThreadAttachment(callback, ticketId, threadId, attachmentId, params);
    }

    public static void downloadTicketCommentAttachment(ZDPortalCallback.DownloadAttachmentCallback callback, String ticketId, String commentId, String attachmentId, HashMap<String, String> params) {
        repository().downloadCommentAttachment(callback, ticketId, commentId, attachmentId, params);
    }
}
