/*
 * Creates a ZDImageView for an image item and binds image data to it, first from the current data
 * and then on each update for the item's key. bindImageValue clears the view and applies the
 * resolved style. It then sets the placeholder text and icon and a Bitmap, Uri or String source,
 * and asks the utility bridge to download any photo URL. A Ref.BooleanRef records whether a
 * conditional style has already fixed the view's look. It is shared with ImageRenderListener and
 * ImageLoadListener, so placeholder and rendered styles apply only while it is false.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.image.ZDImageView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.ui.util.nullIfEmpty
import kotlin.jvm.internal.Ref
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.applyZDImageStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.resolveConditionalStyle

/**
 * Rebinds [data] to [view]; used by the view data subscription.
 */
internal fun bindImage(
    view: ZDImageView,
    data: ZPlatformViewData?,
    item: ZPItem,
    recordId: String,
    componentListener: ZPlatformComponentListener?
) {
    // Delegates with the same arguments, so every update goes through the full clear-and-rebind
    // path.
    bindImageValue(view, data, item, recordId, componentListener)
}

/**
 * Applies the placeholder style; used by the image load listeners.
 */
internal fun applyImageStyle(
    view: ZDImageView,
    item: ZPItem,
    data: ZPlatformViewData?,
    isConditionalValueSet: Boolean,
    componentListener: ZPlatformComponentListener?
) {
    // Exposes the private placeholder logic to the listener classes.
    applyPlaceholderStyle(view, item, data, isConditionalValueSet, componentListener)
}

internal fun createImageView(
    item: ZPItem,
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    val imageView = ZDImageView(context)
    
    // Set layout parameters
    imageView.layoutParams = imageView.createMarginParams(item.itemSizeAttribute, parent)
    
    // Bind actions
    imageView.zPlatformClickable(item.actionsList)

    // Initial Bind
    bindImageValue(imageView, uiData(item.key), item, recordId, componentListener)

    // Subscribe
    imageView.bindViewData(item.key,componentListener,recordId) { newData ->
        bindImage(imageView, newData, item, recordId, componentListener)
    }

    // The view is attached last, after the initial bind and the subscription.
    parent.addView(imageView)
}

private fun bindImageValue(
    view: ZDImageView,
    data: ZPlatformViewData?,
    item: ZPItem,
    recordId: String,
    componentListener: ZPlatformComponentListener?
) {
    // Clearing runs before any style or source is set, so each rebind starts from the view's reset
    // state.
    view.clear()
    // Shared with the load listeners, which read it when the load finishes
    val isConditionalValueSet = Ref.BooleanRef()

    // The flag becomes true when the resolved style differs from item.style, that is, when a
    // conditional style matched. If the resolved style equals the base style, it stays false and
    // later placeholder or rendered styles may still apply.
    item.applyResolvedStyle(componentListener, data) { resolvedStyle ->
        isConditionalValueSet.element = resolvedStyle != item.style
        view.applyZDImageStyle(item, componentListener, resolvedStyle, data)
    }

    if (data != null) {
        // Placeholder text is set only when nullIfEmpty yields a non-null value; otherwise the
        // view keeps its current text.
        data.imageValue?.placeHolderText?.nullIfEmpty()?.let { text ->
            view.placeHolderText = text
        }
        data.imageValue?.placeHolderIcon?.let { drawable ->
            view.placeHolderDrawable = drawable
        }

        // 1. Try Bitmap
        var isDownloadRequested = false
        (data.imageValue?.rawData as? Bitmap)?.let {
            // A Bitmap counts as rendered at once. The rendered style is applied a single time,
            // and setting the flag makes later placeholder calls and listener callbacks skip their
            // styling.
            if (!isConditionalValueSet.element) {
                applyRenderedStyle(view, item, data, isConditionalValueSet.element, componentListener)
                isConditionalValueSet.element = true
            }
            view.bitmap = it
        }

        // 2. Try Uri
        (data.imageValue?.rawData as? Uri)?.let {
            // rawData has a single runtime type, so at most one of the Bitmap, Uri and String
            // branches runs.
            if (!isConditionalValueSet.element) {
                applyRenderedStyle(view, item, data, isConditionalValueSet.element, componentListener)
                isConditionalValueSet.element = true
            }
            view.uri = it
        }
        
        // 3. Try String (Signature)
        (data.imageValue?.rawData as? String)?.let {
            // A String only sets the signature and leaves the flag unchanged.
            view.signature = it
        }

        // Common View Logic
        val currentScreenType = componentListener?.screenType?.invoke()
        // A null componentListener or screenType makes this false, so the view is treated as not
        // in preview.
        val isPreview = currentScreenType == ZPlatformUIProtoConstants.ZPScreenType.imagePreview

        if (isPreview) {
            // In preview, the placeholder is shown statically at a fixed square of 100 dp,
            // converted to pixels for this device.
            val defaultPlaceholderSize = 100.dpToPx(view.context).toInt()
            val placeholderSize = defaultPlaceholderSize
            view.showStaticPlaceholder = true
            view.setPlaceHolderImageViewSize(placeholderSize, placeholderSize)
        }

        // Cache reads are enabled only for a zoomable view in preview, the same case in which
        // ImageLoadListener is installed to retry without cache on failure.
        view.retrieveFromCache = view.isZoomable && isPreview

        // Styles the placeholder before any download starts; this does nothing once the flag is
        // true.
        applyPlaceholderStyle(view, item, data, isConditionalValueSet.element, componentListener)

        val renderListener =
            ImageRenderListener(isConditionalValueSet, view, item, data, componentListener)

        val photoUrl = data.imageValue?.photoURL
        // A download is requested only when a photo URL exists and the listener has a
        // utilityBridge; otherwise isDownloadRequested stays false.
        if (photoUrl != null) {
            componentListener?.utilityBridge?.let { bridge ->
                bridge.downloadImage(photoUrl) { glideUrl: GlideUrl?, url: String? ->
                    view.glideUrl = glideUrl
                    view.photoUrl = url
                    // Zoomable preview views get ImageLoadListener, which falls back to
                    // renderListener; all other views use renderListener directly.
                    if (view.isZoomable && isPreview) {
                        view.setImageViewListener(ImageLoadListener(view, item, data,
                            isConditionalValueSet, componentListener, renderListener, glideUrl, url))
                    } else {
                        view.setImageViewListener(renderListener)
                    }
                    view.refreshView()
                }
                // Set as soon as downloadImage returns, whether or not the callback has run yet.
                isDownloadRequested = true
            }
        }

        // Without a download, the placeholder style is applied here; with one, final styling is
        // left to the listener callbacks.
        if (!isDownloadRequested) {
            applyPlaceholderStyle(view, item, data, isConditionalValueSet.element, componentListener)
        }
    }
    // Runs even when data is null, leaving a cleared view that carries only the resolved style.
    view.refreshView()
}

/**
 * Non-private entry point so the load listeners can apply the rendered style.
 */
internal fun applyLoadedStyle(
    view: ZDImageView,
    item: ZPItem,
    data: ZPlatformViewData?,
    isConditionalValueSet: Boolean,
    componentListener: ZPlatformComponentListener?
) {
    applyRenderedStyle(view, item, data, isConditionalValueSet, componentListener)
}

/**
 * Applies at most one style, and nothing when the flag is true. With placeholder text, item.style
 * wins over the ZPlatformOnIconRendered conditional style. Without it, the icon style wins and
 * item.style is the fallback.
 */
private fun applyPlaceholderStyle(
    view: ZDImageView,
    item: ZPItem,
    viewData: ZPlatformViewData?,
    isConditionalValueSet: Boolean,
    componentListener: ZPlatformComponentListener?
) {
    if (!isConditionalValueSet) {
        val hasPlaceholderText = viewData?.imageValue?.placeHolderText?.nullIfEmpty() != null
        if (hasPlaceholderText) {
            item.style?.let { baseStyle ->
                view.applyZDImageStyle(item, componentListener, baseStyle, viewData)
                return
            }

            // Reached only when item.style is null.
            item.resolveConditionalStyle(componentListener, "ZPlatformOnIconRendered")
                ?.let { iconStyle ->
                    view.applyZDImageStyle(item, componentListener, iconStyle, viewData)
                    return
                }
        } else {
            item.resolveConditionalStyle(componentListener, "ZPlatformOnIconRendered")
                ?.let { iconStyle ->
                    view.applyZDImageStyle(item, componentListener, iconStyle, viewData)
                    return
                }

            item.style?.let { baseStyle ->
                view.applyZDImageStyle(item, componentListener, baseStyle, viewData)
                return
            }
        }
    }
}

private fun applyRenderedStyle(
    view: ZDImageView,
    item: ZPItem,
    viewData: ZPlatformViewData?,
    isConditionalValueSet: Boolean,
    componentListener: ZPlatformComponentListener?
) {
    // Only a matching ZPlatformOnImageRendered style is applied; otherwise the view keeps its
    // current style.
    if (!isConditionalValueSet) {
        item.resolveConditionalStyle(componentListener, "ZPlatformOnImageRendered")?.let { renderedStyle ->
            view.applyZDImageStyle(item, componentListener, renderedStyle, viewData)
        }
    }
}
