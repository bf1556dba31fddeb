/*
 * Callbacks reporting a selected TimePoint, an index to advance to, and re-enabling input.
 */
package com.zoho.desk.ui.datetimepicker.time

internal interface OnValueSelectedListener {
    fun onValueSelected(newTime: TimePoint?)
    fun advancePicker(index: Int)
    fun enablePicker()

}
