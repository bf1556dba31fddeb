/*
 * Forwards the comment-trend reply for a topic to the runnable's trendCallback. A
 * ZDPortalException goes to onException as is. A CommunityTrendsList goes to
 * onTopicCommentTrendDownloaded, and the handler neither stores nor changes either value.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTrendsList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$33$1 extends DeskResponseCallback<CommunityTrendsList> {
    public final DeskCommunityAPIRepository$33 runnable;
    public DeskCommunityAPIRepository$33$1(DeskCommunityAPIRepository$33 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.trendCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(CommunityTrendsList communityTrendsList) {
        this.runnable.trendCallback.onTopicCommentTrendDownloaded(communityTrendsList);
    }
}
