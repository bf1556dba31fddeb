/*
 * Holds an optional total as text and an optional mutable withdrawal list, both defaulting to
 * null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllWithdrawsResponseModel(
        val total: String? = null,
        val withdrawals: MutableList<WithdrawResponseModel>? = null
) : Parcelable
