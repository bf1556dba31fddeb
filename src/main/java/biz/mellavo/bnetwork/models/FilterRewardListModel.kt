/*
 * Holds a total as a string and an optional list of FilterRewardModel entries.
 */
package biz.mellavo.bnetwork.models

data class FilterRewardListModel (
    val total: String? = null,
    val rewards: List<FilterRewardModel>? = null
)
