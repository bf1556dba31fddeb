/*
 * Reports the result of a follow or unfollow request. Failure passes the exception to onException,
 * and success calls onFollowSuccess with no data, because the response body is not read.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.util.DeskResponseCallback;

import okhttp3.ResponseBody;

class FollowUserResponseCallback extends DeskResponseCallback<ResponseBody> {

    FollowUserNetworkCall networkCall;

    FollowUserResponseCallback(FollowUserNetworkCall networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onFailure(ZDPortalException error) {
        networkCall.callback.onException(error);
    }

    @Override
    public void onSuccess(ResponseBody response) {
        networkCall.callback.onFollowSuccess();
    }
}
