/*
 * Holds the ten fields of a registration request as a Parcelable data class, so it can travel in
 * Bundles and Intents.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanRequestRegister(
    val username: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val password: String,
    val passwordConfirmation: String,
    val referralCode: String,
    val country: String,
    val device: String
) : Parcelable
