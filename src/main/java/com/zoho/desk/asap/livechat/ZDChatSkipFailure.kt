/*
 * Reports a failed operation for a chat: it wraps the exception and the chat given at construction
 * in a ZDGCErrorMessage and posts it to the view model's errorData.
 */
package com.zoho.desk.asap.livechat

import com.zoho.desk.asap.livechat.network.ZDGCFailed
import com.zoho.desk.asap.livechat.pojo.ZDGCErrorMessage
import com.zoho.desk.conversation.pojo.ZDChat

class ZDChatSkipFailure(private val chat: ZDChat, private val model: ZDChatViewModel) :
    ZDGCFailed {

    override fun onFailure(exception: Exception?) {
        val error = ZDGCErrorMessage()
        error.exception = exception
        error.chat = chat
        model.errorData.postValue(error)
    }
}
