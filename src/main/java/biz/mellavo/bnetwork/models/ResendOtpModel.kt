package biz.mellavo.bnetwork.models

/**
 * The token of a newly sent one-time code; the next verify request sends it.
 */
data class ResendOtpModel(
    val token: String
)
