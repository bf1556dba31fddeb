/*
 * Fetches one user's scoreboard. run calls the inherited run, then either logs the error message
 * and stops, or enqueues getScoreBoard with the user id, params and token.
 * ScoreBoardResponseCallback sends the parsed ASAPScoreBoards or the exception to the typed
 * callback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;

import java.util.HashMap;

import retrofit2.Call;

class ScoreBoardNetworkCall extends DeskBaseAPIRepository.NetworkCallRunnable {

    DeskUsersAPIRepository repository;
    ZDPortalCallback.ScoreBoardCallback callback;
    /**
     * User whose scoreboard is requested; getScoreBoard takes it as the first argument.
     */
    String userId;

    ScoreBoardNetworkCall(DeskUsersAPIRepository repository, HashMap<String, String> requestParams, ZDPortalCallback callback, String userId, ZDPortalCallback.ScoreBoardCallback scoreBoardCallback) {
        repository.super(requestParams, callback);
        this.repository = repository;
        this.userId = userId;
        this.callback = scoreBoardCallback;
    }

    @Override
    public void run() {
        super.run();
        // A set errorModel means the request is not sent; only its message is logged here.
        if (errorModel != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(errorModel.getErrorMsg());
            return;
        }
        Call<ASAPScoreBoards> call = DeskBaseAPIRepository.networkInterface.getScoreBoard(userId, requestParams, oauthToken);
        // Retrofit runs the request asynchronously, so any result arrives later through
        // ScoreBoardResponseCallback, not through run.
        call.enqueue(new ScoreBoardResponseCallback(this));
    }
}
