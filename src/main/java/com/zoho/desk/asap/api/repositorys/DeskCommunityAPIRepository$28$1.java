/*
 * Passes the top-contributors reply to the usersCallback of the runnable that created it. A
 * failure goes to onException unchanged, and a parsed ASAPUsersList goes to onUsersDownloaded. The
 * callback is read through runnable only when the reply arrives.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$28$1 extends DeskResponseCallback<ASAPUsersList> {
    public final DeskCommunityAPIRepository$28 runnable;
    public DeskCommunityAPIRepository$28$1(DeskCommunityAPIRepository$28 runnable) {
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
