/*
 * Describes the guided-conversation HTTP API for Retrofit. Each method takes query parameters and
 * headers as maps, most also take a JSON body, and each returns a Call that the caller runs.
 * Factory turns the interface into a working client on OkHttp with Gson conversion, pointed at
 * either the configured help-desk domain or a domain passed in.
 */
package com.zoho.desk.asap.livechat.network

import com.zoho.desk.asap.livechat.pojo.ZDGCChat
import com.zoho.desk.asap.livechat.pojo.ZDGCConversation
import com.zoho.desk.asap.livechat.pojo.ZDGCFile
import com.zoho.desk.asap.livechat.pojo.ZDGCSession
import com.zoho.desk.conversation.pojo.resources.ZDResources
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

/**
 * The guided-conversation server's routes that ZDGCRemoteDataHandler calls; the ids of the app,
 * organisation and session and the action go as query parameters.
 */
interface ZDGCNetworkInterface {

    @POST("api/v1/gc/initiate")
    fun initiateChat(
        @QueryMap params: HashMap<String, Any>,
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCSession>

    @POST("api/v1/gc/session")
    fun getSession(
        @QueryMap params: HashMap<String, Any>,
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCSession>

    @GET("api/v1/gc/conversation")
    fun getConversation(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCConversation>

    @POST("api/v1/gc/chat")
    fun sendChat(
        @QueryMap params: HashMap<String, Any>,
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCChat>

    @POST("api/v1/gc/skip")
    fun skipChat(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCChat>

    @POST("api/v1/gc/transfer")
    fun transferChat(
        @QueryMap params: HashMap<String, Any>,
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCChat>

    @POST("api/v1/gc/rate")
    fun giveRating(
        @QueryMap params: HashMap<String, Any>,
        @Body body: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCChat>

    /**
     * The request is sent as multipart form data, and the caller builds the file part.
     */
    @Multipart
    @POST("api/v1/gc/attach")
    fun uploadFile(
        @Part file: MultipartBody.Part,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDGCFile>

    @GET("api/v1/gc/resources")
    fun getResources(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDResources>?

    @GET("api/v1/gc/resources")
    fun getTimeZone(
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ZDTimeZone>

    @Streaming
    @GET
    fun downloadAttachment(
        @Url url: String,
        @QueryMap params: HashMap<String, Any>,
        @HeaderMap headers: HashMap<String, Any>
    ): Call<ResponseBody>

    /**
     * Builds the interface on the help-desk server (system property zohodesk.url) or on a given
     * domain.
     */
    class Factory {
        // The zohodesk.url system property is used when it is set; otherwise the built-in domain
        // is used.
        fun create(): ZDGCNetworkInterface =
            createWithDomain(System.getProperty("zohodesk.url", "https://desk.zoho.com"))

        fun createWithDomain(domain: String): ZDGCNetworkInterface {
            // Connection attempts give up after 30 seconds and reads after 60.
            val client = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
            // Retrofit needs the base URL to end in a slash, so one is added when missing. A
            // domain already ending in "/" is kept as it is.
            return Retrofit.Builder()
                .baseUrl(if (domain.endsWith("/")) domain else "$domain/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ZDGCNetworkInterface::class.java)
        }
    }
}
