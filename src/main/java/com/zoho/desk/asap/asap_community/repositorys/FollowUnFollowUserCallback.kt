/*
 * Handles the result of following or unfollowing a user by patching the repository's in-memory
 * list of followed users, then signals completion.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser

class FollowUnFollowUserCallback(private val onError: (ZDPortalException?) -> Unit, private val repo: CommunityAPIRepo, private val onDone: (() -> Unit), private val isFollow: Boolean, private val userId: String) :
    ZDPortalCallback.CommunityFollowCallback {
    override fun onException(exception: ZDPortalException?) {
        onError.invoke(exception)
    }

    override fun onFollowSuccess() {
        // If the cached list or its data is null, nothing is patched, but onDone still runs.
        // Unfollow removes the first entry with a matching id. Follow appends a stub user that
        // carries only the id.
        repo.myFollowingUsers?.data?.apply {
            if (!isFollow) {
                find { it.id == userId }?.let {
                    remove(it)
                }
            } else {
                add(ASAPUser().apply {
                    id = userId
                })
            }

        }
        onDone.invoke()
    }
}
