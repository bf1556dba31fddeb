/*
 * Requests the comment trend for one topic. run first lets the base runnable prepare and returns
 * if errorModel is set. Otherwise getTopicCommentTrend receives topicId, requestParams and
 * oauthToken, and its reply is routed to trendCallback through a handler bound to this object.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$33 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    /**
     * This field is kept because run needs the id later, after the constructor has returned.
     */
    public final String topicId;
    public final ZDPortalCallback.TopicCommentTrendCallback trendCallback;

    public DeskCommunityAPIRepository$33(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.TopicCommentTrendCallback topicCommentTrendCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.topicId = str;
        this.trendCallback = topicCommentTrendCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTopicCommentTrend(this.topicId, this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$33$1(this));
    }
}
