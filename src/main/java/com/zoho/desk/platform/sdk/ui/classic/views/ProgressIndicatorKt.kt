/*
 * Creates a ProgressBar for an item using the theme's default progress bar style. It sizes the bar
 * with margin layout params, tags it with the item key and binds the current data through
 * bindProgress. It then subscribes so each later update for that key reruns bindProgress, and
 * finally adds the bar to the parent.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.widget.ProgressBar
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

internal fun createProgressIndicator(
    item: ZPItem,
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    // Passing a null attribute set with android.R.attr.progressBarStyle picks the theme's default
    // progress bar appearance.
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyle)

    progressBar.layoutParams = progressBar.createMarginParams(item.itemSizeAttribute, parent)

    progressBar.tag = item.key

    // Initial Bind
    progressBar.bindProgress(uiData(item.key), item, componentListener)

    // Subscribe
    progressBar.bindViewData(item.key,componentListener,recordId) { newData ->
        progressBar.bindProgress(newData, item, componentListener)
    }

    // The bar is attached only after the initial bind and the subscription are in place.
    parent.addView(progressBar)
}
