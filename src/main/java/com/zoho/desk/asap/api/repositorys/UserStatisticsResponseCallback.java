/*
 * Relays the statistics response to the UserStatisticsCallback stored on the
 * UserStatisticsNetworkCall that sent it. Failures go to onException, and the parsed
 * ASAPUserStatistics goes to onUserStatisticsDownloaded unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUserStatistics;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class UserStatisticsResponseCallback extends DeskResponseCallback<ASAPUserStatistics> {

    UserStatisticsNetworkCall networkCall;

    UserStatisticsResponseCallback(UserStatisticsNetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onFailure(ZDPortalException error) {
        networkCall.callback.onException(error);
    }

    @Override
    public void onSuccess(ASAPUserStatistics response) {
        networkCall.callback.onUserStatisticsDownloaded(response);
    }
}
