package com.zoho.messenger.api.handler;

import java.util.Hashtable;

/**
 * Stands in for the messenger library's connection callbacks; getDomain/getSubDomain name the push
 * server (wms.&lt;domain&gt;).
 */
public class ConnectionHandler {
    public String getDomain() {
        return "zoho.com";
    }

    public String getSubDomain() {
        return "wms";
    }

    public void onBeforeconnect() { }

    public void onConnect(String wmsid, String orgid, String rsid, String sid, String xa, Hashtable addinfo) { }

    public void onDisconnect(boolean isforcedisconnect) { }

    public void onLog(String msg) { }

    public void onNetworkUp() { }

    public void onOpen() { }

    public void onReconnect() { }
}
