/*
 * Hands the topic-participants reply to the usersCallback kept by the runnable. An exception is
 * passed to onException unchanged. A parsed ASAPUsersList is passed to onUsersDownloaded, the same
 * method that other user lists in this package report through.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ASAPUsersList;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

class DeskCommunityAPIRepository$30$1 extends DeskResponseCallback<ASAPUsersList> {
    public final DeskCommunityAPIRepository$30 runnable;
    public DeskCommunityAPIRepository$30$1(DeskCommunityAPIRepository$30 runnable) {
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
