/*
 * Carries a referrer's name, referral code and phone number as nullable Parcelable fields.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReferrerResponseModel(
    val name: String? = null,
    val referralCode: String? = null,
    val phoneNumber: String? = null
) : Parcelable
