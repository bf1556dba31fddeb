/*
 * Builds one horizontal row of day cells and fills each cell with one day. createView must run
 * before setDaysOfWeek or containsDay, because it builds the cell views and assigns the container
 * that setDaysOfWeek hides when given an empty list.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible

/**
 * Weekdays row
 */
internal class WeekRow(private val dayHolders: List<DayHolder>) {

    private lateinit var container: LinearLayout

    fun createView(parent: LinearLayout): View {
        container = LinearLayout(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            weightSum = dayHolders.size.toFloat()
        }

        dayHolders.forEach { container.addView(it.createView(container)) }

        return container
    }

    fun setDaysOfWeek(daysOfWeek: List<CalendarDay>) {
        container.isVisible = daysOfWeek.isNotEmpty()
        // Cells beyond the end of the list get null, so a short list fills only the leading cells.
        dayHolders.forEachIndexed { index, dayHolder -> dayHolder.setDay(daysOfWeek.getOrNull(index)) }
    }

    fun containsDay(day: CalendarDay) = dayHolders.any { it.containsDay(day) }
}
