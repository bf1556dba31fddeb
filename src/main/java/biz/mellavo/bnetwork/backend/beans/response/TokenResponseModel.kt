/*
 * Backend token record with id, address, decimals, symbol, rate, status, chain, timestamps, icon,
 * balance and type, all nullable with null defaults, parcelable via Parcelize.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TokenResponseModel(
    val id: Int? = null,
    val address: String? = null,
    val decimals: Int? = null,
    val symbol: String? = null,
    val rate: Float? = null,
    val status: Boolean? = null,
    val chain: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val icon:String?=null,
    val balance:Float?=null,
    val type:String?=null)
    :Parcelable
