/*
 * Opens the knowledge base screen: show() starts ZDPBaseActivity with the "onLangChanged" extra
 * set to "Solutions". The object's init block runs once, on first access. As a result, KBUtil is
 * initialised and registerForLogout has run before the first show() starts the activity.
 */
package com.zoho.desk.asap.kb

import android.app.Activity
import android.content.Intent
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.kb.utils.KBUtil

/**
 * Entry point of the knowledge base. ZDPCommonUtil looks this class up by name to know that the
 * knowledge base is available.
 */
object ZDPortalKB {

    /** Where a search inside an article list looks; GLOABAL is the whole knowledge base. */
    enum class SearchScope {
        GLOABAL, CATEGORY, SECTION
    }

    init {
        KBUtil.getInstance().init()
        KBUtil.getInstance().registerForLogout()
    }

    @JvmStatic
    fun show(activity: Activity) {
        val intent = Intent(activity, ZDPBaseActivity::class.java)
        intent.putExtra("onLangChanged", "Solutions")
        activity.startActivity(intent)
    }
}
