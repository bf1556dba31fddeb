/*
 * Carries one statistic from a response; every field is nullable, defaults to null, and is
 * parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StatsResponseModel(
    val title: String? = null,
    val total: String? = null,
    val type: Int? = null,
    val description: String? = null,
    val progress: Int? = null
) : Parcelable
