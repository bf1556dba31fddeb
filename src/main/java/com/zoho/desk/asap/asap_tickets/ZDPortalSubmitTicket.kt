/*
 * Opens the ticket form and lets a host app queue values for that form before it opens. Loading
 * the object runs the shared ticket setup first, so both calls can be made in either order.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity

/**
 * Entry point of the submit-ticket form. ZDPCommonUtil looks this class up by name to know that
 * ticket submission is available.
 */
object ZDPortalSubmitTicket {

    /**
     * Runs once, when the object is first touched from Kotlin or Java, so both setup calls finish
     * before any show or prefill call.
     */
    init {
        TicketUtil.getInstance().init()
        TicketUtil.getInstance().registerForLogout()
    }

    @JvmStatic
    fun show(activity: Activity) {
        val intent = Intent(activity, ZDPBaseActivity::class.java)
        // ZDPortalTickets starts the same activity with "tickets" under this key, so this value is
        // the only thing that tells the two launches apart.
        intent.putExtra("onLangChanged", "submitTicket")
        activity.startActivity(intent)
    }

    /**
     * Values that fill the form of the given department and layout when it opens.
     */
    @JvmStatic
    fun preFillTicketFields(fields: List<PreFillTicketField>, departmentId: String, layoutId: String) {
        TicketUtil.getInstance().checkAndAddToList(fields, departmentId, layoutId, 2)
    }
}
