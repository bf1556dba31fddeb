/*
 * Loads a list of community topics. run lets the base runnable go first and returns if an error
 * model was left. Otherwise getTopicsList is enqueued with the request params and OAuth token, and
 * its reply reaches topicsCallback through a CommunityTopicsResponseCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.DeskTopicsList;

import java.util.HashMap;

import retrofit2.Call;

class CommunityTopicsRunnable extends DeskBaseAPIRepository.NetworkCallRunnable {

    public final ZDPortalCallback.CommunityTopicsCallback topicsCallback;
    public final DeskCommunityAPIRepository outerRepository;

    public CommunityTopicsRunnable(DeskCommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, ZDPortalCallback.CommunityTopicsCallback topicsCallback){
        // NetworkCallRunnable is an inner class, so the repository is its enclosing instance
        repository.super(params,callback);
        this.outerRepository = repository ;
        this.topicsCallback = topicsCallback;
    }

    @Override
    public void run() {
        super.run();
        if(this.errorModel != null){
            return;
        }
        // No topic or category id is passed here; the request is shaped only by the params map the
        // caller supplied.
        Call<DeskTopicsList> topicsCall = DeskBaseAPIRepository.networkInterface.getTopicsList(this.requestParams, this.oauthToken);
        topicsCall.enqueue(new CommunityTopicsResponseCallback(this));
    }
}
