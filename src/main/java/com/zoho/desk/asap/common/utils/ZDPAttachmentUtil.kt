/*
 * Supports attachment display and download for portal screens through one shared instance.
 * getAttachmentsData wraps API attachments into pattern data, which bindAttachments later unwraps
 * to fill row views and parseAttachmentsFromPatternData serializes to JSON. Downloads pick an API
 * call by a numeric type code from 1 to 6, and getAttachmentImgURL uses the same codes to build
 * content URLs. Finished downloads are written through deskFileHandler, whose id-and-name file
 * naming lets checkAndDownloadFile skip files already on disk. downloadAll fills the shared
 * filesArray with target paths and zips them once the dispatcher group notifies.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Has a private constructor, so instances come only from getInstance, and the Context given on the
 * first call is kept for the instance's whole life.
 */
class ZDPAttachmentUtil private constructor(c: Context) {

    /**
     * Used for toasts, string and drawable lookups, the domain lookup and the file handler.
     */
    private var context = c

    private var deskCommonUtil: DeskCommonUtil = DeskCommonUtil.getInstance()
    /**
     * Writes, locates and zips attachment files; built once from the stored context.
     */
    internal var deskFileHandler = DeskFileHandler(context)
    /**
     * Holds the paths of the files to zip in downloadAll. It is cleared at the start of each call
     * and read by makeZip, so two overlapping downloadAll calls share and overwrite it.
     */
    internal val filesArray = arrayListOf<String>()

    companion object {
        const val DEFAULT_FILE_WRITER_TYPE = "document/*"
        private var INSTANCE: ZDPAttachmentUtil? = null
        val FILE_AUTHORITY = ".provider"
        // Creates the instance only when none exists; later calls return it unchanged and ignore
        // their Context argument.
        fun getInstance(c: Context): ZDPAttachmentUtil {
            if (INSTANCE == null) {
                INSTANCE = ZDPAttachmentUtil(c)
            }
            return INSTANCE!!
        }
    }

    /**
     * A null exception or any error code other than 101 falls to the general server-error message.
     */
    internal fun showToastForDownload(exception: ZDPortalException?) {
        // Error code 101 signals a missing network connection
        val message = when {
            exception != null && exception.errorCode == 101 -> {
                R.string.DeskPortal_errormsg_no_network_connection_toast
            }
            else -> {
                R.string.DeskPortal_Errormsg_server_error_general
            }
        }
        Toast.makeText(context, deskCommonUtil.getString(context, message), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Binds the attachments header row: a fixed icon and title, and a download-all label shown
     * only for more than one attachment. For example, a size of 3 shows the label, while 1, 0 or
     * null hides it.
     */
    fun bindAttachmentHolder(
        items: ArrayList<ZPlatformViewData>,
        attachmentSize: Int?
    ) {
        items.forEach { platformViewData ->
            when (platformViewData.key) {
                "zpAttachmentIcon" -> {
                    platformViewData.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_attachment)
                    )
                }
                "zpAttachmentTitle" -> {
                    platformViewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Label_attachments))
                }
                "zpAttachmentDownloadLabel" -> {
                    // takeIf yields null for sizes of 1 or less, which sends control to the run
                    // block that hides the label.
                    attachmentSize?.takeIf { it > 1 }?.let {
                        platformViewData.isHide = false
                        platformViewData.setData(
                            deskCommonUtil.getString(context, R.string.DeskPortal_Label_download_all)
                        )
                    } ?: run {
                        platformViewData.isHide = true
                    }
                }
            }
        }
    }

    /**
     * Fills one attachment row from pattern data. If the data is not a ZDPAttachmentListData or
     * has no attachment, the items are left untouched. The list passed in is always returned,
     * never null. Keys not listed below keep their current state.
     */
    fun bindAttachments(
        data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>,
        size: Int? = null
    ): ArrayList<ZPlatformViewData>? {
        (data.data as? ZDPAttachmentListData)?.let { dataObj ->
            dataObj.attachmentData?.attachment?.let { attachment ->
                items.forEach { platformViewData ->
                    when (platformViewData.key) {
                        "zpAttachmentTitle" -> {
                            platformViewData.setData(attachment.name)
                        }
                        "zpAttachmentSize", "attachmentSize" -> {
                            // Throws if the attachment has no size. The byte count is turned into
                            // readable text by DeskCommonUtil.
                            platformViewData.setData(DeskCommonUtil.readableFileSize(attachment.size!!.toLong()))
                        }
                        "zpAttachmentDownloadIcon", "zpdownloadicon" -> {
                            // The download icon, tick and progress view each show for exactly one
                            // status: not started, downloaded and downloading. Each status
                            // therefore shows one of the three.
                            platformViewData.isHide =
                                dataObj.attachmentStatus != ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED
                            platformViewData.setImageData(
                                null, deskCommonUtil.getDrawable(
                                    context, R.drawable.zdp_ic_action_download
                                )
                            )
                        }
                        "zpAttachmentImage", "attachmentImage",
                        "attachmentFileTypeImage" -> {
                            // Image attachments get both a type icon and a remote content URL. An
                            // empty URL is passed as null so that only the icon is used; other
                            // files get the icon alone.
                            if (deskCommonUtil.isImg(attachment.name)) {
                                getAttachmentResource(attachment.name!!).let { res ->
                                    getAttachmentImgURL(dataObj.attachmentData).let { url ->
                                        platformViewData.setImageData(
                                            null, deskCommonUtil.getDrawable(context, res),
                                            url.takeIf { u -> u.isNotEmpty() })
                                    }
                                }
                            } else {
                                platformViewData.setImageData(
                                    null,
                                    deskCommonUtil.getDrawable(
                                        context, getAttachmentResource(attachment.name!!)
                                    )
                                )
                            }
                        }
                        "zpTickIcon" -> {
                            platformViewData.isHide = dataObj.attachmentStatus != ZDPAttachmentStatus.DOWNLOADED
                            platformViewData.setImageData(
                                null, deskCommonUtil.getDrawable(
                                    context, R.drawable.zdp_ic_select
                                )
                            )
                        }
                        "zpProgressView" -> {
                            platformViewData.isHide = dataObj.attachmentStatus != ZDPAttachmentStatus.DOWNLOADING
                        }
                        "attachmentName" -> {
                            platformViewData.setData(attachment.name)
                        }
                        "zpCountLabel" -> {
                            // Shows how many attachments lie beyond the first four. For example,
                            // size 7 gives "+3", while size 4 or null gives no text.
                            platformViewData.setData(if ((size ?: 0) > 4) "+${(size ?: 0) - 4}" else null)
                        }
                        "zpCountHolder" -> {
                            // Always shown once an attachment is bound; the label's text decides
                            // what it displays.
                            platformViewData.isHide = false
                        }
                    }
                }
            }
        }
        return items
    }

    /**
     * Starts the API download that matches data.type, with shared callbacks. For a type outside 1
     * to 6 no call is made and neither callback fires. Requires non-null attachment id and name,
     * because the success path builds the file name from them.
     */
    fun downloadFile(
        data: ZDPortalAttachmentData,
        onFailed: (ZDPortalException?) -> Unit = {},
        onDownloaded: (Int) -> Unit
    ) {
        val downloadedCallback = object : ZDPortalCallback.DownloadAttachmentCallback {
            override fun onAttachmentDownloaded(stream: InputStream?) {
                // The file name comes from the same id and name pair that isFileExists checks, so
                // a later checkAndDownloadFile finds this file and skips the network.
                deskFileHandler.writeFile(
                    deskFileHandler.getAttachmentFileName(
                        data.attachment.id!!,
                        data.attachment.name!!
                    ), stream
                )
                // Reports the row position rather than the file, so the caller can refresh the row
                // at that position.
                onDownloaded(data.attachPos)
            }

            override fun onException(exception: ZDPortalException?) {
                onFailed(exception)
            }

        }
        // 1: KB article, 2: community topic, 3: topic comment,
        // 4: ticket thread, 5: ticket comment, 6: ticket
        when (data.type) {
            1 -> {
                // For articles, attachId is the article and attachId2 the locale, matching the URL
                // that getAttachmentImgURL builds for type 1.
                ZDPortalKBAPI.downloadArticleAttachment(
                    downloadedCallback,
                    data.attachId,
                    data.attachId2,
                    data.attachment.id,
                    null
                )
            }
            2 -> {
                // Topic and ticket attachments (types 2 and 6) need only one parent id, so
                // attachId2 is not passed.
                ZDPortalCommunityAPI.downloadTopicAttachment(
                    downloadedCallback,
                    data.attachId,
                    data.attachment.id,
                    null
                )
            }
            3 -> {
                ZDPortalCommunityAPI.downloadTopicCommentAttachment(
                    downloadedCallback,
                    data.attachId,
                    data.attachId2,
                    data.attachment.id,
                    null
                )
            }
            4 -> {
                ZDPortalTicketsAPI.downloadTicketThreadAttachment(
                    downloadedCallback,
                    data.attachId,
                    data.attachId2,
                    data.attachment.id,
                    null
                )
            }
            5 -> {
                ZDPortalTicketsAPI.downloadTicketCommentAttachment(
                    downloadedCallback,
                    data.attachId,
                    data.attachId2,
                    data.attachment.id,
                    null
                )
            }
            6 -> {
                ZDPortalTicketsAPI.downloadTicketAttachment(
                    downloadedCallback,
                    data.attachId,
                    data.attachment.id,
                    null
                )
            }
        }
    }

    /**
     * Uses the cached file when present and reports success at once, without a network call.
     * Otherwise it downloads, optionally showing a toast before passing the error to onFailed. The
     * caller's onDownloaded is passed through unchanged.
     */
    fun checkAndDownloadFile(
        data: ZDPortalAttachmentData, toastOnError: Boolean = true,
        onFailed: (ZDPortalException?) -> Unit = {}, onDownloaded: (Int) -> Unit
    ) {
        if (deskFileHandler.isFileExists(
                data.attachment.id!!,
                data.attachment.name!!
            )
        ) {
            onDownloaded(data.attachPos)
        } else {
            downloadFile(
                data, onFailed = { e ->
                    if (toastOnError) {
                        showToastForDownload(e)
                    }
                    onFailed(e)
                }, onDownloaded = onDownloaded
            )
        }
    }

    /**
     * Downloads every attachment not yet on disk, then zips all of them into fileUri. onSuccess
     * runs on the main thread after the zip is written. onFail runs only once, on the first
     * failure, together with one toast.
     */
    fun downloadAll(
        dataList: ArrayList<ZDPortalAttachmentData>, fileUri: Uri,
        onSuccess: () -> Unit, onFail: () -> Unit
    ) {
        val group = ASAPDispatcherGroup()
        // Captured by each failure lambda, so a second or later failure neither shows another
        // toast nor calls onFail again.
        var isFirstTime = true
        filesArray.clear()
        dataList.forEach {
            // Each path is added before its download starts, so filesArray follows dataList order
            // whatever order the downloads finish in.
            filesArray.add(deskFileHandler.getAttachmentPath(it.attachment.id!!, it.attachment.name!!))
            group.enter()
            // Toasts are turned off here so that the first-failure handler below is the only place
            // that shows one.
            checkAndDownloadFile(it, false, onFailed = { e ->
                if (isFirstTime) {
                    showToastForDownload(e)
                    isFirstTime = false
                    onFail()
                }
            }, onDownloaded = { group.leave() })
        }
        group.notify {
            // The zip runs on the IO dispatcher to keep file work off the main thread, then
            // switches to Main for onSuccess.
            CoroutineScope(Dispatchers.IO).launch {
                deskFileHandler.makeZip(filesArray, fileUri)
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }
        }
    }

    /**
     * Builds the content URL for an attachment from its type code and ids. For example, type 4
     * with attachId "t1", attachId2 "th2" and attachment id "a3" gives the domain followed by
     * "portal/api/tickets/t1/threads/th2/attachments/a3/content". Null data or an unknown type
     * returns an empty string, which bindAttachments treats as no URL.
     */
    fun getAttachmentImgURL(attachmentData: ZDPortalAttachmentData?): String {
        // Computed before the null check, so the domain lookup happens even when the method
        // returns an empty string.
        val preURL = ZohoDeskAPIImpl.getDomainFromResponse(context) + "portal/api/"
        if (attachmentData == null) {
            return ""
        }
        val attachment = attachmentData.attachment
        val attachId = attachmentData.attachId
        val attachId2 = attachmentData.attachId2
        val url: String
        when (attachmentData.type) {
            1 -> {
                url =
                    preURL + "kbArticles/" + attachId + "/locale/" + attachId2 + "/attachments/" + attachment.id + "/content"
            }
            2 -> {
                url =
                    preURL + "communityTopics/" + attachId + "/attachments/" + attachment.id + "/content"
            }
            3 -> {
                url =
                    preURL + "communityTopics/" + attachId + "/comments/" + attachId2 + "/attachments/" + attachment.id + "/content"
            }
            4 -> {
                url =
                    preURL + "tickets/" + attachId + "/threads/" + attachId2 + "/attachments/" + attachment.id + "/content"
            }
            5 -> {
                url =
                    preURL + "tickets/" + attachId + "/comments/" + attachId2 + "/attachments/" + attachment.id + "/content"
            }
            6 -> {
                url = preURL + "tickets/" + attachId + "/attachments/" + attachment.id + "/content"
            }
            else -> {
                url = ""
            }
        }
        return url
    }

    /**
     * Copies the fields needed to rebuild the attachment context into the bundle. Null data leaves
     * the bundle unchanged.
     */
    fun checkAndAddToBundle(bundle: Bundle, attachmentData: ZDPortalAttachmentData?) {
        attachmentData?.let {
            bundle.apply {
                putString("attachId", it.attachId)
                putString("attachId2", it.attachId2)
                putInt("attachType", it.type)
                putString("attachmentsList", it.attachmentsData)
                putInt("attachmentPos", it.attachPos)
            }
        }
    }

    /**
     * Returns a timestamped JPEG file in the handler's files directory. Only the File object is
     * made; no file is created on disk.
     */
    fun createTempImage(): File {
        val timeStamp = SimpleDateFormat("yyyyMMd_HHmmss").format(Date())
        val fileName = "JPEG_$timeStamp.jpg"
        val path = deskFileHandler.getFilesDirs()
        // mkdir creates only the last directory level, so this relies on its parent already
        // existing.
        if (!File(deskFileHandler.getFilesDirs()).exists()) {
            File(deskFileHandler.getFilesDirs()).mkdir()
        }
        return File(path, fileName)
    }

    /**
     * Maps a file name to a type icon by its extension, taken as the text after the last dot and
     * lowercased. For example, "Report.PDF" gives "pdf". A name without a dot is used whole, so
     * "README" becomes "readme" and gets the unknown icon.
     */
    fun getAttachmentResource(fileName: String): Int {

        // An empty name returns the unknown icon straight away.
        if (TextUtils.isEmpty(fileName)) {
            return R.drawable.zdp_ic_attachment_type_unknown
        }

        return when (fileName.substring(fileName.lastIndexOf('.') + 1).lowercase(Locale.getDefault())) {
            "mp4" -> R.drawable.zdp_ic_attachment_type_mp4
            "tif", "tiff" -> R.drawable.zdp_ic_attachment_type_tif
            "png" -> R.drawable.zdp_ic_attachment_type_png
            "pdf" -> R.drawable.zdp_ic_attachment_type_pdf
            "ogg" -> R.drawable.zdp_ic_attachment_type_ogg
            "mkv" -> R.drawable.zdp_ic_attachment_type_mkv
            "mpeg" -> R.drawable.zdp_ic_attachment_type_mpeg
            "avi" -> R.drawable.zdp_ic_attachment_type_avi
            "au" -> R.drawable.zdp_ic_attachment_type_au
            "mov" -> R.drawable.zdp_ic_attachment_type_mov
            "mpg" -> R.drawable.zdp_ic_attachment_type_mpg
            "amr" -> R.drawable.zdp_ic_attachment_type_amr
            "wav" -> R.drawable.zdp_ic_attachment_type_wav
            "ico" -> R.drawable.zdp_ic_attachment_type_ico
            "c" -> R.drawable.zdp_ic_attachment_type_c
            "m4v" -> R.drawable.zdp_ic_attachment_type_m4v
            "m4p" -> R.drawable.zdp_ic_attachment_type_m4p
            "jpg", "jpeg" -> R.drawable.zdp_ic_attachment_type_jpg
            "webm" -> R.drawable.zdp_ic_attachment_type_webm
            "gif" -> R.drawable.zdp_ic_attachment_type_gif
            "svg" -> R.drawable.zdp_ic_attachment_type_svg
            "wma" -> R.drawable.zdp_ic_attachment_type_wma
            "wmv" -> R.drawable.zdp_ic_attachment_type_wmv
            "exif" -> R.drawable.zdp_ic_attachment_type_exif
            "aaf" -> R.drawable.zdp_ic_attachment_type_aaf
            "ai" -> R.drawable.zdp_ic_attachment_type_ai
            "json" -> R.drawable.zdp_ic_attachment_type_json
            "bmp" -> R.drawable.zdp_ic_attachment_type_bmp
            "img" -> R.drawable.zdp_ic_attachment_type_img
            "rtf" -> R.drawable.zdp_ic_attachment_type_rtf
            "mp3" -> R.drawable.zdp_ic_attachment_type_mp3
            "docx" -> R.drawable.zdp_ic_attachment_type_doc
            "doc" -> R.drawable.zdp_ic_attachment_type_doc
            "pptx" -> R.drawable.zdp_ic_attachment_type_pptx
            "ppt" -> R.drawable.zdp_ic_attachment_type_ppt
            "xlsx" -> R.drawable.zdp_ic_attachment_type_xlsx
            "xls" -> R.drawable.zdp_ic_attachment_type_xls
            "txt" -> R.drawable.zdp_ic_attachment_type_txt
            "aac" -> R.drawable.zdp_ic_attachment_type_aac
            "aiff" -> R.drawable.zdp_ic_attachment_type_aiff
            "ods" -> R.drawable.zdp_ic_attachment_type_ods
            "html" -> R.drawable.zdp_ic_attachment_type_html
            "xml" -> R.drawable.zdp_ic_attachment_type_xml
            "psd" -> R.drawable.zdp_ic_attachment_type_psd
            "odp" -> R.drawable.zdp_ic_attachment_type_odp
            "csv" -> R.drawable.zdp_ic_attachment_type_csv
            "raw" -> R.drawable.zdp_ic_attachment_type_raw
            "java" -> R.drawable.zdp_ic_attachment_type_java
            "php" -> R.drawable.zdp_ic_attachment_type_php
            "js" -> R.drawable.zdp_ic_attachment_type_js
            "css" -> R.drawable.zdp_ic_attachment_type_css
            "jsp" -> R.drawable.zdp_ic_attachment_type_jsp
            "swf" -> R.drawable.zdp_ic_attachment_type_swf
            "sxc" -> R.drawable.zdp_ic_attachment_type_sxc
            "webp" -> R.drawable.zdp_ic_attachment_type_webp
            "fla" -> R.drawable.zdp_ic_attachment_type_fla
            "rar" -> R.drawable.zdp_ic_attachment_type_rar
            "zip" -> R.drawable.zdp_ic_attachment_type_zip
            "dwg" -> R.drawable.zdp_ic_attachment_type_dwg
            "sgml" -> R.drawable.zdp_ic_attachment_type_sgml
            "exe" -> R.drawable.zdp_ic_attachment_type_exe
            "3gp" -> R.drawable.zdp_ic_attachment_type_3gp
            else -> R.drawable.zdp_ic_attachment_type_unknown
        }
    }

    /**
     * Wraps each attachment in ZDPortalAttachmentData with the shared parent ids and type code,
     * plus its index as attachPos. It then wraps that in list data keyed by the attachment id. A
     * null list returns an empty list. Throws if any attachment has no id.
     */
    fun getAttachmentsData(
        attachments: List<ASAPAttachment>?, id1: String,
        id2: String?, attachType: Int, showNum: Boolean? = false, pattenKey: String? = null
    ): ArrayList<ZPlatformContentPatternData> {
        val list = arrayListOf<ZPlatformContentPatternData>()
        attachments?.forEachIndexed { index, attachment ->
            val data = ZDPortalAttachmentData().apply {
                this.attachment = attachment
                this.attachId = id1
                this.attachId2 = id2
                // This index is what downloadFile and checkAndDownloadFile pass back through
                // onDownloaded.
                this.attachPos = index
                this.type = attachType
            }
            if (pattenKey == null) {
                deskCommonUtil.isImg(attachment.name)
            }
            val attachmentState = ZDPAttachmentListData(data)
            list.add(ZPlatformContentPatternData(attachment.id!!, attachmentState, pattenKey))
        }
        return list
    }

    /**
     * Collects the attachment data from every list entry, skipping entries of other types or with
     * no attachment data, and serializes it with Gson. An empty input gives "[]".
     */
    fun parseAttachmentsFromPatternData(data: ArrayList<ZPlatformContentPatternData>): String {
        val list = arrayListOf<ZDPortalAttachmentData>()
        data.forEach {
            (it.data as? ZDPAttachmentListData)?.let { attachmentData ->
                attachmentData.attachmentData?.let { data ->
                    list.add(data)
                }
            }
        }
        return Gson().toJson(list)
    }

}
