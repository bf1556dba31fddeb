/*
 * Holds an optional title and total, both strings defaulting to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DashboardValueModel (
    val title: String? = null,
    val total: String? = null
): Parcelable
