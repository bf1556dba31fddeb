package com.zoho.desk.ui.datetimepicker.date

import android.view.View

/**
 * Base class for view containers
 */
open class ViewContainer(val view: View)
