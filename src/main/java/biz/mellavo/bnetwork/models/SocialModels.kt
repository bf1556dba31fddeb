/*
 * Wraps a list of SocialModel entries; the list itself may be null.
 */
package biz.mellavo.bnetwork.models

data class SocialModels(
    val networks: List<SocialModel>? = null
)
