/*
 * Searches community topics. run lets the base runnable run first and stops if an error model was
 * left. Otherwise searchTopics is enqueued with the caller's params and OAuth token, and a
 * SearchTopicsResponseCallback built on this runnable hands the DeskTopicsList to topicsCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import java.util.HashMap;

import retrofit2.Call;

class SearchTopicsRunnable extends DeskBaseAPIRepository.NetworkCallRunnable{

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;
    public final DeskCommunityAPIRepository outerRepository;

    public SearchTopicsRunnable(DeskCommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback){
        // NetworkCallRunnable is an inner class, so the repository is its enclosing instance
        repository.super(params,callback);
        this.outerRepository = repository;
        this.topicsCallback = topicsCallback;
    }

    @Override
    public void run() {
        super.run();
        if(this.errorModel != null){
            return;
        }
        // The search is shaped only by requestParams; no query string is passed as its own
        // argument.
        Call<DeskTopicsList> topicsCall = DeskBaseAPIRepository.networkInterface.searchTopics(this.requestParams, this.oauthToken);
        topicsCall.enqueue(new SearchTopicsResponseCallback(this));
    }

}
