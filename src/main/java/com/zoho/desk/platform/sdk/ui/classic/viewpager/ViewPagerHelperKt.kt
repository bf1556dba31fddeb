/*
 * Builds a vertical container that fills its parent with weight 1, renders each child item into
 * it, appends the pager produced by createViewPager, and then adds the container to the parent.
 * findViewPager finds the first ViewPager2 in a hierarchy, and attachTabMediator uses it to link
 * tabs to the pager.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.util.*

internal fun ZPlatformUIProto.ZPItem.addItemView(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    val viewPagerLinearLayout = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT,
            1f
        ).apply {
            gravity = Gravity.NO_GRAVITY
        }
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.NO_GRAVITY
        // A minimum height of 48dp, converted to pixels for this context's density.
        minimumHeight = 48.dpToPx(context).toInt()
    }

    // Children are rendered before the pager, so they appear above it in the vertical layout.
    this@addItemView.itemsList?.forEach { component ->
        component.renderItem(viewPagerLinearLayout, recordId, uiData, componentListener)
    }

    this@addItemView.createViewPager(viewPagerLinearLayout, recordId, uiData, componentListener)
    // The container is attached only after its children and pager are in place.
    parent.addView(viewPagerLinearLayout)
}

/**
 * Finds the first [ViewPager2] in the view hierarchy.
 */
internal fun findViewPager(view: View): ViewPager2? {
    // The same depth-first, pre-order search as findTabLayout: the view is checked first, then
    // each child in order, returning null when nothing matches.
    if (view is ViewPager2) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = findViewPager(view.getChildAt(i))
            if (child != null) return child
        }
    }
    return null
}
