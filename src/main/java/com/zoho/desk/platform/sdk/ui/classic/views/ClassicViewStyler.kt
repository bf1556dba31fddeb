/*
 * Builds a TextView for a label item and keeps its style and text in step with the item's data.
 * createLabel sets the layout params, key tag, end ellipsizing, maximum width and click actions.
 * It binds the current data through bindLabelText, then subscribes so that each later update for
 * the same key and record reruns bindLabelText. The label is added to the parent only after that.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.applyMaxWidth
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextViewStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

/**
 * Applies the resolved style before the text, so the style runs even when data is null.
 */
internal fun bindLabelText(
    textView: TextView,
    data: ZPlatformViewData?,
    item: ZPItem,
    componentListener: ZPlatformComponentListener?
) {
    item.applyResolvedStyle(componentListener, data) { resolvedStyle ->
        textView.applyTextViewStyle(item, componentListener, resolvedStyle, data)
    }
    // Null data leaves the current text untouched, but data with a null dataValue sets the text to
    // null.
    if (data != null) {
        textView.text = data.dataValue?.data
    }
}

internal fun createLabel(
    item: ZPItem,
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    val label = TextView(context)
    
    label.layoutParams = label.createMarginParams(item.itemSizeAttribute, parent)
    
    label.tag = item.key
    // With END truncation, text longer than the maximum width set on the next line is cut off with
    // an ellipsis.
    label.ellipsize = TextUtils.TruncateAt.END
    label.applyMaxWidth(item.itemSizeAttribute) { width -> label.maxWidth = width }
    
    label.zPlatformClickable(item.actionsList)
    bindLabelText(label, uiData(item.key), item, componentListener)

    // The callback reuses the same item and listener, so an update restyles the label as well as
    // replacing its text.
    label.bindViewData(item.key,componentListener,recordId) { newData ->
        bindLabelText(label, newData, item, componentListener)
    }

    parent.addView(label)
}
