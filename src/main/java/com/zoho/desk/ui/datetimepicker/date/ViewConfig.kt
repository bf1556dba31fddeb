package com.zoho.desk.ui.datetimepicker.date

import android.view.View

/**
 * Data class that holds the configuration for custom views in the date picker
 */
internal data class ViewConfig(
    val dayView: (() -> View)?,
    val monthHeaderView: (() -> View)?,
    val monthFooterView: (() -> View)?,
    val monthViewClass: String?
)
