/*
 * Holds a name/value pair as mapped by Gson; only name is declared nullable.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCMeta {

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("value")
    var value = ""
}
