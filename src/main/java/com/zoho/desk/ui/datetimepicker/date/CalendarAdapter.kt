/*
 * Builds and binds month pages for CalendarView's RecyclerView. Each page's views are made once in
 * onCreateViewHolder with the maximum row count, then rebound to whichever month the position
 * holds. A single-day change arrives as a CalendarDay payload from notifyItemChanged, and only
 * holders whose rows contain that day rebind.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * One page per month: the header from the view config, then maxRowCount week rows.
 */
internal class CalendarAdapter(
    private val calendarView: CalendarView,
    private val viewConfig: ViewConfig,
    val months: List<CalendarMonth>
) : RecyclerView.Adapter<CalendarAdapter.MonthViewHolder>() {

    inner class MonthViewHolder(
        root: LinearLayout,
        private val header: ViewContainer?,
        private val weekRows: List<WeekRow>
    ) : RecyclerView.ViewHolder(root) {

        @Suppress("UNCHECKED_CAST")
        fun bind(month: CalendarMonth) {
            // The binder is stored with a star projection; the cast lets it bind the container its
            // own create returned.
            header?.let { (calendarView.monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, month) }
            // Rows past the month's last week get an empty list, e.g. a five-week month leaves the
            // sixth row empty.
            weekRows.forEachIndexed { index, row -> row.setDaysOfWeek(month.weekDays.getOrNull(index).orEmpty()) }
        }

        fun reloadDay(day: CalendarDay) {
            // The position is negative when the holder is not bound to an item, so nothing is
            // rebound then.
            if (bindingAdapterPosition >= 0 && weekRows.any { it.containsDay(day) }) bind(months[bindingAdapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val header = viewConfig.monthHeaderView?.invoke()?.let { view ->
            root.addView(view)
            calendarView.monthHeaderBinder?.create(view)
        }
        val weekRows = List(calendarView.maxRowCount) { WeekRow(List(7) { DayHolder(calendarView) }) }
        weekRows.forEach { root.addView(it.createView(root)) }
        return MonthViewHolder(root, header, weekRows)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) = holder.bind(months[position])

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(months[position])
        } else {
            payloads.forEach { holder.reloadDay(it as CalendarDay) }
        }
    }

    override fun getItemCount(): Int = months.size
}
