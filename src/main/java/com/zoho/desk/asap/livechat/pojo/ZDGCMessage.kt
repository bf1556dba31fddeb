/*
 * Holds a payload with a type, an appId and a free-form message map, as mapped by Gson. The map is
 * a Hashtable, which rejects null keys and values.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName
import java.util.Hashtable

class ZDGCMessage {

    @SerializedName("type")
    var type = ""

    @SerializedName("message")
    var message = Hashtable<String, Any>()

    @SerializedName("appId")
    var appId = ""
}
