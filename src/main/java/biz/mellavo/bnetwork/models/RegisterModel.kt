/*
 * Pairs an optional User with a token string, and both default to null.
 */
package biz.mellavo.bnetwork.models

data class RegisterModel(
    val user: User? = null,
    val token: String? = null
)
