/*
 * Holds one news entry; every field is nullable and defaults to null.
 */
package biz.mellavo.bnetwork.models

data class NewsModel(
    val id: Int? = null,
    val title: String? = null,
    val shortDescription: String? = null,
    val description: String? = null,
    val imagePath: String? = null
)
