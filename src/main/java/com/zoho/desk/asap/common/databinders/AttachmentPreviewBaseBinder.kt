/*
 * Base for attachment preview screens. It decodes the attachment from the "previewAttachment" JSON
 * argument and subscribes for results keyed by the attachment id. onResultData uses the reported
 * status to toggle the progress view or to store an exception and render an error state.
 * Subclasses must assign progressView before any status arrives and may react in onStatusChanged.
 * retryAction clears the error flag and refreshes, so the header request runs again.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

abstract class AttachmentPreviewBaseBinder(c: Context) : ZDPortalDetailsBinder(c) {

    var attachment : ZDPortalAttachmentData? = null
    var isLoaderShowing = false
    /**
     * updateLoaderState reads this, so a status result arriving before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressView : ZPlatformViewData
    private var exception : ZDPortalException? = null

    open fun updateLoaderState(isHide : Boolean) {
        // Despite its name, a true isHide means the loader is visible: for a "downloading" status
        // isLoaderShowing becomes true and progressView is unhidden.
        isLoaderShowing = isHide
        progressView.isHide = !isHide
        uiHandler?.updateSegmentItemUI(ZPSegmentType.container,progressView)
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // Checked before the attachment, so after a failed download the stored exception is
        // reported instead of the data.
        if (isErrorShowing) {
            invokeOnFail(onFail, exception)
            return
        }
        // A missing or null "previewAttachment" string makes Gson return null, which ends here
        // with noData.
        val attachment = this.attachment ?: run{
            onFail(ZPUIStateType.noData)
            return
        }
        val headerData = ZPlatformContentPatternData(attachment.attachment.id!!,attachment)
        onHeaderSuccess(headerData)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
        attachment =  Gson().fromJson(arguments?.getString("previewAttachment"), object : TypeToken<ZDPortalAttachmentData?>() {}.type)
        // The id is both the subscription key and the requestKey that onResultData compares
        // against.
        attachment?.attachment?.id?.let {
            navHandler?.subscribeForResult(it)
        }
        onSuccess()
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if(requestKey == attachment?.attachment?.id) {
            val status =  data?.getString("attachmentStatus")
            // A failed download skips both the loader update and onStatusChanged.
            if(status == "downloadFailed") {
                exception = gson.fromJson(data?.getString("errorData"),ZDPortalException::class.java)
                uiHandler?.renderUIState(zdpCommonUtil.getErrorState(exception))
                return
            }
            // Any status other than "downloading", null included, hides the loader.
            updateLoaderState(status == "downloading")
            onStatusChanged(status)
        }
    }

    // Called after each attachment status update other than a failed download.
    open fun onStatusChanged(status : String?) {

    }

    override fun retryAction() {
        super.retryAction()
        // Cleared before refresh so that getZPlatformHeaderData passes the error branch.
        isErrorShowing = false
        uiHandler?.refresh()
    }

}
