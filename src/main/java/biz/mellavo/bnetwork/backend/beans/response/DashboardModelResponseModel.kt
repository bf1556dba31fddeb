/*
 * Holds the dashboard data as one immutable value. Every field is nullable and defaults to null,
 * so an instance can be built when any of its values is absent.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DashboardModelResponseModel(
    val activitySound: String? = null,
    val hasStaking: Boolean? = null,
    val activity: ActivityResponseModel? = null,
    val stats: List<DashboardValueModel>? = null,
    val globalStats: List<DashboardValueModel>? = null,
    val networkStats: List<DashboardPriceModel>? = null,
    val price: String? = null,
    val rpc: DashboardChainUrls? = null,
    val isPromotionActive: Boolean? = null,
    val isAlertActive: Boolean? = null,
    val alertMessage: String? = null,
    val showQuiz: Boolean? = null,
    val hasDoneQuiz: Boolean? = null,
    val withdrawal_fee: Int? = null,
    val withdrawal_fee_currency: String? = null,
    val fee_tokens: List<String>? = null
) : Parcelable
