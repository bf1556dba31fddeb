/*
 * Adapts the ticket-details callback to two lambdas for a ticket update; a null ticket goes to
 * onError with a null exception, so onSuccess only receives a non-null Ticket.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket

class UpdateTicketCallback(private val onError:(ZDPortalException?)-> Unit,
                           private val onSuccess:(Ticket)-> Unit):
    ZDPortalCallback.TicketDetailsCallback {
    override fun onException(exception: ZDPortalException?) {
        onError(exception)
    }

    override fun onTicketDetailsCallback(ticketDetails: Ticket?) {
        if(ticketDetails == null){
            onError(null)
        }else{
            onSuccess(ticketDetails)
        }
    }
}
