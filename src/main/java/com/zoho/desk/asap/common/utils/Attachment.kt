package com.zoho.desk.asap.common.utils

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Represents an attachment with associated metadata.
 *
 * @property url The URL or path of the attachment.
 * @property size The size of the attachment in bytes.
 * @property name The name of the attachment.
 * @property bitmap A bitmap representing the attachment, if applicable.
 * @property uri The URI of the attachment.
 * @property isFileSizeExceeded Indicates whether the file size has exceeded a certain limit.
 * @property id The ID of the attachment.
 * @property isUploaded Indicates whether the attachment has been uploaded.
 * @property responseId The ID of the response associated with the attachment.
 * @property progress The progress of uploading the attachment.
 * @property isUploadFailed Indicates whether the attachment upload has failed.
 */
@Parcelize
data class Attachment(
    var url: String = "",
    var size: Long = 0,
    var name: String = "",
    val bitmap: Bitmap? = null,
    var uri: Uri? = null,
    var isFileSizeExceeded: Boolean = false,
    var id: String = "",
    var isUploaded: Boolean = false,
    var responseId: String = "",
    var progress: Float = 0f,
    var isUploadFailed: Boolean = false,
) : Parcelable
