/*
 * Pairs optional x-axis string labels with optional y-axis float values.
 */
package biz.mellavo.bnetwork.models

data class ChartAxisDataModel(
    val x: List<String>? = null,
    val y: List<Float>? = null,
)
