/*
 * Holds one claim record as a Parcelable value; every field is nullable and defaults to null, so
 * absent values stay null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyClaimsResponseModel(
    val id:Int? = null,
    val swap_id:String? = null,
    val claim_txn_hash:String? = null,
    val claim_amount:Float? = null,
    val claimed_at:String? = null
): Parcelable
