/*
 * Base vertical LinearLayout for items backed by a nested list. bindData takes the list data
 * bridge from the view data, registers it with the component listener and applies the item's
 * resolved style. Subclasses call it before using listDataBridge. renderUiState and buildComponent
 * both read that bridge, so they only reach it after bindData has run.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.screens.*
import com.zoho.desk.platform.sdk.ui.classic.applyGroupItemStyle
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle

internal abstract class ListItemView(
    context: Context,
    private val item: ZPItem,
    private val componentListener: ZPlatformComponentListener
) : LinearLayout(context) {

    /**
     * Null until bindData runs, and reset to null whenever the bound view data carries no bridge.
     */
    var listDataBridge: ZPlatformListDataBridge? = null

    open fun bindData(viewData: ZPlatformViewData?, recordId: String) {
        listDataBridge = viewData?.listDataValue?.listDataBridge
        listDataBridge?.let { bridge ->
            componentListener.addNestedListDataBridge?.invoke(bridge)
        }
        item.applyResolvedStyle(componentListener, viewData) { style ->
            this.applyGroupItemStyle(item,
                componentListener,
                style,
                viewData
            )
        }
    }

    init {
        // Fills the parent's width and wraps its content height, with a weight of 1.0 inside a
        // LinearLayout parent.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            1.0f
        )
        orientation = VERTICAL
    }

    fun renderUiState(uiStateType: ZPUIStateType){
        // Renders the segment matching the state type; if no segment exists, nothing is drawn and
        // visibility is left unchanged. Errors from the rendered screen go back to the bridge
        // through bindDataError.
        componentListener.uiData?.getSegment(ZPUIStateType.forNumber(uiStateType.number))?.let { segment ->
            this.renderErrorScreen(segment, { listDataBridge?.bindDataError(uiStateType, it) }, buildComponent())
            visibility = View.VISIBLE
        }
    }

    // Component listener that also forwards actions to the list data bridge.
    fun buildComponent(): ZPlatformComponentListener {
        // The original onClick runs before the bridge's doPerform with the action key; the bridge
        // is also supplied as the utility and input-action bridge.
        return componentListener.copy(
            onClick = { action, data ->
                componentListener.onClick?.invoke(action, data)
                listDataBridge?.doPerform(action.actionKey, data)
            },
            utilityBridge = listDataBridge,
            inputActionBridge = listDataBridge as ZPlatformInputActionBridge
        )
    }
}
