/*
 * Hands the category-followers reply to the runnable's usersCallback. A failure is passed to
 * onException as received. A successful ASAPUsersList is passed to onUsersDownloaded with no
 * filtering.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$38$1 extends DeskResponseCallback<ASAPUsersList> {
    public final DeskCommunityAPIRepository$38 runnable;
    public DeskCommunityAPIRepository$38$1(DeskCommunityAPIRepository$38 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.usersCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(ASAPUsersList aSAPUsersList) {
        this.runnable.usersCallback.onUsersDownloaded(aSAPUsersList);
    }
}
