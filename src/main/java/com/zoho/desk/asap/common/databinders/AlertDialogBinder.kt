/*
 * Shows an alert dialog built from launch arguments and sends the user's choice back to the screen
 * that opened it. initialize stores the arguments, reads the title, the message and an optional
 * positive-button label, renders the container segment and then calls onSuccess. bindItems copies
 * those values into the view items whose keys match. doPerform copies the arguments into a new
 * Bundle, adds "alertRes" for ok or cancel, and finishes with that bundle under reqKey.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.uiConstants.ZPlatformAlertDialog
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class AlertDialogBinder(c: Context) : ZDPortalDetailsBinder(c) {

    /**
     * Stays null until initialize reads "alertTitle"; bindItems reveals the title item only when
     * it is non-empty.
     */
    private var alertTitle: String? = null
    private var alertMsg: String? = null
    private var arguments : Bundle? = null

    /**
     * Defaults come from string resources; "alertPositiveButton" can replace this label, but
     * nothing reassigns the negative label.
     */
    private var positiveButton: String = deskCommonUtil.getString(context, R.string.DeskPortal_Options_ok)
    private var negativeButton: String = deskCommonUtil.getString(context, R.string.DeskPortal_Options_cancel)

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        items.forEach {
            // Each branch accepts either the platform constant key or a literal key, and items
            // matching neither are returned unchanged.
            if(it.key == ZPlatformAlertDialog.TITLE.key || it.key == "dialogTitle") {
                val areTextValuesAvailable = !alertTitle.isNullOrEmpty()
                // With an empty title the item's isHide is left as it was, so it keeps its default
                // visibility.
                if (areTextValuesAvailable) {
                    it.isHide = false
                    it.setData(alertTitle)
                }
            } else if(it.key == ZPlatformAlertDialog.MESSAGE.key || it.key == "dialogMessage") it.setData(alertMsg)
            else if(it.key == ZPlatformAlertDialog.NEGATIVE_BUTTON.key || it.key == "zpCancel") it.setData(negativeButton)
            else if(it.key == ZPlatformAlertDialog.POSITIVE_BUTTON.key || it.key == "zpOk") it.setData(positiveButton)
        }

        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        val b = Bundle()
        // The result bundle carries every launch argument plus "alertRes", so the caller receives
        // its own values back with the choice.
        b.putAll(arguments)
        // Any other action key still finishes the screen, but without an "alertRes" entry.
        if(actionKey == ZPlatformAlertDialog.NEGATIVE_BUTTON.key || actionKey == "zpCancelClick") {
            b.putString("alertRes", "zdp_alert_cancel")
        } else if(actionKey == ZPlatformAlertDialog.POSITIVE_BUTTON.key || actionKey == "zpOkClick") {
            b.putString("alertRes", "zdp_alert_ok")
        }
        navHandler?.setResultAndFinish(reqKey, b)
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Fixed header content with id "1"; onFail is never called here.
        val headerData = ZPlatformContentPatternData("1","data")
        onHeaderSuccess(headerData)
    }

    override fun initialize(
        arguments : Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // Kept so that doPerform can echo the arguments in the result.
        this.arguments = arguments
        arguments?.run {
            alertTitle = getString("alertTitle")
            alertMsg = getString("alertMsg")
            getString("alertPositiveButton")?.let { positiveButton = it }
        }

        detailUIHandler.renderSegmentUI(ZPSegmentType.container)
        // onSuccess runs only after the container segment has been requested.
        onSuccess()
    }

}
