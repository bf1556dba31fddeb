/*
 * Turns a contact-search response into lambda calls. A null response, null data or an empty list
 * is reported as an error with code 104 and "No data".
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.ASAPContacts

class SearchContactsCallback(
    private val onSuccess: (List<ASAPContact>) -> Unit,
    private val onError: (ZDPortalException?) -> Unit
) : ZDPortalCallback.ASAPContactsCallback {

    override fun onContactsDownloaded(contactsList: ASAPContacts?){
        // Because an empty result counts as an error, a search with no matches reaches onError
        // instead of onSuccess with an empty list.
        if (contactsList?.data.isNullOrEmpty())
            onError(ZDPortalException(104,"No data"))
        else
            onSuccess(contactsList?.data ?: ArrayList())
        }
    override fun onException(exception: ZDPortalException?) {
        onError(exception)
    }
}
