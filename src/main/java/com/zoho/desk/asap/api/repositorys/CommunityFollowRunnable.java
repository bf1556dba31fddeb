/*
 * Follows or unfollows a community category for the caller. When run, it lets the base runnable
 * run first and stops if that left an error model. Otherwise it enqueues either the follow or the
 * unfollow call for categoryId with the request params and OAuth token, and hands the reply to a
 * CommunityFollowCallback that reads followCallback back from this runnable.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;

class CommunityFollowRunnable extends DeskBaseAPIRepository.NetworkCallRunnable {

    public final String categoryId;
    public final boolean following;
    public final ZDPortalCallback.CommunityFollowCallback followCallback;
    public final DeskCommunityAPIRepository outerRepository;

    public CommunityFollowRunnable(DeskCommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, boolean following, String categoryId, ZDPortalCallback.CommunityFollowCallback followCallback){
        // NetworkCallRunnable is an inner class, so the repository is its enclosing instance
        repository.super(params,callback);
        this.outerRepository = repository ;
        this.categoryId = categoryId;
        this.following = following;
        this.followCallback = followCallback;
    }

    @Override
    public void run() {
        super.run();
        if(this.errorModel != null){
            return;
        }
        Call<ResponseBody> sendRequest;
        // True picks followCategory and false picks unFollowCategory; both use the same id, params
        // and token.
        if(following) {
            sendRequest = DeskBaseAPIRepository.networkInterface.followCategory(this.categoryId, this.requestParams, this.oauthToken);
        }else {
            sendRequest = DeskBaseAPIRepository.networkInterface.unFollowCategory(this.categoryId, this.requestParams, this.oauthToken);
        }
        sendRequest.enqueue(new CommunityFollowCallback(this));
    }
}
