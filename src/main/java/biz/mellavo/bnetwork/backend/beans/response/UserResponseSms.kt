package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Answer to a phone code check: the user with the phone now verified.
 */
@Parcelize
data class UserResponseSms(
    val user: BeanResponseUser? = null
) : Parcelable
