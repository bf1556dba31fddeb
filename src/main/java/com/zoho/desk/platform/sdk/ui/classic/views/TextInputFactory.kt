package com.zoho.desk.platform.sdk.ui.classic.views

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.applyMaxLength
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable
import com.zoho.desk.platform.sdk.ui.classic.bindTextInput
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.applyTextInputStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

/**
 * Makes the field non-editable: it takes no focus and no clicks and shows no cursor.
 */
internal fun TextInputEditText.makeReadOnly() {
    // Both focus flags are cleared so the field can be focused neither by keyboard nor by touch,
    // which also keeps the soft keyboard from opening.
    isFocusable = false
    isFocusableInTouchMode = false
    // With clicks off, taps on the field reach only the handlers that bindActions attaches.
    isClickable = false
    isCursorVisible = false
}

/**
 * Forwards text changes, submits and focus changes of the field to the input action bridge.
 * Picker inputs are made read-only and bound to the item's actions instead.
 *
 * @param recordId Identifier of the record this field belongs to.
 * @param item The [ZPItem] describing the input.
 * @param inputBridge Listener providing the input action bridge, or `null`.
 */
internal fun TextInputEditText.bindTextInput(
    recordId: String,
    item: ZPItem,
    inputBridge: ZPlatformComponentListener?
) {
    // Picker inputs never get text, submit or focus callbacks; only the item's actions react to
    // them.
    when (item.input.inputType) {
        ZPlatformUIProto.ZPInputType.picker -> {
            makeReadOnly()
            zPlatformClickable(item.actionsList)
        }
        else -> bindTextInput(
            item.input.returnType,
            { text: String? -> inputBridge?.inputActionBridge?.onTextChange(recordId, item.key, text) },
            { text: String? -> inputBridge?.inputActionBridge?.onTextSubmit(recordId, item.key, text) },
            { hasFocus: Boolean -> inputBridge?.inputActionBridge?.onFocusChange(recordId, item.key, hasFocus) }
        )
    }
}

/**
 * Creates and binds a text-input view tree for this item and appends the result to [parent].
 *
 * The generated view is a two-level tree:
 * ```
 *   TextInputLayout          <- root wrapper
 *     TextInputEditText      <- actual input field
 * ```
 *
 * @param parent Parent layout that receives the assembled view tree.
 * @param recordId Identifier of the record this component belongs to.
 * @param uiData Provides the current [ZPlatformViewData] for a component key.
 * @param inputBridge Listener forwarded to the style, data and input bindings.
 */
internal fun ZPItem.createTextInput(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    inputBridge: ZPlatformComponentListener?
) {
    // Create the wrapper layout
    val textInputLayout = TextInputLayout(parent.context).apply {
        // Weight 1.0 lets the wrapper share leftover space when the parent is a horizontal
        // LinearLayout.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            1.0f
        )
    }

    // Create the actual input field
    val textInputEditText = TextInputEditText(parent.context).apply {
        // The margin params come from the field's own size attribute, not the wrapper's, although
        // the field sits inside the TextInputLayout.
        layoutParams = this.createMarginParams(this@createTextInput.itemSizeAttribute, parent)
        // Removing the field background leaves the TextInputLayout to draw the box and hint.
        background = null
        inputType = toInputTypeFlags(this@createTextInput.input.inputType)
    }

    // Build hierarchy
    textInputLayout.addView(textInputEditText)
    // The field must be inside the layout before this so the hint and style bindings below find a
    // complete tree.
    parent.addView(textInputLayout)

    // Read once and shared by the change listener and applyTextData, so both start from the same
    // snapshot.
    val placeholder = uiData(key)
    textInputEditText.bindTextInput(recordId, this, inputBridge)
    textInputEditText.bindTextChangeListener(this, recordId, key, inputBridge, placeholder)
    // This runs after the listeners are bound, so the initial setText may already reach the
    // text-change callbacks.
    applyTextData(textInputLayout, placeholder, textInputEditText, this, inputBridge)

    // Rebind the value and hint whenever the view data changes
    textInputEditText.bindViewData(key, inputBridge, recordId) {
        // The listener is bound again with each new data so it sees the latest value instead of
        // the first snapshot.
        textInputEditText.bindTextChangeListener(this@createTextInput, recordId, this@createTextInput.key, inputBridge, it)
        applyTextData(
            textInputLayout,
            it,
            textInputEditText,
            this@createTextInput,
            inputBridge
        )
    }
}

/**
 * Applies the item's style and the given [data] (hint, compound drawables, text and maximum
 * length) to [layout] and its field [text].
 *
 * @param layout Root [TextInputLayout] wrapper.
 * @param data Latest [ZPlatformViewData], or `null`.
 * @param text The [TextInputEditText] inside [layout].
 * @param itemData The [ZPItem] describing this component's style and behavior.
 * @param inputBridge Listener forwarded to the style binding.
 */
private fun applyTextData(
    layout: TextInputLayout,
    data: ZPlatformViewData?,
    text: TextInputEditText,
    itemData: ZPItem,
    inputBridge: ZPlatformComponentListener?
) {
    itemData.applyResolvedStyle(inputBridge, data) { styleAttr ->
        text.applyTextInputStyle(layout, itemData, inputBridge, styleAttr, data)
    }

    // Now apply data to the view (only mutate when data is present)
    if (data != null) {
        // A null placeholder leaves the previous hint in place, so a stale hint can survive a
        // rebind.
        data.dataValue?.placeHolderData?.let { layout.hint = it }
        data.imageValue?.let {
            // The raw image goes at the start and the placeholder icon at the end; a non-Drawable
            // rawData leaves the start empty.
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(
                it.rawData as? Drawable,
                null,
                it.placeHolderIcon,
                null
            )
        }

        // This runs on every non-null update, so typed text is replaced by the bound value and the
        // cursor resets.
        text.setText(data.dataValue?.data)
        // If data is null, none of the hint, icon, text or max length changes and only the style
        // is applied.
        text.applyMaxLength(data.maxCharacter)
    }
}
