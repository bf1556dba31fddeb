/*
 * Edits an existing comment on a community topic. After the base runnable runs, run returns early
 * if errorModel is set; otherwise it queues editCommunityComment with the changed comment JSON,
 * the topic id, the comment id and the inherited requestParams and oauthToken. The edited
 * CommunityTopicComment reaches val$commentCallback.onTopicCommentUpdated, and a failure reaches
 * its onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$23
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final JsonObject val$comment;
    public final ZDPortalCallback.CommunityUpdateCommentCallback val$commentCallback;
    public final String val$commentId;
    public final String val$topicId;

    /**
     * The two String arguments are positional: the first is the topic id and the second is the id
     * of the comment to edit. Both are Strings, so a swap would still compile.
     */
    public DeskCommunityAPIRepository$23(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, JsonObject jsonObject, String string, String string2, ZDPortalCallback.CommunityUpdateCommentCallback communityUpdateCommentCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$comment = jsonObject;
        this.val$topicId = string;
        this.val$commentId = string2;
        this.val$commentCallback = communityUpdateCommentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.editCommunityComment(this.val$comment, this.val$topicId, this.val$commentId, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<CommunityTopicComment>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$23.this.val$commentCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(CommunityTopicComment communityTopicComment) {
                DeskCommunityAPIRepository$23.this.val$commentCallback.onTopicCommentUpdated(communityTopicComment);
            }
        });
    }
}
