/*
 * Wraps a nullable list of PromotionModel items, so a null list and an empty list are distinct
 * states.
 */
package biz.mellavo.bnetwork.models

data class PromotionListModel(
    var promotions: List<PromotionModel>? = null
)
