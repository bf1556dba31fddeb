/*
 * Fetches one community category through getCommunityCategoryWithPermalink. run lets the base
 * runnable prepare, stops when errorModel is set, and otherwise enqueues the call. Only the
 * requestParams map and oauthToken are passed, so any lookup key must travel inside requestParams.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$3 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final ZDPortalCallback.CommunityCategoryCallback categoryCallback;
    public DeskCommunityAPIRepository$3(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityCategoryCallback communityCategoryCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.categoryCallback = communityCategoryCallback;
    }

    @Override
    public void run() {
        // The base run must come first, since the early return below depends on the errorModel
        // that it leaves behind.
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getCommunityCategoryWithPermalink(this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$3$1(this));
    }
}
