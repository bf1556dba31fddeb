/*
 * Wraps the JSON "data" array of contacts, left empty when the key is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPContacts {
    @Expose
    @SerializedName("data")
    val data = ArrayList<ASAPContact>()
}
