/*
 * Fetches the most-discussed community topics. run lets the base runnable prepare first and stops
 * if that step recorded an error. Otherwise it sends requestParams and oauthToken through
 * getMostDiscussedTopics, with a handler that reports the result back through topicsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$27 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;
    public DeskCommunityAPIRepository$27(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback) {
        // The base runnable is an inner class of the repository, so this qualified super call
        // makes the repository its outer instance.
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.topicsCallback = communityTopicsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getMostDiscussedTopics(this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$27$1(this));
    }
}
