/*
 * Parcelable team chart holder: a nullable integer total plus nullable axis data.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyTeamsChartDataResponseModel (
        val total: Int? = null,
        val team:ChartAxisDataResponseModel? = null
) : Parcelable
