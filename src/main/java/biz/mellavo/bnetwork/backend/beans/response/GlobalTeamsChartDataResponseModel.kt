/*
 * Pairs an integer team total with team chart-axis data, as a Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The total here is an Int, unlike the Float totals of the rewards models.
 */
@Parcelize
data class GlobalTeamsChartDataResponseModel(val total: Int? = null,
                                    val team: ChartAxisDataResponseModel? = null,
                                    ) : Parcelable
