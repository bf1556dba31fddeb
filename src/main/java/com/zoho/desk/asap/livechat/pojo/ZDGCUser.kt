/*
 * Holds a user identity as mapped by Gson, carrying a wmsId alongside its id and type.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCUser {

    @SerializedName("wmsId")
    var wmsId = ""

    @SerializedName("id")
    var id = ""

    @SerializedName("type")
    var type = ""
}
