package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.configureSelectionMenu
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

/**
 * Creates and binds a plain [android.widget.EditText] for this item and appends the result
 * to [parent].
 *
 * @param parent Parent layout that receives the created [EditText].
 * @param recordId Identifier of the record this component belongs to.
 * @param uiData Provides the current [ZPlatformViewData] for a component key.
 * @param inputBridge Listener forwarded to the input and data bindings.
 */
internal fun ZPItem.createEditText(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    inputBridge: ZPlatformComponentListener?
) {
    val editText = EditText(parent.context).apply {
        layoutParams = this.createMarginParams(this@createEditText.itemSizeAttribute, parent)
        // The tag holds the key here, so the tag casts below find no PlatformUiLiveData unless a
        // binding call swaps the tag.
        tag = this@createEditText.key
        // Remove the default EditText background
        setBackgroundResource(android.R.color.transparent)
        isVerticalScrollBarEnabled = true
        // The input type is set before the multi-line binding, which may add further flags on top
        // of it.
        inputType = toInputTypeFlags(this@createEditText.input.inputType)
    }

    parent.addView(editText)

    val data = uiData(key)

    // Set up the input listeners
    editText.bindInputListeners(recordId, key, this, inputBridge)

    // The selection menu is set up after the listeners and before the first bind, so the initial
    // value goes through a fully wired field.
    editText.configureSelectionMenu(inputBridge)

    // isBind = false marks the first bind from the snapshot; updates below pass true.
    editText.bindEditText(data, this, inputBridge, isEditable = true, isObserved = false)

    // The tag's live data receives the new value first, with null as the second item, and only
    // then is the field rebound.
    editText.bindViewData(
        key,
        inputBridge,
        recordId
    ) { newData: ZPlatformViewData? ->
        (editText.tag as? PlatformUiLiveData)?.data = Pair(newData, null)
        editText.bindEditText(newData, this@createEditText, inputBridge, true, true)
    }

    (editText.tag as? PlatformUiLiveData)?.data = Pair(data, null)
}
