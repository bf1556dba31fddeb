/*
 * Holds id_token and email Strings, which @Parcelize writes to a Parcel in constructor order.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SigninTwitterRequestModel(
    val id_token: String,
    val email: String
) : Parcelable
