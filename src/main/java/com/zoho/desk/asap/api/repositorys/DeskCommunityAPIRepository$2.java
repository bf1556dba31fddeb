/*
 * Fetches a single community category by id. run lets the base runnable go first and returns
 * without a request if errorModel is set; otherwise it queues getSingleCommunityCategory with
 * val$categoryId and the inherited requestParams and oauthToken. The returned CommunityCategory
 * goes to val$categoryCallback.onCommunityCategoryDownloaded, and a ZDPortalException goes to its
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$2
extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final String val$categoryId;
    public final ZDPortalCallback.CommunityCategoryCallback val$categoryCallback;

    /**
     * zDPortalCallback goes to the base runnable, while communityCategoryCallback receives the
     * category or the error from this request.
     */
    public DeskCommunityAPIRepository$2(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String string, ZDPortalCallback.CommunityCategoryCallback communityCategoryCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.val$categoryId = string;
        this.val$categoryCallback = communityCategoryCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getSingleCommunityCategory(this.val$categoryId, this.requestParams, this.oauthToken).enqueue(new DeskResponseCallback<CommunityCategory>(){

            @Override
            public void onFailure(ZDPortalException zDPortalException) {
                DeskCommunityAPIRepository$2.this.val$categoryCallback.onException(zDPortalException);
            }

            @Override
            public void onSuccess(CommunityCategory communityCategory) {
                DeskCommunityAPIRepository$2.this.val$categoryCallback.onCommunityCategoryDownloaded(communityCategory);
            }
        });
    }

}
