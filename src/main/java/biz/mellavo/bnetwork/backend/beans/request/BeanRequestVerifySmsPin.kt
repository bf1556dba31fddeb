/*
 * Carries userId, code and token strings together as one Parcelable data class.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanRequestVerifySmsPin(
    val userId: String,
    val code: String,
    val token: String
) : Parcelable
