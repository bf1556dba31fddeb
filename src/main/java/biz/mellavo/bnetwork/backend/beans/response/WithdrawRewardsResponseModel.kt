/*
 * Carries an optional token and email, both null by default, as a Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawRewardsResponseModel(
        val token: String? = null,
        val email: String? = null
) : Parcelable
