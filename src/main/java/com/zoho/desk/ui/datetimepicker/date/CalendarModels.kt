/*
 * Plain data for the month calendar: style and ownership enums, the cell size, one day, one month
 * laid out as week rows, and the binder interfaces that create and fill cell and header
 * containers.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.view.View
import java.time.LocalDate
import java.time.YearMonth

/** Which month a cell belongs to: a month page also shows the neighbouring months' days. */
internal enum class DayOwner { PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH }

/** Leading days of the previous month fill the first row on every month page. */
internal enum class InDateStyle { ALL_MONTHS }

/** Trailing days of the next month fill the last row. */
internal enum class OutDateStyle { END_OF_ROW }

/** One month per page. */
internal enum class ScrollMode { PAGED }

internal data class DaySize(val width: Int, val height: Int)

/**
 * Equality covers the owner too, so the same date as a leading cell and as a month day are
 * different cells.
 */
internal data class CalendarDay(val date: LocalDate, val owner: DayOwner)

internal data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}

internal interface MonthDayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, data: CalendarDay)
}

internal interface MonthHeaderFooterBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, calendarMonth: CalendarMonth)
}
