/*
 * Wraps the JSON "data" array of scoreboard rows, left empty when the key is absent.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ASAPScoreBoards {

    @Expose
    @SerializedName("data")
    var data = ArrayList<ASAPScoreBoard>()
}
