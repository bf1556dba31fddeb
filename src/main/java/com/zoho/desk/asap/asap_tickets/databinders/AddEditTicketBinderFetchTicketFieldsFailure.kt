/*
 * Ticket-field fetch failure handler that ignores the exception and only calls leave on its
 * dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class AddEditTicketBinderFetchTicketFieldsFailure(private val group: ASAPDispatcherGroup):
    (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        group.leave()
    }
}
