/*
 * Holds one calendar cell, created once by createView and rebound through the calendar's
 * dayBinder; createView must run before setDay because the view is lateinit.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.view.View
import android.widget.LinearLayout

/**
 * One cell of a week row: creates the day view once and binds each day handed to it.
 */
internal class DayHolder(private val calendarView: CalendarView) {

    private lateinit var dayView: View
    private var container: ViewContainer? = null
    private var day: CalendarDay? = null

    fun createView(parent: LinearLayout): View {
        dayView = calendarView.dayView!!.invoke().apply {
            // Zero width with weight 1 shares the row equally among its seven cells.
            layoutParams = LinearLayout.LayoutParams(0, calendarView.daySize.height, 1f)
        }
        return dayView
    }

    @Suppress("UNCHECKED_CAST")
    fun setDay(day: CalendarDay?) {
        this.day = day
        val binder = calendarView.dayBinder as MonthDayBinder<ViewContainer>? ?: return
        if (day == null) {
            // INVISIBLE keeps the cell's space so the other columns don't shift.
            dayView.visibility = View.INVISIBLE
            return
        }
        dayView.visibility = View.VISIBLE
        val holder = container ?: binder.create(dayView).also { container = it }
        binder.bind(holder, day)
    }

    fun containsDay(day: CalendarDay) = this.day == day
}
