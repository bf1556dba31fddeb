/*
 * Connects this app to a PEX messaging service and passes connection events on to a
 * caller-supplied ZDGCConnectionInterface. It can connect either as an anonymous user identified
 * by an id or with an OAuth token. Each init stores the id and registers a ConnectionHandler for
 * that id with PEXLibrary, then connects only if the library reports no live connection for it.
 * The handler gets its domain through the shared companion instance, so both init paths resolve
 * the same domain. PEX and communication exceptions are logged and not rethrown, and every connect
 * uses the same WmsConfig feature set.
 */
package com.zoho.desk.asap.livechat.wms

import com.zoho.desk.asap.api.ZohoDeskPortalSDK.Logger.checkAndLogMessage
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.livechat.ZDPortalLiveChat
import com.zoho.desk.asap.livechat.chatinterface.ZDGCConnectionInterface
import com.zoho.messenger.api.PEXLibrary
import com.zoho.messenger.api.config.WmsConfig
import com.zoho.messenger.api.handler.ConnectionHandler
import com.zoho.wms.common.WmsService
import com.zoho.wms.common.exception.WMSCommunicationException
import com.zoho.wms.common.pex.PEXException
import com.zoho.wms.common.pex.credentials.OauthToken
import com.zoho.wms.common.pex.credentials.PEXCredentials
import com.zoho.wms.common.pex.credentials.WMSAnnonUser
import java.util.Hashtable

class ZDGCPEXUtil {

    private var mToken: OauthToken? = null
    private var mWmsId = ""
    private val mSid = ""
    private val mRsid = ""
    private var inSid: String? = null
    private val dname = ""

    /**
     * A new handler is built on each init call. Before-connect, connect, disconnect, network-up
     * and reconnect events run the superclass handling first and then reach the callback. Log and
     * open events go only to the superclass.
     */
    private fun getConnectionHandler(connectionCallback: ZDGCConnectionInterface)=object : ConnectionHandler() {

        override fun getDomain(): String {
            // The portal domain is trimmed by getDomain, and then every slash is removed. For
            // example, "portal.example.com/" becomes "example.com/" and then "example.com".
            return instance.getDomain(ZohoDeskAPIImpl.getDomainFromResponse(ZDPortalLiveChat.getInstance().context)).replace("/","")
        }

        override fun getSubDomain(): String {
            return "wms"
        }

        override fun onBeforeconnect() {
            super.onBeforeconnect()
            connectionCallback.onBeforeconnect()
        }

        override fun onConnect(wmsid: String?, orgid: String?, rsid: String?, sid: String?, xa: String?, addinfo: Hashtable<*, *>?) {
            super.onConnect(wmsid, orgid, rsid, sid, xa, addinfo)
            connectionCallback.onConnect(wmsid, orgid, rsid, sid, xa, addinfo)
        }

        override fun onDisconnect(isforcedisconnect: Boolean) {
            super.onDisconnect(isforcedisconnect)
            connectionCallback.onDisconnect(isforcedisconnect)
        }

        override fun onLog(msg: String?) {
            super.onLog(msg)
        }

        override fun onNetworkUp() {
            super.onNetworkUp()
            connectionCallback.onNetworkUp()
        }

        override fun onOpen() {
            super.onOpen()
        }

        override fun onReconnect() {
            super.onReconnect()
            connectionCallback.onReconnect()
        }
    }


    /**
     * Drops everything up to and including the first dot, so "desk.example.com" gives
     * "example.com". With no dot, indexOf returns -1 and substring(0) returns the URL unchanged.
     * An empty URL is logged and a fixed default domain is returned.
     */
    internal fun getDomain(url: String): String {
        if (url.isEmpty()) {
            checkAndLogMessage("Url passed for PEX is empty")
            return "zoho.com"
        }
        var portalPEXurl = url
        val endIndex = portalPEXurl.indexOf(".")
        portalPEXurl = portalPEXurl.substring(endIndex + 1, portalPEXurl.length)
        return portalPEXurl
    }

    /**
     * Every connect call in this class uses this configuration, with chat, chat presence, org
     * presence and personal presence enabled.
     */
    private fun wmsConfig(): WmsConfig {
        val config = WmsConfig()
        config.enableChat()                                                                                                                                                                                 
        config.enableChatPresence()
        config.enableOrgPresence()
        config.enablePersonalPresence()
        return config

    }

    companion object {
        val instance: ZDGCPEXUtil = ZDGCPEXUtil()
    }


    /**
     * In the anonymous path, the same id is the PEXLibrary connection key, the WMSAnnonUser id and
     * the credentials' user name.
     */
    fun init(prd: WmsService?, mWmsId: String, connectionCallback: ZDGCConnectionInterface) {
        this.mWmsId = mWmsId
        // The handler is set before connecting so that events raised during the connect reach the
        // callback. It is set even when a connection already exists, replacing the handler held
        // for that id.
        PEXLibrary.setConnectionHandler(mWmsId, getConnectionHandler(connectionCallback))
        try {
            if (!PEXLibrary.isConnected(mWmsId)) {
                val credentials: PEXCredentials = WMSAnnonUser(mWmsId)
                credentials.userName = mWmsId
                // Nothing in this class assigns inSid, so it is passed as null here, together with
                // an empty extra-parameter table.
                PEXLibrary.connect(mWmsId, inSid, credentials, prd, wmsConfig(), Hashtable<Any, Any>())
            }
        } catch (e: PEXException) {
            checkAndLogMessage("PEX EXCEPTION ${e.message}")
        } catch (e: WMSCommunicationException) {
            checkAndLogMessage("WMSCommunicationException ${e.message}")
        }
    }

    /**
     * In the token path, zuid is the connection key and the raw token is wrapped with a "basic"
     * user scope and a "READ" operation scope.
     */
    fun init(prd: WmsService?, tokenString: String?, zuid: String, connectionCallback: ZDGCConnectionInterface) {
        mWmsId = zuid



        var mToken = OauthToken(tokenString, 0)
        mToken.userscope = "basic"
        mToken.oprscope = "READ"
        PEXLibrary.setConnectionHandler(zuid, getConnectionHandler(connectionCallback))
        try {
            if (!PEXLibrary.isConnected(zuid)) {
                PEXLibrary.connect(mWmsId, inSid, mToken, prd, wmsConfig(), Hashtable<Any, Any>())
            }
        } catch (e: PEXException) {
            checkAndLogMessage("PEX EXCEPTION ${e.message}")
        } catch (e: WMSCommunicationException) {
            checkAndLogMessage("WMSCommunicationException ${e.message}")
        }
    }

}
