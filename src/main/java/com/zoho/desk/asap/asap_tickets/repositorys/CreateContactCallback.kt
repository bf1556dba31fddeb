/*
 * Adapts the contact-download callback to two lambdas. A null contact becomes an error with code
 * 104 and "No data", so the success lambda only ever gets a contact. Exceptions, which may
 * themselves be null, go straight to onError.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact

class CreateContactCallback(
    private val onSuccess: (ASAPContact) -> Unit,
    private val onError: (ZDPortalException?) -> Unit
)  : ZDPortalCallback.ASAPContactCallback{
    override fun onContactDownloaded(contact: com.zoho.desk.asap.api.response.ASAPContact?) {
        if (contact==null)
            onError(ZDPortalException(104,"No data"))
        else
            onSuccess(contact)
    }

    override fun onException(exception: ZDPortalException?) {
        onError(exception)
    }
}
