/*
 * Drives a reply or comment editor form whose content is typed into a web view. When the form is
 * bound, the web content views get a web-view binder that reports each edit to
 * onWebComContentChanged, and the warning views are stored in the parent binder's error maps. The
 * typing callback and sendAction both check the stored text against emptiness and maxLength, and
 * toggle the error keyed by descId. initialize reads convType and eventType from the arguments,
 * and these choose the screen title, the error and toast messages, and the values put in the
 * result bundle, so it must run before those are read.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class ZDPortalReplyBaseBinder(c: Context) : ZDPortalEditListBinder(c) {

    /**
     * Latest text reported by the web editor; it stays null until the first edit, and sendAction
     * then treats it as empty.
     */
    var typedContent: String? = null
    var typedPlainContent: String? = null
    /**
     * Reset at the start of every sendAction and left true when a validation check stops it.
     */
    var isErrorEnabled = false
    /**
     * A value of 1 picks comment wording in errors and toasts; the screen title picks reply
     * wording only for 0.
     */
    var conversationType = 0
    /**
     * A value of 1 picks the "updated" toasts; any other value picks the "added" ones.
     */
    var eventType = 0
    /**
     * The typing check passes only for raw text shorter than this, while sendAction fails only
     * when the trimmed text is longer. Text of exactly 50000 characters therefore shows the error
     * while typing but passes sendAction.
     */
    var maxLength = 50000
    /**
     * uniqueId of the pattern whose mandatory label is hidden.
     */
    val ccId = "ccView"
    /**
     * Error key used by both content checks.
     */
    var descId = "msgContent"

    // Stores the typed content and updates the empty and length errors as the user types
    var onWebComContentChanged: (String) -> Unit = {
        typedContent = it
        enableDisableError(descId, deskCommonUtil.getString(context, if (conversationType == 1) R.string.DeskPortal_Errormsg_comment_empty else R.string.DeskPortal_Errormsg_reply_content_empty), !TextUtils.isEmpty(it))
        enableDisableError(descId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds), it.length < maxLength)
    }

    var attachmentResponse = HashMap<Int, ASAPAttachmentUploadResponse>()

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // The views are changed in place, and the same list is returned.
        val workingViewList = items
        // Null when the pattern data is not a String; the web binder receives it as is.
        val fieldJson = data.data as? String

        for (viewData in workingViewList) {
            when (viewData.key) {

                "zpwebcontentview" -> {

                    // Both editable view keys get the same binder setup, so typedContent follows
                    // edits from either one.
                    val binder = ZDPortalWebViewBinder(
                        context,
                        fieldJson,
                        isEditable = true,
                        webTitleHint = R.string.DeskPortal_Label_content_hint,
                        hint = onWebComContentChanged
                    )
                    viewData.setWebViewDataBridge(binder)

                }
                "zpeditfield"->{
                    val binder = ZDPortalWebViewBinder(
                        context,
                        fieldJson,
                        isEditable = true,
                        webTitleHint = R.string.DeskPortal_Label_content_hint,
                        hint = onWebComContentChanged
                    )
                    viewData.setWebViewDataBridge(binder)
                }
                "zpmandatorylabel" -> {
                    // setData returns the view data, so the hide flag is set on the same view; the
                    // label is hidden only for the ccView pattern.
                    viewData.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_madatory
                        )
                    )
                        .isHide = data.uniqueId == ccId
                }

                "descriptionLabel" -> {
                    viewData.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_Description
                        )
                    )
                }
                "warningHolder" -> {
                    // Keyed by the pattern's uniqueId; the warning text view goes into
                    // errorViewMap the same way.
                    errorViewHolderMap[data.uniqueId] = viewData
                }
                "zpwarning"->{
                    errorViewMap[data.uniqueId] = viewData
                }
            }
        }
        return workingViewList
    }


    override fun sendAction() {
        // The parent's sendAction runs before validation, so its effects happen even when the
        // content fails a check.
        super.sendAction()
        isErrorEnabled = false
        // Null and "" both fail here; text of only spaces passes and is then trimmed to zero
        // length by the length check.
        if (TextUtils.isEmpty(typedContent)) {
            enableDisableError(descId, deskCommonUtil.getString(context, if (conversationType == 1) R.string.DeskPortal_Errormsg_comment_empty else R.string.DeskPortal_Errormsg_reply_content_empty), false)
            isErrorEnabled = true
            return
        }else if (typedContent?.trim()?.length?:0  > maxLength) {
            enableDisableError(descId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds), false)
            isErrorEnabled = true
            return
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent convType means reply and an
            // absent eventType means add.
            conversationType = arguments.getInt("convType")
        }
        if (arguments != null) {
            eventType = arguments.getInt("eventType")
        }

        val screenTitle =
            if (conversationType == 0)
                deskCommonUtil.getString(context, R.string.DeskPortal_Options_reply)
            else
                deskCommonUtil.getString(context, R.string.DeskPortal_Options_comment)

        this.screenTitle = screenTitle
    }

    /**
     * Chooses among four strings: a conversationType of 1 picks comment, and an eventType of 1
     * picks update. For example, type 0 with event 1 gives the reply-updated message.
     */
    fun getSuccessToastMsg(): String {
        val toastMsg: String
        if (conversationType == 1) {
            toastMsg =
                if (eventType == 1) deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_comment_update_success
                ) else deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_comment_added_success
                )
        } else {
            toastMsg =
                if (eventType == 1) deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_reply_updated_success
                ) else deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_reply_added_success
                )
        }

        return toastMsg
    }

    fun getFailedToastMsg(): String {
        val toastMsg: String
        if (conversationType == 1) {
            toastMsg =
                if (eventType == 1) deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_comment_updated_failed
                )
                else deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Errormsg_add_comment_failed
                )
        } else {
            toastMsg =
                if (eventType == 1) deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_reply_updated_failed
                )
                else deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Toastmsg_reply_added_failure
                )
        }

        return toastMsg
    }

    /**
     * Marks success, serializes convData to JSON with the parent's gson, and echoes both type
     * values so the receiver can tell a reply from a comment and an add from an edit.
     */
    open fun getResultBundle(convData: Any): Bundle {
        val bundle = Bundle()
        bundle.putString("addEditRes", "addEditResSucc")
        bundle.putString("conversation", gson.toJson(convData))
        bundle.putInt("convType", conversationType)
        bundle.putInt("eventType", eventType)
        return bundle
    }
}
