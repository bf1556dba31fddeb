/*
 * On a successful ticket-field fetch for a signed-in user, stores an editable secondaryContacts
 * field on the binder as ccField, then leaves the dispatcher group.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class AddEditTicketBinderFetchTicketFieldsSuccess(private val group: ASAPDispatcherGroup,
                                                           private val binder: AddEditTicketBinder):
    (ArrayList<TicketField>) -> Unit {
    override fun invoke(fieldsList: ArrayList<TicketField>) {
        fieldsList.forEach { ticketField ->
            if (ticketField.name == "secondaryContacts" && binder.prefUtil.isUserSignedIn()) {
                if (!ticketField.isReadOnly) {
                    // Both id and apiName take the field name, so each reads secondaryContacts; if
                    // several fields match, the last one is kept.
                    ticketField.id = ticketField.name
                    ticketField.apiName = ticketField.name
                    binder.ccField = ticketField
                }
            }
        }
        group.leave()
    }
}
