/*
 * Uploads a file as a community attachment. The base UploadAttachmentNetworkCallRunnable receives
 * the File in its constructor. run lets that base go first and, if errorModel stays null, queues
 * uploadCommunityAttachment with the inherited filePart, requestParams and oauthToken. The upload
 * response goes to val$uploadCallback.onAttachmentUploaded, and failures go to its onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.io.File;
import java.util.HashMap;

class DeskCommunityAPIRepository$21
extends DeskBaseAPIRepository.UploadAttachmentNetworkCallRunnable {
    public final ZDPortalCallback.UploadAttachmentCallback val$uploadCallback;

    /**
     * Both callback parameters have the upload callback type. The first is given to the base
     * runnable along with the file, and the second is kept to receive this request's result.
     */
    public DeskCommunityAPIRepository$21(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback.UploadAttachmentCallback zDPortalCallback, File file, ZDPortalCallback.UploadAttachmentCallback uploadAttachmentCallback) {
        repository.super(hashMap, zDPortalCallback, file);
        this.val$uploadCallback = uploadAttachmentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.uploadCommunityAttachment(this.filePart, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<ASAPAttachmentUploadResponse>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$21.this.val$uploadCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(ASAPAttachmentUploadResponse aSAPAttachmentUploadResponse) {
                DeskCommunityAPIRepository$21.this.val$uploadCallback.onAttachmentUploaded(aSAPAttachmentUploadResponse);
            }
        });
    }
}
