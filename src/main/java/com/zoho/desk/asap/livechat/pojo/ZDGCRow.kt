/*
 * Holds one layout row as mapped by Gson: its columns plus an arrangement string that is empty by
 * default.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCRow {

    @SerializedName("columns")
    var columns = ArrayList<ZDGCColumn>()

    @SerializedName("arrangement")
    var arrangement = ""
}
