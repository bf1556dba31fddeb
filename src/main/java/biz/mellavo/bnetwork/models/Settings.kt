/*
 * Holds settings values, each nullable with a default, so Settings() builds with no arguments; the
 * two withdrawal-enabled flags default to false, not null.
 */
package biz.mellavo.bnetwork.models

data class Settings(
    val activationCharge: Float? = null,
    val withdrawalStatus: Int? = null,
    val social: Social? = null,
    val stats: StatsInit? = null,
    val price:String?=null,
    val withdrawalLimit:String?=null,
    val capitalWithdrawalEnabled:Boolean?=false,
    val rewardWithdrawalLimit:String?=null,
    val rewardWithdrawalEnabled:Boolean?=false,
    val withdrawal_fee:Int?=null
)
