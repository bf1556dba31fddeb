/*
 * Requests the community's top contributors. run first lets the base runnable prepare, then sends
 * requestParams and oauthToken unless an error was recorded. A handler built from this object
 * routes the reply to usersCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$28 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final ZDPortalCallback.UsersCallback usersCallback;
    public DeskCommunityAPIRepository$28(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.UsersCallback usersCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.usersCallback = usersCallback;
    }

    @Override
    public void run() {
        super.run();
        // When the base run has set errorModel, nothing is sent and usersCallback is never reached
        // from this method.
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopContributors(this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$28$1(this));
    }
}
