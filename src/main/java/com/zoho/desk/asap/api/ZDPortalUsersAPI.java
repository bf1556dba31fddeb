/*
 * Static community-user calls. Each one looks up the DeskUsersAPIRepository for the SDK context
 * afresh and passes the caller's params map through untouched. Calls that return data wrap the
 * public callback in a repository-level callback. That callback hands the downloaded object to the
 * matching ...Available method and forwards any ZDPortalException unchanged. Following and
 * unfollowing need no adapter: the public callback goes straight to one shared repository method,
 * and a boolean tells the two apart.
 */
package com.zoho.desk.asap.api;

import com.zoho.desk.asap.api.repositorys.DeskUsersAPIRepository;
import com.zoho.desk.asap.api.response.ASAPBadges;
import com.zoho.desk.asap.api.response.ASAPCommunityUser;
import com.zoho.desk.asap.api.response.ASAPGameAchievement;
import com.zoho.desk.asap.api.response.ASAPScoreBoards;
import com.zoho.desk.asap.api.response.ASAPUsersList;

import java.util.HashMap;

import static com.zoho.desk.asap.api.ZDPortalAPISDK.getContext;

/**
 * Community user calls: profiles, follows, badges, achievements and score boards.
 */
public class ZDPortalUsersAPI {

    /**
     * Looked up on every call rather than held in a field, so each request goes through
     * getInstance with the current getContext().
     */
    private static DeskUsersAPIRepository repository() {
        return DeskUsersAPIRepository.getInstance(getContext());
    }

    public static void getUserDetails(String userId, ZDPortalCallback.CommunityUserDetailsCallback callback, HashMap<String, String> params) {
        repository().getUserDetails(userId, new ZDPortalCallback.CommunityUserCallback() {
            @Override
            public void onUserDownloaded(ASAPCommunityUser user) {
                callback.onCommunityUserDetailsAvailable(user);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, params);
    }

    /**
     * Passes true to the shared repository method; unFollowUser below is the same call with false.
     * The repository takes the callback first, the reverse of this method's order.
     */
    public static void followUser(String userId, ZDPortalCallback.CommunityFollowCallback callback, HashMap<String, String> params) {
        repository().followUser(callback, userId, true, params);
    }

    public static void unFollowUser(String userId, ZDPortalCallback.CommunityFollowCallback callback, HashMap<String, String> params) {
        repository().followUser(callback, userId, false, params);
    }

    /**
     * Takes no user id, unlike the other calls, so the repository receives only the adapter and
     * the params.
     */
    public static void myFollowedUsers(ZDPortalCallback.CommunityMyFollowedUsersCallback callback, HashMap<String, String> params) {
        repository().myFollowedUsers(new ZDPortalCallback.UsersCallback() {
            @Override
            public void onUsersDownloaded(ASAPUsersList usersList) {
                callback.onMyFollowedUsersAvailable(usersList);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, params);
    }

    /**
     * The argument order here is callback, userId, params, the reverse of getUserDetails. The
     * achievements and score-board calls below use this order too, so check it when adding a call.
     */
    public static void getUserBadges(ZDPortalCallback.CommunityUserBadgesCallback callback, String userId, HashMap<String, String> params) {
        repository().getUserBadges(new ZDPortalCallback.BadgesCallback() {
            @Override
            public void onBadgesDownloaded(ASAPBadges badges) {
                callback.onCommunityUserBadgesAvailable(badges);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, userId, params);
    }

    public static void getUserGameAchievements(ZDPortalCallback.CommunityUserGameAchievementsCallback callback, String userId, HashMap<String, String> params) {
        repository().getUserGameAchievements(new ZDPortalCallback.GameAchievementCallback() {
            @Override
            public void onGameAchievementDownloaded(ASAPGameAchievement gameAchievement) {
                callback.onCommunityUserGameAchievementsAvailable(gameAchievement);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, userId, params);
    }

    /**
     * The public and repository names differ (getScoreBoard calls getUserScoreBoard), and the
     * result is a single ASAPScoreBoards object.
     */
    public static void getScoreBoard(ZDPortalCallback.CommunityScoreBoardsCallback callback, String userId, HashMap<String, String> params) {
        repository().getUserScoreBoard(new ZDPortalCallback.ScoreBoardCallback() {
            @Override
            public void onScoreBoardDownloaded(ASAPScoreBoards scoreBoards) {
                callback.onCommunityScoreBoardsAvailable(scoreBoards);
            }

            @Override
            public void onException(ZDPortalException exception) {
                callback.onException(exception);
            }
        }, userId, params);
    }
}
