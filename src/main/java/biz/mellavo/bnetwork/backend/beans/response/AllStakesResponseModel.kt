/*
 * Holds a String total beside an optional stake list; both default to null when omitted.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllStakesResponseModel (
    val total: String? = null,
    val staking: List<StakeResponseModel>? = null
) : Parcelable
