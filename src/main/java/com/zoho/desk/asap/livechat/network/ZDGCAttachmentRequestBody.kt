/*
 * Streams a local file as an OkHttp request body and reports upload progress to a listener. The
 * content type comes from the file name's extension through Android's MimeTypeMap, and the length
 * from the file size. When OkHttp writes the body, the file is copied into the sink in 2048-byte
 * chunks, and each chunk may raise a progress callback.
 */
package com.zoho.desk.asap.livechat.network

import android.text.TextUtils
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class ZDGCAttachmentRequestBody(private val mFile: File,
                                private val listener: UploadCallbacks) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    /**
     * Percent-encodes the name, turning spaces into %20 rather than +, so getFileExtensionFromUrl
     * can parse names with spaces or other URL-unsafe characters. Returns an empty string for a
     * null name and null for an unknown extension.
     */
    private fun getMimeType(fileName: String?): String? {
        if (fileName == null) {
            return ""
        }
        var encodeFileName = fileName
        try {
            encodeFileName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20")
        } catch (e: UnsupportedEncodingException) {
            // keep the raw file name
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(encodeFileName)
        if (!TextUtils.isEmpty(extension)) {
            extension.toLowerCase()
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    override fun contentLength(): Long {
        return mFile.length()
    }

    override fun contentType(): MediaType? {
        // A null MIME type sends the body without a Content-Type.
        return if (getMimeType(mFile.name) != null) {
            getMimeType(mFile.name)?.toMediaTypeOrNull()
        } else {
            null
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val percentArray = ArrayList<Int>()
        val fileLength = mFile!!.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inputStream = FileInputStream(mFile!!)
        var current: Long = 0
        var percentageLast = -1
        try {
            var read = inputStream.read(buffer)
            while (read != -1) {
                current += read.toLong()
                sink.write(buffer, 0, read)
                // Example: a 10,000-byte file read in 2048-byte chunks gives 20, 40, 61, 81 and
                // 100 percent after each read.
                val percentage = (current.toFloat() / fileLength * 100).toInt()
                val timeStamp = Date()
                val currentTime = timeStamp.time
                // report progress in steps of 4 percent
                if (percentage % 4 == 0 && percentage > percentageLast) {
                    percentageLast = percentage
                    percentArray.add(percentage)
                    listener.onProgressUpdate(percentage)
                }
                read = inputStream.read(buffer)
            }
        } catch (ignored: Exception) {
        } finally {
            // Closes the stream whether the copy ends normally or by an exception.
            inputStream.close()
        }
    }

    companion object {
        /**
         * Size in bytes of each chunk read from the file and written to the sink.
         */
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
