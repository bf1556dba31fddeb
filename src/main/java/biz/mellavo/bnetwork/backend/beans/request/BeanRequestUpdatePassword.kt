/*
 * Pairs currentPassword with password as one immutable, Parcelable data class value.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanRequestUpdatePassword(
    val currentPassword: String,
     val password: String
) : Parcelable
