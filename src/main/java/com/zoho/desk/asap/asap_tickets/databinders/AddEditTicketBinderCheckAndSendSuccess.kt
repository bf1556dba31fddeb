/*
 * Handles a successful ticket submission: it reports the ticket to the add-ticket callback, shows
 * a success toast and passes a result to other binders; for a signed-in user it then opens the
 * ticket detail preview screen with the ticket's details.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.os.Bundle

import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

internal class AddEditTicketBinderCheckAndSendSuccess(private val binder: AddEditTicketBinder):
    (Ticket) -> Unit {
    override fun invoke(res: Ticket) {
        binder.ticketUtil.triggerAddTicketCallback(res, null)
        binder.uiHandler?.showToast(
            binder.deskCommonUtil.getString(binder.context, R.string.DeskPortal_Submitticket_success_msg)
        )
        // Passes true only when no user is signed in, and false otherwise.
        binder.setResultToBinders(if (!binder.prefUtil.isUserSignedIn()) true else false)
        if (binder.prefUtil.isUserSignedIn()) {
            binder.navHandler?.startNavigation(
                ZPlatformNavigationData.Builder().add().passOn()
                    .passData(Bundle().apply {
                        putBoolean("isPreview", true)
                        // Inside binder.run, isDeptClosed and isLayoutClosed resolve on the
                        // binder, while the put calls still go to the Bundle.
                        binder.run {
                            putString("ticketId", res.id)
                            putString("ticketNumber", res.ticketNumber)
                            putString("ticketChannel", res.channel)
                            putBoolean("isDeptFinished", isDeptClosed)
                            putBoolean("isLayoutFinished", isLayoutClosed)
                        }
                    }).setNavigationKey("ticketDetailPreviewScreen")
                    .build()
            )
        }
    }
}
