/*
 * Passes the reply for a single topic fetched by permalink to the runnable's detailsCallback.
 * Errors go to onException, and the CommunityTopic object goes to
 * onCommunityTopicDetailsDownloaded exactly as received.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopic;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$31$1 extends DeskResponseCallback<CommunityTopic> {
    public final DeskCommunityAPIRepository$31 runnable;
    public DeskCommunityAPIRepository$31$1(DeskCommunityAPIRepository$31 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.detailsCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(CommunityTopic communityTopic) {
        this.runnable.detailsCallback.onCommunityTopicDetailsDownloaded(communityTopic);
    }
}
