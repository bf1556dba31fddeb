/*
 * Registers and unregisters handlers for four chat kinds per client portal, each under a
 * BaseChatAPI.handlerType constant. The add methods register through the object returned by
 * PEXLibrary.a(clientPortal). The set methods first call unregisterHandler with the type alone,
 * when the portal is already a key of the inherited PEXLibrary.a, and then call the matching add.
 * The remove methods call unregisterHandler with both the type and one given handler. The only
 * state used is PEXLibrary.a, which this class reads through containsKey and get.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.handler.CollaborationHandler;
import com.zoho.messenger.api.handler.CustomChatHandler;
import com.zoho.messenger.api.handler.PresenceGroupHandler;
import com.zoho.messenger.api.handler.ServiceChatHandler;

public class ZohoService extends PEXLibrary
{
    /**
     * A null portal makes the whole call do nothing. containsKey guards the get, so a portal seen
     * for the first time skips unregistering and goes straight to addCustomChatHandler. Example:
     * setting H2 on portal P after H1 calls unregisterHandler(CUSTOMCHAT) on P's entry and then
     * registers H2 under CUSTOMCHAT.
     */
    public static void  setCustomChatHandler(String clientPortal,CustomChatHandler handler)
    {
        if (clientPortal != null) {
            if (PEXLibrary.a.containsKey(clientPortal)) {
                BaseChatAPI.handlerType type = BaseChatAPI.handlerType.CUSTOMCHAT;
                PEXLibrary.a.get(clientPortal).unregisterHandler(type);
            }

            addCustomChatHandler(clientPortal, handler);
        }
    }

    /**
     * Same steps as setCustomChatHandler, using PRESENCE_CHAT and addPresenceGroupHandler.
     */
    public static void  setPresenceGroupHandler(String clientPortal,PresenceGroupHandler handler)
    {
        if (clientPortal != null) {
            if (PEXLibrary.a.containsKey(clientPortal)) {

                BaseChatAPI.handlerType type =BaseChatAPI.handlerType.PRESENCE_CHAT;
                PEXLibrary.a.get(clientPortal).unregisterHandler(type);
            }

            addPresenceGroupHandler(clientPortal, handler);
        }
    }

    /**
     * Same steps as setCustomChatHandler, using COLLABORATION and addCollaborationHandler.
     */
    public static void  setCollaborationHandler(String clientPortal,CollaborationHandler handler)
    {
        if (clientPortal != null) {
            if (PEXLibrary.a.containsKey(clientPortal)) {
                BaseChatAPI.handlerType type = BaseChatAPI.handlerType.COLLABORATION;
                PEXLibrary.a.get(clientPortal).unregisterHandler(type);
            }

            addCollaborationHandler(clientPortal, handler);
        }
    }

    /**
     * Same steps as setCustomChatHandler, using SERVICECHAT and addServiceHandler.
     */
    public static void  setServiceHandler(String clientPortal,ServiceChatHandler handler)
    {
        if (clientPortal != null) {
            if (PEXLibrary.a.containsKey(clientPortal)) {
                BaseChatAPI.handlerType type = BaseChatAPI.handlerType.SERVICECHAT;
                PEXLibrary.a.get(clientPortal).unregisterHandler(type);
            }

            addServiceHandler(clientPortal, handler);
        }
    }

    /**
     * There is no containsKey check here, unlike set and remove. The portal goes straight to
     * PEXLibrary.a(clientPortal), and registerHandler runs on what it returns. Calling add twice
     * calls registerHandler twice with the same type and handler.
     */
    public static void addCustomChatHandler(String clientPortal,CustomChatHandler handler)
    {
        if (clientPortal != null) {
            PEXLibrary.a(clientPortal).registerHandler(BaseChatAPI.handlerType.CUSTOMCHAT, handler);
        }
    }

    /**
     * Registers under PRESENCE_CHAT, following the same steps as addCustomChatHandler.
     */
    public static void addPresenceGroupHandler(String clientPortal,PresenceGroupHandler handler)
    {
        if (clientPortal != null) {
            PEXLibrary.a(clientPortal).registerHandler(BaseChatAPI.handlerType.PRESENCE_CHAT, handler);
        }
    }

    /**
     * Registers under COLLABORATION, following the same steps as addCustomChatHandler.
     */
    public static void addCollaborationHandler(String clientPortal,CollaborationHandler handler)
    {
        if (clientPortal != null) {
            PEXLibrary.a(clientPortal).registerHandler(BaseChatAPI.handlerType.COLLABORATION, handler);
        }
    }

    /**
     * Registers under SERVICECHAT, following the same steps as addCustomChatHandler.
     */
    public static void addServiceHandler(String clientPortal,ServiceChatHandler handler)
    {
        if (clientPortal != null) {
            PEXLibrary.a(clientPortal).registerHandler(BaseChatAPI.handlerType.SERVICECHAT, handler);
        }
    }

    /**
     * If clientPortal is not a key of PEXLibrary.a, nothing happens, so removing from an unknown
     * portal is silent. The handler is passed along with the type, unlike the set methods, which
     * pass only the type.
     */
    public static void removeCustomChatHandler(String clientPortal,CustomChatHandler handler)
    {
        if (PEXLibrary.a.containsKey(clientPortal)) {
            PEXLibrary.a.get(clientPortal).unregisterHandler(BaseChatAPI.handlerType.CUSTOMCHAT,handler);
        }
    }

    /**
     * Same lookup as removeCustomChatHandler, under PRESENCE_CHAT.
     */
    public static void removePresenceGroupHandler(String clientPortal,PresenceGroupHandler handler){
        if (PEXLibrary.a.containsKey(clientPortal)) {
            PEXLibrary.a.get(clientPortal).unregisterHandler(BaseChatAPI.handlerType.PRESENCE_CHAT, handler);
        }
    }
    /**
     * Same lookup as removeCustomChatHandler, under COLLABORATION.
     */
    public static void removeCollaborationHandler(String clientPortal,CollaborationHandler handler){
        if (PEXLibrary.a.containsKey(clientPortal)) {
            PEXLibrary.a.get(clientPortal).unregisterHandler(BaseChatAPI.handlerType.COLLABORATION, handler);
        }
    }

    /**
     * Same lookup as removeCustomChatHandler, under SERVICECHAT.
     */
    public static void removeServiceHandler(String clientPortal,ServiceChatHandler handler){
        if (PEXLibrary.a.containsKey(clientPortal)) {
            PEXLibrary.a.get(clientPortal).unregisterHandler(BaseChatAPI.handlerType.SERVICECHAT, handler);
        }
    }
}
