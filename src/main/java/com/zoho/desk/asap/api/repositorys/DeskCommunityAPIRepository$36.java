/*
 * Fetches topics through myFollowedTopics using only requestParams and oauthToken. run defers to
 * the base runnable and stops if errorModel is set. Otherwise it enqueues the call with a handler
 * that reports back through topicsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$36 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;
    public DeskCommunityAPIRepository$36(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.topicsCallback = communityTopicsCallback;
    }

    @Override
    public void run() {
        super.run();
        // With an error recorded, nothing is sent and topicsCallback stays silent here.
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.myFollowedTopics(this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$36$1(this));
    }
}
