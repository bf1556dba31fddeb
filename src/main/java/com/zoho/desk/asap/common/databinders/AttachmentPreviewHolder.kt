/*
 * Drives a swipeable preview of a list of attachments. initialize decodes the list and the
 * starting position from the arguments, getZPlatformViewPagerData turns each attachment into an
 * image or document page, and onPageSelected keeps the top bar's title and download icon in step
 * with the current page. A download request goes through checkAndStartFileDownloadIndent, which
 * either reports a network failure or opens a document writer. The writer's answer comes back in
 * onResultData, which then downloads the file or copies the cached copy to the chosen Uri.
 * currentlyDownloading is shared by these paths: positions are added when a download starts and
 * removed when it succeeds, and refreshDownload hides the icon for a page in that list.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.util.ZohoDeskUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class AttachmentPreviewHolder(val c: Context) : ZDPortalDetailsBinder(c) {

    /**
     * Attachment list decoded in initialize and indexed by selectedAttachmentPosition in
     * refreshName and the download paths, so that position must be a valid index into it.
     */
    private var previewData = ArrayList<ZDPortalAttachmentData>()

    /**
     * Index of the page on screen; getInt gives 0 when the "selectedAttachment" argument is
     * absent.
     */
    private var selectedAttachmentPosition : Int = 0

    /**
     * Captured in bindTopNavigation; while it is null, refreshName changes nothing.
     */
    private var attachmentNameView : ZPlatformViewData? = null

    private var downloadIconView : ZPlatformViewData? = null

    /**
     * Positions whose download is in progress; refreshDownload compares the current page against
     * this list.
     */
    private val currentlyDownloading = ArrayList<Int>()

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        arguments?.let {
            selectedAttachmentPosition = it.getInt("selectedAttachment")
        }
        arguments?.getString("attachmentPreviewData")?.let {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ZDPortalAttachmentData objects rather than untyped maps.
            val type = object : TypeToken<ArrayList<ZDPortalAttachmentData>>() {}.type
            previewData = Gson().fromJson(it, type)
        }
        // Both segments are requested before onSuccess reports that initialization is done.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        onSuccess()
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Hands the starting position to the header content; bindItems later passes this value on
        // to the controllers item.
        onHeaderSuccess(ZPlatformContentPatternData("selectedAttachment", selectedAttachmentPosition))
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        for (item in items) {
            when (item.key) {
                "zpback" -> {
                    item.setImageData(placeHolderIcon = ContextCompat.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                }
                "zpdownloadicon" -> {
                    item.setImageData(placeHolderIcon = ContextCompat.getDrawable(context, R.drawable.zdp_ic_action_download))
                    // Kept so refreshDownload can later hide or show this icon without rebinding
                    // the bar.
                    downloadIconView = item
                }
                "zpscreentitle" -> {
                    attachmentNameView = item
                }
            }
        }
        return items
    }

    override fun onPageSelected(
        recordId: String,
        fieldName: String,
        position: Int
    ) {
        super.onPageSelected(recordId, fieldName, position)
        // The position is stored first because refreshName and refreshDownload both read it.
        selectedAttachmentPosition = position
        refreshName()
        refreshDownload()
    }

    private fun refreshName() {
        val name = previewData[selectedAttachmentPosition].attachment.name
        attachmentNameView?.setData(name)?.let {
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
        }

    }

    private fun refreshDownload() {
        downloadIconView?.apply {
            // Hidden only while the current page is in the download list, e.g. with list [2], page
            // 2 hides the icon and page 1 shows it.
            isHide = currentlyDownloading.isNotEmpty() && currentlyDownloading.contains(selectedAttachmentPosition)
        }?.also {
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
        }
    }

    override fun getZPlatformViewPagerData(recordId: String, fieldName: String): ArrayList<ZPlatformPageContentPatternData?>? {
        val itemList = ArrayList<ZPlatformPageContentPatternData?>()
        for ((i,data) in previewData.withIndex()) {
            val key = data.attachment.id
            // The page screen is chosen from the file name: image names get the image preview
            // screen, all others the document screen.
            val pageURl = if(deskCommonUtil.isImg(data.attachment.name)) "asapImagePreviewScreen" else "asapDocumentPreviewScreen"
            // The attachment id becomes the page key, and the !! throws if any attachment has a
            // null id.
            val pageData = ZPlatformPageContentPatternData(key!!, pageURl)
            val bundle = Bundle()
            //pass previewing attachment
            bundle.putString("previewAttachment", Gson().toJson(data))
            // Each page bundle carries its own JSON copy of one attachment.
            pageData.data = bundle
            itemList.add(pageData)
        }
        return itemList
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        items.find {
            it.key == "attachmentPreviewControllers"
        }?.setData(rawData = data.data)
        return items
    }

    private fun checkAndStartFileDownloadIndent(isRetry: Boolean = false) {
        val data = previewData[selectedAttachmentPosition]

        // Fails only when offline and the file is not cached; a cached file goes on to the writer
        // even without a network.
        if(!ZohoDeskUtil.isConnectedToNetwork(context) && !deskFileHandler.isFileExists(data.attachment.id!!, data.attachment.name!!)) {
            // On a retry the position is not added again.
            if(!isRetry) {
                currentlyDownloading.add(selectedAttachmentPosition)
                refreshDownload()
            }
            // Without a navigation handler nothing is reported and no writer is opened.
            navHandler ?: return
            navHandler?.setResult(
                data.attachment.id!!,
                Bundle().apply {
                    putString("attachmentStatus", "downloadFailed")
                    putString("errorData", gson.toJson(ZDPortalException(101, "No Network connection")))
                }
            )
            return
        }
        // A retry that reaches this point removes the entry that matches data.attachPos before the
        // writer opens.
        if(isRetry) {
            currentlyDownloading.remove(data.attachPos)
            refreshDownload()
        }
        // The "zpDownload" request key routes the writer's result back into onResultData.
        navHandler?.startNavigation(
            ZPlatformNavigationData.invoke()
                .setRequestKey("zpDownload") //request key to handle the intent data in onResultData
                .setNavigationKey("startDocumentWriter") //opens the document writer
                .passOn()
                .add()
                .setDocumentWriterData(data.attachment.name!!, deskCommonUtil.getAttachmentType(data.attachment.name)) //file name and attachment type for the document writer
                .build()
        )
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if(actionKey == "zpDownload") {
            //validate if file exists and download file
            //file download logic
            checkAndStartFileDownloadIndent()
        }
    }

    /**
     * Two separate checks run here: the "zpDownload" branch handles the writer's Intent, and any
     * requestKey equal to an attachment id is handled below.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if(requestKey == "zpDownload") {
            //get intent sent back for the download request
            val intent = data?.get("ZPlatformResultIntent") as Intent?
            if(intent != null) {
                val destinationPath: Uri? = intent.data
                val attachmentData = previewData[selectedAttachmentPosition]
                //file download and copy logic
                if(!deskFileHandler.isFileExists(attachmentData.attachment.id!!, attachmentData.attachment.name!!)) {
                    navHandler?.setResult(
                        attachmentData.attachment.id!!,
                        Bundle().apply {
                            putString("attachmentStatus", "downloading")
                        }
                    )
                    download(attachmentData, destinationPath)
                } else {
                    if(destinationPath != null) {
                        deskFileHandler.copyAttachments(
                            destinationPath,
                            deskFileHandler.getAttachmentPath(attachmentData.attachment.id!!, attachmentData.attachment.name!!)
                        )
                    }
                }
            }
        }
        //check retry status and start retry process
        previewData.find { it.attachment.id == requestKey }?.let {
            if(data != null && data.getBoolean("isRetry")) {
                if(data.getBoolean("isPreviewAction")) {
                    download(it, null, true)
                } else {
                    checkAndStartFileDownloadIndent(isRetry = true)
                }
            } else {
                download(it, null, false)
            }
        }
    }

    private fun download(data: ZDPortalAttachmentData, destinationPath: Uri?, isRetry: Boolean = false) {
        if(!isRetry) {
            // Marks the attachment busy before the request so its icon hides at once.
            currentlyDownloading.add(data.attachPos)
            refreshDownload()
        }
        // The first callback only reports the failure as JSON error data. The second callback
        // clears the busy mark, reports "downloaded" and, when a destination was chosen, copies
        // the stored file there.
        attachmentUtil.downloadFile(data, {
            navHandler?.setResult(
                data.attachment.id!!,
                Bundle().apply {
                    putString("attachmentStatus", "downloadFailed")
                    putString("errorData", gson.toJson(it))
                }
            )
        }, {
            currentlyDownloading.remove(data.attachPos)
            refreshDownload()
            navHandler?.setResult(
                data.attachment.id!!,
                Bundle().apply {
                    putString("attachmentStatus", "downloaded")
                }
            )
            if(destinationPath != null) {
                deskFileHandler.apply {
                    copyAttachments(
                        destinationPath,
                        getAttachmentPath(data.attachment.id!!, data.attachment.name!!)
                    )
                }
            }
        })
    }
}
