/*
 * Lists a fixed set of attachments and handles preview and download for each row. The rows are
 * built once from attachmentsList and cached in currentListData, which bindListItem, getBundle,
 * updateDownloadProgress and markAsDownloaded all use. A tap on a row stores the tapped attachment
 * in selectedAttachment. Then, by action key, it opens the preview screen or a document writer.
 * When the writer returns under the request key "zpAttachmentDownload", onResultData downloads
 * that stored attachment, moves the row's status through the download states and copies the file
 * to the chosen location. So doPerform must run before the matching result arrives.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.common.utils.ZDPAttachmentListData
import com.zoho.desk.asap.common.utils.ZDPAttachmentStatus
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ZDPortalAttachmentsBridge(
    c: Context,
    var attachmentsList: List<ASAPAttachment>?,
    var id1: String,
    var id2: String?,
    var attachType: Int,
    var onNoAttachments: (() -> Unit)
) : ZDPortalListBinder(c) {

    /**
     * Replaced on every tap, so a later download result applies to whichever attachment was tapped
     * last.
     */
    private var selectedAttachment: ZDPortalAttachmentData? = null

    private fun updateDownloadProgress(
        status: ZDPAttachmentStatus,
        id: String
    ) {
        // Finds the row by its uniqueId and changes its status in place, then redraws only that
        // row. If no row has the id, nothing happens.
        currentListData.firstOrNull {
            it.uniqueId == id
        }?.let {
            (it.data as ZDPAttachmentListData).also {
                it.attachmentStatus = status
            }
            uiHandler?.updateData(it)
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // The total attachment count is passed along, or 0 when attachmentsList is null.
        return attachmentUtil.bindAttachments(data, items, attachmentsList?.size ?: 0)
    }

    override fun doPerform(
        actionKey: String,
        data: ZPlatformPatternData?
    ) {
        // The cast assumes the tapped data is a content row holding ZDPAttachmentListData. It runs
        // before the action check, so every action, known or not, changes the selection.
        selectedAttachment = ((data as ZPlatformContentPatternData).data as ZDPAttachmentListData).attachmentData
        when(actionKey) {
            "onAttachmentClick" -> {
                navHandler?.startNavigation(ZPlatformNavigationData().add().setNavigationKey("asapAttachmentPreviewBaseScreen").passData(getBundle(actionKey)).build())
            }
            "zpAttachmentDownload" -> {
                selectedAttachment?.attachment?.let { attachment ->
                    navHandler?.startNavigation(ZPlatformNavigationData()
                        .setRequestKey(actionKey)
                        .setNavigationKey("startDocumentWriter")
                        .setDocumentWriterData(
                            attachment.name!!,
                            deskCommonUtil.getAttachmentType(attachment.name) ?: "document/*"
                        )
                        .build())
                }
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        return super.getBundle(actionKey).also {
            // The preview screen gets all current rows as one string, plus the selected row's
            // position. Other action keys get the base bundle unchanged.
            if(actionKey == "onAttachmentClick") {
                it.putString(
                    "attachmentPreviewData",
                    attachmentUtil.parseAttachmentsFromPatternData(currentListData)
                )
                selectedAttachment?.let { attachment ->
                    it.putInt("selectedAttachment", attachment.attachPos)
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: ((ArrayList<ZPlatformContentPatternData>) -> Unit),
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        search: String?,
        isLoadMore: Boolean
    ) {
        // The rows are built only on the first call. Later calls return the cached rows and ignore
        // search and isLoadMore.
        if(currentListData.isEmpty()) {
            currentListData = attachmentUtil.getAttachmentsData(
                attachmentsList,
                id1,
                id2,
                attachType,
                true
            )
        }
        onListSuccess(currentListData)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: (() -> Unit),
        onFail: ((ZPlatformUIProtoConstants.ZPUIStateType) -> Unit),
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported right after base setup, with no loading, because the attachments are
        // already in hand.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    fun markAsDownloaded() {
        // Every row is set to DOWNLOADED, and refresh is called once per row.
        currentListData.forEach {
            (it.data as ZDPAttachmentListData).attachmentStatus = ZDPAttachmentStatus.DOWNLOADED
            uiHandler?.refresh()
        }
    }


    override fun onResultData(
        requestKey: String,
        data: Bundle?
    ) {
        super.onResultData(requestKey, data)
        // The Intent stored under "ZPlatformResultIntent" carries, as its data Uri, the place the
        // user picked. With no Intent or no selection, nothing happens.
        if (requestKey == "zpAttachmentDownload") {
            val downloadResult = data?.get("ZPlatformResultIntent") as Intent?
            downloadResult?.let { result ->
                selectedAttachment?.let { attachment ->
                    updateDownloadProgress(ZDPAttachmentStatus.DOWNLOADING, attachment.attachment.id!!)
                    // The row shows DOWNLOADING first. The second callback marks it DOWNLOADED and
                    // copies the local attachment file to the picked Uri, and skips the copy if
                    // the Uri is null.
                    attachmentUtil.checkAndDownloadFile(attachment, false, {
                        // This callback puts the row back to DOWNLOAD_NOT_STARTED, so the download
                        // can be started again.
                        updateDownloadProgress(ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED, attachment.attachment.id!!)
                    }, { bytes ->
                        updateDownloadProgress(ZDPAttachmentStatus.DOWNLOADED, attachment.attachment.id!!)
                        // Copy the downloaded file to the location chosen by the document writer
                        result.data?.let {uri ->
                            deskFileHandler.copyAttachments(uri, deskFileHandler.getAttachmentPath(attachment.attachment.id!!, attachment.attachment.name!!))
                        }
                    })
                }
            }

        }
    }


}
