/*
 * Lists the device's images from MediaStore, newest first, as a selectable grid and keeps them in
 * step with a shared list of selected attachments. initialize holds back success until loadImages
 * has filled currentListData on an IO coroutine, and getZPlatformListData then just returns that
 * cached list. Tapping an unselected image marks it, adds it to selectedAttachments and reports it
 * to the owner through onUpdate in a Bundle. remove() clears a selection and resets the
 * attachment's upload state. Each row's uniqueId equals its attachment id, and both the tap lookup
 * and remove() depend on this.
 */
package com.zoho.desk.asap.common.databinders

import android.content.ContentUris
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.RecentImage
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentImagesBinder(
    c: Context,
    private val selectedAttachments: ArrayList<Attachment>,
    private val onUpdate: (Bundle) -> Unit
) : ZDPortalListBinder(c) {

    /**
     * From API 29 (Q) the external volume is named explicitly; older versions use the fixed
     * external content URI.
     */
    private val queryUri =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            )
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    private val projection = arrayOf(
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.SIZE,
        MediaStore.Images.Media._ID
    )

    /**
     * Newest photo first, by capture time.
     */
    private val sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC "

    private fun loadImages(m: () -> Unit) {
        // Results are cached for the binder's lifetime, so a second call skips the query and calls
        // back at once.
        if(currentListData.isNotEmpty()) {
            m.invoke()
            return
        }
        // The query runs off the main thread. The callback is switched back to Main afterwards and
        // still runs when the resolver returns no cursor, which leaves the list empty.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            context.contentResolver?.query(
                queryUri,
                projection,
                null,
                null,
                sortOrder
            )?.use { cursor ->

                val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val sizeColumn = cursor.getColumnIndex(MediaStore.Images.Media.SIZE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumn)
                    val imgUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )

                    // One random id is both the list key and the attachment id, so
                    // remove(attachment) can find the row by attachment.id.
                    val uniqueId = UUID.randomUUID().toString()
                    var data = ZPlatformContentPatternData(
                        uniqueId,
                        RecentImage(Attachment(
                            uri = imgUri,
                            size = cursor.getLong(sizeColumn),
                            name = cursor.getString(nameColumn),
                            id = uniqueId))
                    )

                    // An already selected image keeps its existing attachment entry
                    val size = selectedAttachments.size
                    if(size > 0) {
                        var i = 0
                        do {
                            val attachment = selectedAttachments[i++]
                            // Matching is by URI path only. A match reuses the selected attachment
                            // and its id, so an image picked earlier shows as selected and keeps
                            // its upload state.
                            if(attachment.uri?.path == imgUri.path) {
                                data = ZPlatformContentPatternData(
                                    attachment.id,
                                    RecentImage(attachment, true)
                                )
                                break
                            }
                        } while (i < size)
                    }

                    currentListData.add(data)
                }
            }
            withContext(Dispatchers.Main) {
                m.invoke()
            }
        }
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val image  = data.data as RecentImage
        val attachment = image.attachment
        for(data in items) {
            when(data.key) {
                "zpAssetImage" -> {
                    data.setImageData(null, null, null, attachment.uri)
                }
                "selectionIcon" -> {
                    data.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_selection_icon), null, null)
                    // The check mark shows only for selected images.
                    data.isHide = !image.isSelected
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey) {
            "zpAssetImage" -> {
                val currentData = currentListData.find {
                    it.uniqueId == data?.uniqueId
                } ?: return
                val image = currentData.data as RecentImage?
                image ?: return
                val bundle = Bundle()
                // For an already selected image, the flag and selectedAttachments stay unchanged
                // here; remove() is the method that clears both.
                if(image.isSelected) {
                    bundle.putParcelable("RemoveRecentImage", image.attachment)
                } else {
                    image.isSelected = true
                    selectedAttachments.add(image.attachment)
                    bundle.putParcelable("AddRecentImage", image.attachment)
                }

                // Redraws the single row so the check mark follows the flag before the owner is
                // notified.
                uiHandler?.updateData(currentData)
                onUpdate.invoke(bundle)
            }
        }
    }

    override fun downloadImage(photoUrl: String, onCompletion: (GlideUrl?, String?) -> Unit) {

        // The check ignores case, so http and https URLs both go to the base download. Local
        // content URIs come back as the plain string with no GlideUrl.
        if(photoUrl.startsWith("http", true)) {
            super.downloadImage(photoUrl, onCompletion)
        } else {
            onCompletion.invoke(null, photoUrl)
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (currentListData: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (state: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // Search and load-more are ignored; this is the list built once in loadImages.
        onListSuccess.invoke(currentListData)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (state: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // An empty success callback goes to the base, so onSuccess fires only after the images are
        // loaded.
        super.initialize(arguments, {}, onFail, listUIHandler, navigationHandler)
        loadImages(onSuccess)
    }

    fun remove(attachment: Attachment) {
        currentListData.find {
            it.uniqueId == attachment.id
        }?.run {
            (data as RecentImage?)?.run {
                // Clears the upload fields so that, if the image is picked again, it no longer
                // appears uploaded or failed.
                this.attachment.isUploaded = false
                this.attachment.isUploadFailed = false
                this.attachment.responseId = ""
                this.attachment.progress = 0f
                isSelected = false
            }
            uiHandler?.updateData(this)
        }
        // Runs even when no row matches, so the shared list is trimmed either way.
        selectedAttachments.remove(attachment)
    }
}
