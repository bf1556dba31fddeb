/*
 * Holds one title and value pair of a summary, both nullable strings.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SummaryResponseBaseModel(val title: String? = null, val value: String? = null) : Parcelable
