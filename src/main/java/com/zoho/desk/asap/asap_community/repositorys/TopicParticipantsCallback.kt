/*
 * Passes downloaded topic participants to the caller with a flag saying whether another page may
 * exist.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList

class TopicParticipantsCallback(private val onSuccess: ((List<ASAPUser>, Boolean) -> Unit),private val pageSize:Int, private val onError: (ZDPortalException?) -> Unit):
    ZDPortalCallback.UsersCallback{
    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

    override fun onUsersDownloaded(usersList: ASAPUsersList?) {
        // A null list calls neither lambda, and an empty list is passed on as a success. The flag
        // needs a full page: with pageSize 10, 10 users gives true and 9 users gives false.
        usersList?.let {
            // A page size of 5 never reports further pages
            onSuccess(usersList.data,pageSize!=5 && usersList.data.size==pageSize)
        }
    }
}
