/*
 * Immutable, Parcelable stake request holding three plain strings; amount is text, not a number.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class StakeAmountRequestModel(
    val transactionHash: String,
    val amount: String,
    val privateKey: String
) : Parcelable
