/*
 * Carries an optional fee string as a Parcelable for passing between Android components.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WithdrawRewardsFeeResponseModel(
    val fee: String? = null
) : Parcelable
