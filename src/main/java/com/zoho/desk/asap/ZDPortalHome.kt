/*
 * Stores a home configuration on the shared ZDPortalHomeUtil instance and starts ZDPBaseActivity
 * to show the home screen.
 */
package com.zoho.desk.asap

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.utils.ZDPortalHomeUtil

/**
 * Entry point of the help-desk home: the cards of the modules that the configuration enables and,
 * for a signed-in user, the recent tickets.
 */
object ZDPortalHome {

    @JvmStatic
    fun setConfiguration(configuration: ZDPHomeConfiguration?) {
        // Replaces any earlier configuration; null is accepted.
        ZDPortalHomeUtil.getInstance().currentConfig = configuration
    }

    /**
     * JvmStatic lets Java call ZDPortalHome.show(activity) without going through INSTANCE.
     */
    @JvmStatic
    fun show(activity: Activity) {
        val intent = Intent(activity, ZDPBaseActivity::class.java)
        // ZDPBaseActivity picks its start screen from this extra.
        intent.putExtra("onLangChanged", "home")
        activity.startActivity(intent)
    }
}
