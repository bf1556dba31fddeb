/*
 * Carries a user's profile and account flags as an immutable value that can travel between Android
 * components in a Parcel.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so no-argument construction works; most flags are nullable Ints.
 */
@Parcelize
data class BeanResponseUser(
    val userId: String? = null,
    val referralCode: String? = null,
    val username: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val isBlocked: Int? = null,
    val isActive: Int? = null,
    val wallet: String? = null,
    val hasKey: Int? = null,
    val isPhoneVerified: Boolean = false,
    val phoneVerification: Boolean = false,
    val hasPaidFee:Int? =null
) : Parcelable
