/*
 * Wraps a nullable list of summary title-value pairs, parcelable as one object.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SummaryResponseModel(val summary: List<SummaryResponseBaseModel>? = null) : Parcelable
