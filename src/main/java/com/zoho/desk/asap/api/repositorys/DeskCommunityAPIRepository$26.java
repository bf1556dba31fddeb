/*
 * Fetches the most popular community topics. run lets the base runnable go first and returns
 * without a request if errorModel is set; otherwise it queues getMostPopularTopics. That call
 * takes no argument of its own besides the inherited requestParams and oauthToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$26
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final ZDPortalCallback.CommunityTopicsCallback val$topicsCallback;

    /**
     * Only the topics callback is kept; zDPortalCallback is handed to the base runnable.
     */
    public DeskCommunityAPIRepository$26(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$topicsCallback = communityTopicsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getMostPopularTopics(this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<DeskTopicsList>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$26.this.val$topicsCallback.onException(zDPortalException);
            }

            // The whole DeskTopicsList is passed on as received.
            @Override
            public void onSuccess(DeskTopicsList deskTopicsList) {
                DeskCommunityAPIRepository$26.this.val$topicsCallback.onCommunityTopicsDownloaded(deskTopicsList);
            }
        });
    }
}
