package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * CONFIRM_PASSWORD
 */
@Parcelize
data class BeanRequestConfirmPassword(
    val email: String,
    val code: String,
    val password: String,
    val password_confirmation: String,
    val token: String
) : Parcelable
