/*
 * Starts the shared base activity on the tickets screen. Its initializer makes the same two
 * TicketUtil calls as ZDPortalSubmitTicket, so whichever object loads first runs them.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity

/**
 * Entry point of the signed-in user's tickets. ZDPCommonUtil looks this class up by name to know
 * that the tickets module is available.
 */
object ZDPortalTickets {

    init {
        TicketUtil.getInstance().init()
        TicketUtil.getInstance().registerForLogout()
    }

    @JvmStatic
    fun show(activity: Activity) {
        val intent = Intent(activity, ZDPBaseActivity::class.java)
        // This value is the only difference from the submit-ticket launch.
        intent.putExtra("onLangChanged", "tickets")
        activity.startActivity(intent)
    }
}
