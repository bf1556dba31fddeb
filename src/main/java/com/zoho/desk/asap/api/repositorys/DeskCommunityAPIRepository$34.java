/*
 * Lists the topic comments made by one user. The constructor stores userId and commentsCallback.
 * run then lets the base runnable prepare, quits if errorModel is set, and otherwise calls
 * getTopicCommentsListByUser, whose reply arrives through the bound handler.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$34 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final String userId;
    public final ZDPortalCallback.CommunityTopicCommentsCallback commentsCallback;

    public DeskCommunityAPIRepository$34(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.CommunityTopicCommentsCallback communityTopicCommentsCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.userId = str;
        this.commentsCallback = communityTopicCommentsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // userId is passed as its own argument ahead of requestParams, and the handler reads
        // commentsCallback from this object.
        DeskBaseAPIRepository.networkInterface.getTopicCommentsListByUser(this.userId, this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$34$1(this));
    }
}
