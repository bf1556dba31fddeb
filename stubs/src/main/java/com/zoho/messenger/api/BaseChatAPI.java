package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * Stands in for the messenger library's chat room operations (create c, group d, join f, leave g, add a,
 * remove e, quit h, message j, info message i): each is sent over the portal's connection and its
 * answer handed to the PEXEventHandler.
 */
public class BaseChatAPI {
    public enum handlerType {
        CHAT, CUSTOMCHAT, PRESENCE_CHAT, COLLABORATION, SERVICECHAT, ENTITYCHAT
    }

    private static void send(String clientPortal, String operation, Map<String, Object> data, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        if (!PEXLibrary.isConnected(clientPortal)) {
            throw new PEXException("Not connected: " + clientPortal);
        }
        String answer = PEXLibrary.a(clientPortal).send(operation, data);
        if (handler != null) {
            handler.onSuccess(answer);
        }
    }

    private static Map<String, Object> data(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    public static void c(String clientPortal, handlerType type, String name, String desc, boolean flag1, boolean flag2, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        send(clientPortal, "create", data("type", type.name(), "name", name, "desc", desc, "flag1", flag1, "flag2", flag2), handler);
    }

    public static void d(String clientPortal, String name, boolean hidden, PEXEventHandler handler) throws PEXException, WMSCommunicationException {
        send(clientPortal, "creategroup", data("name", name, "hidden", hidden), handler);
    }

    public static void f(String clientPortal, String chatId, String userId, PEXEventHandler handler) throws PEXException, WMSCommunicationException {
        send(clientPortal, "join", data("chid", chatId, "user", userId), handler);
    }

    public static void g(String clientPortal, String chatId, String userId, PEXEventHandler handler) throws PEXException, WMSCommunicationException {
        send(clientPortal, "leave", data("chid", chatId, "user", userId), handler);
    }

    public static void a(String clientPortal, String chatId, Object members, Hashtable extras, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        send(clientPortal, "addmember", data("chid", chatId, "members", String.valueOf(members), "extras", extras), handler);
    }

    public static void e(String clientPortal, String chatId, Object member, Hashtable extras, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        send(clientPortal, "deletemember", data("chid", chatId, "member", String.valueOf(member), "extras", extras), handler);
    }

    public static void h(String clientPortal, String chatId, Hashtable extras, PEXEventHandler handler) throws PEXException, WMSCommunicationException {
        send(clientPortal, "quit", data("chid", chatId, "extras", extras), handler);
    }

    public static void j(String clientPortal, String chatId, String message, String reference, String attachment, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        send(clientPortal, "message", data("chid", chatId, "msg", message, "ref", reference, "attachment", attachment), handler);
    }

    public static void i(String clientPortal, String chatId, Object sender, ChatInfoMessage info, PEXEventHandler handler)
            throws PEXException, WMSCommunicationException {
        send(clientPortal, "infomessage", data("chid", chatId, "sender", String.valueOf(sender), "msg", info == null ? null : info.getText()), handler);
    }
}
