/*
 * Gives picker views their mode, AM/PM restrictions and colours. It also checks candidate times
 * against the allowed range and rounds them.
 */
package com.zoho.desk.ui.datetimepicker.time

internal interface TimePickerController {
    val is24HourMode: Boolean
    val isAmDisabled: Boolean
    val isPmDisabled: Boolean
    val accentColor: Int
    val pickerColor: Int
    fun isOutOfRange(time: TimePoint?, index: Int): Boolean
    fun roundToNearest(time: TimePoint, type: TimePoint.TimeUnit?): TimePoint
}
