package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField

/**
 * Entry point of the submit-ticket form. ZDPCommonUtil looks this class up by name to know that
 * ticket submission is available.
 */
object ZDPortalSubmitTicket {

    init {
        ticketUtil("init")
        ticketUtil("registerForLogout")
    }

    /**
     * Calls TicketUtil by name, as ZDPCommonUtil reaches the modules: it comes with the ticket
     * screens (and the platform renderer they need), while this entry point is called by the app.
     */
    private fun ticketUtil(method: String, vararg args: Any?): Any? {
        val type = Class.forName("com.zoho.desk.asap.asap_tickets.utils.TicketUtil")
        val util = type.getMethod("getInstance").invoke(null)
        return type.methods.first { it.name == method && it.parameterCount == args.size }.invoke(util, *args)
    }

    @JvmStatic
    fun show(activity: Activity) {
        // By name, as ZDPCommonUtil loads the modules: the screens need the platform renderer.
        val intent = Intent().setClassName(activity, "com.zoho.desk.asap.common.activities.ZDPBaseActivity")
        intent.putExtra("onLangChanged", "submitTicket")
        activity.startActivity(intent)
    }

    /**
     * Values that fill the form of the given department and layout when it opens.
     */
    @JvmStatic
    fun preFillTicketFields(fields: List<PreFillTicketField>, departmentId: String, layoutId: String) {
        ticketUtil("checkAndAddToList", fields, departmentId, layoutId, 2)
    }
}
