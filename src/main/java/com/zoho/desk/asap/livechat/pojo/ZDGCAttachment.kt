/*
 * Describes one chat attachment as mapped by Gson. Size and createdTime are kept as strings, so
 * any numeric or date use needs parsing first.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCAttachment {
    @SerializedName("size")
    var size = ""

    @SerializedName("name")
    var name = ""

    @SerializedName("createdTime")
    var createdTime = ""

    @SerializedName("id")
    var id = ""

    @SerializedName("type")
    var type = ""

    @SerializedName("url")
    var url = ""
}
