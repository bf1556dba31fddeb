/*
 * Groups an integer image value with optional title and subtitle text, all nullable.
 */
package biz.mellavo.bnetwork.models

data class CoinData(
    val image: Int? = null,
    val title: String? = null,
    val subTitle: String? = null
)
