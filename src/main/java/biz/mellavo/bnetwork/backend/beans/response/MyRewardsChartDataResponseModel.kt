/*
 * Parcelable holder for a rewards chart: a nullable float total plus nullable axis data.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyRewardsChartDataResponseModel (
        val total: Float? = null,
        val rewards:ChartAxisDataResponseModel? = null
) : Parcelable
