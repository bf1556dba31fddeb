package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.ViewGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener

/**
 * Holds what is needed to bind detail items and to react once their layout is rendered.
 *
 * @property getDetailItems A function that maps a list of detail items to a new list of detail items.
 *         It takes the following parameters:
 *         - headerData The content pattern data related to the detail items.
 *         - detailItems The list of detail items to be modified or processed.
 * @property onLayoutRendered A callback function that gets triggered when the layout of detail items is rendered.
 * @property componentListener A listener to handle component-specific interactions and updates.
 */

internal typealias DetailAdapter = DetailAdapterData

internal data class DetailAdapterData(
    val getDetailItems: (ZPlatformContentPatternData, ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>,
    val onLayoutRendered: (ViewGroup) -> Unit,
    val componentListener: ZPlatformComponentListener?
)
