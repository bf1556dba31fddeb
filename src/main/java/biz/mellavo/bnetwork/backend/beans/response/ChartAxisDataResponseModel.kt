/*
 * Pairs string labels in x with float values in y as one Parcelable value.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChartAxisDataResponseModel(
    val x: List<String>? = null,
    val y: List<Float>? = null
) : Parcelable
