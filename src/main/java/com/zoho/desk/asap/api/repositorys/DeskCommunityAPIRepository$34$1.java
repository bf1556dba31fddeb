/*
 * Delivers one user's topic comments to the runnable's commentsCallback. Unlike most replies here,
 * success carries a bare List of CommunityTopicComment rather than a wrapper type. It is handed to
 * onCommunityTopicCommentsDownloaded unchanged, while failures go to onException.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityTopicComment;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import java.util.List;

class DeskCommunityAPIRepository$34$1 extends DeskResponseCallback<List<CommunityTopicComment>> {
    public final DeskCommunityAPIRepository$34 runnable;
    public DeskCommunityAPIRepository$34$1(DeskCommunityAPIRepository$34 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.commentsCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(List<CommunityTopicComment> list) {
        this.runnable.commentsCallback.onCommunityTopicCommentsDownloaded(list);
    }
}
