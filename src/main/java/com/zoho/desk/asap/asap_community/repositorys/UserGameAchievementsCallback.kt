/*
 * Adapts the game-achievement callback to two lambdas. The downloaded achievement, which may be
 * null, goes to onSuccess, and any exception, which may also be null, goes to onError.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPGameAchievement

class UserGameAchievementsCallback(private val onError: (ZDPortalException?) -> Unit, private val onSuccess: (ASAPGameAchievement?) -> Unit) : ZDPortalCallback.GameAchievementCallback {
    override fun onException(exception: ZDPortalException?) {
        onError.invoke(exception)
    }

    override fun onGameAchievementDownloaded(asapGameAchievement: ASAPGameAchievement?) {
        onSuccess.invoke(asapGameAchievement)
    }
}
