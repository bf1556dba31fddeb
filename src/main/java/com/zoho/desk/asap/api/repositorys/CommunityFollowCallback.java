/*
 * Relays the outcome of an enqueued follow or unfollow request to the followCallback held by the
 * runnable that sent it. Failures go to onException, and success goes to onFollowSuccess with the
 * response body dropped.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import okhttp3.ResponseBody;

class CommunityFollowCallback extends DeskResponseCallback<ResponseBody> {

    public final CommunityFollowRunnable runnable;

    public CommunityFollowCallback(CommunityFollowRunnable runnable){
        this.runnable = runnable;
    }

    @Override
    public void onFailure(ZDPortalException ex) {
        this.runnable.followCallback.onException(ex);
    }

    @Override
    public void onSuccess(ResponseBody data) {
        this.runnable.followCallback.onFollowSuccess();
    }
}
