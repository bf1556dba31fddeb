/*
 * Provides two ways to get an auto-complete input for an item. createSuggestionEditText builds an
 * AutoCompleteItemView directly: it tags the view with the item key, clears its background,
 * disables it when text is not editable, and sets input type and selection menu.
 * bindSuggestionEditText takes the view from componentListener.addNestedChild instead, wires its
 * text input action, selection menu and data binding, adds it to parent, and may anchor its
 * dropdown to an enclosing ChipGroup.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.ChipGroup
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.AutoCompleteItemView
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.configureSelectionMenu
import com.zoho.desk.platform.sdk.ui.classic.createItemLayoutParams

/**
 * Creates the EditText used for auto-complete / suggestion inputs.
 */
fun ZPItem.createSuggestionEditText(
    context: Context,
    navigationHandler: ZPlatformOnNavigationHandler,
    componentListener: ZPlatformComponentListener
): View? {
    val editText = AutoCompleteItemView(context, this, navigationHandler, componentListener)
    editText.layoutParams = editText.createItemLayoutParams(itemSizeAttribute)
    editText.tag = key
    editText.setBackgroundResource(android.R.color.transparent)
    
    // Only a non-editable style changes isEnabled; an editable one keeps the view's default and
    // never forces it to true.
    if (!style.textStyle.isEditable) {
        editText.isEnabled = false
    }
    
    editText.inputType = toInputTypeFlags(input.inputType)
    editText.configureSelectionMenu(componentListener)
    
    return editText
}

/**
 * Binds the auto-complete view provided by the component listener and handles dropdown anchoring.
 */
fun ZPItem.bindSuggestionEditText(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    // Returns quietly, adding nothing, when the listener is null, addNestedChild is null, or the
    // returned view is not an AutoCompleteItemView.
    val editText = componentListener?.addNestedChild?.invoke(this, componentListener) as? AutoCompleteItemView ?: return
    
    editText.setTextInputAction(recordId)
    editText.configureSelectionMenu(componentListener)
    editText.bindViewData(key, componentListener, recordId) {
        editText.bindItem(it, recordId, this@bindSuggestionEditText)
    }
    // The initial bind uses the same bindItem call as the reactive callback, so both paths render
    // data the same way.
    editText.bindItem(uiData(key), recordId, this)
    parent.addView(editText)

    // Anchoring logic
    if (parent.parent is ChipGroup) {
        val anchorView = (parent.parent as View)
        val id = anchorView.id
        // A view without an id cannot be given by id, so the anchor is left unchanged.
        if (id != View.NO_ID) {
            editText.setDropDownAnchor(id)
        }
    }
}
