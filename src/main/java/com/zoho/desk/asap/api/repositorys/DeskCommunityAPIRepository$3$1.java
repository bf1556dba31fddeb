/*
 * Delivers the reply for a community category looked up by permalink to the runnable's
 * categoryCallback. Failures reach onException as they are. A successful CommunityCategory reaches
 * onCommunityCategoryDownloaded, and nothing is filtered or cached in between.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategory;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$3$1 extends DeskResponseCallback<CommunityCategory> {
    public final DeskCommunityAPIRepository$3 runnable;
    public DeskCommunityAPIRepository$3$1(DeskCommunityAPIRepository$3 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.categoryCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(CommunityCategory communityCategory) {
        this.runnable.categoryCallback.onCommunityCategoryDownloaded(communityCategory);
    }
}
