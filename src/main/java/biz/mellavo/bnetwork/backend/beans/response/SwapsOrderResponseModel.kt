/*
 * Parcelable swap order response carrying an optional success flag and message.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SwapsOrderResponseModel (
    val success:Boolean?=null,
    val message:String?=null

) : Parcelable
