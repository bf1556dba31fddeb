/*
 * Listener contract for the life of a chat connection, from just before connecting, through
 * connecting and reconnecting, to disconnecting and the network coming back.
 */
package com.zoho.desk.asap.livechat.chatinterface

import java.util.Hashtable

interface ZDGCConnectionInterface {

    fun onBeforeconnect()

    fun onConnect(wmsid: String?, orgid: String?, rsid: String?, sid: String?, xa: String?,
                  addinfo: Hashtable<*, *>?)

    fun onReconnect()

    /**
     * The flag tells a forced disconnect apart from any other.
     */
    fun onDisconnect(isforcedisconnect: Boolean)

    fun onNetworkUp()
}
