/*
 * Wraps the JSON "data" array of ASAPUser entries, left empty when the key is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPUsersList {
    @Expose
    @SerializedName("data")
    val data = ArrayList<ASAPUser>()
}
