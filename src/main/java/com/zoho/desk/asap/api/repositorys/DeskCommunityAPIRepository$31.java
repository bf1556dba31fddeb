/*
 * Fetches the details of one community topic through getTopicByPermaLink. run lets the base
 * runnable prepare, stops early if errorModel is set, and otherwise enqueues the call. No topic id
 * is passed, so identifying values must travel in requestParams.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$31 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final ZDPortalCallback.CommunityTopicDetailsCallback detailsCallback;
    public DeskCommunityAPIRepository$31(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityTopicDetailsCallback communityTopicDetailsCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.detailsCallback = communityTopicDetailsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // The handler keeps a reference to this runnable so it can reach detailsCallback when the
        // reply comes back.
        DeskBaseAPIRepository.networkInterface.getTopicByPermaLink(this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$31$1(this));
    }
}
