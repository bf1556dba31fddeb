/*
 * Relays the followed-categories reply to the runnable's categoriesCallback. An exception goes to
 * onException without wrapping. A CommunityCategoriesList goes to onCommunityCategoriesDownloaded
 * exactly as the network layer produced it.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.CommunityCategoriesList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$35$1 extends DeskResponseCallback<CommunityCategoriesList> {
    public final DeskCommunityAPIRepository$35 runnable;
    public DeskCommunityAPIRepository$35$1(DeskCommunityAPIRepository$35 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.categoriesCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(CommunityCategoriesList communityCategoriesList) {
        this.runnable.categoriesCallback.onCommunityCategoriesDownloaded(communityCategoriesList);
    }
}
