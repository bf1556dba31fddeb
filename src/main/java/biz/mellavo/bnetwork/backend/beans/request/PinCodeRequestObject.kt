/*
 * Pairs a code String with a token String in one Parcelable value.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PinCodeRequestObject(
    val code : String,
    val token: String) : Parcelable
