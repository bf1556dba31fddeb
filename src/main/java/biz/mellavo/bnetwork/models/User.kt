/*
 * Holds a user record as an immutable value; every field has a default, so User() builds an empty
 * one.
 */
package biz.mellavo.bnetwork.models

/**
 * Four status fields are nullable Ints, but the two phone fields default to false and are never
 * null.
 */
data class User(
        val userId : String? = null,
        val referralCode : String? = null,
        val username : String? = null,
        val email : String? = null,
        val firstName : String? = null,
        val lastName : String? = null,
        val phone : String? = null,
        val isBlocked : Int ? = null,
        val isActive : Int? = null,
        val wallet : String? = null,
        val hasKey : Int? = null,
        val isPhoneVerified : Boolean = false,
        val phoneVerification : Boolean = false,
        val hasPaidFee : Int? = null
)
