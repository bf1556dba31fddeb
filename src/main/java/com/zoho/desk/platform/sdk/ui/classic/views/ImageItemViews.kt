/*
 * Builds and binds image items. Each item gets an ImageView with a style, a drawable and, when the
 * view data carries one, a tap action that shows a custom Toast. addImageItem creates the view,
 * binds it once with the data that priorityData returns for the item's key, then registers
 * bindViewData so later updates rerun bindImageData on the same view. The Toast built by
 * showInfoToast renders the item's child items into a vertical container. Each child's data is
 * stamped with the tapped record id, and the Toast is placed relative to the tapped view's
 * position on screen.
 */
@file:JvmName("ImageItemViews")

package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.view.R
import com.zoho.desk.platform.sdk.ui.classic.applyImageViewStyle
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.flattenViewData
import com.zoho.desk.platform.sdk.ui.classic.resolveWidth

fun bindImageData(
    imageView: ImageView,
    imagePriorityData: ZPlatformViewData?,
    item: ZPItem,
    callback: ZPlatformComponentListener?
) {
    // Style is resolved and applied before the drawable and tap handling, so the drawable set
    // below is not replaced by the style step.
    item.applyResolvedStyle(callback, imagePriorityData) { style ->
        imageView.applyImageViewStyle(item, callback, style, imagePriorityData)
    }
    // Handle image resources
    imagePriorityData?.let { priorityData ->
        val placeHolderIcon = priorityData.imageValue?.placeHolderIcon
        // An icon supplied in the view data wins; otherwise the item's input placeholder is
        // treated as a drawable resource name.
        if (placeHolderIcon != null) {
            imageView.setImageDrawable(placeHolderIcon)
        } else {
            imageView.setPlaceholderDrawable(item.input?.placeholder)
        }
    }

    // Handle data values for tap actions
    imagePriorityData?.dataValue?.let { dataValue ->
        dataValue.placeHolderData?.let { placeHolderData ->
            imageView.setOnClickListener {
                // The placeholder data string is passed on as the record id for every child item
                // in the Toast.
                item.showInfoToast(it, placeHolderData, callback)
            }
        }
    }
}

fun ImageView.setPlaceholderDrawable(placeHolder: String?, @DrawableRes defaultResId: Int = R.drawable.ic_zplatform_default) {
    // A null or empty name leaves whatever drawable the view already shows.
    if (placeHolder.isNullOrEmpty()) return

    var drawableId: Int = defaultResId
    try {
        // getIdentifier returns 0 when no drawable has that name, so an unknown name falls back to
        // defaultResId instead of failing in getDrawable.
        drawableId = context.resources.getIdentifier(placeHolder, "drawable", context.packageName)
            .takeIf { it != 0 } ?: defaultResId
    } catch (e: Exception) {
        // keep the default drawable
    }

    setImageDrawable(ContextCompat.getDrawable(context, drawableId))
}

fun ZPItem.showInfoToast(view: View, recordId: String, callback: ZPlatformComponentListener?) {
    val rect = Rect()
    var horizontalOffset: Int
    var verticalOffset: Int
    val guideline = (view.parent as View).height // parent height, subtracted from the vertical offset

    // getGlobalVisibleRect returns false when no part of the view is visible; the offsets then
    // stay 0 and only the gravity places the Toast.
    if (view.getGlobalVisibleRect(rect)) {
        val screenWidthMidPoint = view.rootView.right / 2
        val screenHeightMidPoint = view.rootView.bottom / 2

        val viewWidthMidpoint = (rect.right - rect.left) / 2 + rect.left
        val viewHeightMidpoint = (rect.bottom - rect.top) / 2 + rect.top

        // Together with the next assignment this yields viewMid minus screenMid: with root right
        // 1080 (mid 540) and a view centred at 200, the offset is -340.
        horizontalOffset =
            if (viewWidthMidpoint < screenWidthMidPoint) -(screenWidthMidPoint - viewWidthMidpoint) else 0

        horizontalOffset = if (viewWidthMidpoint >= screenWidthMidPoint) {
            viewWidthMidpoint - screenWidthMidPoint
        } else horizontalOffset

        // Both branches reduce to viewMid - screenMid - guideline: with root bottom 2000 (mid
        // 1000), view centre 1400 and parent height 100, the offset is 300.
        verticalOffset = if (viewHeightMidpoint <= screenHeightMidPoint) {
            -(screenHeightMidPoint - viewHeightMidpoint) - guideline
        } else {
            viewHeightMidpoint - screenHeightMidPoint - guideline
        }
    } else {
        horizontalOffset = 0
        verticalOffset = 0
    }

    val context = view.context
    // Only the first child item's size sets the container width; with no children it wraps its
    // content.
    val width = itemsList.firstOrNull()?.itemSizeAttribute
        ?.let { it.resolveWidth(context) } ?: ViewGroup.LayoutParams.WRAP_CONTENT

    val infoContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    val flattenedData = this.flattenViewData(callback?.uiData)
    // The lookup passed to each child finds the flattened entry with the requested key and calls
    // setData(recordId) on it before returning it; an unknown key yields null.
    itemsList.forEach { infoItem ->
        infoItem.renderItemWithListener(infoContainer,
            { key ->
                flattenedData.firstOrNull { it.key == key }?.also { it.setData(recordId) }
            },
            callback)
    }

    // A full-width container is stretched across the screen. Only its vertical position uses the
    // computed offset relative to the centre.
    val gravity = if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
        Gravity.FILL_HORIZONTAL or Gravity.CENTER_VERTICAL
    } else {
        // Center the toast when the content does not fill the width.
        Gravity.CENTER
    }

    Toast(context).apply {
        duration = Toast.LENGTH_SHORT
        this.view = infoContainer
        setGravity(gravity, horizontalOffset, verticalOffset)
        show()
    }
}

fun ZPItem.addImageItem(
    parent: ViewGroup,
    targetRecordId: String,
    priorityData: (String) -> ZPlatformViewData?,
    callback: ZPlatformComponentListener?
) {
    val context = parent.context

    val imageView = ImageView(context).apply {
        // Margin params come from the item's own size attribute, measured against the parent that
        // receives the view.
        layoutParams = this.createMarginParams(this@addImageItem.itemSizeAttribute, parent)
    }

    imageView.zPlatformClickable(actionsList)

    val itemKey = key
    // The first bind uses data already available for the key. The bindViewData callback handles
    // later updates without creating a new view.
    bindImageData(imageView, priorityData(itemKey), this, callback)
    imageView.bindViewData(itemKey, callback, targetRecordId) { data ->
        bindImageData(imageView, data, this, callback)
    }

    parent.addView(imageView)
}
