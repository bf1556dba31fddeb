/*
 * Tells whether the context's configuration is in night mode by masking uiMode's night bits.
 */
package com.zoho.desk.ui.datetimepicker.time

import android.content.Context
import android.content.res.Configuration

internal object ThemeUtils {
    fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
