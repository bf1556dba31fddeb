/*
 * Parcelable request carrying a single wallet string.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the wallet property into the Parcel.
 */
@Parcelize
data class VerifyKeyModel(
    val wallet: String
): Parcelable
