/*
 * Adapts the portal contacts callback to two lambdas, so a contacts search yields either its
 * contact list or an error.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.ASAPContacts

class SearchContactsByAccountCallback(private val onSuccess: (List<ASAPContact>?) -> Unit,
                                      private val onError: (ZDPortalException?) -> Unit):ZDPortalCallback.ASAPContactsCallback {
    override fun onContactsDownloaded(contactsList: ASAPContacts?) {
        // A missing or empty list counts as a failure, so onSuccess only ever receives a non-empty
        // list.
        if(contactsList?.data.isNullOrEmpty().not()){
            onSuccess(contactsList?.data)
        }else{
            onError(ZDPortalException(104,"No data"))
        }
    }

    override fun onException(exception: ZDPortalException?) {
        onError(exception)
    }

}
