/*
 * Carries an email, an Int type and a token, and every field may be null.
 */
package biz.mellavo.bnetwork.models

data class ResendOtpRequestModel(
    val email: String? = null,
    val type: Int? = null,
    val token: String? = null

)
