/*
 * Shows a list of menu actions in a bottom sheet and hands the chosen item's id back to the screen
 * that opened it. initialize must run first: it reads the "reqKey" and handlers through the base
 * class, then parses the "menuData" JSON into menuList. Each list request wraps every menuList
 * entry as a row, and bindListItem fills each row's badge, icon and label. A "zpSelection" action
 * finishes the sheet with the selected id under "selectedMenu", sent back under reqKey.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class ZDPBottomSheetActionBinder(var c: Context) : ZDPBottomSheetBaseBinder() {

    /**
     * Filled only in initialize; it stays empty if the arguments carry no "menuData", and the
     * sheet then shows no rows.
     */
    private var menuList = ArrayList<ZDPActionField>()
    private var gson = Gson()

    override fun getZPlatformListData(
        onSuccess: (response: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (errorCode: ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
        val list = ArrayList<ZPlatformContentPatternData>()
        menuList.forEach {
            // An entry with a null id gets an empty-string key, so several such entries share the
            // same key.
            list.add(ZPlatformContentPatternData(it.id?: "", it))
        }

        onSuccess.invoke(list)
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        val selectData = data as? ZPlatformContentPatternData

        // Null when the pattern data is missing or holds another type; "selectedMenu" is then
        // stored as null.
        val selectedData = selectData?.data as? ZDPActionField

        if(actionKey == "zpSelection") {
            navHandler?.setResultAndFinish(reqKey, Bundle().apply {
                putString("selectedMenu", selectedData?.id)
            })
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {

        val menuItem = data.data as? ZDPActionField

        for(item in items) {
            when(item.key) {
                "zpItemIconCount" -> item.apply {
                    // The badge shows only when the entry carries an iconMessage.
                    isHide = menuItem?.iconMessage == null
                    setData(menuItem?.iconMessage)
                }
                "zpitemicon" -> item.apply {
                    // Hide the icon view when the menu item has no icon
                    menuItem?.icon?.let {
                        // The stored icon value is turned into an Int and looked up as a drawable.
                        setImageData(null, deskCommonUtil.getDrawable(c, it.toInt()))
                    } ?: run { isHide = true }
                }
                "zpitemlabel" -> item.setData(menuItem?.label)
            }
        }

        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (errorCode: ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)

        arguments?.getString("menuData")?.also {

            // Clearing first makes a repeated initialize replace the menu instead of appending to
            // it.
            menuList.clear()
            // The TypeToken keeps the element type at runtime, so Gson builds ZDPActionField
            // objects instead of generic maps.
            menuList.addAll(gson.fromJson<ArrayList<ZDPActionField>>(it, object : TypeToken<ArrayList<ZDPActionField>>() {}.type))
        }

        onSuccess.invoke()
        bottomSheetUIHandler.renderSegmentUI(ZPSegmentType.listItem)

        navHandler = navigationHandler
    }
}
