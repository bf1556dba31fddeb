/*
 * Wraps one nullable phoneNumber string, kept exactly as passed in with no format check.
 */
package biz.mellavo.bnetwork.models

data class SendSmsRequestModel(
    val phoneNumber: String? = null,
)
