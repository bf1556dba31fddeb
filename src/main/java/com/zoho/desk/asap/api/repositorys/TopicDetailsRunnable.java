/*
 * Fetches the details of one community topic. run lets the base runnable go first and returns if
 * that left an error model. Otherwise it enqueues getTopicDetails for topicId with the request
 * params and OAuth token, and a TopicDetailsResponseCallback reading topicDetailsCallback from
 * this runnable delivers the CommunityTopic.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.CommunityTopic;

import java.util.HashMap;

import retrofit2.Call;

class TopicDetailsRunnable extends DeskBaseAPIRepository.NetworkCallRunnable {

    public final ZDPortalCallback.CommunityTopicDetailsCallback topicDetailsCallback;
    public final String topicId;
    public final DeskCommunityAPIRepository outerRepository;

    public TopicDetailsRunnable(DeskCommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, String topicId, ZDPortalCallback.CommunityTopicDetailsCallback topicDetailsCallback){
        // NetworkCallRunnable is an inner class, so the repository is its enclosing instance
        repository.super(params,callback);
        this.outerRepository = repository ;
        this.topicId = topicId;
        this.topicDetailsCallback = topicDetailsCallback;
    }


    @Override
    public void run() {
        super.run();
        if(this.errorModel != null){
            return;
        }
        // topicId is passed as its own argument, beside the params map, and is not checked here.
        Call<CommunityTopic> topicDetailsCall = DeskBaseAPIRepository.networkInterface.getTopicDetails(this.topicId, this.requestParams, this.oauthToken);
        topicDetailsCall.enqueue(new TopicDetailsResponseCallback(this));
    }
}
