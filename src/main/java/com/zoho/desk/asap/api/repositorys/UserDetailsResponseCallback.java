/*
 * Forwards the user details response to the CommunityUserCallback held by the
 * UserDetailsNetworkCall. Exceptions reach onException and the parsed ASAPCommunityUser reaches
 * onUserDownloaded unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class UserDetailsResponseCallback extends DeskResponseCallback<ASAPCommunityUser> {

    UserDetailsNetworkCall networkCall;

    UserDetailsResponseCallback(UserDetailsNetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onFailure(ZDPortalException error) {
        networkCall.callback.onException(error);
    }

    @Override
    public void onSuccess(ASAPCommunityUser response) {
        networkCall.callback.onUserDownloaded(response);
    }
}
