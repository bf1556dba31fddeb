/*
 * Holds process-wide chat state through a lazily created singleton. It records whether init has
 * run and hooks chat into the common desk utilities.
 */
package com.zoho.desk.asap.withchat.utils

import android.app.Activity
import android.content.Context
import com.zoho.desk.asap.api.ZohoDeskPortalSDK.Logger.checkAndLogMessage
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPortalStartChatInterface
import com.zoho.desk.chat.ChatUtil
import com.zoho.desk.chat.ZDPortalChat

class ZDPortalSDKWithChatUtil {
    companion object {
        private var instance: ZDPortalSDKWithChatUtil? = null
        fun getInstance(): ZDPortalSDKWithChatUtil {
            if (instance == null)
                instance = ZDPortalSDKWithChatUtil()
            return instance!!
        }
    }

    private var isInit: Boolean = false
    private var isInitInterfaceRegistered: Boolean = false

    /**
     * Returns false, and logs a message, until init has been called on this instance.
     */
    fun checkInit(): Boolean {
        if (!isInit) {
            checkAndLogMessage("Zoho Desk Portal UI with Chat ZDChatSDK is not yet initDesk.")
        }
        return isInit
    }

    fun init() {
        this.isInit = true
    }

    fun registerChatInterface() {
        // Registration is skipped while ZohoDeskAPIImpl has no instance, so this call has an
        // effect only after the API layer exists.
        if (!isInitInterfaceRegistered && ZohoDeskAPIImpl.getInstance() != null) {
            // The installed interface opens the chat screen through ZDPortalChat and answers
            // business-hours availability through ChatUtil.
            DeskCommonUtil.getInstance().setChatInterface(object : ZDPortalStartChatInterface {

                override fun startChat(activity: Activity) {
                    ZDPortalChat.show(activity)
                }

                override fun isChatAllowedInBusinessHours(context: Context?): Boolean {
                    return ChatUtil.getInstance()
                        .isChatAvailableByBusinessHours(context)
                }
            })
        }
    }
}
