/*
 * Contract for starting a chat from a supplied Activity.
 */
package com.zoho.desk.asap.common.utils

import android.app.Activity

interface ZDPGCStartChatInterface {
    fun startChat(activity: Activity)
}
