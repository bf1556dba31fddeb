/*
 * Gson model of a user's community counts, kept as nullable strings, plus a follow flag.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPUserStatistics {
    @Expose
    @SerializedName("commentCount")
    var commentCount: String? = null

    @Expose
    @SerializedName("followersCount")
    var followersCount: String? = null

    @Expose
    @SerializedName("postCount")
    var postCount: String? = null

    /**
     * Non-null Boolean that stays false when the key is missing.
     */
    @Expose
    @SerializedName("isFollowing")
    var isFollowing = false
}
