/*
 * Holds the attachment list that Gson reads from the "attachments" key.
 */
package com.zoho.desk.asap.livechat.pojo

import com.google.gson.annotations.SerializedName

class ZDGCFile {
    @SerializedName("attachments")
    var attachmentList = ArrayList<ZDGCAttachment>()
}
