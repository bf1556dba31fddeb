/*
 * Pairs two optional DashboardValueModel values, blv and usd, each null unless supplied.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DashboardPriceModel (
    val blv: DashboardValueModel? = null,
    val usd: DashboardValueModel? = null
): Parcelable
