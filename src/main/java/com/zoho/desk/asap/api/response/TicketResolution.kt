/*
 * Gson model of a ticket resolution: its content, the unparsed modified time and an ASAPUser for
 * modifiedBy, all nullable.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TicketResolution {

    @Expose
    @SerializedName("content")
    var content: String? = null

    @Expose
    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @Expose
    @SerializedName("modifiedBy")
    var modifiedBy: ASAPUser? = null
}
