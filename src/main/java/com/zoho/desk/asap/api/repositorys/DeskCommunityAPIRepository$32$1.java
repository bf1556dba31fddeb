/*
 * Turns the reply to a community attachment delete into calls on the runnable's deleteCallback. A
 * failure goes to onException unchanged.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import okhttp3.ResponseBody;

class DeskCommunityAPIRepository$32$1 extends DeskResponseCallback<ResponseBody> {
    public final DeskCommunityAPIRepository$32 runnable;
    public DeskCommunityAPIRepository$32$1(DeskCommunityAPIRepository$32 runnable) {
        this.runnable = runnable;
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onFailure(ZDPortalException zDPortalException) {
        this.runnable.deleteCallback.onException(zDPortalException);
    }

    @Override
    // com.zoho.desk.asap.api.util.DeskResponseCallback
    public void onSuccess(ResponseBody responseBody) {
        // A delete returns no model, so the body is not read and success is signalled with no
        // data.
        this.runnable.deleteCallback.onAttachmentDeleted();
    }
}
