package biz.mellavo.bnetwork.models

/**
 * The account a password-reset code was verified for.
 */
data class EmailModel(
    val email: String
)
