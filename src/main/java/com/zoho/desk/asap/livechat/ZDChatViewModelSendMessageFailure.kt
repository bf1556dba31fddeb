/*
 * Turns a failed send into a ZDGCErrorMessage that pairs the exception, possibly null, with the
 * chat given at construction, and posts it to the view model's errorData.
 */
package com.zoho.desk.asap.livechat

import com.zoho.desk.asap.livechat.network.ZDGCFailed
import com.zoho.desk.asap.livechat.pojo.ZDGCErrorMessage
import com.zoho.desk.conversation.pojo.ZDChat

class ZDChatViewModelSendMessageFailure(
    private val chat: ZDChat,
    private val model: ZDChatViewModel
) : ZDGCFailed {
    override fun onFailure(exception: Exception?) {
        val data =
            ZDGCErrorMessage()
        data.exception = exception
        data.chat = chat
        (model.errorData).postValue(data)
    }
}
