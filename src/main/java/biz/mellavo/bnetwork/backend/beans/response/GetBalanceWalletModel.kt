/*
 * Describes one wallet record as a Parcelable value.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field, numeric or text, is nullable and defaults to null.
 */
@Parcelize
data class GetBalanceWalletModel(
    val id: Float? = null,
    val user_id: String? = null,
    val balance: Float? = null,
    val address: String? = null,
    val value: Float? = null,
    val status: Float? = null
) : Parcelable
