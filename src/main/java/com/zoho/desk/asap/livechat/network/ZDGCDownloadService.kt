/*
 * Background job that downloads a chat attachment and records where it was saved against the
 * message layout in the local chat database. Each job arrives as an Intent with a message, layout
 * id, file name and URL. onHandleWork reads these, and getTokenForDownloadFile decides whether to
 * add an OAuth header first. download passes the request to the shared remote handler. On success
 * the body is written to a file, and updateAttachmentDetails stores the path on an IO thread.
 */
package com.zoho.desk.asap.livechat.network

import android.content.Context
import android.content.Intent
import android.os.Parcelable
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
import com.zoho.desk.conversation.pojo.ZDMessage
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class ZDGCDownloadService : JobIntentService() {

    private val mDisposable = CompositeDisposable()
    /**
     * Shared handler. When it is null, download does nothing.
     */
    private val remoteDataHandler = ZDGCRemoteDataHandler.instance
    var db: ZDChatDatabase
    var zdChatLocalDataSource: ZDChatLocalDataSource

    /**
     * Runs at construction, before onCreate, using the chat SDK's context. onCreate later replaces
     * db with an instance from the service's application context, but zdChatLocalDataSource keeps
     * the DAO taken here.
     */
    init {
        db = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().context)!!
        zdChatLocalDataSource = ZDChatLocalDataSource(db.chatDao())
    }

    private fun getToken(callback: ZDPortalCallback.ZDPortalTokenCallback?) {
        ZohoDeskAPIImpl.getInstance().getToken(callback)

    }

    fun download(message: ZDMessage, url: String, layoutId: String, headerMap: HashMap<String, Any>, fileName: String) {
        remoteDataHandler?.let {
            it .downloadAttachment(
                ZDGCNetworkUtil.callback<ResponseBody>(
                    object : ZDGCSuccess<ResponseBody> {
                        override fun onSuccess(response: Response<ResponseBody>) {

                           // Writes the whole response body to a file through ZDUtil, then stores
                           // the returned path for this message id and layout id.
                           val filePath = ZDUtil.saveDownloadedFile(applicationContext, fileName, response.body()!!)
                            updateAttachmentDetails(message.chat.messageId, layoutId, filePath)
                        }
                    },
                    object : ZDGCFailed {
                        override fun onFailure(exception: Exception?) {

                            val error = ZDGCErrorMessage().apply {
                                this.exception = exception
                                this.chat = message.chat
                            }
                        }
                    }
                ), url, headerMap)

        }
    }


    override fun onHandleWork(intent: Intent) {

        // Every extra is required. A missing one makes !! throw, and the job ends without
        // downloading.
        val message = (intent.getParcelableExtra<Parcelable>("message") as ZDMessage?)!!
        val layoutId = intent.getStringExtra("layoutId")!!
        val fileName = intent.getStringExtra("fileName")!!
        val url = intent.getStringExtra("url")!!
        val mSDKInstance = ZohoDeskPortalSDK.getInstance(applicationContext)

        getTokenForDownloadFile(mSDKInstance, message,  url, layoutId, fileName)




    }

   fun getTokenForDownloadFile(sdk: ZohoDeskPortalSDK, message: ZDMessage, url: String, layoutId: String, fileName: String) {

       // Only users who are signed in and logged in after the scope enhancement get a token.
       // getToken is asynchronous, so the download starts from its success callback.
       if (sdk.isUserSignedIn && ZohoDeskAPIImpl.getInstance().isLoggedInAfterScopeEnhanced) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap: HashMap<String, Any> = HashMap()
                    // The header value takes the form "Zoho-oauthtoken " followed by the token.
                    headerMap["Authorization"] = "Zoho-oauthtoken " + token
                    download(message, url, layoutId, headerMap, fileName)
                }

                override fun onException(ZDPortalException: ZDPortalException?) {

                }

            })

        } else {
            // Users who are not signed in download with an empty header map.
            val headerMap: HashMap<String, Any> = HashMap()
            download(message, url, layoutId, headerMap, fileName)
        }
    }

    override fun onCreate() {
        super.onCreate()
        db = ZDChatDatabase.getInstance(applicationContext)!!
    }

    fun updateAttachmentDetails(messageId: String, layoutId: String, filePath: String){

        // Runs the DAO update on the IO scheduler and observes completion on the main thread.
        // mDisposable keeps the subscription.
        mDisposable.add(Completable.fromRunnable {
            zdChatLocalDataSource.updateLayoutOnAttachmentDownloaded(
                messageId,
                layoutId,
                filePath
            )
        }
            .subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Calls stopSelf only if JobIntentService already reports the job as stopped.
                if(isStopped){
                    stopSelf()
                }
            },{

            }))

    }

    companion object {
        /**
         * Job id used every time this service class is enqueued. JobIntentService expects one id
         * per service class.
         */
        private const val JOB_ID = 2
        /**
         * Entry point for callers. The Intent must carry the message, layoutId, fileName and url
         * extras that onHandleWork reads.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(
                context,
                ZDGCDownloadService::class.java, JOB_ID, intent
            )
        }
    }
}
