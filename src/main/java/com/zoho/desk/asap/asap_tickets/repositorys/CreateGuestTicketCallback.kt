/*
 * Forwards the outcome of creating a guest ticket to the caller's lambdas: the created ticket goes
 * to onSuccess and any exception goes to onError, both unchanged.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

class CreateGuestTicketCallback(
    private val onSuccess: (Ticket) -> Unit,
    private val onError: (ZDPortalException) -> Unit
) : ZDPortalCallback.CreateGuestTicketCallback {
    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

    override fun onGuestTicketCreated(ticket: Ticket) {
        onSuccess(ticket)
    }
}
