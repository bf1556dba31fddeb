/*
 * Groups dashboard data such as activity, stat lists, price, chain URLs, alert, quiz and
 * withdrawal fee settings; every property defaults to null, so any of them may be absent.
 */
package biz.mellavo.bnetwork.models

data class DashboardModel(
    val activity: UserActivityModel? = null,
    var hasStaking: Boolean? = null,
    val activitySound: String? = null,
    val stats: List<DashboardValue>? = null,
    val globalStats: List<DashboardValue>? = null,
    val networkStats: List<PriceModel>? = null,
    val price: String? = null,
    val rpc: ChainUrls? = null,
    val isPromotionActive: Boolean? = null,
    val isAlertActive: Boolean? = null,
    val alertMessage: String? = null,
    val showQuiz: Boolean? = null,
    val hasDoneQuiz: Boolean? = null,
    val withdrawal_fee: Int? = null,
    val withdrawal_fee_currency: String? = null,
    val fee_tokens: List<String>? = null

)
