/*
 * Routes the unreplied-topics reply to the topicsCallback of the creating runnable. An exception
 * goes to onException as received, and a DeskTopicsList goes to onCommunityTopicsDownloaded
 * without change. The handler keeps no state beyond the runnable reference.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$29$1 extends DeskResponseCallback<DeskTopicsList> {
    public final DeskCommunityAPIRepository$29 runnable;
    public DeskCommunityAPIRepository$29$1(DeskCommunityAPIRepository$29 runnable) {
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
