/*
 * Passes the outcome of a topic list request from a CommunityTopicsRunnable to that runnable's
 * topicsCallback. Failures go to onException, and the parsed DeskTopicsList goes unchanged to
 * onCommunityTopicsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class CommunityTopicsResponseCallback extends DeskResponseCallback<DeskTopicsList> {

    public final CommunityTopicsRunnable runnable;

    public CommunityTopicsResponseCallback(CommunityTopicsRunnable runnable){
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
