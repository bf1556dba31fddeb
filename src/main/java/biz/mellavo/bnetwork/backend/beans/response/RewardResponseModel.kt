/*
 * Holds a reward amount and its creation time as a string; both default to null when absent.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RewardResponseModel(
        val amount: Float? = null,
        val createdAt: String? = null
) : Parcelable
