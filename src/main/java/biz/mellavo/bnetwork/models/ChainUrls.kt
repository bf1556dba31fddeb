/*
 * Holds two optional, mutable URL strings, bfic and bsc, both defaulting to null.
 */
package biz.mellavo.bnetwork.models

data class ChainUrls(
    var bfic: String? = null,
    var bsc: String? = null,
)
