/*
 * Bundles dashboard data as nullable fields defaulting to null: float balances, prices held as
 * strings, a staking flag, a sound string and an ActivityResponseModel.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DashboardResponseModel(
    val balance: Float? = null,
    val activitySound: String? = null,
    val price: String? = null,
    val hasStaking: Boolean? = null,
    val activity: ActivityResponseModel? = null,
    val bficBalance: Float? = null,
    val bficPrice: String? = null
): Parcelable {

}
