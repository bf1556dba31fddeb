/*
 * Wraps a required, non-null list of TokenResponse under the token field.
 */
package biz.mellavo.bnetwork.models

data class AllTokenResponse(
    val token: List<TokenResponse>
)
