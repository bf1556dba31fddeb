/*
 * Carries a single required, non-null email string, made Parcelable by @Parcelize.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EmailResponseModel(
    val email: String
): Parcelable
