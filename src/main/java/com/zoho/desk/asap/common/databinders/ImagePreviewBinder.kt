/*
 * Shows a preview of one portal attachment, switching an image item against a progress item as the
 * loader state changes. bindItems must run before updateLoaderState, because it stores the image
 * item that updateLoaderState later toggles and hands the progress item to the base class. A retry
 * also sends the attachment id back to the parent screen.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ImagePreviewBinder(val c: Context) : AttachmentPreviewBaseBinder(c) {
    /**
     * Set only by bindItems; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageData : ZPlatformViewData

    override fun updateLoaderState(isHide: Boolean) {
        super.updateLoaderState(isHide)
        imageData.isHide = isHide
        // Pushes the changed flag through the container segment so the bound item redraws without
        // a full rebind.
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, imageData)
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val portalData = (data.data as ZDPortalAttachmentData)
        for(item in items) {
            when(item.key) {
                "attachmentImage" -> {
                    // Image and progress items always take opposite visibility, based on whether
                    // the loader is showing.
                    item.isHide = isLoaderShowing
                    this.imageData = item
                    val attachment = portalData.attachment
                    // The type icon for the file name is the fallback drawable, and a URL is
                    // passed only when the name is an image; a null name throws at the !!.
                    item.setImageData(null, deskCommonUtil.getDrawable(context,
                            attachmentUtil.getAttachmentResource(attachment.name!!)),
                        if(deskCommonUtil.isImg(
                                attachment.name)) {
                            attachmentUtil.getAttachmentImgURL(
                                portalData)
                        } else null, null)
                }
                "documentPreviewProgressBar" -> {
                    item.isHide = !isLoaderShowing
                    progressView = item
                }
            }
        }
        return items
    }

    override fun retryAction() {
        super.retryAction()
        attachment?.attachment?.let {
            val id = it.id
            // Nothing is reported when the attachment has no id.
            if(id != null) {
                navHandler?.setParentResult(id, Bundle().apply {
                    putBoolean("isRetry", true)
                })
            }
        }
    }
}
