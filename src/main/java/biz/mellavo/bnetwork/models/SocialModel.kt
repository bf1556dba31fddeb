/*
 * Describes one social entry; every field, including count, is an optional string.
 */
package biz.mellavo.bnetwork.models

data class SocialModel(
    val title: String? = null,
    val icon: String? = null,
    val link: String? = null,
    val count: String? = null
)
