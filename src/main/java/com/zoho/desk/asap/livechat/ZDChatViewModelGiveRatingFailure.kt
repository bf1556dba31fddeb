/*
 * Reports a failed give-rating request: it posts a ZDGCErrorMessage with the exception, possibly
 * null, and the rated message's chat to the view model's errorData.
 */
package com.zoho.desk.asap.livechat

import com.zoho.desk.asap.livechat.network.ZDGCFailed
import com.zoho.desk.asap.livechat.pojo.ZDGCErrorMessage
import com.zoho.desk.conversation.pojo.ZDMessage

class ZDChatViewModelGiveRatingFailure(private val message: ZDMessage, private val model: ZDChatViewModel) :
    ZDGCFailed {
    override fun onFailure(exception: Exception?) {
        val data = ZDGCErrorMessage()
        data.exception = exception
        data.chat = message.getChat()
        (model.errorData).postValue(data)
    }
}
