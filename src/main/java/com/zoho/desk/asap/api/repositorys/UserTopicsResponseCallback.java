/*
 * Hands the outcome of a per-user topic request from a UserTopicsRunnable to its topicsCallback,
 * using the same onCommunityTopicsDownloaded entry point as other topic lists. Failures go to
 * onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class UserTopicsResponseCallback extends DeskResponseCallback<DeskTopicsList> {

    public final UserTopicsRunnable runnable;

    public UserTopicsResponseCallback(UserTopicsRunnable runnable){
        this.runnable = runnable;
    }

    @Override
    public void onFailure(ZDPortalException ex) {
        this.runnable.topicsCallback.onException(ex);
    }

    @Override
    public void onSuccess(DeskTopicsList data) {
        this.runnable.topicsCallback.onCommunityTopicsDownloaded(data);
    }
}
