/*
 * Holds one cell of a layout row as mapped by Gson. The text, html and input fields are untyped
 * key/value maps that Gson fills with generic JSON values.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCColumn {

    @SerializedName("id")
    var id = ""

    @SerializedName("type")
    var type = ""

    @SerializedName("text")
    var text = hashMapOf<String, Any>()

    @SerializedName("html")
    var html = hashMapOf<String, Any>()

    @SerializedName("input")
    var input = hashMapOf<String, Any>()
}
