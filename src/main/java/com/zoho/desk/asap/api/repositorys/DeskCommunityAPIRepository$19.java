/*
 * Downloads one attachment of a community topic. After the base runnable runs and leaves
 * errorModel null, run queues downloadTopicAttachment with the topic and attachment ids and hands
 * the result to a DeskAttachmentsCallback that wraps val$downloadCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$19
extends DeskBaseAPIRepository.NetworkCallRunnable {
    /**
     * Kept because DeskAttachmentsCallback is an inner class of the repository and can only be
     * created through an instance, as in repository.new.
     */
    public final DeskCommunityAPIRepository repository;
    public final String val$attachmentId;
    public final ZDPortalCallback.DownloadAttachmentCallback val$downloadCallback;
    public final String val$topicId;

    public DeskCommunityAPIRepository$19(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String string, String string2, ZDPortalCallback.DownloadAttachmentCallback downloadAttachmentCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.val$topicId = string;
        this.val$attachmentId = string2;
        this.val$downloadCallback = downloadAttachmentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.downloadTopicAttachment(this.val$topicId, this.val$attachmentId, this.requestParams, this.oauthToken).enqueue(this.repository.new DeskAttachmentsCallback(this.val$downloadCallback));
    }
}
