/*
 * Fetches the users followed in the community. It takes no user id: run calls the inherited run,
 * returns on an error, and otherwise enqueues myFollowedCommunityUsers with the request params and
 * token. MyFollowedUsersResponseCallback then hands the list to onUsersDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.ASAPUsersList;

import java.util.HashMap;

import retrofit2.Call;

class MyFollowedUsersNetworkCall extends DeskBaseAPIRepository.NetworkCallRunnable {

    DeskUsersAPIRepository repository;
    ZDPortalCallback.UsersCallback callback;

    MyFollowedUsersNetworkCall(DeskUsersAPIRepository repository, HashMap<String, String> requestParams, ZDPortalCallback callback, ZDPortalCallback.UsersCallback usersCallback) {
        repository.super(requestParams, callback);
        this.repository = repository;
        this.callback = usersCallback;
    }

    @Override
    public void run() {
        super.run();
        // On an error from the inherited run this returns without logging or building a request.
        if (errorModel != null) {
            return;
        }
        Call<ASAPUsersList> call = DeskBaseAPIRepository.networkInterface.myFollowedCommunityUsers(requestParams, oauthToken);
        call.enqueue(new MyFollowedUsersResponseCallback(this));
    }
}
