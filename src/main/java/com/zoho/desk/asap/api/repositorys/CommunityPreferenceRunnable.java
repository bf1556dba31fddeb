/*
 * Fetches the portal's community preferences. run defers to the base runnable first and stops if
 * that left an error model. Otherwise it enqueues getCommunityPreferences with the request params
 * and OAuth token, and the CommunityPreferenceResponseCallback created with this runnable delivers
 * the result to preferenceCallback.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.response.CommunityPreference;

import java.util.HashMap;

import retrofit2.Call;

class CommunityPreferenceRunnable extends DeskBaseAPIRepository.NetworkCallRunnable {

    public final ZDPortalCallback.CommunityPreferenceCallback preferenceCallback;
    public final DeskCommunityAPIRepository outerRepository;

    public CommunityPreferenceRunnable(DeskCommunityAPIRepository repository, HashMap<String, String> params, ZDPortalCallback callback, ZDPortalCallback.CommunityPreferenceCallback preferenceCallback){
        // NetworkCallRunnable is an inner class, so the repository is its enclosing instance
        repository.super(params,callback);
        this.outerRepository = repository ;
        this.preferenceCallback = preferenceCallback;
    }

    @Override
    public void run() {
        super.run();
        // A non-null error model means no request is sent and preferenceCallback is never called
        // from here.
        if(this.errorModel != null){
            return;
        }
        Call<CommunityPreference> preferences = DeskBaseAPIRepository.networkInterface.getCommunityPreferences(this.requestParams, this.oauthToken);
        preferences.enqueue(new CommunityPreferenceResponseCallback(this));
    }
}
