/*
 * Drives one live-chat screen: it finds or creates a chat session, opens a real-time socket for
 * it, and keeps a local database and several LiveData fields in step with the server. initPEX is
 * the entry point: a stored session goes to initChat, otherwise getSession asks the server to
 * initiate a new one. Each outgoing request (conversation sync, send, skip, rate, transfer,
 * upload, reinitiate) first passes through a getTokenFor* method that adds an Authorization header
 * only for a signed-in user, then goes out through remoteDataHandler. Replies are written to the
 * database through insertMessage and posted as small batches on conversationList. Typing
 * placeholders and socket messages feed the conversationHandler subject, whose debounced stream
 * refetches recent messages once the socket has stayed quiet.
 */
package com.zoho.desk.asap.livechat

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.livechat.chatinterface.ZDGCChatInterface
import com.zoho.desk.asap.livechat.chatinterface.ZDGCConnectionInterface
import com.zoho.desk.asap.livechat.database.ZDGCInitCallInterface
import com.zoho.desk.asap.livechat.database.ZDGCLocalDataSource
import com.zoho.desk.asap.livechat.database.ZDGCSessionEntity
import com.zoho.desk.asap.livechat.network.ZDGCAttachmentRequestBody
import com.zoho.desk.asap.livechat.network.ZDGCBaseException
import com.zoho.desk.asap.livechat.network.ZDGCFailed
import com.zoho.desk.asap.livechat.network.ZDGCNetworkUtil
import com.zoho.desk.asap.livechat.network.ZDGCRemoteDataHandler
import com.zoho.desk.asap.livechat.network.ZDGCSuccess
import com.zoho.desk.asap.livechat.pojo.ZDGCAttachment
import com.zoho.desk.asap.livechat.pojo.ZDGCChat
import com.zoho.desk.asap.livechat.pojo.ZDGCConversation
import com.zoho.desk.asap.livechat.pojo.ZDGCErrorMessage
import com.zoho.desk.asap.livechat.pojo.ZDGCFile
import com.zoho.desk.asap.livechat.pojo.ZDGCMeta
import com.zoho.desk.asap.livechat.pojo.ZDGCSession
import com.zoho.desk.asap.livechat.util.ZDGCMessageParserUtil
import com.zoho.desk.asap.livechat.util.ZDGCSessionInfo
import com.zoho.desk.asap.livechat.util.ZDUtil
import com.zoho.desk.asap.livechat.wms.ZDGCPEXUtil
import com.zoho.desk.conversation.database.ZDChatDaoInterface
import com.zoho.desk.conversation.database.ZDChatLocalDataSource
import com.zoho.desk.conversation.database.ZDLabelEntity
import com.zoho.desk.conversation.database.ZDTimeZoneEntity
import com.zoho.desk.conversation.pojo.ZDActorInfo
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.desk.conversation.pojo.ZDChat
import com.zoho.desk.conversation.pojo.ZDLayoutDetail
import com.zoho.desk.conversation.pojo.ZDMessage
import com.zoho.desk.conversation.pojo.resources.ZDResources
import com.zoho.desk.conversation.pojo.resources.ZDTimeZone
import com.zoho.desk.conversation.util.ZDDateUtil
import com.zoho.messenger.api.PEXLibrary
import com.zoho.messenger.api.ZohoMessenger
import com.zoho.messenger.api.handler.ChatHandler
import com.zoho.messenger.api.handler.EntityChatHandler
import com.zoho.messenger.api.handler.MessageHandler
import com.zoho.wms.common.WmsService
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.Call
import retrofit2.Response
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Hashtable
import java.util.concurrent.TimeUnit

/**
 * appId, integOrgId and integOrgType go into every remoteDataHandler request. localDataSource
 * reads and stores sessions. chatZDChatLocalDataSource stores messages, layouts, labels and time
 * zones. sessionId and userId stay empty until initPEX, getSession or getSessionFromServer fills
 * them in.
 */
class ZDChatViewModel(
    val appId: String,
    var integOrgId: String,
    var integOrgType: String,
    localDataSource: ZDGCLocalDataSource,
    chatZDChatLocalDataSource: ZDChatLocalDataSource
) : ViewModel() {
    /**
     * Holds the subscriptions that onCleared disposes: session reads, resource and time-zone
     * saves, session updates, the debounced refetch and the socket signal. Timers and inserts that
     * use a local CompositeDisposable are not in it, so they still run after the view model is
     * cleared.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * Receives every new sessionId through the sessionId setter.
     */
    var sessionLiveData = MutableLiveData<String>()
    /**
     * Posts SESSION_EXPIRED when a conversation, send, rate, skip or upload call fails with HTTP
     * 403, and SESSION_CREATE_FAILED when the initiate call in getSessionFromServer fails.
     */
    var sessionError: MutableLiveData<ZDGCSessionInfo> = MutableLiveData<ZDGCSessionInfo>()
    /**
     * Socket state for the UI: false before connecting and on disconnect, true on connect, on
     * reconnect and when the network comes back.
     */
    var connectionHandler = MutableLiveData<Boolean>()
    /**
     * Each pair is the locale that was requested and the version the server returned. It is posted
     * only after the labels have been handed to the database.
     */
    var i18Resource = MutableLiveData<Pair<String, Int>>()
    /**
     * Same pairing for time zones: i18TimeZoneLocale together with the returned time-zone version.
     */
    var i18TimeZone = MutableLiveData<Pair<String, Int>>()
    /**
     * One shared handler serves every REST call in this class.
     */
    private val remoteDataHandler: ZDGCRemoteDataHandler = ZDGCRemoteDataHandler.instance
    private val localDataSource: ZDGCInitCallInterface
    private val chatLocalDataSource: ZDChatDaoInterface
    /**
     * The setter uses postValue, so it may run on the io threads that deliver session reads.
     * Observers get the value later on the main thread, and sets made back to back can collapse
     * into the last one.
     */
    var sessionId: String = ""
        set(sessionId) {
            field = sessionId
            sessionLiveData.postValue(sessionId)
        }
    /**
     * Holds the session's wmsId. It is the key for the socket connection check and for every
     * handler registered in setHandlers.
     */
    var userId: String = ""
    /**
     * Passed on to the socket message parser; it may stay null.
     */
    var chatInterface: ZDGCChatInterface? = null
    /**
     * Carries message indices into the debounced stream that initChat sets up. A -1 comes from an
     * incoming socket message and suppresses the refetch. Indices from typing placeholders, and
     * the value 1000 pushed by reInit and transferChat, each trigger one refetch.
     */
    private val conversationHandler = PublishSubject.create<Long>()
    /**
     * Epoch milliseconds at which the most recently scheduled socket message will be parsed.
     * getSendingDelay reads and advances it.
     */
    var messageFlowController: Long = 0
    /**
     * These locales and versions are sent with the resources requests. i18LabelLocale is also the
     * language preference in the initiate and reinitiate bodies.
     */
    var i18LabelLocale = ""
    var i18TimeZoneLocale = ""
    var i18LabelVersion = 0
    var i18TimeZoneVersion = 0
    var currentDownloads = ArrayList<String>()
    /**
     * Starts false. It becomes true after a session is created, or reinitiated with HTTP 200, and
     * false again after a send or a skip succeeds.
     */
    var enableTransferToZia = MutableLiveData<Boolean>()
    /**
     * Each post holds only the messages from one response, not the whole conversation.
     */
    var conversationList = MutableLiveData<ArrayList<ZDMessage>>()
    /**
     * Set only by a failed transfer, with the exception attached.
     */
    var errorData = MutableLiveData<ZDGCErrorMessage>()
    /**
     * Maps a chat messageId to its running upload call. The entry is added once uploadFile has
     * started the request and is removed by cancelUpload. Progress rows are written only while the
     * entry exists.
     */
    var callMap: HashMap<String, Call<ZDGCFile>> = HashMap<String, Call<ZDGCFile>>()

    init {
        // This uses setValue, not postValue, so the view model has to be built on the main thread.
        enableTransferToZia.value = false
        this.localDataSource = localDataSource
        this.chatLocalDataSource = chatZDChatLocalDataSource
    }

    /**
     * Writes a typing placeholder: an incoming ANIMATION row at the given index, with the sender's
     * actor, no layouts, and a time derived from chatObj's creation time. It then hands the index
     * to deleteTypingMessage, which removes the row later. For example, a server reply with index
     * 12 gets a placeholder at 13.
     */
    private fun animationDataPreInsert(
        chatObj: ZDChat,
        sessionId: String,
        index: Long
    ) {
        val message = ZDChat()
        message.index = index
        message.actorInfo = chatObj.actorInfo
        message.createdTime = ZDDateUtil.getCurrentDateAsStringForTyping(chatObj.createdTime)
        message.appId = chatObj.appId
        message.sessionId = sessionId
        message.direction = "in"
        message.type = "ANIMATION"
        insertMessage(message, ArrayList<ZDLayoutDetail>())
        deleteTypingMessage(index)
    }

    /**
     * Pushes the index to conversationHandler, then deletes the typing row at that index 4000 ms
     * later on an io thread. The debounced stream waits 3000 ms, so any refetch starts about a
     * second before the placeholder is removed. The timer's disposable is local, so onCleared
     * cannot stop the delete.
     */
    private fun deleteTypingMessage(index: Long) {
        conversationHandler.onNext(index)
        val model = this
        val disposable = CompositeDisposable()
        disposable.add(
            Completable.timer(4000, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe {
                    model.chatLocalDataSource
                        .deleteTypingMessage(index)
                }
        )
    }

    /**
     * Builds the socket callbacks for one session. syncFrom is captured when the interface is
     * built, so every later connect or reconnect refetches from that same point with LIMIT_COUNT
     * messages and then reports the socket as up. onBeforeconnect and onDisconnect report the
     * socket as down. onNetworkUp reports it as up without a refetch.
     */
    private fun getConnectionInterface(
        sdk: ZohoDeskPortalSDK,
        session: ZDGCSessionEntity,
        syncFrom: Long
    ): ZDGCConnectionInterface {
        return object : ZDGCConnectionInterface {
            override fun onBeforeconnect() {
                connectionHandler.postValue(false)
            }

            override fun onConnect(
                wmsid: String?,
                orgid: String?,
                rsid: String?,
                sid: String?,
                xa: String?,
                addinfo: Hashtable<*, *>?
            ) {
                getTokenForConversation(sdk, session, syncFrom, LIMIT_COUNT)
                connectionHandler.postValue(true)
            }

            override fun onDisconnect(isforcedisconnect: Boolean) {
                connectionHandler.postValue(false)
            }

            override fun onNetworkUp() {
                connectionHandler.postValue(true)
            }

            override fun onReconnect() {
                getTokenForConversation(sdk, session, syncFrom, LIMIT_COUNT)
                connectionHandler.postValue(true)
            }
        }
    }

    /**
     * Requests up to limit messages, starting from syncFrom, for the session, using the given
     * headers. On success the list is reversed in place before convertTo, so the database batch
     * and the posted batch both use the reverse of the server's order. A 403 becomes
     * SESSION_EXPIRED; other failures and empty bodies are dropped.
     */
    private fun getConversation(
        sdk: ZohoDeskPortalSDK,
        session: ZDGCSessionEntity,
        headerMap: HashMap<String, Any>,
        syncFrom: Long,
        limit: Long
    ) {
        val param = HashMap<String, Any>()
        param["limit"] = limit
        param["from"] = syncFrom
        remoteDataHandler.getConversation(
            ZDGCNetworkUtil.callback(
                object : ZDGCSuccess<ZDGCConversation> {
                    override fun onSuccess(response: Response<ZDGCConversation>) {
                        response.body()?.let {
                            val data = it.data
                            data.reverse()
                            conversationList.postValue(convertTo(data,appId))
                        }
                    }
                },
                object : ZDGCFailed {
                    override fun onFailure(exception: Exception?) {
                        if (exception is ZDGCBaseException
                            && exception.response.code() == 403
                        ) {
                            sessionError.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                        }
                    }
                }
            ),
            appId,
            integOrgId,
            integOrgType,
            "conversation",
            session.sessionId, param,
            headerMap
        )
    }

    /**
     * Spaces socket messages at least 1000 ms apart. The delay is the last scheduled time plus
     * 1000 minus now, clamped at 0, and the new scheduled time is now plus that delay. Example:
     * with the field at 0 and now at 10000, the delay is 0 and the field becomes 10000. A message
     * at 10200 then waits 800 (field 11000), and one at 10300 waits 1700 (field 12000).
     */
    private fun getSendingDelay(): Long {
        val current = Date().time
        var dif = messageFlowController
        dif += 1000
        dif -= current
        if (dif < 0) {
            dif = 0
        }
        messageFlowController = current + dif
        return dif
    }

    /**
     * Runs when initPEX finds no usable session. It reads the current stored session on io. On
     * success it sets sessionId and userId and calls initChat with sync allowed; read errors are
     * dropped. getTokenForSession is called straight away rather than after the read, so an
     * initiate request goes to the server in every case.
     */
    private fun getSession(
        sdk: ZohoDeskPortalSDK,
        syncFrom: Long
    ) {
        val model = this
        mDisposable.add(localDataSource.getCurrentSession(appId)

            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { session ->
                    sessionId = session.sessionId
                    userId = session.wmsId
                    ZDPortalLiveChat.userId = userId
                    model.initChat(session, sdk, userId, syncFrom, true)
                },
                {
                }
            ))
        getTokenForSession(sdk)
    }

    /**
     * Asks the server to initiate a chat, with the label locale as the language preference. A
     * non-null body becomes a ZDGCSessionEntity marked as initiated and is stored through
     * updateSession. sessionId is set, which also posts it. Any messages in the body are converted
     * and inserted into the database but not posted. userId is not changed here. A null body does
     * nothing, and any failure posts SESSION_CREATE_FAILED.
     */
    private fun getSessionFromServer(headerMap: HashMap<String, Any>) {
        val params = HashMap<String, Any>()
        val prefs = HashMap<String, Any>()
        prefs["language"] = i18LabelLocale
        params["preferences"] = prefs
        remoteDataHandler.initiateChat(
            ZDGCNetworkUtil.callback(
                (
                    object : ZDGCSuccess<ZDGCSession> {
                        override fun onSuccess(response: Response<ZDGCSession>) {
                            val data = response.body()
                            if (data != null) {
                                val session = ZDGCSessionEntity()
                                session.sessionId = data.id
                                session.appId = data.appId
                                session.isInitiated = true
                                session.scopeId = data.scopeId
                                val userData = data.user
                                // A missing user object or a missing field gives an empty type or
                                // wmsId.
                                session.type = userData?.get("type")?.asString ?: ""
                                session.wmsId = userData?.get("wmsId")?.asString ?: ""
                                updateSession(session)
                                sessionId = data.id
                                val conversationList = data.data
                                if (conversationList != null) {
                                    // The returned list is not used; this call is made for its
                                    // database insert.
                                    convertTo(conversationList, data.appId)
                                }
                                enableTransferToZia.postValue(true)
                            }
                        }
                    }
                    ),
                object : ZDGCFailed {
                    override fun onFailure(exception: Exception?) {
                        sessionError.postValue(ZDGCSessionInfo.SESSION_CREATE_FAILED)
                    }
                }
            ),
            appId,
            integOrgId,
            integOrgType,
            "initiate",
            params,
            headerMap
        )
    }

    /**
     * Every token request in this class goes through this single call.
     */
    private fun getToken(callback: ZDPortalCallback.ZDPortalTokenCallback) {
        ZohoDeskAPIImpl.getInstance().getToken(callback)
    }

    /**
     * This gate is shared by every getTokenFor* method. If the user is signed in and
     * isLoggedInAfterScopeEnhanced is true, a token is fetched and the next step gets an
     * Authorization header built from it. A token error drops the request without any callback.
     * Any other user goes straight to the next step with empty headers. Here the next step is
     * getConversation.
     */
    private fun getTokenForConversation(
        sdk: ZohoDeskPortalSDK,
        session: ZDGCSessionEntity,
        syncFrom: Long,
        limit: Long
    ) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.getConversation(
                        sdk, session, headerMap, syncFrom, limit
                    )
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.getConversation(
                sdk, session, HashMap(), syncFrom, limit
            )
        }
    }

    private fun getTokenForInit(sdk: ZohoDeskPortalSDK, session: ZDGCSessionEntity) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.initAndContinue(sdk, session, headerMap)
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.initAndContinue(sdk, session, HashMap())
        }
    }

    private fun getTokenForSession(sdk: ZohoDeskPortalSDK) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.getSessionFromServer(headerMap)
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.getSessionFromServer(HashMap())
        }
    }

    private fun initAndContinue(
        sdk: ZohoDeskPortalSDK,
        session: ZDGCSessionEntity,
        headerMap: HashMap<String, Any>
    ) {
        val model = this
        val params = HashMap<String, Any>()
        val prefs = HashMap<String, Any>()
        prefs["language"] = i18LabelLocale
        params["preferences"] = prefs
        if (!session.isInitiated) {
            remoteDataHandler.initiateChat(
                ZDGCNetworkUtil.callback(
                    model.InitAndContinueSuccess(session, model),
                    object : ZDGCFailed {
                        override fun onFailure(exception: Exception?) {
                            sessionError.postValue(ZDGCSessionInfo.SESSION_INIT_FAILED)
                        }
                    }
                ),
                appId,
                integOrgId,
                integOrgType,
                "initiate",
                params,
                headerMap
            )
        }
    }

    /**
     * Connects the socket for userId if it is not connected yet. A signed-in user for whom
     * isLoggedInAfterScopeEnhanced is true connects with a token through initPortalSDK. Any other
     * user connects with userId alone, and the handlers are registered right after. In both cases
     * the sync then comes from the connection callbacks. If the socket is already up, the
     * conversation is refetched from syncFrom only when canCallSync is true; otherwise nothing
     * happens.
     */
    private fun initChat(
        session: ZDGCSessionEntity,
        sdk: ZohoDeskPortalSDK,
        userId: String,
        syncFrom: Long, canCallSync: Boolean
    ) {
        if (!PEXLibrary.isConnected(userId)) {
            if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                    .isLoggedInAfterScopeEnhanced()
            ) {
                initPortalSDK(getConnectionInterface(sdk, session, syncFrom))
            } else {
                ZDGCPEXUtil.instance.init(
                    WmsService("IM"),
                    userId,
                    getConnectionInterface(sdk, session, syncFrom)
                )
                setHandlers()
            }

            val model = this
            // Emits only after 3000 ms with no new value, and then emits just the latest one.
            // Example: a typing placeholder pushes 13 and 3000 ms pass with no socket message, so
            // a fetch with from 0 and limit 5 is made. If a socket message pushes -1 inside that
            // window, -1 is the value that fires and no fetch is made.
            mDisposable.add(conversationHandler
                .debounce(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { i: Long ->
                    if (i != -1L) {
                        model.getTokenForConversation(
                            sdk,
                            session,
                            0,
                            5
                        )
                    }
                }
            )
        } else if(canCallSync) {
            getTokenForConversation(sdk, session, syncFrom, LIMIT_COUNT)
        }
    }

    /**
     * The token goes into the socket init along with userId, and the handlers are set only after
     * that. A token error therefore leaves the socket unconnected and without handlers.
     */
    private fun initPortalSDK(connectionInterface: ZDGCConnectionInterface) {
        ZohoDeskAPIImpl.getInstance().getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
            override fun onTokenSuccess(token: String) {
                ZDGCPEXUtil.instance
                    .init(WmsService("IM"), token, userId, connectionInterface)
                setHandlers()
            }

            override fun onException(exception: ZDPortalException) {}
        })
    }

    /**
     * Appends one ZDLabelEntity per key of gchm to labels, in the map's key order. A key already
     * present from another group is appended again rather than merged.
     */
    private fun iteratorLabel(
        gchm: HashMap<String, String>,
        labels: ArrayList<ZDLabelEntity>
    ) {
        for (j in ArrayList(gchm.keys)) {
            val k = ZDLabelEntity()
            val v = gchm[j]
            k.key = j
            k.value = v
            labels.add(k)
        }
    }

    /**
     * Flattens the layouts and chats of every message so they are all written in a single database
     * call.
     */
    private fun messageParser(messageList: ArrayList<ZDMessage>) {
        val ldList = ArrayList<ZDLayoutDetail>()
        val tempChatList = ArrayList<ZDChat>()
        for (message in messageList) {
            ldList.addAll(message.layouts)
            tempChatList.add(message.chat)
        }
        insertMessage(tempChatList, ldList)
    }

    /**
     * Called for each upload progress update. It works on a clone of the message. The chat's value
     * becomes the progress percent as text (42 gives "42"), the error is cleared, and the
     * attachment URL points at the local file. Name, type and size come from the first attachment
     * when there is one. The clone's chat and layouts are then inserted. If cloning throws
     * CloneNotSupportedException, nothing is written.
     */
    private fun onFileUploadSuccess(
        message: ZDMessage,
        file: ZDGCFile?,
        localPath: String,
        progress: Int
    ) {
        try {
            val msg =
                message.clone()
            msg.chat.value = progress.toString() + ""
            msg.chat.errorMessage = ""
            msg.chat.attachment.url = localPath
            if (file != null && !file.attachmentList.isEmpty()) {
                msg.chat.attachment.name =
                    file.attachmentList[0].name
                msg.chat.attachment.type =
                    file.attachmentList[0].type
                msg.chat.attachment.size =
                    file.attachmentList[0].size
            }
            insertMessage(
                msg.chat,
                ArrayList(msg.layouts)
            )
        } catch (e: CloneNotSupportedException) {
        }
    }

    /**
     * Reinitiates the current session, with the label locale as the language. Only an HTTP 200
     * re-enables transfer and pushes 1000 into conversationHandler. That leads to a fetch with
     * from 0 and limit 5 after 3000 ms, unless a socket message arrives first. Failures are
     * dropped by ReInitFailure.
     */
    private fun reInit(sdk: ZohoDeskPortalSDK, headerMap: HashMap<String, Any>) {
        val params = HashMap<String, Any>()
        val prefs = HashMap<String, Any>()
        prefs["language"] = i18LabelLocale
        params["preferences"] = prefs
        remoteDataHandler.reInitiateChat(
            ZDGCNetworkUtil.callback(
                object : ZDGCSuccess<ZDGCSession> {
                    override fun onSuccess(response: Response<ZDGCSession>) {
                        if (response.code() == 200) {
                            enableTransferToZia.postValue(true)
                            conversationHandler.onNext(1000)
                        }
                    }
                },
                ReInitFailure()
            ),
            appId,
            integOrgId,
            integOrgType,
            "reinitiate",
            sessionId,
            params,
            headerMap
        )
    }

    /**
     * Collects the labels of the three bot groups into one list, in the order deskGcBot,
     * deskZiaBot, imtalk, and hands the list to updateResource on io. Both the success and any
     * error of the write are ignored.
     */
    private fun saveResourcestoDB(resource: ZDResources) {
        val list = ArrayList<ZDLabelEntity>()
        val botlabels =
            resource.deskGcBot.labels
        iteratorLabel(botlabels, list)
        val zialabels =
            resource.deskZiaBot.labels
        iteratorLabel(zialabels, list)
        val scLabels =
            resource.imtalk.labels
        iteratorLabel(scLabels, list)
        mDisposable.add(
            Completable.fromRunnable { chatLocalDataSource.updateResource(list) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { }
                )

        )
    }

    /**
     * Wraps each time-zone entry in its own ZDTimeZoneEntity, keeping the server's order, and
     * hands the list to updateTimeZone on io. The outcome is ignored.
     */
    private fun saveTimeZoneDB(timeZoneObj: ZDTimeZone) {
        val list = ArrayList<ZDTimeZoneEntity>()
        val timeZones =
            timeZoneObj.timeZones
        for (i in 0 until timeZones.size) {
            val timeZone = timeZones[i]
            val k = ZDTimeZoneEntity()
            k.timeZones = timeZone
            list.add(k)
        }
        mDisposable.add(
            Completable.fromRunnable { chatLocalDataSource.updateTimeZone(list) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { }
                )

        )
    }

    /**
     * Sends the chat body for the current session. On a non-null reply, the server chat is
     * converted, which also inserts it into the database. A typing placeholder is placed one index
     * after it, the converted batch is posted, and transfer is disabled. A null body does nothing.
     * Failures go to SendMessageFailure along with the original chat.
     */
    private fun sendMessage(
        chat: ZDChat,
        body: HashMap<String, Any>,
        headerMap: HashMap<String, Any>
    ) {
        val model = this
        remoteDataHandler.sendMessage(
            ZDGCNetworkUtil.callback(
                object : ZDGCSuccess<ZDGCChat> {
                    override fun onSuccess(response: Response<ZDGCChat>) {
                        val chatObj = response.body()
                        if (chatObj != null) {
                            // A typed message's local copy (an index below 0) gives way to the server's copy,
                            // on the thread that stored it, so the delete can't overtake that insert.
                            if (chat.index < 0) {
                                Completable.fromRunnable { chatLocalDataSource.delete(chat) }.subscribeOn(Schedulers.single()).subscribe({ }, { })
                            }
                            chatObj.showLoading = true
                            val chats = ArrayList<ZDGCChat>()
                            chats.add(chatObj)
                            val msgList = convertTo(chats, appId)
                            // Example: a server chat with index 7 gets a placeholder at 8. That
                            // placeholder starts the debounced refetch and is deleted 4000 ms
                            // later.
                            animationDataPreInsert(msgList[0].chat, sessionId, chatObj.index + 1)
                            conversationList.postValue(msgList)
                            enableTransferToZia.postValue(false)
                        }
                    }
                },
                model.SendMessageFailure(chat, model)
            ),
            appId,
            integOrgId,
            integOrgType,
            "chat",
            sessionId,
            body,
            headerMap
        )
    }

    /**
     * Runs once, with 100, when the upload succeeds. It builds the clone the same way
     * onFileUploadSuccess does. When the server reply has an attachment, though, the chat's value
     * is replaced by that attachment's id, so the stored value is the id rather than "100". A null
     * reply keeps "100" and the local file details.
     */
    private fun updateFileUploadProgress(
        message: ZDMessage,
        file: ZDGCFile?,
        localPath: String,
        progress: Int
    ) {
        try {
            val msg =
                message.clone()
            msg.chat.value = progress.toString() + ""
            msg.chat.errorMessage = ""
            msg.chat.attachment.url = localPath
            if (file != null && !file.attachmentList.isEmpty()) {
                msg.chat.value =
                    file.attachmentList[0].id
                msg.chat.attachment.name =
                    file.attachmentList[0].name
                msg.chat.attachment.type =
                    file.attachmentList[0].type
                msg.chat.attachment.size =
                    file.attachmentList[0].size
            }
            insertMessage(
                msg.chat,
                ArrayList(msg.layouts)
            )
        } catch (e: CloneNotSupportedException) {
        }
    }

    /**
     * Stores the session on io; nothing is done with the result.
     */
    internal fun updateSession(session: ZDGCSessionEntity) {
        val model = this
             mDisposable.add(
            Completable.fromRunnable { model.localDataSource.updateSessionInfo(session) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                 
        )
    }

    /**
     * Cancels the upload for messageId and removes it from the map. An unknown or null id does
     * nothing, and an entry whose call is already canceled stays in the map.
     */
    fun cancelUpload(messageId: String?) {
        if (callMap.containsKey(messageId)) {
            val call = callMap[messageId]
            if (!call!!.isCanceled) {
                callMap.remove(messageId)
                call.cancel()
            }
        }
    }

    /**
     * Maps server chats to ZDMessage objects in input order and writes all their chats and layouts
     * with one insertMessage call before returning. Each chat gets the view model's current
     * sessionId, not one taken from the data, and isSubmitted false. Text and layout are copied as
     * strings, and info and externalInfo are serialized with Gson, each only when its string form
     * is not empty. The actor and any attachment are copied field by field.
     */
    fun convertTo(
        data: ArrayList<ZDGCChat>,
        appId: String?
    ): ArrayList<ZDMessage> {
        val conversationList = ArrayList<ZDMessage>()
        val ldList = ArrayList<ZDLayoutDetail>()
        val chatList = ArrayList<ZDChat>()
        for (chatObj in data) {
            val chat = ZDChat()
            chat.appId = appId
            chat.message = chatObj.message
            chat.messageId = chatObj.messageId
            chat.createdTime = chatObj.createdTime
            chat.direction = chatObj.direction
            val mMeta = chatObj.meta
            // Only the first meta entry is read. GC_SELECTED copies its value and locks the chat,
            // and GC_SKIPPED marks the chat skipped and locked. REACTION sets a rating. With no
            // meta at all the chat is clickable, while a meta with any other name leaves
            // isClickable untouched.
            if (mMeta != null && mMeta.isNotEmpty()) {
                val metaObj = mMeta[0]
                if (metaObj.name == "GC_SELECTED") {
                    chat.value = metaObj.value
                    chat.isSkipped = false
                    chat.isClickable = false
                } else if (metaObj.name == "GC_SKIPPED") {
                    chat.isSkipped = true
                    chat.isClickable = false
                } else if (metaObj.name == "REACTION") {
                    chat.isRated = true
                    // The value is parsed as an Int, so "4" gives 4 and a non-numeric value throws
                    // NumberFormatException.
                    chat.rating = metaObj.value.toInt()
                } else if (metaObj.name == "BOT_REPLY_STATUS"
                    && metaObj.value == "NO_ANSWER"
                    && chatObj.message != "Can you please elaborate your query ?"
                ) {
                    chat.showSubmitTicket = true
                }
            } else {
                chat.isClickable = true
            }
            chat.type = chatObj.type
            if (chatObj.text.toString().isNotEmpty()) {
                chat.text = chatObj.text.toString()
            }
            if (chatObj.info.toString().isNotEmpty()) {
                chat.info = Gson().toJson(chatObj.info)
            }
            if (chatObj.externalInfo.toString().isNotEmpty()) {
                chat.externalInfo = Gson().toJson(chatObj.externalInfo)
            }
            if (chatObj.layout.toString().isNotEmpty()) {
                chat.layout = chatObj.layout.toString()
            }
            chat.index = chatObj.index
            chat.sessionId = sessionId
            chat.isSubmitted = false
            chat.actorInfo = ZDActorInfo().apply {
                id = chatObj.actor.id
                name = chatObj.actor.name
                type = chatObj.actor.type
                service = chatObj.actor.service
                photoUrl = chatObj.actor.photoUrl
            }

            if (chatObj.attachment != null) {
                val attachment = ZDAttachment()
                val serverAttachment = chatObj.attachment
                attachment.url = serverAttachment?.url
                attachment.id = serverAttachment?.id
                attachment.createdTime = serverAttachment?.createdTime
                attachment.type = serverAttachment?.type
                attachment.name = serverAttachment?.name
                attachment.size = serverAttachment?.size
                chat.attachment = attachment
            }
            val layoutJson = chatObj.layout.toString()
            // Layout details are parsed from the layout JSON string together with this chat. The
            // same list goes both into the batch insert and onto the message.
            val layoutList = ZDUtil.getLayoutDetailList(layoutJson, chat)
            ldList.addAll(layoutList)
            chatList.add(chat)
            val message = ZDMessage()
            message.chat = chat
            message.layouts = layoutList
            conversationList.add(message)
        }
        insertMessage(chatList, ldList)
        return conversationList
    }

    /**
     * Same token gate as getTokenForConversation, ending in sendMessage with the chat and body.
     */
    fun getTokenForMessage(
        sdk: ZohoDeskPortalSDK,
        chat: ZDChat,
        body: HashMap<String, Any>
    ) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.sendMessage(chat, body, headerMap)
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.sendMessage(chat, body, HashMap())
        }
    }

    /**
     * Same token gate, ending in giveRating.
     */
    fun getTokenForRating(
        sdk: ZohoDeskPortalSDK,
        rating: String,
        message: ZDMessage
    ) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.giveRating(rating, message, headerMap)
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.giveRating(rating, message, HashMap())
        }
    }

    /**
     * Same token gate, ending in reInit.
     */
    fun getTokenForReInit(sdk: ZohoDeskPortalSDK) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.reInit(
                        sdk,
                        headerMap
                    )
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.reInit(sdk, HashMap())
        }
    }

    /**
     * Same token gate, ending in uploadFile. The token is fetched before uploadFile checks whether
     * the file exists.
     */
    fun getTokenForUploadFile(
        sdk: ZohoDeskPortalSDK,
        file: File,
        message: ZDMessage
    ) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.uploadFile(file, message, headerMap)
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.uploadFile(file, message, HashMap())
        }
    }

    /**
     * Same token gate, ending in skipMessage.
     */
    fun getTokenToSkip(
        sdk: ZohoDeskPortalSDK,
        chat: ZDChat
    ) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.skipMessage(chat, headerMap)
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.skipMessage(chat, HashMap())
        }
    }

    /**
     * Same token gate, ending in transferChat.
     */
    fun getTokenToTransferChat(
        sdk: ZohoDeskPortalSDK,
        transferTo: String
    ) {
        val model = this
        if (sdk.isUserSignedIn() && ZohoDeskAPIImpl.getInstance()
                .isLoggedInAfterScopeEnhanced()
        ) {
            getToken(object : ZDPortalCallback.ZDPortalTokenCallback {
                override fun onTokenSuccess(token: String) {
                    val headerMap = HashMap<String, Any>()
                    headerMap["Authorization"] = "Zoho-oauthtoken $token"
                    model.transferChat(headerMap, transferTo)
                }

                override fun onException(e: ZDPortalException) {}
            })
        } else {
            model.transferChat(HashMap(), transferTo)
        }
    }

    /**
     * Sends the rating for the message's messageId in the current session. Success is ignored.
     * Failures go to GiveRatingFailure, which reports a 403 as expiry and otherwise puts the
     * message back to unrated.
     */
    fun giveRating(
        rating: String,
        message: ZDMessage,
        headerMap: HashMap<String, Any>
    ) {
        val model = this
        remoteDataHandler.giveRating(
            ZDGCNetworkUtil.callback(
                GiveRatingSuccess(),
                model.GiveRatingFailure(message, model)
            ),
            appId,
            integOrgId,
            integOrgType,
            "rate",
            sessionId,
            message.chat.messageId,
            rating,
            headerMap
        )
    }

    /**
     * Entry point for the whole class. It reads an available stored session for appId on io. When
     * a session is found, it sets sessionId and userId, mirrors userId into
     * ZDPortalLiveChat.userId and calls initChat, passing canCallSync on. Read errors are dropped.
     */
    fun initPEX(
        sdk: ZohoDeskPortalSDK,
        syncFrom: Long, canCallSync: Boolean
    ) {
        val model = this
        mDisposable.add(localDataSource.getAvailableSession(appId)

            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { session ->
                    sessionId = session.sessionId
                    userId = session.wmsId
                    ZDPortalLiveChat.userId = userId
                    model.initChat(session, sdk, userId, syncFrom, canCallSync)
                },
                {
                },
                {
                   // no stored session yet, so create one
                   model.getSession(sdk,syncFrom)
                }
            ))
    }

    /**
     * Wraps one chat in a list and hands it to the batch insert.
     */
    fun insertMessage(chat: ZDChat, ldList: ArrayList<ZDLayoutDetail>) {
        val list = ArrayList<ZDChat>()
        list.add(chat)
        insertMessage(list, ldList)
    }

    /**
     * Only mDisposable is cleared. The socket handlers, pending timers and local inserts are left
     * as they are.
     */
    public override fun onCleared() {
        super.onCleared()
        mDisposable.clear()
    }

    /**
     * Writes the question, when one is given, and an in-progress placeholder answer at index in a
     * single database batch; nothing is posted to conversationList. The placeholder is an incoming
     * TEXT chat whose message and value are the given text. It has an empty messageId and layout
     * and is marked submitted. Its creation time comes from ZDDateUtil, given the question's time
     * or null.
     */
    fun preInsert(
        questionChat: ZDMessage?,
        message: String?,
        sessionId: String,
        appId: String?,
        index: Long
    ) {
        val placeholderMessage = ZDMessage()
        val dummyChat = ZDChat()
        dummyChat.index = index
        dummyChat.sessionId = sessionId
        dummyChat.appId = appId
        dummyChat.createdTime = ZDDateUtil.getCurrentDateForDummyMessage(questionChat?.chat?.createdTime)
        dummyChat.messageId = ""
        dummyChat.message = message
        dummyChat.layout = ""
        dummyChat.type = "TEXT"
        dummyChat.status = "IN_PROGRESS"
        dummyChat.direction = "in"
        dummyChat.zdSentTo = "ZIA_BOT"
        dummyChat.value = message
        dummyChat.isSubmitted = true
        placeholderMessage.chat = dummyChat
        val conversationList = ArrayList<ZDMessage>()
        if (questionChat != null) {
            conversationList.add(questionChat)
        }
        conversationList.add(placeholderMessage)
        messageParser(conversationList)
    }

    /**
     * Registers the chat, message and entity handlers for userId with the messenger, so it must
     * run after userId is set; initChat and initPortalSDK call it right after the socket init.
     * Only onCustomMessage does any work; the other overrides just call super.
     */
    fun setHandlers() {
        ZohoMessenger.addChatHandler(userId, object : ChatHandler() {})
        ZohoMessenger.setMessageHandler(userId, object : MessageHandler() {
            override fun onACSMessage(type: String, data: Any) {
                super.onACSMessage(type, data)
            }

            override fun onCrossProductMessage(prd: WmsService, msg: Any) {
                super.onCrossProductMessage(prd, msg)
            }

            override fun onCustomMessage(msg: Any) {
                super.onCustomMessage(msg)
                // The cast is unchecked, so a message that is not a Hashtable throws
                // ClassCastException here.
                val hashtable = msg as Hashtable<String, Any>
                if (hashtable.containsKey("type")) {
                    // Only imTalk messages for this appId are handled, and the appId is compared
                    // through its string form.
                    if (hashtable["type"] == "imTalk"
                        && hashtable["appId"].toString() + "" == appId
                    ) {
                        ZohoDeskPortalSDK.Logger.checkAndLogMessage("onCustomMessage : $msg")
                        // Pushing -1 makes -1 the latest value in the debounced stream. A refetch
                        // started by a typing placeholder is therefore dropped while socket
                        // messages keep arriving.
                        mDisposable.add(
                            Completable.fromRunnable { conversationHandler.onNext(-1L) }
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe()
                        )
                        val disposable = CompositeDisposable()
                        disposable.add(
                            Completable.timer(getSendingDelay(), TimeUnit.MILLISECONDS, Schedulers.io())
                                .subscribe {
                                    ZDGCMessageParserUtil.parseWmsMessage(
                                        hashtable,
                                        sessionId,
                                        chatLocalDataSource,
                                        chatInterface
                                    )
                                }
                        )
                    }
                }
            }

            override fun onMessage(mtype: Int, msg: Any) {
                super.onMessage(mtype, msg)
            }

            override fun onZohoMessage(
                prd: WmsService,
                msg: Any,
                url: String,
                urlstring: String,
                category: String,
                sender: String,
                attachments: Any,
                params: String,
                id: String,
                dname: String,
                orgs: String,
                groups: String
            ) {
                super.onZohoMessage(
                    prd,
                    msg,
                    url,
                    urlstring,
                    category,
                    sender,
                    attachments,
                    params,
                    id,
                    dname,
                    orgs,
                    groups
                )
            }
        })
        ZohoMessenger.setEntityChatHandler(userId, object : EntityChatHandler() {})
    }

    /**
     * Places the typing placeholder one index after the chat before the request is sent, so the
     * placeholder is written even if the skip fails. Only an HTTP 200 disables transfer. Failures
     * go to SkipMessageFailure, which restores the chat.
     */
    fun skipMessage(
        chat: ZDChat,
        headerMap: HashMap<String, Any>
    ) {
        animationDataPreInsert(chat, sessionId, chat.index + 1)
        val model = this
        remoteDataHandler.skipChat(
            ZDGCNetworkUtil.callback(
                object : ZDGCSuccess<ZDGCChat> {
                    override fun onSuccess(response: Response<ZDGCChat>) {
                        if (response.code() == 200) {
                            enableTransferToZia.postValue(false)
                        }
                    }
                },
                model.SkipMessageFailure(chat, model)
            ),
            appId,
            integOrgId,
            integOrgType,
            "skip",
            sessionId,
            chat.messageId,
            headerMap
        )
    }

    /**
     * Transfers the session to transferTo. A reply with a non-empty messageId is converted,
     * inserted and posted. Every success, with or without a chat, pushes 1000, so a fetch follows
     * after the debounce. Any failure, a 403 included, is posted to errorData rather than
     * sessionError.
     */
    fun transferChat(headerMap: HashMap<String, Any>, transferTo: String) {
        remoteDataHandler.transferChat(
            ZDGCNetworkUtil.callback(object : ZDGCSuccess<ZDGCChat> {
                override fun onSuccess(response: Response<ZDGCChat>) {
                    val chatObj = response.body()
                    if (chatObj != null && chatObj.messageId.isNotEmpty()) {
                        chatObj.showLoading = true
                        val chats = ArrayList<ZDGCChat>()
                        chats.add(chatObj)
                        conversationList.postValue(convertTo(chats,appId))
                    }
                    conversationHandler.onNext(1000)
                }
            }, object : ZDGCFailed {
                override fun onFailure(exception: Exception?) {
                    val errorObject = ZDGCErrorMessage()
                    errorObject.exception = exception
                    errorData.postValue(errorObject)
                }
            }),
            appId,
            integOrgId,
            integOrgType,
            "transfer",
            sessionId,
            transferTo,
            headerMap
        )
    }

    /**
     * Does nothing if the file is missing. Otherwise it starts the upload and then records the
     * returned call under the chat's messageId, which enables progress rows and cancelUpload.
     * Progress percentages go to onFileUploadSuccess, success writes 100 through
     * updateFileUploadProgress, and failures go to UploadFileFailure.
     */
    fun uploadFile(
        file: File,
        message: ZDMessage,
        headerMap: HashMap<String, Any>
    ) {
        val model = this
        if (file.exists()) {
            val call = remoteDataHandler.uploadFile(
                ZDGCNetworkUtil.callback(
                    object : ZDGCSuccess<ZDGCFile> {
                        override fun onSuccess(response: Response<ZDGCFile>) {
                            model.updateFileUploadProgress(
                                message,
                                response.body(),
                                file.absolutePath,
                                100
                            )
                        }
                    },
                    model.UploadFileFailure(message, model)
                ),
                appId,
                integOrgId,
                integOrgType,
                "attach",
                sessionId,
                file,
                HashMap(),
                object : ZDGCAttachmentRequestBody.UploadCallbacks {
                    override fun onProgressUpdate(percentage: Int) {
                        // Progress reported before the call is recorded, or after cancelUpload has
                        // removed it, is not written.
                        if (callMap.containsKey(message.chat.messageId)) {
                            val uploadSuccessfulFile = ZDGCFile()
                            val attachment = ZDGCAttachment()
                            val attachmentObject = ArrayList<ZDGCAttachment>()
                            attachmentObject.add(attachment)
                            attachment.url = file.absolutePath
                            attachment.name = file.name
                            // The MIME type is derived from the file name.
                            val mimeType = com.zoho.desk.conversation.util.ZDUtil.getMimeType(file.name)
                            attachment.type = mimeType
                            uploadSuccessfulFile.attachmentList = attachmentObject
                            onFileUploadSuccess(
                                message,
                                uploadSuccessfulFile,
                                file.absolutePath,
                                percentage
                            )
                        }
                    }

                    override fun onError() {}
                    override fun onFinish() {}
                },
                headerMap
            )
            callMap[message.chat.messageId] = call
        }
    }

    /**
     * Runs the database insert on the single scheduler, in order. The disposable is local and errors are
     * ignored.
     */
    fun insertMessage(chats: ArrayList<ZDChat>, ldList: ArrayList<ZDLayoutDetail>) {
        val disposable = CompositeDisposable()
        disposable.add(
            Completable.fromRunnable { chatLocalDataSource.insertMessage(chats, ldList) }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { }
                )

        )
    }

    /**
     * Each read of this property fires two requests. One asks for labels, sending i18LabelLocale
     * and i18LabelVersion; the other asks for time zones, sending i18TimeZoneLocale and
     * i18TimeZoneVersion. Each non-null reply is saved and its locale and version posted; failures
     * are dropped.
     */
    val resourcesFromServer: Unit
        get() {
            val model = this
            remoteDataHandler.getResources(
                ZDGCNetworkUtil.callback(object : ZDGCSuccess<ZDResources> {
                    override fun onSuccess(response: Response<ZDResources>) {
                        val resources = response.body()
                        if (resources != null) {
                            saveResourcestoDB(resources)
                            model.i18Resource.postValue(
                                Pair(
                                    model.i18LabelLocale,
                                    resources.version
                                )
                            )
                        }
                    }
                }, ResourcesFailure()),
                appId,
                integOrgId,
                integOrgType,
                "resources",
                "labels",
                i18LabelVersion,
                HashMap(),
                i18LabelLocale
            )
            remoteDataHandler.getTimeZone(
                ZDGCNetworkUtil.callback(object : ZDGCSuccess<ZDTimeZone> {
                    override fun onSuccess(timeZone: Response<ZDTimeZone>) {
                        val timeZoneObj = timeZone.body()
                        if (timeZoneObj != null) {
                            saveTimeZoneDB(timeZoneObj)
                            model.i18TimeZone.postValue(
                                Pair(
                                    model.i18TimeZoneLocale,
                                    timeZoneObj.version
                                )
                            )
                        }
                    }
                }, TimeZoneFailure()),
                appId,
                integOrgId,
                integOrgType,
                "resources",
                "timeZones",
                i18TimeZoneVersion,
                HashMap(),
                i18TimeZoneLocale
            )
        }

    private inner class InitAndContinueSuccess constructor(
        session: ZDGCSessionEntity,
        model: ZDChatViewModel
    ) : ZDGCSuccess<ZDGCSession> {
        var viewModel: WeakReference<ZDChatViewModel>
            private set
        var currentSession: WeakReference<ZDGCSessionEntity?>
            private set

        override fun onSuccess(response: Response<ZDGCSession>) {
            viewModel.get()?.getSessionFromServer(HashMap())
        }

        init {
            viewModel = WeakReference(model)
            currentSession = WeakReference(session)
        }
    }

    /**
     * Holds the question chat weakly, so if it has been collected by the time the request fails,
     * nothing is written. The question is changed in place, so the same object the caller passed
     * in shows the error status too.
     */
    private inner class SendMessageFailure constructor(
        question: ZDChat,
        model: ZDChatViewModel
    ) : ZDGCFailed {
        var viewModel: WeakReference<ZDChatViewModel> = WeakReference(model)
        var question: WeakReference<ZDChat> = WeakReference(question)
        override fun onFailure(exception: Exception?) {
            // A 403 is reported as session expiry. Any other failure marks an unsent question with
            // a connection error and writes it back in its own place (index), error included.
            if (exception is ZDGCBaseException && exception.response.code() == 403) {
                sessionError.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
            } else {
                val lastConversation = question.get()
                if (lastConversation != null && !lastConversation.isSubmitted) {
                    lastConversation.status = "ERROR"
                    lastConversation.errorMessage = "Connection error"
                    insertMessage(lastConversation, ArrayList<ZDLayoutDetail>())
                    conversationList.postValue(arrayListOf(ZDMessage().apply { chat = lastConversation }))
                }
            }
        }
    }

    /**
     * Reinitiate failures are dropped.
     */
    private class ReInitFailure : ZDGCFailed {
        override fun onFailure(exception: Exception?) {}
    }

    /**
     * Label request failures are dropped, and i18Resource is not posted.
     */
    private class ResourcesFailure : ZDGCFailed {
        override fun onFailure(exception: Exception?) {}
    }

    /**
     * Time-zone request failures are dropped.
     */
    private class TimeZoneFailure : ZDGCFailed {
        override fun onFailure(exception: Exception?) {}
    }

    /**
     * Holds the rated message weakly. A 403 is reported as expiry. Otherwise the message, if it is
     * still reachable, is posted to conversationList with its rating cleared, without any database
     * write.
     */
    private inner class GiveRatingFailure constructor(
        message: ZDMessage,
        model: ZDChatViewModel
    ) : ZDGCFailed {
        var message: WeakReference<ZDMessage> = WeakReference(message)
        var viewModel: WeakReference<ZDChatViewModel> = WeakReference(model)
        override fun onFailure(exception: Exception?) {
            if (exception is ZDGCBaseException && exception.response.code() == 403) {
                sessionError.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                return
            }
            val messageObject = message.get()
            if (messageObject != null) {
                val layoutDetails = messageObject.layouts
                // Clears the rating so the user can rate again.
                messageObject.chat.isRated = false
                messageObject.layouts = layoutDetails
                conversationList.postValue(ArrayList<ZDMessage>(). apply {
                    this.add(messageObject)
                })
            }
        }
    }

    /**
     * Holds the message weakly. A 403 is reported as expiry. On any other failure, a clone of the
     * message gets the errorMessage "error" and is written to the database but not posted.
     */
    private inner class UploadFileFailure constructor(
        message: ZDMessage,
        model: ZDChatViewModel
    ) : ZDGCFailed {
        var viewModel: WeakReference<ZDChatViewModel> = WeakReference(model)
        var message: WeakReference<ZDMessage> = WeakReference(message)
        override fun onFailure(exception: Exception?) {
            if (exception is ZDGCBaseException && exception.response.code() == 403) {
                sessionError.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                return
            }
            val failedMessage = message.get()
            if (failedMessage != null) {
                val errorMessage =
                    failedMessage.clone()
                errorMessage.chat.errorMessage = "error"
                insertMessage(
                    errorMessage.chat,
                    ArrayList<ZDLayoutDetail>(errorMessage.layouts)
                )
            }
        }
    }

    /**
     * Rating replies are ignored.
     */
    private class GiveRatingSuccess : ZDGCSuccess<ZDGCChat> {
        override fun onSuccess(response: Response<ZDGCChat>) {}
    }

    /**
     * Holds the skipped chat weakly, and a 403 is reported as expiry instead of restoring it. Only
     * the chat is held, so its layouts are re-derived from the chat's layout string.
     */
    private inner class SkipMessageFailure constructor(
        question: ZDChat,
        model: ZDChatViewModel
    ) : ZDGCFailed {
        var viewModel: WeakReference<ZDChatViewModel> = WeakReference(model)
        var question: WeakReference<ZDChat> = WeakReference(question)
        override fun onFailure(exception: Exception?) {
            if (exception is ZDGCBaseException && exception.response.code() == 403) {
                sessionError.postValue(ZDGCSessionInfo.SESSION_EXPIRED)
                return
            }
            val questionChat = question.get()
            if (questionChat != null) {
                // Undoes the skip: the chat is made clickable and unskipped again, then
                // written back to the database with its layouts and posted.
                questionChat.isClickable = true
                questionChat.isSkipped = false
                val layoutList = ZDUtil.getLayoutDetailList(questionChat.layout, questionChat)
                insertMessage(questionChat, ArrayList<ZDLayoutDetail>(layoutList))
                conversationList.postValue(ArrayList<ZDMessage>(). apply {
                    this.add(ZDMessage().apply {
                        chat = questionChat
                        layouts = layoutList
                    })
                })
            }
        }
    }

    companion object {
        /**
         * Number of messages fetched when the socket connects or reconnects, and by initChat when
         * the socket is already up.
         */
        const val LIMIT_COUNT: Long = 50
    }
}
