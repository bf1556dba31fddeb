/*
 * Makes one calendar day cell a clickable TextView. Tapping a day of the displayed month stores it
 * as the dialog's selected date and refreshes the header. The calendar then redraws the old and
 * new selected cells.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.view.View
import android.widget.TextView

internal class DayContainer(
    private val dialog: ZDDatePickerDialog, view: View
) : ViewContainer(view) {

    val dayView = view as TextView

    /**
     * Assigned by the day binder on every bind, before any tap can reach select().
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener {
            select()
        }
    }

    private fun select() {
        // Filler days from neighbouring months are ignored; the binder draws them transparent.
        if (day.owner == DayOwner.THIS_MONTH) {
            dialog.setValues(day)
            if (dialog.selectedDate != day.date) {
                dialog.selectedDate = day.date
            }
            // Redraw the previously selected day when it is no longer the selected date.
            dialog.currentSelectedDay?.let {
                if (it.date.dayOfMonth != dialog.selectedDate.dayOfMonth || it.date.month != dialog.selectedDate.month) {
                    dialog.calendarView.notifyDayChanged(it)
                }
            }

            dialog.currentSelectedDay = day
            dialog.calendarView.notifyDayChanged(day)
        }
    }
}
