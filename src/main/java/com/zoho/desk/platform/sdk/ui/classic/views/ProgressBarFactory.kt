package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.applyProgressStyle
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

/**
 * Applies the item's style and [data] to this [ProgressBar].
 *
 * When [isEdit] is set, the progress is updated from the `rawData` of
 * [ZPlatformViewData.dataValue] if it is an `Int` that differs from the current progress.
 *
 * @param data Latest [ZPlatformViewData], or `null`.
 * @param item The [ZPItem] describing the progress bar.
 * @param inputBridge Listener forwarded to the style binding.
 * @param isEdit Whether the progress value should be updated.
 */
internal fun ProgressBar.bindProgress(
    data: ZPlatformViewData?,
    item: ZPItem,
    inputBridge: ZPlatformComponentListener?,
    isEdit: Boolean = false
) {
    // The style is applied on every call, also when data is null or isEdit is false.
    item.applyResolvedStyle(inputBridge, data) { styleAttr ->
        this@bindProgress.applyProgressStyle(item, inputBridge, styleAttr, data, isEdit)
    }
    // Null data leaves the progress as it is; it is never reset to zero.
    data?.let { newData ->
        if (!isEdit) return@let
        // Only an Int rawData counts, so a Long or a numeric String leaves the progress unchanged.
        val newProgress = newData.dataValue?.rawData as? Int ?: return@let
        // Skipping equal values avoids a redundant progress update and redraw.
        if (progress == newProgress) return@let
        progress = newProgress
    }
}

/**
 * Creates a horizontal [ProgressBar] for this item, binds its data and appends it to [parent].
 *
 * @param parent Parent layout that receives the created [ProgressBar].
 * @param recordId Identifier of the record used for view-data binding.
 * @param uiData Provides the current [ZPlatformViewData] for a component key.
 * @param inputBridge Listener forwarded to the style and data bindings.
 */
internal fun ZPItem.createProgressBar(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    inputBridge: ZPlatformComponentListener?
) {
    // The horizontal style gives a determinate bar; the default style would be an indeterminate
    // spinner that ignores progress.
    val progressBar = ProgressBar(
        parent.context,
        null,
        android.R.attr.progressBarStyleHorizontal
    ).apply {
        layoutParams = this.createMarginParams(this@createProgressBar.itemSizeAttribute, parent)
        tag = this@createProgressBar.key
        // The first bind runs before the bar is attached to the parent, from the uiData snapshot.
        bindProgress(uiData(this@createProgressBar.key), this@createProgressBar, inputBridge, isEdit = true)
    }

    progressBar.bindViewData(
        key,
        inputBridge,
        recordId
    ) { newData ->
        progressBar.bindProgress(
            newData,
            this@createProgressBar,
            inputBridge,
            isEdit = true
        )
    }

    // The bar is added last, after both bindings are in place.
    parent.addView(progressBar)
}
