/*
 * Carries nullable elapsed, progress and active-flag values, all null by default, as a Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityResponseModel (
    val elapsed: Float? = null,
    val progress: Float? = null,
    val isActive: Boolean? = null
) : Parcelable
