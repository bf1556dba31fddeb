/*
 * Passes a downloaded page of a category's followers to the caller, with a flag saying whether
 * more may follow.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList

class CategoryFollowersCallback(
    private val onSuccess: (
        (List<ASAPUser>, Boolean) -> Unit
    ),
    private val onError: (ZDPortalException?) -> Unit
) :
    ZDPortalCallback.UsersCallback {
    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

    override fun onUsersDownloaded(usersList: ASAPUsersList) {
        if (!usersList.data.isEmpty()) {
            // The flag is true only for a full page of exactly 25 users, so 24 users gives false.
            onSuccess(usersList.data, usersList.data.size == 25)
        } else {
            // An empty list becomes error code 104, not an empty success.
            onError(ZDPortalException(104, "No data"))
        }
    }
}
