/*
 * Lists the participants of one topic. The topicId is held as a field because run executes later
 * than the constructor. After the base run succeeds, run calls getTopicParticipants and routes the
 * result to usersCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

class DeskCommunityAPIRepository$30 extends DeskBaseAPIRepository.NetworkCallRunnable {
    public final DeskCommunityAPIRepository repository;
    public final String topicId;
    public final ZDPortalCallback.UsersCallback usersCallback;

    public DeskCommunityAPIRepository$30(DeskCommunityAPIRepository repository, HashMap hashMap, ZDPortalCallback zDPortalCallback, String str, ZDPortalCallback.UsersCallback usersCallback) {
        repository.super(hashMap, zDPortalCallback);
        this.repository = repository;
        this.topicId = str;
        this.usersCallback = usersCallback;
    }

    @Override
    public void run() {
        super.run();
        if (this.errorModel != null) {
            return;
        }
        // topicId is sent as its own argument, apart from requestParams. Nothing is sent when
        // errorModel is set.
        DeskBaseAPIRepository.networkInterface.getTopicParticipants(this.topicId, this.requestParams, this.oauthToken).enqueue(new DeskCommunityAPIRepository$30$1(this));
    }
}
