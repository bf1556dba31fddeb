/*
 * Wraps an OkHttp request body, taking its content type but writing the file's bytes in 8192-byte
 * chunks and reporting upload percentages to the callback.
 */
package com.zoho.desk.asap.api.util

import com.zoho.desk.asap.api.ZDPortalCallback
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ZDPFileUploadReqBody(
  private val file: File,
  private val requestBody: RequestBody,
  private val callback: ZDPortalCallback.UploadAttachmentCallback
) : RequestBody() {
  override fun contentType(): MediaType? = requestBody.contentType()

  override fun writeTo(sink: BufferedSink) {
    val filelen = file.length().toDouble()

    var uploaded = 0.0
    FileInputStream(file).use {
      val buffer = ByteArray(8192)
      var read: Int
      var percentCount = 0
      while ((it.read(buffer).also { count -> read = count }) != -1) {
        // Reports at most once per chunk, before writing it, once the bytes sent reach the next
        // fifth of the file: a 40000-byte file reports 0 first, then 20.48 after one chunk.
        if (uploaded >= (percentCount * (filelen / 5))) {
          percentCount++
          val progress = ((uploaded / filelen) * 100).toFloat()
          callback.attachProgress(progress)
        }
        uploaded += read
        sink.write(buffer, 0, read)
      }
      callback.attachProgress(100f)
    }
  }
}
