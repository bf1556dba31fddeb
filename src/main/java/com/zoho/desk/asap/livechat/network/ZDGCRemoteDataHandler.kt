/*
 * Wraps a Retrofit network interface for live chat. Each public method packs its identifiers into
 * a HashMap of request parameters, sometimes adds a body map, and enqueues the resulting Call with
 * the caller's ZDGCCallback, so results arrive through that callback. Every method except the
 * attachment download puts the appId, integOrgId, integOrgType and action keys into its
 * parameters, and adds sessionId once a chat session exists. Attachment downloads build a separate
 * interface from the attachment URL's own scheme and host, while all other requests use the single
 * interface held by the handler.
 */
package com.zoho.desk.asap.livechat.network

import com.zoho.desk.asap.livechat.pojo.ZDGCChat
import com.zoho.desk.asap.livechat.pojo.ZDGCConversation
import com.zoho.desk.asap.livechat.pojo.ZDGCFile
import com.zoho.desk.asap.livechat.pojo.ZDGCSession
import com.zoho.desk.conversation.pojo.resources.ZDResources
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone

import java.io.File
import java.net.URL
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call

class ZDGCRemoteDataHandler {

    /**
     * Built once when the handler is constructed and reused by every method except
     * downloadAttachment.
     */
    private val networkInterface = ZDGCNetworkInterface.Factory().create()

    /**
     * removes the path element of URL and returns only the Domain ex: https://host.example
     * @param urlAddress => String URL
     * @return domain => example: https://host.example, or null if the URL can't be parsed
     */
    private fun getDomain(urlAddress: String): String? {
        // A malformed URL or unknown protocol makes the URL constructor throw, which becomes a
        // null result here.
        return try {
            val url = URL(urlAddress)
            url.protocol + "://" + url.host.toString() + ""
        } catch (e: Exception) {
            null
        }
    }

    fun downloadAttachment(
        callback: ZDGCCallback<ResponseBody>,
        attachmentUrl: String,
        headerMap: HashMap<String, Any>
    ) {
        // If getDomain returns null, no request is made and the callback is never invoked.
        getDomain(attachmentUrl)?.let {
            // The full attachment URL is passed along with an empty map and the caller's headers,
            // to an interface created from the parsed domain rather than to networkInterface.
            ZDGCNetworkInterface.Factory().createWithDomain(it)
                .downloadAttachment(attachmentUrl, HashMap(), headerMap).enqueue(callback)
        }
    }

    fun getConversation(
        callback: ZDGCCallback<ZDGCConversation>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        sessionId: String,
        queryParam: HashMap<String, Any>,
        headerMap: HashMap<String, Any>
    ) {
        // The identifiers and the caller's query entries end up in one map, which is the only
        // parameter map passed to the interface besides the headers.
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["sessionId"] = sessionId
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action
        // putAll runs after the fixed keys, so a queryParam entry with the same key replaces it;
        // for example, queryParam holding "action" to "b" overrides an action argument of "a".
        pathParam.putAll(queryParam)

        networkInterface.getConversation(pathParam, headerMap).enqueue(callback)
    }

    fun getResources(
        callback: ZDGCCallback<ZDResources>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        type: String,
        version: Int,
        headerMap: HashMap<String, Any>,
        language: String
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action
        pathParam["language"] = language
        pathParam["type"] = type

        // A version of 0 or below leaves the key out entirely; version 3 adds "version" with the
        // Int value 3.
        if(version > 0)
            pathParam["version"] = version

        // The `!!` turns a null Call into a NullPointerException thrown to this method's caller,
        // before anything is enqueued, so the callback is not invoked in that case.
        networkInterface.getResources(pathParam, headerMap)!!.enqueue(callback)
    }

    fun getSession(
        callback: ZDGCCallback<ZDGCSession>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        bodyParams: HashMap<String, Any>,
        headerMap: HashMap<String, Any>
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action

        // Unlike getConversation, caller-supplied parameters here go in the body map, and the path
        // map holds only the four fixed keys.
        networkInterface.getSession(pathParam, bodyParams, headerMap).enqueue(callback)
    }

    fun getTimeZone(
        callback: ZDGCCallback<ZDTimeZone>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        type: String,
        version: Int,
        headerMap: HashMap<String, Any>,
        language: String
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action
        pathParam["language"] = language
        pathParam["type"] = type

        if(version > 0)
            pathParam["version"] = version

        networkInterface.getTimeZone(pathParam, headerMap).enqueue(callback)
    }

    fun giveRating(
        callback: ZDGCCallback<ZDGCChat>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        sessionId: String,
        messageId: String,
        rating: String,
        headerMap: HashMap<String, Any>
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["sessionId"] = sessionId
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["messageId"] = messageId
        pathParam["action"] = action

        // The rating travels in the body, not with the path parameters, under the key "rating".
        val bodyParams: HashMap<String, Any> = HashMap()
        bodyParams["rating"] = rating

        networkInterface.giveRating(pathParam, bodyParams, headerMap).enqueue(callback)
    }

    fun initiateChat(
        callback: ZDGCCallback<ZDGCSession>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        bodyParams: HashMap<String, Any>,
        headerMap: HashMap<String, Any>
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action

        networkInterface.initiateChat(pathParam, bodyParams, headerMap).enqueue(callback)
    }

    fun reInitiateChat(
        callback: ZDGCCallback<ZDGCSession>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        sessionId: String,
        bodyParams: HashMap<String, Any>,
        headerMap: HashMap<String, Any>
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["sessionId"] = sessionId
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action

        // Uses the same initiateChat endpoint as initiateChat; the only difference is the
        // sessionId key added to the path map.
        networkInterface.initiateChat(pathParam, bodyParams, headerMap).enqueue(callback)
    }

    fun sendMessage(
        callback: ZDGCCallback<ZDGCChat>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        sessionId: String,
        bodyParams: HashMap<String, Any>,
        headerMap: HashMap<String, Any>
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["sessionId"] = sessionId
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action

        // The message content comes entirely from the caller's bodyParams, and this method adds
        // nothing to it.
        networkInterface.sendChat(pathParam, bodyParams, headerMap).enqueue(callback)
    }

    fun skipChat(
        callback: ZDGCCallback<ZDGCChat>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        sessionId: String,
        messageId: String,
        headerMap: HashMap<String, Any>
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["sessionId"] = sessionId
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["messageId"] = messageId
        pathParam["action"] = action

        // No body is sent; the message to skip is identified only by messageId in the path map.
        networkInterface.skipChat(pathParam, headerMap).enqueue(callback)
    }

    fun transferChat(
        callback: ZDGCCallback<ZDGCChat>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        sessionId: String,
        transferTo: String,
        headerMap: HashMap<String, Any>
    ) {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["sessionId"] = sessionId
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action

        val bodyParams: HashMap<String, Any> = HashMap()
        // The transfer target is sent in the body under the key "to".
        bodyParams["to"] = transferTo

        networkInterface.transferChat(pathParam, bodyParams, headerMap).enqueue(callback)
    }

    fun uploadFile(
        callback: ZDGCCallback<ZDGCFile>,
        appId: String,
        integOrgId: String,
        integOrgType: String,
        action: String,
        sessionId: String,
        file: File,
        queryParam: HashMap<String, Any>,
        listener: ZDGCAttachmentRequestBody.UploadCallbacks,
        headerMap: HashMap<String, Any>
    ): Call<ZDGCFile> {
        val pathParam: HashMap<String, Any> = HashMap()
        pathParam["sessionId"] = sessionId
        pathParam["appId"] = appId
        pathParam["integOrgId"] = integOrgId
        pathParam["integOrgType"] = integOrgType
        pathParam["action"] = action
        pathParam.putAll(queryParam)

        // The file and the upload listener are handed to ZDGCAttachmentRequestBody, which becomes
        // the body of the multipart part.
        val requestBody = ZDGCAttachmentRequestBody(file, listener)
        // The form field is named "file" and the filename is the file's last path segment, so
        // "/tmp/photo.jpg" is sent as "photo.jpg".
        val uploadFile: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestBody)

        val request: Call<ZDGCFile> = networkInterface.uploadFile(uploadFile, pathParam, headerMap)
        request.enqueue(callback)
        // The returned Call is the one already enqueued, so the caller can cancel it; enqueueing
        // it a second time makes Retrofit throw IllegalStateException.
        return request
    }

    companion object {
        /**
         * Created when the companion object initialises; the public constructor still allows other
         * handlers, each with its own interface.
         */
        val instance = ZDGCRemoteDataHandler()
    }
}
