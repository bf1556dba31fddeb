/*
 * Pairs attachment data with its download status, which starts as not started.
 */
package com.zoho.desk.asap.common.utils

data class ZDPAttachmentListData(val attachmentData: ZDPortalAttachmentData,
                                     var attachmentStatus:ZDPAttachmentStatus = ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED
)
