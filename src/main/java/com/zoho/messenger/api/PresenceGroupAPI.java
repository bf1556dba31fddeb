/*
 * Static wrappers for the presence group chat kind. Each method passes its arguments unchanged to
 * one BaseChatAPI method and returns nothing, so any result arrives through the PEXEventHandler
 * passed in. The class keeps no state. PEXException and WMSCommunicationException are not caught
 * here. create is the only method that adds a value, the PRESENCE_CHAT handler type.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

public class PresenceGroupAPI
{
    /**
     * isClosed and isHidden become the fifth and sixth arguments. The final modifiers on chatName
     * and chatDesc matter only inside this method.
     */
    public static void create(String clientPortal,final  String chatName, final String chatDesc, boolean isClosed,  boolean isHidden,PEXEventHandler pexeventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.c(clientPortal, BaseChatAPI.handlerType.PRESENCE_CHAT, chatName, chatDesc, isClosed, isHidden, pexeventHandler);
    }

    public static void join(String clientPortal, String uniqueDataId,String userId, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.f(clientPortal, uniqueDataId, userId, pexEventHandler);
    }

    public static void sendMessage(String clientPortal, String threadId, String message, String senderId, String dataRef, final PEXEventHandler pexhandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.j(clientPortal, threadId, message, senderId, dataRef, pexhandler);
    }

    /**
     * tye is an Object that is passed on as is, and its type is not checked here.
     */
    public static void sendInfoMessage(String clientPortal,  String threadId,Object tye, ChatInfoMessage infomsg,final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.i(clientPortal, threadId, tye, infomsg, pexEventHandler);
    }

    public static void addMember(String clientPortal, String threadId, Object actionParams, Hashtable extraParams , final PEXEventHandler pexhandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.a(clientPortal, threadId, actionParams, extraParams, pexhandler);
    }

    /**
     * entityId is an Object, the same position addMember fills with actionParams.
     */
    public static void deleteMember(String clientPortal, String threadId, Object entityId, Hashtable extraParams,final PEXEventHandler pexhandler) throws PEXException, WMSCommunicationException {

            BaseChatAPI.e(clientPortal, threadId, entityId, extraParams, pexhandler );
    }

    /**
     * Leaving passes no member key, only the thread id and extraParams.
     */
    public static void quit(String clientPortal, String threadId,  Hashtable extraParams,final PEXEventHandler pexhandler) throws PEXException, WMSCommunicationException {

            BaseChatAPI.h(clientPortal, threadId, extraParams, pexhandler);

    }

}
