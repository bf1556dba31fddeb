/*
 * Static wrappers for the plain chat kind. Each method passes its arguments unchanged to one
 * BaseChatAPI method and returns nothing, so results arrive only through the PEXEventHandler it
 * supplies. No state is kept, and PEXException and WMSCommunicationException pass through
 * uncaught. Besides the shared create, join, message, member and quit calls, two calls go to
 * delegates no other wrapper uses: joinAndAttach and createGroup.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

public class ZohoChatAPI
{
    /**
     * Tags the request CHAT, with isClosed fifth and isHidden sixth.
     */
    public static void create(String clientPortal, String chatName, String chatDesc, boolean isClosed, boolean isHidden, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.c(clientPortal, BaseChatAPI.handlerType.CHAT, chatName, chatDesc, isClosed, isHidden, pexEventHandler);
    }


    public static void join(String clientPortal, String uniqueDataId, String userId, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.f(clientPortal, uniqueDataId, userId, pexEventHandler);
    }

    /**
     * Takes the same arguments as join but calls BaseChatAPI.g instead of BaseChatAPI.f.
     */
    public static void joinAndAttach(String clientPortal, String uniqueDataId, String userId, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.g(clientPortal, uniqueDataId, userId, pexEventHandler);
    }


    /**
     * senderId and dataRef fill the fourth and fifth positions of BaseChatAPI.j.
     */
    public static void sendMessage(String clientPortal, String threadId, String chatMsg, String senderId,String dataRef,final PEXEventHandler pexHandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.j(clientPortal, threadId, chatMsg, senderId, dataRef, pexHandler);
    }

    /**
     * tye is an Object that is passed on without any check.
     */
    public static void sendInfoMessage(String clientPortal, String threadId,Object tye, ChatInfoMessage infomsg,final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.i(clientPortal, threadId, tye, infomsg, pexEventHandler);
    }

    public static void addMember(String clientPortal, String threadId, Object actionParams, Hashtable extraParams , final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.a(clientPortal, threadId, actionParams, extraParams, pexEventHandler);
    }

    /**
     * entityId goes in the same position that addMember fills with actionParams.
     */
    public static void deleteMember(String clientPortal, String threadId, Object entityId, Hashtable extraParams,final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.e(clientPortal, threadId, entityId, extraParams, pexEventHandler );
    }

    public static void quit(String clientPortal, String threadId, Hashtable extraParams,final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.h(clientPortal, threadId, extraParams, pexEventHandler);
    }


    /**
     * Unlike create, no handler type, description or closed flag is passed: only the group name,
     * isHidden and the callback go to BaseChatAPI.d.
     */
    public static void createGroup(String clientPortal, String groupName, boolean isHidden, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.d(clientPortal, groupName, isHidden, pexEventHandler);
    }

}
