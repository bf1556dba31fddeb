package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Answer to a login: the account's email and the token of the code sent to it, and whether the
 * phone is verified.
 */
@Parcelize
data class SigninResponseModel(
    val email: String,
    val token: String,
    val phoneVerification: Boolean
) : Parcelable
