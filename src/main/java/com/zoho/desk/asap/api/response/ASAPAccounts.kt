package com.zoho.desk.asap.api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a list response whose items sit under the "data" key.
 */
class ASAPAccounts {
    @Expose
    @SerializedName("data")
    val data = ArrayList<ASAPAccount>()
}

/** The name the tickets module uses for the accounts list. */
typealias AccountsList = ASAPAccounts
