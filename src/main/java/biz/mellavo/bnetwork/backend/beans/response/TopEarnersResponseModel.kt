/*
 * Holds one top-earner entry whose nullable fields, including the Float amount, all default to
 * null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopEarnersResponseModel (
    val name: String? = null,
    val amount: Float? = null,
    val referralCode: String? = null
): Parcelable
