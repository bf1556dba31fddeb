/*
 * Handles a failed upload of a message. IOException and SocketException are dropped without a
 * report. Any other exception is wrapped with the message's chat in a ZDGCErrorMessage and posted
 * to errorData.
 */
package com.zoho.desk.asap.livechat

import com.zoho.desk.asap.livechat.network.ZDGCFailed
import com.zoho.desk.asap.livechat.pojo.ZDGCErrorMessage
import com.zoho.desk.conversation.pojo.ZDMessage

import java.io.IOException
import java.net.SocketException

class ZDChatUploadFailure(private val message: ZDMessage, private val model: ZDChatViewModel) :
    ZDGCFailed {

    override fun onFailure(exception: Exception?) {
        // A null exception fails both checks, so it reaches the else branch and is posted with a
        // null exception field.
        if (exception is IOException ||  exception is SocketException) {
            //Skipping the network error message
        } else {
            val error = ZDGCErrorMessage()
            error.exception = exception
            error.chat = message.chat
            model.errorData.postValue(error)
        }
    }
}
