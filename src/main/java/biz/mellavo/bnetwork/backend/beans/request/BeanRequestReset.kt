/*
 * Holds one email string, made Parcelable by generated @Parcelize code.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanRequestReset(
    val email: String
) : Parcelable
