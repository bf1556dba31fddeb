/*
 * Gson model of one contact; its fields lack @Expose and default to empty strings when keys are
 * missing.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPContact {

    @SerializedName("email")
    val email: String = ""

    @SerializedName("photoUrl")
    val photoUrl: String = ""

    @SerializedName("id")
    val id: String = ""

    @SerializedName("name")
    val name: String = ""
}
