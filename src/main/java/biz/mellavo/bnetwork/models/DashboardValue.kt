/*
 * Pairs a nullable title with its total, both held as strings.
 */
package biz.mellavo.bnetwork.models

data class DashboardValue(
    val title: String? = null,
    val total: String? = null,
)
