/*
 * Delivers the game achievement response to the typed callback stored on the
 * GameAchievementNetworkCall that sent it. Exceptions go to onException and parsed data goes to
 * onGameAchievementDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class GameAchievementResponseCallback extends DeskResponseCallback<ASAPGameAchievement> {

    /**
     * Sending call; holding it gives access to the callback chosen when the request was created.
     */
    GameAchievementNetworkCall networkCall;

    GameAchievementResponseCallback(GameAchievementNetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onFailure(ZDPortalException error) {
        networkCall.callback.onException(error);
    }

    @Override
    public void onSuccess(ASAPGameAchievement response) {
        networkCall.callback.onGameAchievementDownloaded(response);
    }
}
