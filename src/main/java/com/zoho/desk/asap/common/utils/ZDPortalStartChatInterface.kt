/*
 * Adds a business-hours check that accepts a null Context to the chat-start contract.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context

interface ZDPortalStartChatInterface: ZDPGCStartChatInterface {
    fun isChatAllowedInBusinessHours(context: Context?): Boolean
}
