/*
 * Sends a new community topic through addNewTopic and relays the outcome to val$topicCallback: a
 * created CommunityTopic goes to onTopicAdded, a ZDPortalException to onException. run lets the
 * base runnable go first and queues the request only when that leaves errorModel null, reusing the
 * inherited requestParams and oauthToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$16
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final JsonObject val$topic;
    public final ZDPortalCallback.CommunityAddTopicCallback val$topicCallback;

    public DeskCommunityAPIRepository$16(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, JsonObject jsonObject, ZDPortalCallback.CommunityAddTopicCallback communityAddTopicCallback) {
        // A qualified super call is required because NetworkCallRunnable is an inner class of
        // DeskBaseAPIRepository and must be bound to a repository instance.
        repository.super(hashMap, zDPortalCallback);
        this.val$topic = jsonObject;
        this.val$topicCallback = communityAddTopicCallback;
    }

    @Override
    public void run() {
        super.run();
        // When the base step has set errorModel, no request is sent and val$topicCallback gets no
        // call from here.
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.addNewTopic(this.val$topic, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<CommunityTopic>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$16.this.val$topicCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(CommunityTopic communityTopic) {
                DeskCommunityAPIRepository$16.this.val$topicCallback.onTopicAdded(communityTopic);
            }
        });
    }
}
