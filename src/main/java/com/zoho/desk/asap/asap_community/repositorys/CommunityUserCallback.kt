/*
 * Adapts the portal's community-user callback to two lambdas and passes the user or exception on
 * unchanged, even when it is null.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPCommunityUser

class CommunityUserCallback(private val onError: (ZDPortalException?) -> Unit, private val onSuccess: (ASAPCommunityUser?) -> Unit) : ZDPortalCallback.CommunityUserCallback {
    override fun onException(exception: ZDPortalException?) {
        onError.invoke(exception)
    }

    override fun onUserDownloaded(user: ASAPCommunityUser?) {
        onSuccess.invoke(user)
    }
}
