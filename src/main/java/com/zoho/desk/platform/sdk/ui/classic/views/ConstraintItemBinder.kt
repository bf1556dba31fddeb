/*
 * Renders a zStack item into a ConstraintLayout: the children are added and each is constrained by
 * id, then the item's actions and group style are applied, and finally a data binding restyles the
 * layout on updates.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.constrainToStackPosition
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.renderItemWithCallback

/**
 * A zStack: the children are laid over one another in a ConstraintLayout, each pinned to the
 * stack position of its size attribute (children get the id of their key's hash from bindViewData).
 */
internal fun ZPItem.buildConstraintItem(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val container = ConstraintLayout(parent.context).apply {
        // Margins come from this item's own size attribute, not from the children's.
        layoutParams = createMarginParams(this@buildConstraintItem.itemSizeAttribute, parent)
    }
    // The callback runs once per rendered child and relies on the child's view id being its key's
    // hash to find it.
    renderItemWithCallback(container, recordId, uiData, componentListener) { child ->
        container.constrainToStackPosition(child.key.hashCode(), child.itemSizeAttribute.position)
    }
    container.zPlatformClickable(actionsList)
    // Styled once now from the current data, then again on each update that bindViewData delivers.
    container.applyGroupStyle(uiData(key), this, componentListener)
    container.bindViewData(key, componentListener, recordId) { data ->
        container.applyGroupStyle(data, this@buildConstraintItem, componentListener)
    }
    // Attached last, after the children and style are in place.
    parent.addView(container)
}
