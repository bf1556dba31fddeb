/*
 * Passes the scoreboard response to the ScoreBoardCallback held by the sending
 * ScoreBoardNetworkCall. Failures go to onException and the parsed ASAPScoreBoards goes to
 * onScoreBoardDownloaded unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class ScoreBoardResponseCallback extends DeskResponseCallback<ASAPScoreBoards> {

    ScoreBoardNetworkCall networkCall;

    ScoreBoardResponseCallback(ScoreBoardNetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onFailure(ZDPortalException error) {
        networkCall.callback.onException(error);
    }

    @Override
    public void onSuccess(ASAPScoreBoards response) {
        networkCall.callback.onScoreBoardDownloaded(response);
    }
}
