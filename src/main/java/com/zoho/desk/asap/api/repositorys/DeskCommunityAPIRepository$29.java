/*
 * Requests community topics that have no replies. run defers to the base runnable first and
 * returns early if errorModel was set. Otherwise it calls getUnrepliedTopics with requestParams
 * and oauthToken and hands the result to a handler bound to topicsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$29 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;
    public DeskCommunityAPIRepository$29(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityTopicsCallback communityTopicsCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.topicsCallback = communityTopicsCallback;
    }

    @Override
    public void run() {
        // This must come first, because the check below reads errorModel, which this class never
        // assigns itself.
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getUnrepliedTopics(this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$29$1(this));
    }
}
