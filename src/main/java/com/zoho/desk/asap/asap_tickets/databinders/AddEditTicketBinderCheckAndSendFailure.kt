/*
 * Handles a failed ticket submission: it passes the exception with a null ticket to the add-ticket
 * callback, hides the loader, sets a failure message, shows an error toast, clears isdataloading
 * and re-renders the top navigation bar.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class AddEditTicketBinderCheckAndSendFailure(private val binder: AddEditTicketBinder):
    (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        binder.ticketUtil.triggerAddTicketCallback(null, it)
        binder.hideLoader()
        binder.serverErrorMsg = binder.deskCommonUtil.getString(
                binder.context, R.string.DeskPortal_Toastmsg_add_ticket_failure
            )
        binder.handleErrorToast(it)
        binder.isdataloading = false
        binder.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)

    }
}
