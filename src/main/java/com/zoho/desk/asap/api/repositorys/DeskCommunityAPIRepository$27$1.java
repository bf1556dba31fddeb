/*
 * Relays the result of a topics-list request to the topicsCallback of the
 * DeskCommunityAPIRepository$27 runnable given to its constructor: a DeskTopicsList goes to
 * onCommunityTopicsDownloaded, and a ZDPortalException goes to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DeskTopicsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$27$1
extends DeskResponseCallback<DeskTopicsList> {
    /**
     * The callback is read from this runnable each time a result arrives; it is not copied at
     * construction.
     */
    public final DeskCommunityAPIRepository$27 runnable;

    public DeskCommunityAPIRepository$27$1(DeskCommunityAPIRepository$27 runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.topicsCallback.onException(zDPortalException);
    }

    @Override
    public void onSuccess(DeskTopicsList deskTopicsList) {
        this.runnable.topicsCallback.onCommunityTopicsDownloaded(deskTopicsList);
    }
}
