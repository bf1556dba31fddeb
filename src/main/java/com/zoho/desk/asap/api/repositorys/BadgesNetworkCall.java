/*
 * Fetches one user's badges. DeskUsersAPIRepository builds this runnable and hands it to sendAPI.
 * Its run first calls the inherited run, then sends a Retrofit request for the user's badges.
 * BadgesResponseCallback later passes the result to the typed badges callback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.ASAPBadges;

import java.util.HashMap;

import retrofit2.Call;

class BadgesNetworkCall extends DeskBaseAPIRepository.NetworkCallRunnable {

    /**
     * Repository that built this call; the inherited runnable is bound to the same instance
     * through the qualified super call.
     */
    DeskUsersAPIRepository repository;
    ZDPortalCallback.BadgesCallback callback;
    /**
     * User whose badges are requested; it is passed as-is as the first argument of getUserBadges.
     */
    String userId;

    BadgesNetworkCall(DeskUsersAPIRepository repository, HashMap<String, String> requestParams, ZDPortalCallback callback, String userId, ZDPortalCallback.BadgesCallback badgesCallback) {
        // The qualified super call is required because NetworkCallRunnable is an inner class of
        // DeskBaseAPIRepository, so the base part needs an enclosing repository instance.
        repository.super(requestParams, callback);
        this.repository = repository;
        this.userId = userId;
        this.callback = badgesCallback;
    }

    @Override
    public void run() {
        super.run();
        // A non-null errorModel after the inherited run stops here: the message is logged and no
        // request is built or sent.
        if (errorModel != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(errorModel.getErrorMsg());
            return;
        }
        Call<ASAPBadges> call = DeskBaseAPIRepository.networkInterface.getUserBadges(userId, requestParams, oauthToken);
        // enqueue is asynchronous, so run returns before the response arrives; the response
        // callback reads this object's callback field later.
        call.enqueue(new BadgesResponseCallback(this));
    }
}
