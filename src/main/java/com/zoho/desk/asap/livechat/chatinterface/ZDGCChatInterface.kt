/*
 * Contract through which each incoming chat message, possibly null, reaches a listener.
 */
package com.zoho.desk.asap.livechat.chatinterface

import com.zoho.desk.conversation.pojo.ZDMessage

interface ZDGCChatInterface {

    fun onMessage(message: ZDMessage?)
}
