/*
 * Fetches community categories through myFollowedCommunityCategories. No id is passed, only
 * requestParams and oauthToken. run lets the base runnable prepare first and skips the request
 * entirely when that step has set errorModel.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$35 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final ZDPortalCallback.CommunityCategoriesCallback categoriesCallback;
    public DeskCommunityAPIRepository$35(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, ZDPortalCallback.CommunityCategoriesCallback communityCategoriesCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.categoriesCallback = communityCategoriesCallback;
    }

    @Override
    public void run() {
        super.run();
        // Returning here means categoriesCallback gets no call from this method.
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.myFollowedCommunityCategories(this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$35$1(this));
    }
}
