/*
 * Edits a reply to a comment on a community topic. run lets the base runnable go first and sends
 * nothing if errorModel is set; otherwise it queues editCommunityCommentReply with the edited JSON
 * and three ids (topic, comment and reply), along with the inherited requestParams and oauthToken.
 * The updated reply, as a CommunityTopicComment, goes to val$replyCallback.onTopicCommentUpdated,
 * and errors go to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$25
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final JsonObject val$comment;
    public final String val$commentId;
    public final String val$replyId;
    public final ZDPortalCallback.CommunityUpdateCommentCallback val$replyCallback;
    public final String val$topicId;

    /**
     * The three String arguments are positional: topic id, parent comment id and reply id, in that
     * order. All are Strings, so a mix-up would still compile.
     */
    public DeskCommunityAPIRepository$25(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, JsonObject jsonObject, String string, String string2, String string3, ZDPortalCallback.CommunityUpdateCommentCallback communityUpdateCommentCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$comment = jsonObject;
        this.val$topicId = string;
        this.val$commentId = string2;
        this.val$replyId = string3;
        // This reuses the callback type of comment edits, so the same onTopicCommentUpdated
        // handles both comments and replies.
        this.val$replyCallback = communityUpdateCommentCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.editCommunityCommentReply(this.val$comment, this.val$topicId, this.val$commentId, this.val$replyId, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<CommunityTopicComment>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$25.this.val$replyCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(CommunityTopicComment communityTopicComment) {
                DeskCommunityAPIRepository$25.this.val$replyCallback.onTopicCommentUpdated(communityTopicComment);
            }
        });
    }
}
