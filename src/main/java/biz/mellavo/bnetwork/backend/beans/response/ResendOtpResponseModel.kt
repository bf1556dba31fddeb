/*
 * Carries the token from an OTP resend, parcelable between Android components.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResendOtpResponseModel(
        val token: String
) : Parcelable
