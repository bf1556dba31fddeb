/*
 * Gson-read account entry whose three string fields default to empty when their JSON keys are
 * missing.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.SerializedName

class ASAPAccount {
    @SerializedName("accountName")
    val accountName: String = ""

    @SerializedName("mappingType")
    val mappingType: String = ""

    @SerializedName("id")
    val id: String = ""

}
