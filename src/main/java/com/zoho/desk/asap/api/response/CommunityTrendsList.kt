/*
 * Unlike the other wrappers, "data" here is a single nullable CommunityTrend, not a list.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityTrendsList {
    @Expose
    @SerializedName("data")
    var data: CommunityTrend? = null
}
