/*
 * Carries subject and description Strings, and the data class supplies equals, hashCode and copy.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendSupportRequestModel(
    val subject: String,
    val description: String
) : Parcelable
