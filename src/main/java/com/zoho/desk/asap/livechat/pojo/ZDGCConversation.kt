/*
 * Holds one batch of chat messages as mapped by Gson, with isHasMore set from the server's flag.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCConversation {

    @SerializedName("isHasMore")
    var isHasMore = false

    @SerializedName("data")
    var data = ArrayList<ZDGCChat>()
}
