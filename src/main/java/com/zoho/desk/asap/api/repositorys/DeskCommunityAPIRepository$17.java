/*
 * Updates an existing community topic. run lets the base runnable go first and returns early if
 * errorModel is set; otherwise it queues updateTopic with the topic id, the JSON changes and the
 * inherited requestParams and oauthToken. The updated CommunityTopic reaches
 * val$topicCallback.onTopicUpdated, and a failure reaches its onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$17
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final JsonObject val$topic;
    public final String val$topicId;
    public final ZDPortalCallback.CommunityUpdateTopicCallback val$topicCallback;

    /**
     * The String argument is the topic id and the JsonObject holds the changed fields.
     * zDPortalCallback goes to the base runnable, while communityUpdateTopicCallback is kept only
     * for this request's result.
     */
    public DeskCommunityAPIRepository$17(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String string, JsonObject jsonObject, ZDPortalCallback.CommunityUpdateTopicCallback communityUpdateTopicCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$topicId = string;
        this.val$topic = jsonObject;
        this.val$topicCallback = communityUpdateTopicCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.updateTopic(this.val$topicId, this.val$topic, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<CommunityTopic>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$17.this.val$topicCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(CommunityTopic communityTopic) {
                DeskCommunityAPIRepository$17.this.val$topicCallback.onTopicUpdated(communityTopic);
            }
        });
    }
}
