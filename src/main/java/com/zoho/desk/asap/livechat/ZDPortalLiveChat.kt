/*
 * Keeps one shared instance and the chat screen's static entry points. show records the
 * application context, readies the chat SDK, and hands the activity to ZDUtil.checkAndShow.
 */
package com.zoho.desk.asap.livechat

import android.app.Activity
import android.content.Context
import com.zoho.desk.asap.livechat.util.ZDUtil
import com.zoho.desk.conversation.ZDChatSDK

/**
 * Entry point of the help-desk live chat: show opens the chat screen when the portal's
 * configuration has the guided conversation or the Zia bot enabled.
 */
class ZDPortalLiveChat private constructor() {

    /**
     * The application context the chat was last shown with.
     */
    var context: Context? = null

    companion object {
        private val instance = ZDPortalLiveChat()

        /**
         * The visitor's WMS id of the current session (push messages are addressed to it).
         */
        @JvmStatic
        var userId: String = ""

        @JvmStatic
        fun getInstance(): ZDPortalLiveChat = instance

        @JvmStatic
        fun show(activity: Activity) {
            instance.context = activity.applicationContext
            ZDChatSDK.getInstance().init(activity.applicationContext, false)
            // Any data callback left from an earlier show is cleared before the check runs again.
            ZDUtil.clearDataCallback()
            ZDUtil.checkAndShow(activity, false)
        }

        /**
         * Each call returns a new fragment, not a shared one.
         */
        @JvmStatic
        fun getChatFragment(): ZDChatFragment = ZDChatFragment()
    }
}
