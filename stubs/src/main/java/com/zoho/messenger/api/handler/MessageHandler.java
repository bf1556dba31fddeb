package com.zoho.messenger.api.handler;

import com.zoho.wms.common.WmsService;

/**
 * Stands in for the messenger library's message callbacks; a pushed custom message arrives as a
 * Hashtable in onCustomMessage.
 */
public class MessageHandler {
    public void onACSMessage(String type, Object data) { }

    public void onCrossProductMessage(WmsService prd, Object msg) { }

    public void onCustomMessage(Object msg) { }

    public void onMessage(int mtype, Object msg) { }

    public void onZohoMessage(WmsService prd, Object msg, String url, String urlstring, String category, String sender,
                              Object attachments, String params, String id, String dname, String orgs, String groups) { }
}
