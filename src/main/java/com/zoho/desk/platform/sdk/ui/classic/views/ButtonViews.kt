/*
 * Adds a button item to a parent view group. A plain Button gets margin params, its key as tag,
 * end ellipsizing, an optional max width and its label. An item whose button type is fab gets a
 * FloatingActionButton instead, styled from the resolved theme colours and given a placeholder
 * icon. Both kinds are first filled from uiData(key), and each also passes bindViewData a block
 * that fills the view again from whatever data that block is given.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import android.content.res.ColorStateList
import com.zoho.desk.platform.sdk.ui.classic.applyImageViewStyle
import com.zoho.desk.platform.sdk.ui.classic.applyMaxWidth
import com.zoho.desk.platform.sdk.ui.classic.applyPadding
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.constrainToStackPosition
import com.zoho.desk.platform.sdk.ui.classic.createItemLayoutParams
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

fun ZPlatformUIProto.ZPItem.addButtonItem(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    // The FAB branch builds its own view and returns, so none of the plain-button setup below
    // applies to it.
    if (style?.buttonStyle?.buttonType == ZPlatformUIProto.ZPButtonStyle.ZPButtonType.fab) {
        addFloatingButtonItem(this, parent, recordId, uiData, componentListener)
        return
    }

    val button = Button(context)
    button.layoutParams =
        button.createMarginParams(itemSizeAttribute, parent)
    button.gravity = Gravity.NO_GRAVITY
    button.tag = key
    button.ellipsize = TextUtils.TruncateAt.END

    // The width is set only when applyMaxWidth invokes this block with a value; otherwise the
    // button keeps the default.
    button.applyMaxWidth(itemSizeAttribute) {
        button.maxWidth = it
    }
    button.zPlatformClickable(actionsList)
    // This first fill uses the current data for the key; the block given to bindViewData below
    // repeats the same label binding with the data it receives.
    bindLabelText(
        button,
        uiData(key),
        this,
        componentListener
    )
    button.bindViewData(key, componentListener, recordId) {
        bindLabelText(button, it, this, componentListener)
    }

    parent.addView(button)
}

private fun addFloatingButtonItem(
    item: ZPlatformUIProto.ZPItem,
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    val button = FloatingActionButton(context)
    // Unlike plain buttons, a FAB uses item layout params plus the item's padding rather than
    // margin params.
    button.layoutParams =
        button.createItemLayoutParams(item.itemSizeAttribute, parent)
    applyFabData(button, uiData(item.key), item, componentListener)
    button.applyPadding(item.itemSizeAttribute)

    button.bindViewData(item.key,
        componentListener,
        recordId) { applyFabData(button, it, item, componentListener) }
    button.zPlatformClickable(item.actionsList)
    parent.addView(button)

    // Stack positioning only applies in a ConstraintLayout and runs after the button has been
    // added to it; in other parents the FAB keeps only its layout params.
    if (parent is ConstraintLayout) {
        parent.constrainToStackPosition(item.key.hashCode(),
            item.itemSizeAttribute.position
        )
    }
}

/**
 * Styling runs only inside the resolved-style block, but the placeholder icon is set afterwards in
 * every case; null data or no placeholder clears the image.
 */
private fun applyFabData(
    button: FloatingActionButton,
    data: ZPlatformViewData?,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?
) {
    item.applyResolvedStyle(componentListener, data) {
        button.applyImageViewStyle(item, componentListener, it, data)
        // The background colour is applied both directly and as a tint list; when it does not
        // resolve, the current background is left unchanged.
        val resolvedColor = it.bgColorId.resolveColor(componentListener?.themeData)
        resolvedColor?.let {
            button.setBackgroundColor(it)
            button.backgroundTintList = ColorStateList.valueOf(it)
        }
        // The tint is resolved with the data's own colour also passed in; a null result leaves the
        // image tint unchanged.
        val resolvedTintColor = it.tintColorId.resolveColor(componentListener?.themeData, data?.dataColor)
        resolvedTintColor?.let {
            button.imageTintList = ColorStateList.valueOf(it)
        }
    }
    button.setImageDrawable(data?.imageValue?.placeHolderIcon)
}
