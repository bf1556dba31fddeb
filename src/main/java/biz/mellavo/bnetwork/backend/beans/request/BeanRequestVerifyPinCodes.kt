/*
 * Groups two PinCodeRequestObject values, one under email and one under phone, as Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanRequestVerifyPinCodes(
    val email: PinCodeRequestObject,
    val phone: PinCodeRequestObject
) : Parcelable
