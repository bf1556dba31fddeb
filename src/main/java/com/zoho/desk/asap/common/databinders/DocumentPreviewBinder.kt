/*
 * Binds a document attachment's preview: a progress bar or view button, a file-type icon, and
 * navigation to the document viewer once the file is on disk. A preview click navigates at once if
 * the file exists locally; otherwise it shows the loader and hands the attachment id to the
 * parent. isPreviewAction remembers that click so a later "downloaded" status opens the viewer.
 * updateLoaderState needs bindItems to have stored buttonData first.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle

import androidx.core.content.FileProvider

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskFileHandler
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.io.File
import java.util.ArrayList

class DocumentPreviewBinder(c: Context) : AttachmentPreviewBaseBinder(c) {

    /**
     * Set only when bindItems meets the "documentPreviewButton" key; updateLoaderState calling it
     * before then throws.
     */
    private lateinit var buttonData: ZPlatformViewData
    /**
     * True from a preview click until the next "downloaded" status; it decides whether a finished
     * download opens the viewer.
     */
    private var isPreviewAction = false

    override fun updateLoaderState(isHide: Boolean) {
        super.updateLoaderState(isHide)
        buttonData.isHide = isHide
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, buttonData)
    }

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        for (vData in items) {
            when (vData.key) {
                "documentPreviewProgressBar" -> {
                    // Bar and button are always shown opposite each other: while the loader shows,
                    // the bar is visible and the button hidden.
                    vData.isHide = !isLoaderShowing
                    progressView = vData
                }
                "documentPreviewButton" -> {
                    vData.isHide = isLoaderShowing
                    buttonData = vData
                }
                "attachmentFileTypeImage" -> {
                    val drawable: Drawable? = attachment?.attachment?.let { attachment ->
                        val attachmentResource = attachmentUtil.getAttachmentResource(attachment.name!!)
                        deskCommonUtil.getDrawable(context, attachmentResource)
                    }
                    vData.setImageData(placeHolderIcon = drawable)
                }
                "documentActionView" -> vData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_view))
            }
        }
        return items
    }

    override fun onStatusChanged(status: String?) {
        // Only a download started by a preview click navigates; clearing the flag first stops a
        // repeated "downloaded" status from opening the viewer twice.
        if(isPreviewAction && status == "downloaded") {
            isPreviewAction = false
            getPreviewData()?.let {
                navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                    .setNavigationKey("startDocumentViewer")
                    .passOn()
                    .setDocumentPreviewData(it.first!!, it.second!!)
                    .build())
            }
        }
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if(actionKey == "documentPreviewClick") {
            // Set before the existence check so it is still true when the file must be fetched
            // first.
            isPreviewAction = true
            attachment?.attachment?.let { asapAttachment ->
                if(deskFileHandler.isFileExists(asapAttachment.id!!, asapAttachment.name!!)) {
                    getPreviewData()?.let {
                        navHandler?.startNavigation(ZPlatformNavigationData.invoke()
                            .setNavigationKey("startDocumentViewer")
                            .setDocumentPreviewData(it.first!!, it.second!!)
                            .build())
                    }
                } else {
                    attachment?.let {
                        updateLoaderState(true)
                        // Sent with an empty bundle, unlike retryAction which adds isRetry; the
                        // viewer then opens from onStatusChanged.
                        navHandler?.setParentResult(it.attachment.id!!, Bundle())
                    }
                }
            }
        }
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        // Passes the URL through unchanged, with a null second argument.
        onCompletion(GlideUrl(photoUrl), null)
    }

    override fun retryAction() {
        super.retryAction()
        if(isPreviewAction) {
            // Only retries of a preview request bring the loader back.
            isLoaderShowing = true
        }
        attachment?.attachment?.id?.let { id ->
            navHandler?.setParentResult(id,
                Bundle().apply {
                    putBoolean("isRetry", true)
                    putBoolean("isPreviewAction", isPreviewAction)
                })
        }
    }

    private fun getPreviewData(): Pair<Uri?, String?>? {
        attachment?.attachment?.let { attachment ->
            val uri = FileProvider.getUriForFile(context, "${context.packageName}${FILE_AUTHORITY}", File(DeskFileHandler(context).getAttachmentPath(attachment.id!!, attachment.name!!)))
            return Pair(uri, deskCommonUtil.getAttachmentType(attachment.name))
        }
        // Null when no attachment is set, so neither navigation path runs.
        return null
    }

    private companion object {
        const val FILE_AUTHORITY = ".provider"
    }
}
