/*
 * Lists the followers of one community category. The constructor stores categoryId and
 * usersCallback. run lets the base runnable prepare, returns if errorModel is set, and otherwise
 * calls getCategoryFollowers with categoryId, requestParams and oauthToken.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$38 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final String categoryId;
    public final ZDPortalCallback.UsersCallback usersCallback;

    public DeskCommunityAPIRepository$38(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.UsersCallback usersCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.categoryId = str;
        this.usersCallback = usersCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // The handler receives this runnable so it can reach usersCallback when the reply arrives.
        DeskBaseAPIRepository.networkInterface.getCategoryFollowers(this.categoryId, this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$38$1(this));
    }
}
