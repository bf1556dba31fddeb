/*
 * Wraps the JSON "data" array of badges, left as an empty list when the key is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPBadges {
    @Expose
    @SerializedName("data")
    var data = ArrayList<ASAPBadge>()
}
