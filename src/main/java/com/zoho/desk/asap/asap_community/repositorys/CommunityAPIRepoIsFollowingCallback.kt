/*
 * Bridges the users callback to lambdas: a download stores the list on the repository and then
 * runs onDone, and an exception reports false.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUsersList

class CommunityAPIRepoIsFollowingCallback(private val onResult: (Boolean) -> Unit,
                                          private val repo: CommunityAPIRepo,
                                          private val onDone: () -> Unit):
    ZDPortalCallback.UsersCallback {
    override fun onUsersDownloaded(users: ASAPUsersList?) {
        // Set before onDone runs, so onDone can read the new list, even if it is null.
        repo.myFollowingUsers = users
        onDone()
    }

    override fun onException(exception: ZDPortalException?) {
        onResult(false)
    }
}
