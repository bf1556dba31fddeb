/*
 * Downloads an attachment that belongs to a comment on a community topic. Once the base runnable
 * has run and left errorModel null, run queues downloadTopicCommentAttachment with the topic,
 * comment and attachment ids. It passes the result to a DeskAttachmentsCallback built around
 * val$downloadCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$20
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final String val$attachmentId;
    public final String val$commentId;
    public final ZDPortalCallback.DownloadAttachmentCallback val$downloadCallback;
    public final String val$topicId;

    /**
     * The three String arguments are positional: topic id, then comment id, then attachment id.
     */
    public DeskCommunityAPIRepository$20(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String string, String string2, String string3, ZDPortalCallback.DownloadAttachmentCallback downloadAttachmentCallback) {
        repository.super(hashMap, zDPortalCallback);
        // Stored so that run can build the inner DeskAttachmentsCallback through this repository.
        this.repository = repository;
        this.val$topicId = string;
        this.val$commentId = string2;
        this.val$attachmentId = string3;
        this.val$downloadCallback = downloadAttachmentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.downloadTopicCommentAttachment(this.val$topicId, this.val$commentId, this.val$attachmentId, this.requestParams, this.oauthToken).enqueue(this.repository.new DeskAttachmentsCallback(this.val$downloadCallback));
    }
}
