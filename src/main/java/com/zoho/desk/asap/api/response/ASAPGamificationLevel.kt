/*
 * Nested level object that ASAPGameAchievement uses for both its current and next level; both
 * fields are nullable.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPGamificationLevel {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null
}
