/*
 * Holds one top-stakers entry; every field is nullable and defaults to null.
 */
package biz.mellavo.bnetwork.models

data class TopStakersListModel(
    val name : String? = null,
    val amount : Float? = null,
    val referralCode : String? = null
)
