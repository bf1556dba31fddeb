package com.zoho.messenger.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zoho.desk.chat.ZDPortalChat;
import com.zoho.desk.chat.ZDPortalChatUser;
import com.zoho.messenger.api.handler.ConnectionHandler;
import com.zoho.messenger.api.handler.MessageHandler;
import com.zoho.wms.common.exception.WMSCommunicationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the messenger library's connection of one WMS id: instead of the WMS socket it
 * long-polls the push server (system property zohodesk.url, else wms.&lt;domain&gt;) at
 * /wms/connect (with the chat module's guest), /wms/poll and /wms/send, and hands each pushed
 * message, as nested Hashtables, to the registered MessageHandler.onCustomMessage.
 */
public class PEXConnection {
    final String wmsId;
    ConnectionHandler connectionHandler = new ConnectionHandler();
    volatile MessageHandler messageHandler;
    final Map<BaseChatAPI.handlerType, List<Object>> handlers = new HashMap<>();
    private volatile boolean connected;
    private Thread poller;
    private String base;

    PEXConnection(String wmsId) {
        this.wmsId = wmsId;
    }

    public synchronized void registerHandler(BaseChatAPI.handlerType type, Object handler) {
        List<Object> list = handlers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(type, list);
        }
        list.add(handler);
    }

    public synchronized void unregisterHandler(BaseChatAPI.handlerType type) {
        handlers.remove(type);
    }

    public synchronized void unregisterHandler(BaseChatAPI.handlerType type, Object handler) {
        List<Object> list = handlers.get(type);
        if (list != null) {
            list.remove(handler);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    private String base() {
        if (base == null) {
            String url = System.getProperty("zohodesk.url");
            base = url != null ? url : "https://" + connectionHandler.getSubDomain() + "." + connectionHandler.getDomain();
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
        }
        return base;
    }

    void connect(String product) throws WMSCommunicationException {
        connectionHandler.onBeforeconnect();
        try {
            // The chat module's guest (ZDPortalChat.setGuestUserDetails), if the app gave one, is the visitor.
            ZDPortalChatUser guest = ZDPortalChat.getGuestUserDetails();
            request("GET", "/wms/connect?wmsid=" + enc(wmsId) + "&prd=" + enc(product)
                    + (guest == null ? "" : "&name=" + enc(guest.getName()) + "&email=" + enc(guest.getEmail())), null, 10000);
        } catch (IOException e) {
            throw new WMSCommunicationException("WMS connect failed: " + e.getMessage());
        }
        connected = true;
        connectionHandler.onConnect(wmsId, null, null, null, null, new Hashtable());
        poller = new Thread(this::poll, "wms-poll-" + wmsId);
        poller.setDaemon(true);
        poller.start();
    }

    void disconnect() {
        connected = false;
        if (poller != null) {
            poller.interrupt();
        }
        connectionHandler.onDisconnect(false);
    }

    /**
     * Sends one operation with its data to the push server and returns its JSON answer.
     */
    String send(String operation, Map<String, Object> data) throws WMSCommunicationException {
        Map<String, Object> body = new HashMap<>(data);
        body.put("op", operation);
        body.put("wmsid", wmsId);
        try {
            return request("POST", "/wms/send", new Gson().toJson(body), 10000);
        } catch (IOException e) {
            throw new WMSCommunicationException("WMS send failed: " + e.getMessage());
        }
    }

    private void poll() {
        while (connected) {
            // Pushed messages stay queued on the server until the client has set its message handler.
            if (messageHandler == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException interrupted) {
                    return;
                }
                continue;
            }
            try {
                String answer = request("GET", "/wms/poll?wmsid=" + enc(wmsId), null, 30000);
                JsonArray messages = new Gson().fromJson(answer, JsonArray.class);
                MessageHandler handler = messageHandler;
                if (messages != null && handler != null) {
                    for (JsonElement message : messages) {
                        handler.onCustomMessage(toHashtable(message.getAsJsonObject()));
                    }
                }
            } catch (IOException | RuntimeException e) {
                connectionHandler.onLog("WMS poll: " + e.getMessage());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    return;
                }
            }
        }
    }

    static Hashtable<String, Object> toHashtable(JsonObject object) {
        Hashtable<String, Object> table = new Hashtable<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            Object value = toValue(entry.getValue());
            if (value != null) {
                table.put(entry.getKey(), value);
            }
        }
        return table;
    }

    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            return toHashtable(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            ArrayList<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        return element.getAsJsonPrimitive().isBoolean() ? (Object) element.getAsBoolean() : element.getAsString();
    }

    private String request(String method, String path, String body, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        if (code >= 400) {
            throw new IOException("HTTP " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static String enc(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
