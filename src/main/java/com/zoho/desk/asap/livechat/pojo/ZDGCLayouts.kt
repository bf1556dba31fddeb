/*
 * Describes a message layout as mapped by Gson, as ordered rows that each hold their own columns.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCLayouts {

    @SerializedName("rows")
    var rows = ArrayList<ZDGCRow>()
}
