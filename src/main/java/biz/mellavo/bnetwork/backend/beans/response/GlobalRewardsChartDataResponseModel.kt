/*
 * Pairs a float rewards total with chart-axis data, as a Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to null, so check them before use.
 */
@Parcelize
data class GlobalRewardsChartDataResponseModel(val total: Float? = null,
                                    val rewards: ChartAxisDataResponseModel? = null,
                                    ) : Parcelable
