/*
 * Adds a compound-button item to a parent view group. The checkbox style picks the widget: radio
 * button, switch, or a plain CheckBox for any other type. After layout setup it passes
 * bindViewData a block that styles the view and sets its state from new data, then does the same
 * once with the current data from uiData before adding the view.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindCheckedChange
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.applyCompoundButtonStyle
import com.zoho.desk.platform.sdk.ui.classic.applyResolvedStyle
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams

fun ZPlatformUIProto.ZPItem.addCheckBoxItem(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val context = parent.context
    val button: CompoundButton = when (style.checkBoxStyle.checkBoxType) {
        ZPlatformUIProto.ZPCheckBoxStyle.ZPCheckBoxType.radioButton -> RadioButton(context)
        ZPlatformUIProto.ZPCheckBoxStyle.ZPCheckBoxType.switchButton -> SwitchCompat(context)
        else -> CheckBox(context)
    }

    button.layoutParams =
        button.createMarginParams(itemSizeAttribute, parent)
    button.gravity = Gravity.NO_GRAVITY
    button.tag = key
    button.bindViewData(key, componentListener, recordId) {
        // Record id and listener are taken from the tag only when it holds PlatformUiLiveData;
        // otherwise the values captured when the item was created are used.
        val tagData = button.tag as? PlatformUiLiveData
        val recordIdFromTag = tagData?.recordId ?: recordId
        val tagComponentListener = button.tag as? PlatformUiLiveData
        applyCheckBoxData(
            button,
            it,
            recordIdFromTag,
            key,
            tagComponentListener?.componentListener ?: componentListener,
            this
        )
    }
    applyCheckBoxData(
        button,
        uiData(key),
        recordId,
        key,
        componentListener,
        this
    )
    parent.addView(button)
}

private fun applyCheckBoxData(
    button: CompoundButton,
    data: ZPlatformViewData?,
    recordId: String,
    key: String,
    componentListener: ZPlatformComponentListener?,
    item: ZPlatformUIProto.ZPItem
) {
    // Styling runs whether or not data exists; a null data leaves the checked state and change
    // callback untouched.
    item.applyResolvedStyle(componentListener, data) {
        button.applyCompoundButtonStyle(item, componentListener, it, data)
    }
    data?.let {
        // Each change is reported to the input action bridge with this item's record id and key.
        button.bindCheckedChange { isChecked ->
            componentListener?.inputActionBridge?.onCheckedChange(
                recordId,
                key,
                isChecked
            )
        }

        // Only a Boolean raw value counts: true checks the box, while null, the string "true" or
        // any other type unchecks it.
        button.isChecked = (it.dataValue?.rawData as? Boolean) ?: false
    }
}
