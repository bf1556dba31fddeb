/*
 * Downloads a chat attachment in the background and stores the local path of the saved file in the
 * chat database. Work is queued through enqueueWork; onHandleWork reads the message, fileName and
 * url extras, getTokenForDownloadFile chooses the request headers, download fetches the file
 * through remoteDataHandler, and insertMessage writes the updated chat and its layouts on the IO
 * scheduler.
 */
package com.zoho.desk.asap.livechat.network

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.livechat.pojo.ZDGCErrorMessage
import com.zoho.desk.asap.livechat.util.ZDUtil
import com.zoho.desk.conversation.ZDChatSDK
import com.zoho.desk.conversation.database.ZDChatDatabase
import com.zoho.desk.conversation.database.ZDChatLocalDataSource
import com.zoho.desk.conversation.pojo.ZDChat
import com.zoho.desk.conversation.pojo.ZDLayoutDetail
import com.zoho.desk.conversation.pojo.ZDMessage
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

class ZDGCFileDownloadService : JobIntentService() {

    private val mDisposable = CompositeDisposable()
    /**
     * zdChatLocalDataSource is built from the dao of this first db instance, when the object is
     * constructed.
     */
    var db = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().context)
    var zdChatLocalDataSource = ZDChatLocalDataSource(db.chatDao())

    private val remoteDataHandler = ZDGCRemoteDataHandler.instance

    private fun getToken(callback: ZDPortalCallback.ZDPortalTokenCallback) {
        ZohoDeskAPIImpl.getInstance().getToken(callback)
    }

    companion object {
        /**
         * The same job id is passed for every enqueue of this service class.
         */
        private const val JOB_ID = 3
        fun enqueueWork(context: Context, intent: Intent) {
            enqueueWork(context, ZDGCFileDownloadService::class.java, JOB_ID, intent)
        }
    }

    fun download(
        message: ZDMessage,
        url: String,
        headerMap: HashMap<String, Any>,
        fileName: String
    ) {
        remoteDataHandler.downloadAttachment(ZDGCNetworkUtil.callback(
            object : ZDGCSuccess<ResponseBody> {
                override fun onSuccess(response: Response<ResponseBody>) {
                    // The file name is derived from the chat's messageId together with fileName. A
                    // null response body throws here.
                    val savedPath = ZDUtil.saveDownloadedFile(
                        applicationContext,
                        ZDUtil.getAttachmentFileName(message.chat.messageId, fileName), response.body()!!
                    )
                    // The message text is replaced with the local path and persisted only when the
                    // saved file exists, so a failed save leaves the stored chat unchanged.
                    if (File(savedPath).exists()) {
                        message.chat.message = savedPath
                        insertMessage(message.chat, ArrayList(message.layouts))
                    }
                }
            },
            object : ZDGCFailed {
                override fun onFailure(exception: Exception?) {
                    val errorMessage = ZDGCErrorMessage()
                    errorMessage.exception = exception
                    errorMessage.chat = message.chat
                }
            }), url, headerMap)

    }

    override fun onHandleWork(intent: Intent) {
        // All three extras must be present, or the non-null assertions throw; an empty url skips
        // the download.
        val message = intent.getParcelableExtra<ZDMessage>("message")!!
        val fileName = intent.getStringExtra("fileName")!!
        val url = intent.getStringExtra("url")!!
        if (url.isNotEmpty()) {
            val dpSdk = ZohoDeskPortalSDK.getInstance(applicationContext)
            getTokenForDownloadFile(dpSdk,message,url,fileName)
        }

    }

    fun getTokenForDownloadFile(sdk: ZohoDeskPortalSDK, message: ZDMessage, url: String, fileName: String) {
        // An Authorization header is sent only when the user is signed in and logged in after
        // scope enhancement; otherwise the download runs with an empty header map.
        if (sdk.isUserSignedIn && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    // For example, a token "abc" gives the header value "Zoho-oauthtoken abc".
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    download(message, url, headerMap, fileName)
                }

                override fun onException(dpException: ZDPortalException?) {

                }
            })
        } else {
            download(message, url, HashMap(), fileName)
        }
    }


    override fun onCreate() {
        super.onCreate()
        // This reassigns db using the application context; zdChatLocalDataSource keeps the dao it
        // took at construction.
        db = ZDChatDatabase.getInstance(applicationContext)
    }

    /**
     * Wraps the single chat in a one-element list so that both overloads share one insert path.
     */
    fun insertMessage(chat: ZDChat, ldList: ArrayList<ZDLayoutDetail>) {
        val chats = ArrayList<ZDChat>()
        chats.add(chat)
        insertMessage(chats, ldList)
    }


    fun insertMessage(chats: ArrayList<ZDChat>, ldList: ArrayList<ZDLayoutDetail>) {

        // The insert runs on the IO scheduler and its completion is observed on the main thread,
        // where the stopped state is checked.
        CompositeDisposable().add(Completable.fromRunnable {
            zdChatLocalDataSource.insertMessage(
                chats,
                ldList
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isStopped) {
                    stopSelf()
                }
            }, {
                // insert errors are ignored
            }))
    }

}
