/*
 * Holds an email and token pair; both fields default to null.
 */
package biz.mellavo.bnetwork.models

data class VerifyEmailModel(
    val email: String? = null,
    val token: String? = null
)
