/*
 * Opens the community screen and, once per process, sets up the community's shared state.
 */
package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.asap_community.utils.CommunityUtil
import com.zoho.desk.asap.common.activities.ZDPBaseActivity

/**
 * Entry point of the community. ZDPCommonUtil looks this class up by name to know that the
 * community is available.
 */
object ZDPortalCommunity {

    /**
     * An object's init block runs once, on first access, so the setup and the logout registration
     * happen before the first show call.
     */
    init {
        CommunityUtil.getInstance().init()
        CommunityUtil.getInstance().registerForLogout()
    }

    @JvmStatic
    fun show(activity: Activity) {
        val intent = Intent(activity, ZDPBaseActivity::class.java)
        intent.putExtra("onLangChanged", "Community")
        activity.startActivity(intent)
    }
}
