/*
 * Gson model of a community user profile made of eight nullable string fields, each marked @Expose
 * so it is still read when Gson is set to skip unannotated fields; a key missing from the JSON
 * leaves its field null.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPCommunityUser {

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("profileName")
    var profileName: String? = null

    @Expose
    @SerializedName("roleName")
    var roleName: String? = null

    /**
     * The time is kept as the raw JSON string; nothing here parses it.
     */
    @Expose
    @SerializedName("joiningTime")
    var joiningTime: String? = null

    @Expose
    @SerializedName("userType")
    var userType: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("photoUrl")
    var photoUrl: String? = null
}
