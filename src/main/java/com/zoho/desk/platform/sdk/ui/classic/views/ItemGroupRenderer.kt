/*
 * Renders a group item as a horizontal row and adds it to the parent. If any child declares a low,
 * medium or high hugging priority, the row is an AutoResizeLinearLayout with those priorities
 * applied; otherwise it is a plain LinearLayout. Orientation, margins and weight sum are set
 * before the children are rendered, and the group style is applied after them. Each data update
 * restyles the row. When hugging is in use, the update also rebuilds the children.
 */
@file:JvmName("ItemGroupRenderer")

package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.Priority2
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.customviews.AutoResizeLinearLayout
import com.zoho.desk.platform.sdk.ui.classic.applyHuggingPriorities
import com.zoho.desk.platform.sdk.ui.classic.applyWeightSum
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

/**
 * Renders this item as a horizontal group and adds it to [parent].
 *
 * Uses [AutoResizeLinearLayout] if any child has a hugging priority.
 */
fun ZPItem.renderItemGroup(
    parent: ViewGroup,
    targetRecordId: String,
    priorityData: (String) -> ZPlatformViewData?,
    callback: ZPlatformComponentListener?
) {
    val context = parent.context
    val children = itemsList

    // 1. Determine if we need AutoResizeLinearLayout (for hugging)
    val hasHugging = children.any { child ->
        child.itemSizeAttribute.huggingPriority in listOf(
            Priority2.LOW.label,
            Priority2.MEDIUM.label,
            Priority2.HIGH.label
        )
    }

    // hasHugging also decides, inside the update callback, whether the children are rebuilt.
    val view = if (hasHugging) {
        val autoResizeView = AutoResizeLinearLayout(context).apply {
            this.applyHuggingPriorities(this@renderItemGroup)
        }
        autoResizeView
    } else {
        LinearLayout(context)
    }

    // 2. Always horizontal
    val orientation = LinearLayout.HORIZONTAL

    view.apply {
        this.orientation = orientation
        layoutParams = this.createMarginParams(this@renderItemGroup.itemSizeAttribute, parent)
    }

    // 3. Apply the weight sum of the group
    view.applyWeightSum(this)


    // 4. Render Children via ClassicViewBinder
    this.renderItemWithCallback(view, targetRecordId, priorityData, callback)

    view.zPlatformClickable(actionsList)

    // 5. Apply Style to the group container
    view.applyGroupStyle(priorityData(key), this, callback)

    view.bindViewData(key, callback, targetRecordId) { data ->
        if (hasHugging) {
            // With hugging, every update clears the row and renders all children again. Without
            // it, the existing children are kept and only the style below is reapplied.
            view.removeAllViews()
            this.renderItemWithCallback(view, targetRecordId, priorityData, callback)
        }
        // This holds exactly when hasHugging is true, so the hugging priorities are reapplied to
        // the freshly rendered children.
        if (view is AutoResizeLinearLayout) {
            view.applyHuggingPriorities(this)
        }
        view.applyGroupStyle(data, this, callback)
    }

    // The row is attached only after its children, click actions, style and update binding are all
    // in place.
    parent.addView(view)
}
