/*
 * Holds one top-staker entry; its fields match the top-earner model and default to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopStakersResponseModel(
    val name: String? = null,
    val amount: Float? = null,
    val referralCode: String? = null
) : Parcelable
