/*
 * Wraps a list of attachments under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class ASAPAttachmentsList {
    var data = ArrayList<ASAPAttachment>()
}
