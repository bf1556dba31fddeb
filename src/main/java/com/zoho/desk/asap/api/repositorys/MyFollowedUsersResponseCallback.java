/*
 * Forwards the followed-users response to the UsersCallback stored on the
 * MyFollowedUsersNetworkCall. Failures reach onException and the parsed ASAPUsersList reaches
 * onUsersDownloaded unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class MyFollowedUsersResponseCallback extends DeskResponseCallback<ASAPUsersList> {

    MyFollowedUsersNetworkCall networkCall;

    MyFollowedUsersResponseCallback(MyFollowedUsersNetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onFailure(ZDPortalException error) {
        networkCall.callback.onException(error);
    }

    @Override
    public void onSuccess(ASAPUsersList response) {
        networkCall.callback.onUsersDownloaded(response);
    }
}
