/*
 * Pairs a chat with the exception raised for it; both default to null and carry no Gson mapping.
 */
package com.zoho.desk.asap.livechat.pojo

import com.zoho.desk.conversation.pojo.ZDChat

class ZDGCErrorMessage {
    var chat: ZDChat? = null
    var exception: Exception? = null
}
