package com.zoho.messenger.api;

import com.zoho.messenger.api.config.WmsConfig;
import com.zoho.messenger.api.handler.ConnectionHandler;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.credentials.PEXCredentials;

import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Stands in for the messenger library's PEX entry point: one PEXConnection per WMS id (the map a,
 * and a(id) which makes one when needed), connect, disconnect and the connection handler.
 */
public class PEXLibrary {
    public static final Map<String, PEXConnection> a = Collections.synchronizedMap(new HashMap<String, PEXConnection>());

    public static PEXConnection a(String wmsId) {
        synchronized (a) {
            PEXConnection connection = a.get(wmsId);
            if (connection == null) {
                connection = new PEXConnection(wmsId);
                a.put(wmsId, connection);
            }
            return connection;
        }
    }

    public static void setConnectionHandler(String wmsId, ConnectionHandler handler) {
        a(wmsId).connectionHandler = handler;
    }

    public static boolean isConnected(String wmsId) {
        PEXConnection connection = a.get(wmsId);
        return connection != null && connection.isConnected();
    }

    public static void connect(String wmsId, String sid, PEXCredentials credentials, WmsService service, WmsConfig config,
                               Hashtable extras) throws PEXException, WMSCommunicationException {
        if (credentials == null) {
            throw new PEXException("No credentials");
        }
        a(wmsId).connect(service == null ? "" : service.getPrd());
    }

    public static void disconnect(String wmsId) {
        PEXConnection connection = a.get(wmsId);
        if (connection != null) {
            connection.disconnect();
        }
    }
}
