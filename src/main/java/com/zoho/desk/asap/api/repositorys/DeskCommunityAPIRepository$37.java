/*
 * Looks up knowledge-base articles related to one community topic. topicId is stored for use in
 * run. After the base run succeeds, getRelatedArticlesWithTopicId gets the id, requestParams and
 * oauthToken, and its result flows to articlesCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$37 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final String topicId;
    public final ZDPortalCallback.ArticlesCallback articlesCallback;

    public DeskCommunityAPIRepository$37(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.ArticlesCallback articlesCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.topicId = str;
        this.articlesCallback = articlesCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // The id is passed separately from requestParams. When errorModel was set earlier, this
        // call never happens.
        DeskBaseAPIRepository.networkInterface.getRelatedArticlesWithTopicId(this.topicId, this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$37$1(this));
    }
}
