/*
 * Mutable holder pairing an ASAPAttachment with its position, ids, data string and type.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.asap.api.response.ASAPAttachment

class ZDPortalAttachmentData {
    var attachPos: Int = 0
    var attachId: String = ""
    /**
     * The only nullable id here; it starts as an empty string rather than null.
     */
    var attachId2: String? = ""
    var attachmentsData: String = ""
    var type: Int = 1
    var attachment: ASAPAttachment = ASAPAttachment()
}
