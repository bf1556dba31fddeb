/*
 * Small view and date helpers shared by the picker: dp to pixel conversion, locale layout
 * direction, the theme's ripple background, a locale-ordered week and the round day highlight.
 */
package com.zoho.desk.ui.datetimepicker

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * Converts with the screen density and truncates toward zero, so 8 dp at density 1.5 gives 12 and
 * 5 dp at 1.5 gives 7.
 */
internal fun Int.dpToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()

/** Lays the view out in the locale's direction (right to left for Arabic, Hebrew, ...). */
internal fun View.applyLocale(locale: Locale) {
    layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale)
}

/** The theme's borderless ripple as the view's background. */
internal fun View.applyRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

/** The seven days of the week, starting on the locale's first day. */
internal fun daysOfWeek(locale: Locale): Array<DayOfWeek> {
    val first = WeekFields.of(locale).firstDayOfWeek
    // DayOfWeek.plus wraps past Sunday, so a Monday-first locale gives MONDAY through SUNDAY.
    return Array(7) { first.plus(it.toLong()) }
}

/** The round background of a highlighted day cell; light grey until tinted. */
internal fun newDayDrawable(): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.OVAL
    setColor(Color.LTGRAY)
}
