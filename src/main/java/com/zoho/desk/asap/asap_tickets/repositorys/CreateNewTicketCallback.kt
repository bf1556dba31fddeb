/*
 * Forwards the outcome of a ticket-creation request to two lambdas: the created ticket goes to
 * onSuccess and any exception goes to onError, with nothing changed.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

class CreateNewTicketCallback(
    private val onSuccess: (Ticket) -> Unit,
    private val onError: (ZDPortalException) -> Unit
) : ZDPortalCallback.CreateTicketCallback {

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

    override fun onTicketCreated(ticket: Ticket) {
        onSuccess(ticket)
    }
}
