/*
 * Forwards a resolution result to the lambdas unchanged. Unlike the contact callbacks, a null
 * resolution reaches onSuccess instead of becoming an error, and the exception given to onError
 * may also be null.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.TicketResolution

class GetTicketResolutionCallback(
    private val onError: (ZDPortalException?) -> Unit,
    private val onSuccess: (TicketResolution?) -> Unit
) : ZDPortalCallback.TicketResolutionCallback {

    override fun onException(exception: ZDPortalException?) {
        onError(exception)
    }

    override fun onResolutionDownloaded(ticketResolution: TicketResolution?) {
        onSuccess(ticketResolution)
    }
}
