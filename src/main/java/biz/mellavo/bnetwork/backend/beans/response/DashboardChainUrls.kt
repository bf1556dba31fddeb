/*
 * Parcelable holder of two mutable optional strings, bfic and bsc, both defaulting to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DashboardChainUrls(   var bfic: String? = null,   var bsc: String? = null):Parcelable
