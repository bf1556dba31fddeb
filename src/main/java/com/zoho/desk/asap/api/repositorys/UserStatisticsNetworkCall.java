/*
 * Fetches one user's statistics. run calls the inherited run, returns without logging if
 * errorModel is set, and otherwise enqueues getUserStatistics with the user id, params and token.
 * UserStatisticsResponseCallback hands the parsed ASAPUserStatistics or the exception to the typed
 * callback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.ASAPUserStatistics;

import java.util.HashMap;

import retrofit2.Call;

class UserStatisticsNetworkCall extends DeskBaseAPIRepository.NetworkCallRunnable {

    DeskUsersAPIRepository repository;
    ZDPortalCallback.UserStatisticsCallback callback;
    /**
     * Id whose statistics are requested; it is passed first to getUserStatistics.
     */
    String userId;

    UserStatisticsNetworkCall(DeskUsersAPIRepository repository, HashMap<String, String> requestParams, ZDPortalCallback callback, String userId, ZDPortalCallback.UserStatisticsCallback userStatisticsCallback) {
        repository.super(requestParams, callback);
        this.repository = repository;
        this.userId = userId;
        this.callback = userStatisticsCallback;
    }

    @Override
    public void run() {
        super.run();
        // The errorModel check must come after the inherited run, because that run is where the
        // field could be set for this request.
        if (errorModel != null) {
            return;
        }
        Call<ASAPUserStatistics> call = DeskBaseAPIRepository.networkInterface.getUserStatistics(userId, requestParams, oauthToken);
        call.enqueue(new UserStatisticsResponseCallback(this));
    }
}
