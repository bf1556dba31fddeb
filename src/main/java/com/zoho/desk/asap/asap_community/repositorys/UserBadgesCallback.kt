/*
 * Forwards the badges download outcome to onSuccess or onError. The badges or exception, which may
 * be null, pass through without any check.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPBadges

class UserBadgesCallback(private val onError: (ZDPortalException?) -> Unit, private val onSuccess: (ASAPBadges?) -> Unit) : ZDPortalCallback.BadgesCallback {
    override fun onBadgesDownloaded(badges: ASAPBadges?) {
        onSuccess.invoke(badges)
    }

    override fun onException(exception: ZDPortalException?) {
        onError.invoke(exception)
    }
}
