/*
 * Pairs a month header view with its title TextView.
 */
package com.zoho.desk.ui.datetimepicker.date

import android.view.View
import android.widget.TextView

internal data class MonthHeaderContainer(private val parentView: View, val monthName: TextView) :
    ViewContainer(parentView)
