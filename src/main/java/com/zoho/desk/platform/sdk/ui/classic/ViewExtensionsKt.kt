/*
 * Extension functions that wire Android views to platform data and actions. bindViewData stores a
 * PlatformUiLiveData in the view's tag, and the tap and long-press dispatchers read that tag back
 * when a click happens. Without that tag, those clicks do nothing. The other helpers turn widget
 * listeners into plain callbacks, and they control copy, selection and focus behaviour for
 * EditText and RichTextWebView.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.webview.RichTextWebView
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.showKeyboard

fun View.bindViewData(
    fieldName: String,
    componentListener: ZPlatformComponentListener? = null,
    recordId: String? = null,
    onUpdate: ((ZPlatformViewData) -> Unit)? = null
) {
    // The id is derived from the field name, so views bound with the same fieldName get the same
    // id.
    id = fieldName.hashCode()
    // This replaces any existing tag; the click dispatchers below depend on this
    // PlatformUiLiveData being the tag.
    tag = PlatformUiLiveData(
        recordId = recordId,
        key = fieldName,
        componentListener = componentListener,
        postValue = {
            onUpdate?.invoke(it)
        }
    )
}

fun View.zPlatformClickable(actions: List<ZPlatformUIProto.ZPAction>?) {
    // A null list leaves the view untouched. A second tap or longPress action replaces the earlier
    // listener, so the last one wins.
    actions?.forEach { action ->
        when (action.uiActionType) {
            ZPlatformUIProto.ZPAction.ZPActionType.tap -> {
                setOnClickListener { dispatchTapAction(action) }
            }
            ZPlatformUIProto.ZPAction.ZPActionType.longPress -> {
                setOnLongClickListener { dispatchLongPressAction(action) }
            }
            else -> return@forEach
        }
        // Other action types skip this through return@forEach, so only tap and longPress get a
        // ripple, once for each matching action.
        this.applyRippleBackground()
    }
}

fun CompoundButton.bindCheckedChange(onCheckedChange: (Boolean) -> Unit) {
    setOnCheckedChangeListener { _, isChecked ->
        onCheckedChange(isChecked)
    }
}

fun EditText.configureSelectionMenu(componentListener: ZPlatformComponentListener?) {
    // Runs only when a listener exists and copying is disabled; a null listener changes nothing
    // here.
    componentListener?.takeUnless { it.textCopyEnabled }?.let {
        val selectionActionModeCallback = selectionActionModeCallback
        customSelectionActionModeCallback = selectionActionModeCallback
        TextViewCompat.setCustomSelectionActionModeCallback(this, selectionActionModeCallback)
        customInsertionActionModeCallback = selectionActionModeCallback
        isLongClickable = true
        // The long click is consumed, so no default long-press behaviour follows it.
        setOnLongClickListener { consumeLongClick() }
    }
}

fun EditText.bindTextInput(
    returnType: String?,
    onTextChange: (String?) -> Unit,
    onTextSubmit: (String?) -> Unit,
    onFocusChange: (Boolean) -> Unit
) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each edit passes the whole current text, not just the changed part.
            onTextChange(s?.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    })

    setOnFocusChangeListener { _, hasFocus ->
        onFocusChange(hasFocus)
    }

    // A null returnType leaves imeOptions unchanged and adds no submit handler; "search" gives a
    // search key, and any other value gives Done.
    returnType?.let { inputType ->
        val imeAction = if (inputType == "search") EditorInfo.IME_ACTION_SEARCH else EditorInfo.IME_ACTION_DONE
        imeOptions = imeAction
        setOnEditorActionListener { v, actionId, _ ->
            if (actionId == imeAction) {
                v.hideKeyboard()
                onTextSubmit(v.text?.toString())
                // Returning true consumes the action; other action ids fall through to default
                // handling.
                true
            } else {
                false
            }
        }
    }
}

fun TextView.applyMaxLength(maxLength: Int?) {
    maxLength?.let {
        // This replaces every existing input filter, while null keeps the current ones.
        filters = arrayOf(InputFilter.LengthFilter(it))
    }
}

fun ViewPager2.bindPageCallbacks(
    onPageScrollCompleted: () -> Unit,
    mOnPageSelected: (Int) -> Unit
) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mOnPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Fires on every return to idle, including after a drag that settles on the same page.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                onPageScrollCompleted()
            }
        }
    })
}

fun TabLayout.bindTabSelection(onPageSelected: (String, Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tabs without a String tag are ignored when selected.
            val value = tab.tag as? String
            value?.let {
                onPageSelected(it, tab.position)
            }
        }
    })
}

fun RichTextWebView.configureWebViewSelection(componentListener: ZPlatformComponentListener?) {
    val copyEnabled = componentListener?.textCopyEnabled == true
    setClipboardDisabled(!copyEnabled)
    // Unlike configureSelectionMenu, a null listener here counts as copy disabled.
    if (!copyEnabled) {
        isLongClickable = true
        setOnLongClickListener { consumeWebViewLongClick() }
    }
}

private fun View.consumeLongClick(): Boolean {
    return true
}

private fun RichTextWebView.consumeWebViewLongClick(): Boolean {
    return true
}

fun View.requestFocusAndMoveCursorToEnd() {
    requestFocus()
    // Focus is requested for any view, but only EditText and RichTextWebView go on to show the
    // keyboard. For text "abc", the selection is set to 3.
    when (this) {
        is EditText -> setSelection(text?.length ?: 0)
        is RichTextWebView -> requestContentFocus()
        else -> return
    }
    showKeyboard()
}

private fun View.dispatchLongPressAction(action: ZPlatformUIProto.ZPAction): Boolean {
    (tag as? PlatformUiLiveData)?.componentListener?.onClick?.invoke(action, null)
    // Returning true consumes the long press.
    return true
}

private fun View.dispatchTapAction(action: ZPlatformUIProto.ZPAction) {
    (tag as? PlatformUiLiveData)?.componentListener?.onClick?.invoke(action, null)
}

// Removes share, copy and cut from the text selection menu.
@JvmField
val selectionActionModeCallback = object : ActionMode.Callback {
    // Returning true lets the action mode start.
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    // Runs on each prepare, so the items stay removed when the menu is refreshed.
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        menu?.removeItem(android.R.id.shareText)
        menu?.removeItem(android.R.id.copy)
        menu?.removeItem(android.R.id.cut)
        return true
    }

    // Returning false leaves the remaining menu items to their default handling.
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) = Unit
}
