/*
 * Deletes one community attachment. attachmentId is stored at construction and used once the base
 * runnable has prepared in run. If errorModel was set, no delete is sent and deleteCallback hears
 * nothing from this class.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$32 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final String attachmentId;
    public final ZDPortalCallback.AttachmentDeleteCallback deleteCallback;

    public DeskCommunityAPIRepository$32(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.AttachmentDeleteCallback attachmentDeleteCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.attachmentId = str;
        this.deleteCallback = attachmentDeleteCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // The id travels as a separate argument next to requestParams, and the handler reports the
        // outcome through deleteCallback.
        DeskBaseAPIRepository.networkInterface.deleteCommunityAttachment(this.attachmentId, this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$32$1(this));
    }
}
