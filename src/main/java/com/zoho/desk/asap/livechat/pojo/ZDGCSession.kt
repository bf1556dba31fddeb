/*
 * Holds a session's ids, optional chat data and optional user JSON, as mapped by Gson. Data and
 * user stay null when their keys are missing, unlike the string ids, which default to empty.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ZDGCSession {

    @SerializedName("data")
    var data:ArrayList<ZDGCChat>? = null

    @SerializedName("user")
    var user:JsonObject? = null

    @SerializedName("id")
    var id = ""

    @SerializedName("scopeId")
    var scopeId = ""

    @SerializedName("appId")
    var appId = ""
}
