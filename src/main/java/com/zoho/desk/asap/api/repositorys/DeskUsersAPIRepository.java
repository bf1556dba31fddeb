/*
 * Entry point for community user requests. Each public method wraps its arguments in a new
 * NetworkCallRunnable subclass and passes it to the inherited sendAPI. The followed-users and
 * follow/unfollow requests go through sendAuthenticatedAPI instead. The caller's callback object
 * is passed twice: once as the generic ZDPortalCallback for the base runnable, and once typed so
 * the matching response callback can call its specific success method.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public class DeskUsersAPIRepository extends DeskBaseAPIRepository {

    /**
     * Shared instance; it stays null until the first getInstance call.
     */
    private static DeskUsersAPIRepository instance;

    private DeskUsersAPIRepository(Context context) {
        super(context);
    }

    /**
     * The first call creates the instance from its context. Later calls return that same object
     * and do not use their context argument.
     */
    public static DeskUsersAPIRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DeskUsersAPIRepository(context);
        }
        return instance;
    }

    public void getUserStatistics(String userId, ZDPortalCallback.UserStatisticsCallback
            callback, HashMap<String, String> requestParams) {
        // The same callback goes in as both the generic and the typed argument, so failures and
        // onUserStatisticsDownloaded reach one listener.
        UserStatisticsNetworkCall networkRunnable = new UserStatisticsNetworkCall(this, requestParams, callback, userId, callback);
        sendAPI(networkRunnable);
    }

    public void getUserDetails(String userId, ZDPortalCallback.CommunityUserCallback callback,
                               HashMap<String, String> requestParams) {

        UserDetailsNetworkCall networkRunnable = new UserDetailsNetworkCall(this, requestParams, callback, userId, callback);
        sendAPI(networkRunnable);
    }

    /**
     * Takes no userId; the runnable sends only the request params and the token from the base
     * runnable.
     */
    public void myFollowedUsers(ZDPortalCallback.UsersCallback callback,
                                HashMap<String, String> requestParams) {
        MyFollowedUsersNetworkCall networkRunnable = new MyFollowedUsersNetworkCall(this, requestParams, callback, callback);
        sendAuthenticatedAPI(networkRunnable);
    }

    public void followUser(ZDPortalCallback.CommunityFollowCallback callback,
                           String userId, boolean isFollow, HashMap<String, String> requestParams) {
        // isFollow picks the endpoint in FollowUserNetworkCall.run: true calls followUser, false
        // calls unFollowUser.
        FollowUserNetworkCall networkRunnable = new FollowUserNetworkCall(this, requestParams, callback, isFollow, userId, callback);
        sendAuthenticatedAPI(networkRunnable);
    }

    /**
     * Uses the same pattern as the other fetches: one new runnable per call, so concurrent
     * requests do not share state.
     */
    public void getUserBadges(ZDPortalCallback.BadgesCallback callback, String userId,
                              HashMap<String, String> requestParams){
        BadgesNetworkCall networkRunnable = new BadgesNetworkCall(this, requestParams, callback, userId, callback);
        sendAPI(networkRunnable);
    }

    public void getUserGameAchievements(ZDPortalCallback.GameAchievementCallback callback, String userId, HashMap<String, String> requestParams) {
        GameAchievementNetworkCall networkRunnable = new GameAchievementNetworkCall(this, requestParams, callback, userId, callback);
        sendAPI(networkRunnable);
    }

    public void getUserScoreBoard(ZDPortalCallback.ScoreBoardCallback callback, String userId, HashMap<String, String> requestParams) {
        ScoreBoardNetworkCall networkRunnable = new ScoreBoardNetworkCall(this, requestParams, callback, userId, callback);
        sendAPI(networkRunnable);
    }
}
