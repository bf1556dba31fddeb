/*
 * Passes downloaded ticket attachments to onSuccess, but reports an empty list as an error with
 * code 104 and "No data". The constructor takes onError before onSuccess, the opposite order from
 * most of its sibling callbacks.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPAttachmentsList

class GetTicketAttachmentsCallback(
    private val onError: (ZDPortalException) -> Unit,
    private val onSuccess: (List<ASAPAttachment>) -> Unit
) : ZDPortalCallback.AttachmentsCallback {

    override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
        if (attachmentsList.data.isEmpty())
            onError(ZDPortalException(104, "No data"))
        else
            onSuccess(attachmentsList.data)
    }

    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }

}
