/*
 * A staking list and a string total; staking is a var, so it can be replaced after construction.
 */
package biz.mellavo.bnetwork.models

data class AllStakeModel(var staking: List<StakeModel>? = null, val total: String? = null)
