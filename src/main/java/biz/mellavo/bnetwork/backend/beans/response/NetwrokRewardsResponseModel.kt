/*
 * Parcelable pair of nullable arrays, with strings in x and floats in y.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NetwrokRewardsResponseModel (
        val x:Array<String>? = null,
        val y:Array<Float>? = null
): Parcelable
