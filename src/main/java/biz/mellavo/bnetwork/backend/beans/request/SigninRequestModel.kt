/*
 * Bundles email and password Strings into one Parcelable value object.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SigninRequestModel(
    val email: String,
    val password: String) : Parcelable
