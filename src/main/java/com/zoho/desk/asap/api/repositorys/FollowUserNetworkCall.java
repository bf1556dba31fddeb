/*
 * Follows or unfollows a community user. run calls the inherited run, then picks the Retrofit
 * endpoint from the follow flag and enqueues it. FollowUserResponseCallback ignores the response
 * body and only signals success or the exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

class FollowUserNetworkCall extends DeskBaseAPIRepository.NetworkCallRunnable {

    DeskUsersAPIRepository repository;
    ZDPortalCallback.CommunityFollowCallback callback;
    /**
     * Chooses the endpoint: true sends followUser, false sends unFollowUser; both take the same
     * userId, params and token.
     */
    boolean follow;
    String userId;

    FollowUserNetworkCall(DeskUsersAPIRepository repository, HashMap<String, String> requestParams, ZDPortalCallback callback, boolean follow, String userId, ZDPortalCallback.CommunityFollowCallback followCallback) {
        repository.super(requestParams, callback);
        this.repository = repository;
        this.follow = follow;
        this.userId = userId;
        this.callback = followCallback;
    }

    @Override
    public void run() {
        super.run();
        // After an error from the inherited run, this class returns without logging, unlike the
        // badges, achievement and scoreboard calls.
        if (errorModel != null) {
            return;
        }
        // Both endpoints return a raw ResponseBody, so one variable serves either branch.
        Call<ResponseBody> call;
        if (!follow)
            call = DeskBaseAPIRepository.networkInterface.unFollowUser(userId, requestParams, oauthToken);
        else
            call = DeskBaseAPIRepository.networkInterface.followUser(userId, requestParams, oauthToken);
        call.enqueue(new FollowUserResponseCallback(this));
    }
}
