/*
 * Gson model of a user label's display style: background color, text color and shape, each kept as
 * an unparsed nullable string.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPUserLabelPref {

    @Expose
    @SerializedName("bgColor")
    var bgColor: String? = null

    @Expose
    @SerializedName("textColor")
    var textColor: String? = null

    @Expose
    @SerializedName("shape")
    var shape: String? = null
}
