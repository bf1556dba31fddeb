/*
 * Wraps one nullable emailToken string, which is null when not supplied.
 */
package biz.mellavo.bnetwork.models

data class RegisterModelEmailToken(
    val emailToken: String? = null,
)
