/*
 * Wraps a single String, privateKey, in a Parcelable value object.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayFeesRequestModel(
    val privateKey: String) : Parcelable
