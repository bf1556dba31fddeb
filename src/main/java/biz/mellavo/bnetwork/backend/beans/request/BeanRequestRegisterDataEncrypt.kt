/*
 * Wraps one data string in a Parcelable request bean.
 */
package biz.mellavo.bnetwork.backend.beans.request

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BeanRequestRegisterDataEncrypt(
    val data: String,
) : Parcelable
