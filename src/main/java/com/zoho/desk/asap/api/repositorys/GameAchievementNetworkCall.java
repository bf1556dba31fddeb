/*
 * Fetches one user's game achievements. run calls the inherited run and stops, logging the
 * message, if that left errorModel set. Otherwise it enqueues the getUserGameAchievements Retrofit
 * call. GameAchievementResponseCallback then delivers the parsed ASAPGameAchievement or the
 * exception to the typed callback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;

import java.util.HashMap;

import retrofit2.Call;

class GameAchievementNetworkCall extends DeskBaseAPIRepository.NetworkCallRunnable {

    DeskUsersAPIRepository repository;
    ZDPortalCallback.GameAchievementCallback callback;
    /**
     * Target user; it is sent as the first argument of getUserGameAchievements together with the
     * caller's params and the inherited token.
     */
    String userId;

    GameAchievementNetworkCall(DeskUsersAPIRepository repository, HashMap<String, String> requestParams, ZDPortalCallback callback, String userId, ZDPortalCallback.GameAchievementCallback gameAchievementCallback) {
        // Binds the inner base runnable to this repository; the generic callback goes to the base
        // and the typed one is kept below.
        repository.super(requestParams, callback);
        this.repository = repository;
        this.userId = userId;
        this.callback = gameAchievementCallback;
    }

    @Override
    public void run() {
        super.run();
        // The errorModel check must follow the inherited run, which is where that field could be
        // set for this request.
        if (errorModel != null) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage(errorModel.getErrorMsg());
            return;
        }
        Call<ASAPGameAchievement> call = DeskBaseAPIRepository.networkInterface.getUserGameAchievements(userId, requestParams, oauthToken);
        call.enqueue(new GameAchievementResponseCallback(this));
    }
}
