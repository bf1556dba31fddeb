/*
 * Routes the followed-topics reply to the topicsCallback of the creating runnable. Failures go to
 * onException. A DeskTopicsList goes to onCommunityTopicsDownloaded, the same callback method that
 * other topic lists use.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$36$1 extends DeskResponseCallback<DeskTopicsList> {
    public final DeskCommunityAPIRepository$36 runnable;
    public DeskCommunityAPIRepository$36$1(DeskCommunityAPIRepository$36 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.topicsCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(DeskTopicsList deskTopicsList) {
        this.runnable.topicsCallback.onCommunityTopicsDownloaded(deskTopicsList);
    }
}
