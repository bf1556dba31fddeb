/*
 * Lists the download states of an attachment, each with a string form.
 */
package com.zoho.desk.asap.common.utils

enum class ZDPAttachmentStatus(val status:String) {
    DOWNLOAD_NOT_STARTED("downloadNotStarted"),
    DOWNLOADING("downloading"),
    DOWNLOADED("downloaded"),
    DOWNLOAD_FAILED("downloadFailed")
}
