/*
 * Pairs a title with an amount; both default to null, so either may be missing from a response.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RewardsByDateResponseModel(
        val title: String? = null,
        val amount: Float? = null
) : Parcelable
