package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * A user as an answer carries it, with the same fields as BeanResponseUser.
 */
@Parcelize
data class UserPinModelResponse(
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
    val hasPaidFee: Int? = null
) : Parcelable
