/*
 * Loads the community topics tied to one user. run lets the base runnable go first and stops if
 * that left an error model. Otherwise it enqueues getTopicsListByUser for userId with the request
 * params and OAuth token, and UserTopicsResponseCallback passes the DeskTopicsList to
 * topicsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import java.util.HashMap;

import retrofit2.Call;

class UserTopicsRunnable extends DeskBaseAPIRepository.NetworkCallRunnable{

    public final String userId;
    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;
    public final DeskCommunityAPIRepository outerRepository;
    public UserTopicsRunnable(DeskCommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, String userId, ZDPortalCallback.CommunityTopicsCallback topicsCallback){
        // NetworkCallRunnable is an inner class, so the repository is its enclosing instance
        repository.super(params,callback);
        this.outerRepository = repository;
        this.userId = userId;
        this.topicsCallback = topicsCallback;
    }

    @Override
    public void run() {
        super.run();
        // If an error model is set, no request is made and topicsCallback is not called from this
        // runnable.
        if(this.errorModel != null){
            return;
        }
        Call<DeskTopicsList> topicsCall = DeskBaseAPIRepository.networkInterface.getTopicsListByUser(userId, requestParams, this.oauthToken);
        topicsCall.enqueue(new UserTopicsResponseCallback(this));
    }
}
