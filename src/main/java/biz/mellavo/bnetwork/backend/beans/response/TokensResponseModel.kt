/*
 * Holds one token entry; all six fields are nullable strings defaulting to null, and @Parcelize
 * generates the Parcelable code.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TokensResponseModel(
    val balance: String? = null,
    val price: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val contract_address: String? = null,
    val chain: String? = null
) : Parcelable
