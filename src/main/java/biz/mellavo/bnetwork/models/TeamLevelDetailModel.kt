/*
 * Holds one user's id, name, referral code, phone number, Float staking and activity, each
 * defaulting to null.
 */
package biz.mellavo.bnetwork.models

data class TeamLevelDetailModel(
    val id: String? = null,
    val name: String? = null,
    val referralCode: String? = null,
    val phoneNumber: String? = null,
    val staking: Float? = null,
    val activity: String? = null
)
