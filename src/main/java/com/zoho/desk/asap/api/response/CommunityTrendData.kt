/*
 * One trend point: a date and its count, both kept as unparsed nullable strings.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityTrendData {
    @Expose
    @SerializedName("date")
    var date: String? = null

    @Expose
    @SerializedName("count")
    var count: String? = null
}
