/*
 * Bundles email, code and token strings into one Parcelable data class.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanRequestVerifyPin(
    val email: String,
    val code: String,
    val token: String
) : Parcelable
