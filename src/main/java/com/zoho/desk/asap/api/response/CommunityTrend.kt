/*
 * Holds a community's post and comment trend data, each nullable.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityTrend {

    /**
     * The Kotlin name topicTrend maps to the JSON key "postTrend".
     */
    @Expose
    @SerializedName("postTrend")
    var topicTrend: CommunityTrendData? = null

    @Expose
    @SerializedName("commentTrend")
    var commentTrend: CommunityTrendData? = null
}
