/*
 * Holds one promotion's title and image strings, both mutable and null by default.
 */
package biz.mellavo.bnetwork.models

data class PromotionModel(
    var title: String? = null,
    var image: String? = null
)
