/*
 * Routes the outcome of the badges request to the typed callback held by the BadgesNetworkCall
 * that sent it. Failures go to onException and parsed results go to onBadgesDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class BadgesResponseCallback extends DeskResponseCallback<ASAPBadges> {

    /**
     * Call that created this callback; only its callback field is read, when the response arrives.
     */
    BadgesNetworkCall networkCall;

    BadgesResponseCallback(BadgesNetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onFailure(ZDPortalException error) {
        networkCall.callback.onException(error);
    }

    @Override
    public void onSuccess(ASAPBadges response) {
        networkCall.callback.onBadgesDownloaded(response);
    }
}
