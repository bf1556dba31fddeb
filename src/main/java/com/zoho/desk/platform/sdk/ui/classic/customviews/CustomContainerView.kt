package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.widget.LinearLayout

/**
 * The linear container a segment is rendered into (see createSegmentContainer).
 */
class CustomContainerView(context: Context) : LinearLayout(context)
