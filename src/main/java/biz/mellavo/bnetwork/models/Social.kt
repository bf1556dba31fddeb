/*
 * Holds one optional link string per social network; omitted networks stay null.
 */
package biz.mellavo.bnetwork.models

data class Social(
    val facebook: String? = null,
    val twitter: String? = null,
    val telegram: String? = null,
    val instagram: String? = null,
    val youtube: String? = null
)
