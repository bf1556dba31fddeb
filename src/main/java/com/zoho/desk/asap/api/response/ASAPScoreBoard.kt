/*
 * Gson model of one scoreboard row; pointsEarned stays a string, so any arithmetic needs the
 * caller to parse it first.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPScoreBoard {
    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("pointsEarned")
    var pointsEarned: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null
}
