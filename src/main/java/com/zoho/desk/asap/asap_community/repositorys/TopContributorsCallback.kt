/*
 * Delivers a downloaded list of top contributors to onSuccess. Unlike the paged user callbacks, it
 * gives no paging flag.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList

class TopContributorsCallback(
    private val onSuccess: (
        (List<ASAPUser>) -> Unit
    ),
    private val onError: (ZDPortalException?) -> Unit
) :
    ZDPortalCallback.UsersCallback {
    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

    override fun onUsersDownloaded(usersList: ASAPUsersList) {
        // An empty list goes to onError with code 104 instead, so onSuccess only ever receives at
        // least one user.
        if (!usersList.data.isEmpty())
            onSuccess(usersList.data)
        else {
            onError(ZDPortalException(104, "No data"))
        }
    }
}
