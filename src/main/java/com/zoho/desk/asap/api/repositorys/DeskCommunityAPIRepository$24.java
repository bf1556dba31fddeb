/*
 * Adds a reply under an existing comment on a community topic. run lets the base runnable go first
 * and skips the request if errorModel is set; otherwise it queues addCommunityCommentReply with
 * the reply JSON, the topic id and the parent comment id. The created reply arrives as a
 * CommunityTopicComment at val$replyCallback.onTopicCommentAdded, and errors arrive at its
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$24
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final JsonObject val$comment;
    public final String val$commentId;
    /**
     * Replies use the same CommunityAddCommentCallback type as new comments, so one callback
     * implementation can serve both.
     */
    public final ZDPortalCallback.CommunityAddCommentCallback val$replyCallback;
    public final String val$topicId;

    /**
     * The String arguments are the topic id and then the parent comment id.
     */
    public DeskCommunityAPIRepository$24(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, JsonObject jsonObject, String string, String string2, ZDPortalCallback.CommunityAddCommentCallback communityAddCommentCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$comment = jsonObject;
        this.val$topicId = string;
        this.val$commentId = string2;
        this.val$replyCallback = communityAddCommentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.addCommunityCommentReply(this.val$comment, this.val$topicId, this.val$commentId, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<CommunityTopicComment>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$24.this.val$replyCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(CommunityTopicComment communityTopicComment) {
                DeskCommunityAPIRepository$24.this.val$replyCallback.onTopicCommentAdded(communityTopicComment);
            }
        });
    }
}
