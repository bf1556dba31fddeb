/*
 * Lets an error lambda that accepts null serve where a function taking a non-null
 * ZDPortalException is expected.
 */
package com.zoho.desk.asap.asap_community.repositorys

import com.zoho.desk.asap.api.ZDPortalException

class CreateTopicCommunityListErrorHandler(private val onError: (ZDPortalException?) -> Unit) :
    (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        onError(it)
    }
}
