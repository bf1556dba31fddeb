/*
 * Binds a chip list of string values for one field, lets the user remove chips, and reports the
 * remaining list with fieldId to onTagsChanged. The tags list from the base binder is the shared
 * state. doPerform removes values from it and updatedValues replaces its contents; each then
 * updates the UI.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.text.TextUtils

import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.common.databinders.ZDPChipListBaseBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ZDPTicketsMultiSelectValuesBinder(c: Context,
                                        var fieldId: String,
                                        var values: ArrayList<String>?,
                                        var onTagsChanged: ((String, List<String>) -> Unit)? = null): ZDPChipListBaseBinder(c, values) {

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        super.bindListItem(data, items)
        items.firstOrNull {
            it.key == "ccChipClearIcon"
        }?.run {
            this.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_clear_chip))
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey) {
            "clearCcChip"-> {
                // Shadows the action data with its content-pattern cast; nothing happens for any
                // other type.
                val data = data as? ZPlatformContentPatternData
                data?.run {
                    uiHandler?.removeData(this)
                    // The chip view is removed for any id, but its value is taken out of tags only
                    // when uniqueId is all digits; the callback receives the current list either
                    // way.
                    if (TextUtils.isDigitsOnly(data.uniqueId)) {
                        (tags as? ArrayList<String>)?.remove(this.data as? String)
                    }

                    (tags as? ArrayList<String>)?.run {
                        onTagsChanged?.invoke(fieldId, this)
                    }
                }
            }
        }
    }

    /**
     * A null argument leaves tags unchanged and only refreshes; otherwise the list is created if
     * null, then cleared and refilled.
     */
    fun updatedValues(updatedTags: List<String>?) {
        if(updatedTags != null) {
            if(tags == null) {
                tags = arrayListOf<String>()
            }
            (tags as? ArrayList<String>)?.clear()
            (tags as? ArrayList<String>)?.addAll(updatedTags)
        }
        uiHandler?.refresh()
    }
}
