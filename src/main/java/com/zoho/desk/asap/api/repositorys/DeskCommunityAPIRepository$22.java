/*
 * Posts a new comment on a community topic. run lets the base runnable go first and sends nothing
 * if that leaves errorModel set; otherwise it queues addCommunityComment with the comment JSON,
 * the topic id and the inherited requestParams and oauthToken. The created CommunityTopicComment
 * is passed to val$commentCallback.onTopicCommentAdded, and a ZDPortalException is passed to its
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$22
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final JsonObject val$comment;
    public final ZDPortalCallback.CommunityAddCommentCallback val$commentCallback;
    public final String val$topicId;

    /**
     * Arguments are positional: the JsonObject is the comment body and the String is the topic it
     * is added to.
     */
    public DeskCommunityAPIRepository$22(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, JsonObject jsonObject, String string, ZDPortalCallback.CommunityAddCommentCallback communityAddCommentCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$comment = jsonObject;
        this.val$topicId = string;
        this.val$commentCallback = communityAddCommentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // The body comes before the topic id here, and this order must match the parameter list of
        // addCommunityComment.
        DeskBaseAPIRepository.networkInterface.addCommunityComment(this.val$comment, this.val$topicId, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<CommunityTopicComment>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$22.this.val$commentCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(CommunityTopicComment communityTopicComment) {
                DeskCommunityAPIRepository$22.this.val$commentCallback.onTopicCommentAdded(communityTopicComment);
            }
        });
    }
}
