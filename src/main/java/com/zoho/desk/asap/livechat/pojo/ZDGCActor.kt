/*
 * Holds a chat message's sender as mapped by Gson. Each field keeps its empty-string default when
 * its key is absent from the JSON.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCActor {

    @SerializedName("name")
    var name = ""

    @SerializedName("id")
    var id = ""

    @SerializedName("type")
    var type = ""

    @SerializedName("service")
    var service = ""

    @SerializedName("photoUrl")
    var photoUrl = ""
}
