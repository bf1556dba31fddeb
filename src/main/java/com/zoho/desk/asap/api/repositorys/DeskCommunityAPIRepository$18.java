/*
 * Moves a community topic into another category. run lets the base runnable go first and stops if
 * errorModel is set; otherwise it wraps the category id in a small JSON body and queues moveTopic
 * for the topic id. Success is reported only as the fact of the move, through onTopicMoved, and
 * failures go to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

import okhttp3.ResponseBody;

class DeskCommunityAPIRepository$18
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final String val$categoryId;
    public final ZDPortalCallback.CommunityMoveTopicCallback val$moveCallback;
    public final String val$topicId;

    /**
     * The two String arguments are positional: the first is the target category id, the second the
     * topic id. Swapping them would still compile.
     */
    public DeskCommunityAPIRepository$18(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String string, String string2, ZDPortalCallback.CommunityMoveTopicCallback communityMoveTopicCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$categoryId = string;
        this.val$topicId = string2;
        this.val$moveCallback = communityMoveTopicCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // For a category id of "42", the body sent is {"categoryId":"42"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("categoryId", this.val$categoryId);
        DeskBaseAPIRepository.networkInterface.moveTopic(this.val$topicId, jsonObject, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<ResponseBody>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$18.this.val$moveCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                DeskCommunityAPIRepository$18.this.val$moveCallback.onTopicMoved();
            }
        });
    }
}
