/*
 * Holds the blv and usdb values as nullable strings in a Parcelable value.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoinsResponseModel (
    val blv: String?= null,
    val usdb: String?=null
) : Parcelable
