/*
 * Builds a paged month calendar inside a RecyclerView. setup turns the range from startMonth to
 * endMonth into one CalendarMonth per month, each a grid of seven-day rows of CalendarDay cells,
 * and hands that list to a CalendarAdapter. The style, row-count and orientation properties and
 * the two view factories are read only while setup runs, so they must be assigned before setup is
 * called. Later changes do not reach months already built. After setup, the scroll and redraw
 * methods find a page by matching its YearMonth in the adapter's list. Scroll-idle events report
 * the first visible month to monthScrollListener once per change.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

/**
 * A month calendar on a RecyclerView: one page per month from setup's start to end month, cells
 * made by dayView and bound by dayBinder, a header per page made by monthHeaderView.
 */
internal class CalendarView(context: Context) : RecyclerView(context) {

    var dayView: (() -> View)? = null
    var monthHeaderView: (() -> View)? = null
    var dayBinder: MonthDayBinder<*>? = null
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    var daySize = DaySize(0, 0)
    var inDateStyle = InDateStyle.ALL_MONTHS
    var outDateStyle = OutDateStyle.END_OF_ROW
    var scrollMode = ScrollMode.PAGED
    var maxRowCount = 6
    var orientation = HORIZONTAL

    private var calendarAdapter: CalendarAdapter? = null
    private var lastNotifiedMonth: CalendarMonth? = null

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        // Months run inclusively from startMonth to endMonth. If endMonth is before startMonth,
        // the list is empty.
        val months = generateSequence(startMonth) { it.plusMonths(1) }
            .takeWhile { it <= endMonth }
            .map { createMonth(it, firstDayOfWeek) }
            .toList()
        layoutManager = LinearLayoutManager(context, orientation, false)
        // attachToRecyclerView throws when a fling listener is already set, so a second setup call
        // skips attaching another snap helper.
        if (scrollMode == ScrollMode.PAGED && onFlingListener == null) PagerSnapHelper().attachToRecyclerView(this)
        calendarAdapter = CalendarAdapter(this, ViewConfig(dayView, monthHeaderView, null, null), months)
        adapter = calendarAdapter
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports only when scrolling settles, so a fling across several pages yields a
                // single notification.
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrollListener()
            }
        })
    }

    private fun createMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val days = mutableListOf<CalendarDay>()
        if (inDateStyle == InDateStyle.ALL_MONTHS) {
            // Counts the leading cells taken from the previous month. With Monday first, a month
            // beginning on Wednesday gives (3 - 1 + 7) % 7 = 2. With Sunday first it gives (3 - 7
            // + 7) % 7 = 3.
            val inDates = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            // Counting down keeps the in-dates in ascending order, ending on the day before the
            // 1st.
            for (i in inDates downTo 1) days += CalendarDay(first.minusDays(i.toLong()), DayOwner.PREVIOUS_MONTH)
        }
        for (d in 1..yearMonth.lengthOfMonth()) days += CalendarDay(yearMonth.atDay(d), DayOwner.THIS_MONTH)
        if (outDateStyle == OutDateStyle.END_OF_ROW) {
            val last = yearMonth.atEndOfMonth()
            // Pads the last row to seven cells. For example, 2 in-dates plus 31 days make 33, 33 %
            // 7 = 5, so 2 next-month days are added. A count already divisible by seven adds none.
            for (i in 1..(7 - days.size % 7) % 7) days += CalendarDay(last.plusDays(i.toLong()), DayOwner.NEXT_MONTH)
        }
        // Rows past maxRowCount are dropped, so a value below the month's row count hides its last
        // rows. Without in- or out-dates the last row can be shorter than seven.
        return CalendarMonth(yearMonth, days.chunked(7).take(maxRowCount))
    }

    private fun monthPosition(yearMonth: YearMonth) =
        calendarAdapter?.months?.indexOfFirst { it.yearMonth == yearMonth } ?: -1

    private fun notifyMonthScrollListener() {
        // An empty list gives NO_POSITION (-1), which getOrNull below maps to null.
        val position = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val month = calendarAdapter?.months?.getOrNull(position) ?: return
        // lastNotifiedMonth suppresses a repeat report when scrolling settles on the same page.
        if (month != lastNotifiedMonth) {
            lastNotifiedMonth = month
            monthScrollListener?.invoke(month)
        }
    }

    fun scrollToMonth(month: YearMonth) {
        val position = monthPosition(month).takeIf { it >= 0 } ?: return
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // A jump does not go through scroll-state changes. The listener is therefore notified from
        // a posted call that runs after the layout the jump requests.
        post { notifyMonthScrollListener() }
    }

    fun smoothScrollToMonth(month: YearMonth) {
        // No explicit notification is needed here: the smooth scroll ends in SCROLL_STATE_IDLE,
        // which the listener added in setup reports.
        monthPosition(month).takeIf { it >= 0 }?.let { smoothScrollToPosition(it) }
    }

    /** Redraws the page that shows the day as a cell. */
    fun notifyDayChanged(day: CalendarDay) {
        // In- and out-dates are drawn on a neighbour's page. A PREVIOUS_MONTH 30 March sits on
        // April's page (March plus one), and a NEXT_MONTH 2 May also sits on April's page (May
        // minus one).
        val yearMonth = YearMonth.from(day.date).let {
            when (day.owner) {
                DayOwner.PREVIOUS_MONTH -> it.plusMonths(1)
                DayOwner.NEXT_MONTH -> it.minusMonths(1)
                DayOwner.THIS_MONTH -> it
            }
        }
        // The day is passed as the change payload so the adapter can rebind that page with it.
        monthPosition(yearMonth).takeIf { it >= 0 }?.let { calendarAdapter?.notifyItemChanged(it, day) }
    }

    /** Redraws the date's cell in its own month, scrolling there first when asked. */
    fun selectDate(date: LocalDate, requireScroll: Boolean = true) {
        if (requireScroll) scrollToMonth(YearMonth.from(date))
        // Owner THIS_MONTH redraws the date only on its own month's page, not where it also
        // appears as an in- or out-date.
        notifyDayChanged(CalendarDay(date, DayOwner.THIS_MONTH))
    }
}
