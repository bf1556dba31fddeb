/*
 * Gson model of one layout; strings default to empty, and the two flags with private setters can
 * be written from outside this class only through Gson's reflection.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class Layout {
    @SerializedName("departmentId")
    val departmentId = ""

    @SerializedName("id")
    val id = ""

    @SerializedName("layoutName")
    val layoutName = ""

    @SerializedName("module")
    val module = ""

    @SerializedName("layoutDesc")
    val layoutDesc = ""

    /**
     * Defaults to true, unlike the other flags, so a missing key reads as a standard layout.
     */
    @SerializedName("isStandardLayout")
    val isStandardLayout = true

    @SerializedName("hasLogo")
    var hasLogo = false
        private set

    @SerializedName("isDefaultLayout")
    var isDefaultLayout = false
        private set

    @SerializedName("photoURL")
    val photoURL = ""
}
