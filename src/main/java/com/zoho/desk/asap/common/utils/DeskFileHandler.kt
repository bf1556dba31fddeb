/*
 * Keeps attachment files in an app-private folder under filesDir: it names them from an attachment
 * id and file name, copies content from content URIs into the folder, writes stored files or a zip
 * of them out to writable URIs, and deletes them. Files are named "id_name" (see
 * getAttachmentFileName), and getAttachmentPath, isFileExists and the zip entry naming in makeZip
 * all rely on that pattern. writeFile and deleteAttachment use isInsideFolder to check that the
 * resolved target stays inside the folder before touching it. Most failures are caught, leaving
 * nothing written or returning false or null.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.net.Uri
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class DeskFileHandler(private val context: Context) {
    companion object{
        const val ATTACH_FOLDER = "zoho_desk_asap_attachments"
        private var instance : DeskFileHandler?=null
        /**
         * Creates one shared instance on the first call; later calls return that instance whatever
         * context is passed.
         */
        fun getInstance(appContext: Context):DeskFileHandler?{
            if(instance == null){
                instance = DeskFileHandler(appContext)
            }
            return instance
        }
    }

    /**
     * For example, id "42" and name "a.png" give "42_a.png"; makeZip drops this prefix by keeping
     * the text after the first underscore.
     */
    fun getAttachmentFileName(attachId: String, fileName: String): String {
        return "${attachId}_$fileName"
    }

    fun getAttachmentPath(attachId: String, fileName: String): String {
        return "${context.filesDir}${File.separator}${ATTACH_FOLDER}${File.separator}${getAttachmentFileName(attachId, fileName)}"
    }

    fun copyAttachments(uri: Uri, pathToRead: String?) {
        try {
            // Opens the target URI for writing and copies the whole source file through one buffer
            // sized to the file's length; any exception ends the copy without being reported.
            val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "w")
            val fileInputStream = File(pathToRead)
            val dis = DataInputStream(FileInputStream(pathToRead))
            val buffer = ByteArray(fileInputStream.length().toInt())
            val fos = DataOutputStream(FileOutputStream(fileDescriptor!!.fileDescriptor))
            dis.read(buffer)
            fos.write(buffer)
            fos.flush()
            dis.close()
            fos.close()
        } catch (ignored: Exception) {

        }
    }

    fun isFileExists(attachId: String, fileName: String): Boolean {
        val attachmentPath = getAttachmentPath(attachId, fileName)
        return File(attachmentPath).exists()
    }

    fun clearDiskCache() {
        ZohoDeskAPIImpl.deleteDir(File(context.filesDir, ATTACH_FOLDER))
        ZohoDeskAPIImpl.checkAndClearNetworkCache()
    }

    fun getFilesDirs():String{
        return "${context.filesDir}${File.separator}$ATTACH_FOLDER"
    }

    /**
     * Returns false when the folder is missing, when the name resolves outside it (for example
     * "../x"), or when the delete itself fails.
     */
    fun deleteAttachment(fileName: String?):Boolean {
        val classFilesDir = File(context.filesDir ,ATTACH_FOLDER)
        if(classFilesDir.exists()){
            val file = File(classFilesDir, fileName)
            if (!isInsideFolder(classFilesDir, file)) {
                return false
            }
            return file.delete()
        }
        return false
    }

    private fun isInsideFolder(folder: File, file: File): Boolean {
        return try {
            // Canonical paths resolve ".." and links, and the appended separator keeps a sibling
            // folder such as "zoho_desk_asap_attachments2" from counting as inside.
            file.canonicalPath.startsWith(folder.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Copies the URI's content into the attachments folder under fileName and returns that File;
     * it returns null when the URI cannot be opened. The first stream only checks that the URI
     * opens, and a fresh stream is passed to writeFile.
     */
    fun getInputStream(context: Context, fileURI: Uri?, fileName: String?): File? {
        val deskFileHandler = DeskFileHandler(context)
        try {
            val inputStream = context.contentResolver.openInputStream(fileURI!!)
            if (inputStream != null) {
                deskFileHandler.writeFile(fileName, context.contentResolver.openInputStream(fileURI))
                return File(context.filesDir.toString() + File.separator + ATTACH_FOLDER + File.separator + fileName)
            }
        } catch (e: FileNotFoundException) {
            return null
        }
        return null
    }

    fun writeFile(fileName: String?, inputStream: InputStream?) {
        val classFilesDir = File(context.filesDir ,ATTACH_FOLDER)
        // mkdir creates only the last path level, which is enough here because filesDir is the
        // parent.
        if(!classFilesDir.exists()){
            classFilesDir.mkdir()
        }
        val outputFile = File(classFilesDir, fileName)

        var fos: OutputStream? = null
        try {
            if (!isInsideFolder(classFilesDir, outputFile)) {
                return
            }
            outputFile.createNewFile()
            val buffer = ByteArray(1024 * 4)
            URLConnection.guessContentTypeFromStream(inputStream)
            fos = FileOutputStream(outputFile)
            var bytesRead: Int
            // Copies in 4 KB chunks until read returns -1; the finally block closes the input
            // stream whether or not the copy succeeded.
            while (inputStream!!.read(buffer).also { bytesRead = it } != -1) {
                fos.write(buffer, 0, bytesRead)
            }
            fos.flush()
        } catch (ignored: Exception) {
        } finally {
            try {
                inputStream?.close()
            } catch (ignored: IOException) {
            }
            try {
                fos?.close()
            } catch (ignored: IOException) {
            }
        }
    }

    fun makeZip(files: ArrayList<String>, zipFilePath: Uri) {
        val zip: ZipOutputStream
        try {
            val fileDescriptor = context.contentResolver.openFileDescriptor(zipFilePath, "w")
            zip = ZipOutputStream(BufferedOutputStream(FileOutputStream(fileDescriptor!!.fileDescriptor)))
            // Entries are named after the file name without the attachment id prefix;
            // files sharing a name get an index suffix.
            val grouped = mutableMapOf<String, ArrayList<String>>()
            files.forEach {
                // For example, "/.../42_report.pdf" becomes "report.pdf"; a name with no
                // underscore is kept whole, because substringAfter returns the whole string when
                // the delimiter is missing.
                val fileName = it.substringAfterLast("/").substringAfter("_")
                grouped.getOrPut(fileName) {
                    arrayListOf()
                }.add(it)
            }
            grouped.forEach { (key, value) ->
                value.forEachIndexed { index, path ->
                    val entry = if(index == 0){
                        key
                    }else{
                        "${key.substringBefore(".")}($index).${key.substringAfter(".").takeIf { it != key }.orEmpty()}"
                    }
                    val file = File(path)
                    val data = ByteArray(file.length().toInt())
                    val inputStream = BufferedInputStream(FileInputStream(file))
                    inputStream.read(data)
                    // Each entry holds the bytes from a single read into a buffer sized to the
                    // file's length.
                    zip.putNextEntry(ZipEntry(entry))
                    zip.write(data)
                    inputStream.close()
                }
            }
            zip.flush()
            zip.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getZipFileName(context: Context, locale: Locale = Locale.getDefault()): String {
        // The name is the app label followed by a timestamp and ".zip"; the single "d" in the
        // pattern prints days below 10 with one digit.
        return "${context.getString(context.applicationInfo.labelRes)}${SimpleDateFormat("yyyyMMd_HHmmss", locale).format(Date())}" + ".zip"
    }
}
