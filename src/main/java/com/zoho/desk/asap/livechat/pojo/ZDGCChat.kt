/*
 * Holds a single chat message as mapped by Gson and serves as the element type of conversation and
 * session lists. Nested JSON such as layout, text, info and externalInfo stays as raw JsonObject
 * trees rather than typed classes.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ZDGCChat {

    /**
     * Stays null when the message carries no file.
     */
    @SerializedName("attachment")
    var attachment: ZDGCAttachment? = null

    @SerializedName("index")
    var index: Long = 0

    @SerializedName("showLoading")
    var showLoading = false

    @SerializedName("layout")
    var layout = JsonObject()

    @SerializedName("text")
    var text = JsonObject()

    @SerializedName("info")
    var info = JsonObject()

    /**
     * The JSON key "id" is bound to messageId, so the property name differs from the wire name.
     */
    @SerializedName("id")
    var messageId = ""

    /**
     * Filled from the "displayMessage" key, not a "message" key.
     */
    @SerializedName("displayMessage")
    var message = ""

    @SerializedName("createdTime")
    var createdTime = ""

    @SerializedName("actor")
    var actor = ZDGCActor()

    @SerializedName("type")
    var type = ""

    @SerializedName("direction")
    var direction = ""

    @SerializedName("status")
    var status = ""

    @SerializedName("meta")
    var meta = ArrayList<ZDGCMeta>()

    @SerializedName("externalInfo")
    var externalInfo:JsonObject = JsonObject()



}
