/*
 * Provides a multi-select bottom-sheet pick list. Before base initialization, it seeds
 * `selectedItemsList` from a comma-separated selected id in the arguments. The "selectLookupItem"
 * action toggles an item in that list and swaps the tapped row for a copy marked or unmarked as
 * "selectedCell". The "doneSelection" action returns the collected values through the navigation
 * handler, and `isSelected` answers from the same list.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AddEditTicketMultiSelectBottomSheetBinder(con: Context) : ZDPBottomSheetPickListBinder(con) {

    var con: Context = con
    /**
     * Values in the order they were picked; a toggle-off removes only the first matching entry.
     */
    private val selectedItemsList = ArrayList<String>()

    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        needDoneBtn = true
        arguments?.let {
            val selectedItemId = it.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)
            // Only a non-empty id is split, so "a,b" seeds ["a", "b"] while null or "" seeds
            // nothing.
            if (selectedItemId?.isNotEmpty() == true) {
                selectedItemsList.addAll(selectedItemId.split(","))
            }
        }
        // The selection is filled before the base initialization runs.
        super.initialize(arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        if ("selectLookupItem" == actionKey) {
            (data as? ZPlatformContentPatternData)?.run {
                // The rows as they were before this toggle are copied into `oldListData`.
                oldListData.clear()
                oldListData.addAll(currentListData)
                // If the tapped row is not found in the current list, the row at position 0 is the
                // one replaced.
                val index = currentListData.indexOf(this).takeIf { it >= 0 } ?: 0
                // A fresh row is built instead of changing the tapped one, so the old and new row
                // objects differ.
                val newZFdata = ZPlatformContentPatternData(uniqueId, this.data, patternKey, section)
                (this.data as? String)?.let {
                    // A value already picked is unpicked and its row loses the "selectedCell"
                    // pattern; an unpicked value is added and its row gains it.
                    if (selectedItemsList.contains(it)) {
                        newZFdata.patternKey = null
                        selectedItemsList.remove(it)
                    } else {
                        newZFdata.patternKey = "selectedCell"
                        selectedItemsList.add(it)
                    }
                }
                currentListData.removeAt(index)
                currentListData.add(index, newZFdata)
                uiHandler?.updateData(newZFdata, index)
            }!!
        } else if ("doneSelection" == actionKey) {
            navHandler?.apply {
                val resultBundle = Bundle()
                // The caller reads the picked values under "selectedValues", in pick order.
                resultBundle.putStringArrayList("selectedValues", selectedItemsList)
                setResultAndFinish(reqKey, resultBundle)
            }
        } else {
            super.doPerform(actionKey, data)
        }
    }

    override fun isSelected(key: String): Boolean {
        return selectedItemsList.contains(key)
    }
}
