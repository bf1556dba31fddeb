/*
 * Manages the attachment picker screen. It lists the attachments passed in as arguments and adds
 * new ones from the camera, the photo or file pickers, or a recent-images strip. Every addition is
 * checked against a 20,000,000-byte limit, stored in uploadedAttachment by id, inserted into the
 * list, and reported through setResult under "ResultAttachments". Status results subscribed as
 * "uploadAttachmentStatus" then update progress and error state per row. initialize must run
 * first: it seeds the map, renders the segments and checks read permission, and the permission
 * callbacks build the recent-images strip. Deletions ask for confirmation through an alert screen
 * unless the upload has already failed.
 */
package com.zoho.desk.asap.common.databinders

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import java.io.File
import java.util.UUID

class AttachmentUploadBinder(c: Context) : ZDPortalListBinder(c) {

    private var screenTitleView: ZPlatformViewData? = null
    private var recentImagesViewData: ZPlatformViewData? = null
    private var recentImagesBinder: RecentImagesBinder? = null

    /**
     * Tri-state: null means read permission has not been checked yet, true is set once the
     * recent-images strip is built, and false is set when the permission request is denied.
     * initialize only starts a check while it is null.
     */
    private var isReadPermissionEnabled: Boolean? = null
    /**
     * Temp file created when the camera action asks for its output Uri. addCameraAttachment reads
     * it when the "Camera" result arrives, so it must be set before that result.
     */
    private var currentImage: File? = null
    /**
     * Attachments that existed when the screen opened. The same list is handed to
     * RecentImagesBinder, and deleteAttachment removes entries from it.
     */
    private var initData = arrayListOf<Attachment>()
    /**
     * Insertion-ordered, so the list shows attachments in the order they were added. Its size
     * drives the title count and the cap of 50 in uploadAttachment.
     */
    private val uploadedAttachment = linkedMapOf<String,ZPlatformContentPatternData>()
    private val readPermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    private val dataKey = "data"
    private val httpTestString = "http"
    /**
     * Set from the "currentModule" value of the last full status result and shared by every row.
     * Comparing it with "No Network connection" decides the retry icon's visibility and the
     * no-internet message.
     */
    private var errorMsg: String? = null
    /**
     * Progress views keyed by attachment id, captured in bindListItem so progress-only results can
     * update one view without rebinding the row.
     */
    private var progressViewData = hashMapOf<String,ZPlatformViewData>()

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        items.forEach {
            val key = it.key
            when(key){
                "zpscreentitle" -> {
                    screenTitleView=it
                    // false because the top bar is being bound right now, so the title is set
                    // without pushing a separate segment update.
                    updateAttachmentsCount(false)
                }
                "zpDoneLabel" -> it.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Options_done))
            }
        }
        return items
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {
        // Only URLs starting with "http" (case ignored, so "HTTPS" also matches) go through the
        // base download. Camera and file-path attachments carry a local path as url, so that path
        // is passed back as the string result.
        if (photoUrl.startsWith(httpTestString, true)) {
            super.downloadImage(photoUrl, onCompletion)
        } else {
            onCompletion(null, photoUrl)
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when(actionKey){
            "deleteAttachment" -> {
                bundle.putString("alertMsg",deskCommonUtil.getString(context,R.string.DeskPortal_Label_delete_attachment_alert_msg))
                bundle.putString("alertTitle",deskCommonUtil.getString(context,R.string.DeskPortal_Attachment_remove_Title))
            }
        }
        return bundle
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>) : ArrayList<ZPlatformViewData>? {
        super.bindBottomNavigation(items)
        items.forEach {
            val key = it.key
            when(key){
                "zpAssertCollectionView" -> {
                    // The strip is shown only after permission is granted and the binder exists.
                    // Otherwise the view is kept, and initRecentImages attaches the binder to it
                    // later.
                    if(isReadPermissionEnabled == true && recentImagesBinder != null){
                        it.isHide = false
                        it.setListDataBridge(recentImagesBinder!!)
                    }
                    recentImagesViewData = it
                }
                "zpAssertActionsCollectionView" -> {
                    // The lambda runs when the camera action needs an output Uri. It creates the
                    // temp file and wraps it with FileProvider using packageName plus
                    // FILE_AUTHORITY.
                    val binder = UploadAttachmentBottomActionBinder(context) {
                        currentImage = attachmentUtil.createTempImage()
                        val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ZDPAttachmentUtil.FILE_AUTHORITY, currentImage!!)
                        uri
                    }
                    it.setListDataBridge(binder)
                }
            }
        }
        return items
    }

    /**
     * Builds the recent-images strip from initData. Its callback gets a Bundle with either
     * "AddRecentImage" or "RemoveRecentImage".
     */
    private fun initRecentImages(){
        isReadPermissionEnabled = true
        recentImagesBinder = RecentImagesBinder(context, initData) {
            val singleAttachment = it.getParcelable<Attachment?>("AddRecentImage")
            if (singleAttachment != null) {
                // Oversized picks are marked failed as well, so makePatternData gives them the
                // error pattern.
                singleAttachment.isFileSizeExceeded = isFileSizeExceeded(singleAttachment.size)
                singleAttachment.isUploadFailed = singleAttachment.isFileSizeExceeded
                uploadAttachment(arrayListOf(makePatternData(singleAttachment)))
            }
            val singleRemovedAttachment = it.getParcelable<Attachment?>("RemoveRecentImage")
            if (singleRemovedAttachment != null) {
                // Removal looks the attachment up by id. An id that is not in the map is ignored.
                val data = uploadedAttachment[singleRemovedAttachment.id]
                if(data != null){
                    // Uses the stored instance rather than the one from the bundle, so the same
                    // object is removed from the strip, the list and initData.
                    handleAttachmentDelete(data.data as Attachment)
                }
            }
        }
        // If the bottom bar was bound before permission was granted, it is refreshed here with the
        // new binder.
        recentImagesViewData?.let {
            it.isHide = false
            uiHandler?.updateSegmentItemUI(ZPSegmentType.bottomNavigationBar,it.setListDataBridge(recentImagesBinder!!))
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        items.forEach {
            val key = it.key
            when(key){
                "zpInfoIcon" -> it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_field_info))
                "zpMaxAttachmentInfoLabel" -> it.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_maximum_attachment_limit))
            }
        }
        return items
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val attachment = data.data as Attachment
        items.forEach {
            val key = it.key
            when(key){
                "attachedFileRemoveIcon" -> it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_delete))
                "attachedFileName" -> it.setData(attachment.name)
                "zpRetryIcon" -> {
                    // The retry icon is shown only when the last status reported no network.
                    it.isHide = errorMsg != "No Network connection"
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_action_retry))
                }
                "zpProgressView" -> {
                    progressViewData[attachment.id] = it
                    it.setData(rawData = attachment.progress.toInt())
                    // Progress is hidden once the item is uploaded, failed or oversized, or while
                    // progress is negative. For example, progress 35.0 on a pending upload shows
                    // 35.
                    it.isHide = attachment.isUploaded || attachment.isUploadFailed || attachment.isFileSizeExceeded || attachment.progress.toInt() < 0
                }
                "attachedFileErrorMsgLabel" -> {
                    it.isHide = !attachment.isUploadFailed && !attachment.isFileSizeExceeded
                    // The message is picked in order: a failed upload under no network shows
                    // no-internet, a failed and oversized one shows the size message, and anything
                    // else shows the generic failure. The label is hidden unless the item failed
                    // or is oversized.
                    val strId = if(attachment.isUploadFailed && errorMsg == "No Network connection"){
                        R.string.DeskPortal_Error_message_noInternet
                    } else if(attachment.isUploadFailed && attachment.isFileSizeExceeded){
                        R.string.DeskPortal_Errormsg_upload_attachment_size
                    } else {
                        R.string.DeskPortal_Attachment_uploadFail
                    }
                    it.setData(deskCommonUtil.getString(context,strId))
                }
                "attachedImageView" -> {
                    if(deskCommonUtil.isImg(attachment.name)) {
                        // Image preview source in order: url (remote or local path), then content
                        // Uri, then bitmap. If none of these is set, no image data is applied.
                        // Non-images get only the type icon.
                        when {
                            attachment.url.isNotEmpty() -> it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,attachmentUtil.getAttachmentResource(attachment.name)),photoURL = attachment.url)
                            attachment.uri != null -> it.setImageData(null, deskCommonUtil.getDrawable(context,attachmentUtil.getAttachmentResource(attachment.name)), null, attachment.uri)
                            attachment.bitmap != null -> it.setImageData(null, deskCommonUtil.getDrawable(context,attachmentUtil.getAttachmentResource(attachment.name)), null, attachment.bitmap)
                        }
                    } else {
                        it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context,attachmentUtil.getAttachmentResource(attachment.name)))
                    }
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "zpDone" -> navHandler?.onBackPressed()
            "zpRetry" -> {
                // Retry switches the row back to the upload pattern and clears the failed flag. It
                // then resends just this item with isRetry, so the row is updated in place and not
                // counted against the cap.
                val contentData = data as ZPlatformContentPatternData
                contentData.patternKey = "zpUpLoadAttachmentPattern"
                val attachment = contentData.data as Attachment
                attachment.isUploadFailed = false
                uploadAttachment(arrayListOf(contentData),true)
            }
            "deleteAttachment" -> {
                // A null pattern stops the action.
                val contentData = data as ZPlatformContentPatternData? ?: return
                val attachment = contentData.data as Attachment
                // Failed uploads are removed at once. Others open the alert screen carrying the
                // attachment, and the answer comes back to onResultData under "deleteAttachment".
                if(attachment.isUploadFailed){
                    deleteAttachment(contentData)
                } else {
                    val bundle = getBundle(actionKey)
                    bundle.putParcelable("removedAttachment",attachment)
                    navHandler?.startNavigation(ZPlatformNavigationData().setRequestKey(actionKey).add().passOn()
                        .setNavigationKey("asapAlertDialogScreen").passData(bundle).build())
                }
            }
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (nextPageExist: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (stateType: ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // Returns a snapshot of the in-memory map. search and isLoadMore are ignored and onFail is
        // never called.
        onListSuccess(uploadedAttachment.values.toCollection(arrayListOf()))
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (errorType: ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(context,R.string.DeskPortal_Label_form_attachment)
        // Seeding happens only on a fresh start. In that case "existingAttachments" must be
        // present in arguments, or the cast fails.
        if(uiHandler?.savedInstanceState == null){
            val existingAttachments = arguments?.getParcelableArrayList<Attachment>("existingAttachments") as ArrayList<Attachment>
            initData = existingAttachments
            existingAttachments.forEach {
                uploadedAttachment[it.id] = makePatternData(it)
            }
        }
        listUIHandler.renderSegmentUI(ZPSegmentType.topNavigationBar)
        listUIHandler.renderSegmentUI(ZPSegmentType.floatingHeader)
        listUIHandler.renderSegmentUI(ZPSegmentType.listItem)
        listUIHandler.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        // Permission is checked only once. After the callbacks the flag is true or false, and
        // later initialize calls skip the check.
        if(isReadPermissionEnabled == null) {
            listUIHandler.checkPermissions(readPermission)
        }
        // Subscribes so upload progress and status results reach onResultData.
        navHandler?.subscribeForResult("uploadAttachmentStatus")
        onSuccess()
    }

    override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onCheckPermissionsResult(permissionsResult)
        // Only the first result is read, matching the single entry in readPermission. Not granted
        // leads to a request, and granted builds the strip.
        if(!permissionsResult[0].permissionGranted){
            uiHandler?.requestPermissions(readPermission)
        } else {
            initRecentImages()
        }
    }

    override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
        super.onRequestPermissionsResult(permissionsResult)
        if(permissionsResult[0].permissionGranted){
            initRecentImages()
        } else {
            isReadPermissionEnabled = false
        }
    }

    private fun makePatternData(data: Attachment) : ZPlatformContentPatternData {
        // Failed attachments, which include oversized ones, get the error pattern and all others
        // get the upload pattern.
        return ZPlatformContentPatternData(data.id,data,if(data.isUploadFailed) "zpErrorAttachmentPattern" else "zpUpLoadAttachmentPattern")
    }

    private fun updateAttachmentsCount(isNeedUpdateUi: Boolean = true){
        screenTitleView?.let {
            // Passes three title string ids and the current map size as text. For example, three
            // attachments give "3".
            it.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_form_attachment_with_count, R.string.DeskPortal_Label_form_attachments_with_count, R.string.DeskPortal_Label_form_attachment, uploadedAttachment.size.toString()))
            if(isNeedUpdateUi){
                uiHandler?.updateSegmentItemUI(ZPSegmentType.topNavigationBar,it)
            }
        }
    }

    /**
     * Adds new attachments to the map and the list and reports them. With isRetry, only the first
     * item is resent.
     */
    private fun uploadAttachment(data: ArrayList<ZPlatformContentPatternData>,isRetry: Boolean = false){
        val result = Bundle()
        val attachList = arrayListOf<Attachment>()
        if(!isRetry){
            for(singleData in data){
                val attachment = singleData.data as Attachment
                // Oversized items are listed and counted but never added to attachList, so they
                // are not reported as added.
                if(attachment.isFileSizeExceeded){
                    uiHandler?.insertData(singleData)
                    uploadedAttachment[attachment.id] = singleData
                } else {
                    // The cap of 50 counts every entry already in uploadedAttachment, including
                    // oversized ones that were never sent. When the cap is hit, the loop stops
                    // at once. Later items in the same batch are dropped, while the ones accepted
                    // earlier in the loop are still reported. Only the rejected attachment is
                    // removed from the recent-images strip.
                    if (uploadedAttachment.size < 50){
                        uploadedAttachment[attachment.id] = singleData
                        uiHandler?.insertData(singleData)
                        attachList.add(attachment)
                    } else {
                        uiHandler?.showToast(deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_upload_attachment_general))
                        recentImagesBinder?.remove(attachment)
                        break
                    }
                }
            }
            // Refreshes the title count after the batch, even when the cap stopped it early. For
            // example, with 49 stored and a batch of 3, one is accepted, one is rejected and the
            // third is dropped.
            updateAttachmentsCount()
        } else {
            // A retry expects exactly one item and refreshes its existing row instead of inserting
            // a new one.
            attachList.add(data[0].data!! as Attachment)
            uiHandler?.updateData(data.first())
        }
        // The result is sent even when attachList is empty, for example when every item was
        // oversized.
        result.putParcelableArrayList("AddAttachment", attachList)
        navHandler?.setResult("ResultAttachments",result)
    }

    override fun onResultData(
        requestKey: String,
        data: Bundle?
    ) {
        super.onResultData(requestKey, data)
        when(requestKey){
            "Camera" -> addCameraAttachment()
            "Photo", "Files" -> {
                if(data != null) {
                    val resultIntent = data.getParcelable<Intent>("ZPlatformResultIntent")
                    if(resultIntent != null) {
                        val clipData = resultIntent.clipData
                        // A single pick normally arrives in Intent.data with no clipData. Multiple
                        // picks, and sometimes a single pick, arrive in clipData.
                        if(clipData == null){
                            val attachment = parseDataFromUri(resultIntent.data,context)
                            if (attachment != null) {
                                uploadAttachment(arrayListOf(makePatternData(attachment)))
                            }
                        } else if(clipData.itemCount > 0){
                            // At most 10 items per pick. A larger selection only shows a toast and
                            // adds nothing. Items whose Uri cannot be parsed are skipped.
                            if(clipData.itemCount <= 10) {
                                val attachList = arrayListOf<ZPlatformContentPatternData>()
                                for (i in 0 until (clipData.itemCount)) {
                                    val uri = clipData.getItemAt(i).uri
                                    val attachment = parseDataFromUri(uri, context)
                                    if (attachment != null) {
                                        attachList.add(makePatternData(attachment))
                                    }
                                }
                                uploadAttachment(attachList)
                            } else {
                                uiHandler?.showToast(deskCommonUtil.getString(context,R.string.DeskPortal_Toastmsg_maximum_attachment_selection_limit))
                            }
                        }
                    }
                }
            }
            "deleteAttachment" -> {
                val res = data?.getString("alertRes")
                // Only an explicit "zdp_alert_ok" from the alert screen removes the attachment.
                if (res == "zdp_alert_ok" && data != null) {
                    val removedAttachment = data.getParcelable<Attachment?>("removedAttachment") ?: return
                    handleAttachmentDelete(removedAttachment)
                }
            }
            "uploadAttachmentStatus" -> {
                data?.let {
                    val singleAttachment = it.getParcelable<Attachment?>("attachData") ?: return
                    val contentPatternData = makePatternData(singleAttachment)
                    // The stored entry is replaced with a new pattern built from the returned
                    // attachment, so a failure switches its pattern to the error layout. This
                    // happens before the progress-only branch, so the map stays current even when
                    // no view is bound.
                    uploadedAttachment[singleAttachment.id] = contentPatternData
                    if(it.getBoolean("isUpdateProgressOnly")){
                        // If the row's progress view has not been bound yet, the update stops
                        // here.
                        val viewData = progressViewData[singleAttachment.id] ?: return
                        viewData.setData(rawData = singleAttachment.progress.toInt())
                        // Progress stays visible until the attachment reports uploaded.
                        viewData.isHide = singleAttachment.isUploaded
                        uiHandler?.updateData(contentPatternData,viewData)
                    } else {
                        // A full update records the module string used for the no-network checks
                        // and rebinds the whole row.
                        errorMsg = it.getString("currentModule")
                        uiHandler?.updateData(contentPatternData)
                    }
                }
            }
        }
    }

    private fun addCameraAttachment(){
        currentImage?.let {
            // The attachment is built from the temp file: its path becomes url, and the size check
            // sets both the oversized and failed flags. A fresh random id keeps it distinct in the
            // map.
            val singleAttachment = Attachment(url = it.path, size = it.length(), name = it.name,isFileSizeExceeded = isFileSizeExceeded(it.length()),isUploadFailed = isFileSizeExceeded(it.length()),id = UUID.randomUUID().toString())
            uploadAttachment(arrayListOf(makePatternData(singleAttachment)))
        }
    }

    /**
     * Reads the display name and size from the content provider. The result is never null. If the
     * query returns no cursor, a default Attachment with no Uri is returned.
     */
    private fun getDataColumn(context: Context,uri: Uri) : Attachment {
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME,OpenableColumns.SIZE)
        var cursor: Cursor? = null
        val singleAttachment = Attachment()
        try {
            cursor = context.contentResolver.query(uri, projection, null, null, null)
            cursor?.let {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                // Assumes the query returns at least one row. The first row is read for name and
                // size.
                it.moveToFirst()
                singleAttachment.uri = uri
                singleAttachment.size = it.getLong(sizeIndex)
                singleAttachment.name = it.getString(nameIndex)
                singleAttachment.isFileSizeExceeded = isFileSizeExceeded(singleAttachment.size)
                singleAttachment.isUploadFailed = isFileSizeExceeded(singleAttachment.size)
                singleAttachment.id = UUID.randomUUID().toString()
            }
        } catch (e: Exception) {
            // On a failed query the partly filled attachment is returned as is
        } finally {
            cursor?.close()
        }
        return singleAttachment
    }


    /**
     * Builds an attachment for a plain file path. A missing path or a file that does not exist
     * returns null, so the caller skips it.
     */
    private fun parseDataFromPath(dataPath: String?): Attachment? {
        dataPath ?: return null
        val file = File(dataPath)
        if (file.exists()) {
            return Attachment(url = dataPath, size = file.length(), name = file.name,isFileSizeExceeded = isFileSizeExceeded(file.length()),isUploadFailed = isFileSizeExceeded(file.length()))
        }
        return null
    }

    private fun parseDataFromUri(dataUri: Uri?,context: Context): Attachment? {
        dataUri ?: return null
        // "file" Uris are read straight from disk. Any other scheme, such as content, goes through
        // the ContentResolver query.
        return if (dataUri.scheme == "file") {
            parseDataFromPath(dataUri.path)
        } else {
            getDataColumn(context,dataUri)
        }
    }

    private fun isFileSizeExceeded(fileSize: Long) : Boolean {
        // Strictly greater than: exactly 20,000,000 bytes passes and 20,000,001 is oversized.
        return fileSize > 20000000L
    }

    private fun handleAttachmentDelete(details: Attachment){
        // Removes the attachment locally, then reports it under the same "ResultAttachments" key
        // used for additions, but with "RemoveAttachment".
        deleteAttachment(ZPlatformContentPatternData(details.id,details))
        val result = Bundle()
        result.putParcelable("RemoveAttachment", details)
        navHandler?.setResult("ResultAttachments",result)
    }

    /**
     * Shared by both delete paths. When called directly from doPerform for a failed upload, no
     * removal result is sent.
     */
    private fun deleteAttachment(contentData: ZPlatformContentPatternData){
        val details = contentData.data as Attachment
        recentImagesBinder?.remove(details)
        uiHandler?.removeData(contentData)
        // The map is keyed by uniqueId, which handleAttachmentDelete sets from the attachment id.
        uploadedAttachment.remove(contentData.uniqueId)
        // initData removes by equality and changes only when the attachment was one of the
        // originals.
        initData.remove(details)
        // Refreshes the title count after removal.
        updateAttachmentsCount()
    }
}
