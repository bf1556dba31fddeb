/*
 * Routes the result of a topic search sent by a SearchTopicsRunnable to its topicsCallback. The
 * search reuses onCommunityTopicsDownloaded, so callers get search hits the same way as plain
 * topic lists, and failures go to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class SearchTopicsResponseCallback extends DeskResponseCallback<DeskTopicsList> {

    public final SearchTopicsRunnable runnable;

    public SearchTopicsResponseCallback(SearchTopicsRunnable runnable){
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
