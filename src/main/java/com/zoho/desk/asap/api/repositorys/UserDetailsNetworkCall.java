/*
 * Fetches one community user's details. run calls the inherited run, returns silently if
 * errorModel is set, and otherwise enqueues getUserDetails with the user id, params and token.
 * UserDetailsResponseCallback delivers the parsed ASAPCommunityUser or the exception.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;

import java.util.HashMap;

import retrofit2.Call;

class UserDetailsNetworkCall extends DeskBaseAPIRepository.NetworkCallRunnable {

    DeskUsersAPIRepository repository;
    ZDPortalCallback.CommunityUserCallback callback;
    /**
     * Id of the user to look up, sent as the first argument of getUserDetails.
     */
    String userId;

    UserDetailsNetworkCall(DeskUsersAPIRepository repository, HashMap<String, String> requestParams, ZDPortalCallback callback, String userId, ZDPortalCallback.CommunityUserCallback communityUserCallback) {
        repository.super(requestParams, callback);
        this.repository = repository;
        this.userId = userId;
        this.callback = communityUserCallback;
    }

    @Override
    public void run() {
        super.run();
        // No logging on this path, unlike the badges, achievement and scoreboard calls.
        if (errorModel != null) {
            return;
        }
        Call<ASAPCommunityUser> call = DeskBaseAPIRepository.networkInterface.getUserDetails(userId, requestParams, oauthToken);
        call.enqueue(new UserDetailsResponseCallback(this));
    }
}
