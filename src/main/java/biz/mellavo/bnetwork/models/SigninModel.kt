/*
 * Pairs an email with a token; neither may be null or omitted.
 */
package biz.mellavo.bnetwork.models

data class SigninModel(
    val email: String,
    val token: String
)
