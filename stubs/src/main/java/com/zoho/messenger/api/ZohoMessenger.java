package com.zoho.messenger.api;

import com.zoho.messenger.api.handler.ChatHandler;
import com.zoho.messenger.api.handler.EntityChatHandler;
import com.zoho.messenger.api.handler.MessageHandler;

/**
 * Stands in for the messenger library's handler registry of a WMS id.
 */
public class ZohoMessenger {
    public static void addChatHandler(String wmsId, ChatHandler handler) {
        PEXLibrary.a(wmsId).registerHandler(BaseChatAPI.handlerType.CHAT, handler);
    }

    public static void setMessageHandler(String wmsId, MessageHandler handler) {
        PEXLibrary.a(wmsId).messageHandler = handler;
    }

    public static void setEntityChatHandler(String wmsId, EntityChatHandler handler) {
        PEXConnection connection = PEXLibrary.a(wmsId);
        connection.unregisterHandler(BaseChatAPI.handlerType.ENTITYCHAT);
        connection.registerHandler(BaseChatAPI.handlerType.ENTITYCHAT, handler);
    }
}
