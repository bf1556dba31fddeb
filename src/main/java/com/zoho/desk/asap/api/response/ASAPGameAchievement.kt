/*
 * Gson model of a user's gamification progress: points and badge count arrive as strings, while
 * the current and next level nest ASAPGamificationLevel objects, all nullable.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPGameAchievement {
    @Expose
    @SerializedName("points")
    var points: String? = null

    @Expose
    @SerializedName("badgeCount")
    var badgeCount: String? = null

    @Expose
    @SerializedName("level")
    var level: ASAPGamificationLevel? = null

    @Expose
    @SerializedName("nextLevel")
    var nextLevel: ASAPGamificationLevel? = null
}
