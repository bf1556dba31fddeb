/*
 * Carries one user record as an immutable value whose properties all default to null when absent.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances fit in a Bundle.
 */
@Parcelize
data class Init(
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
    val hasKey: Int? = null
) : Parcelable
