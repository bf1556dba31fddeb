/*
 * Static wrappers for the custom chat kind. Each method passes every argument, in order, to one
 * BaseChatAPI method and returns nothing, so results come back only through the supplied
 * PEXEventHandler. Both checked exceptions pass straight through. No state is kept, so this class
 * puts no order on its calls.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

public class CustomChatAPI
{

    /**
     * Unlike the collaboration wrapper, both caller flags are passed on: isPublic in the fifth
     * position and isProtected in the sixth, alongside the CUSTOMCHAT tag.
     */
    public static void create(String clientPortal, String chatName, String chatDesc, boolean isPublic, boolean isProtected, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.c(clientPortal, BaseChatAPI.handlerType.CUSTOMCHAT, chatName, chatDesc, isPublic, isProtected, pexEventHandler);
    }
    public static void join(String clientPortal, String uniqueDataId, String userId, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.f(clientPortal, uniqueDataId, userId, pexEventHandler);

    }
    /**
     * customData fills the same Hashtable position that sibling wrappers call extraParams.
     */
    public static void addMember(String clientPortal, String threadId, Object actionParams, Hashtable customData, final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.a(clientPortal, threadId, actionParams, customData, pexEventHandler);
    }

    /**
     * userId and dataRef take the fourth and fifth positions, which the collaboration wrapper
     * labels referenceId and attachmentId.
     */
    public static void sendMessage(String clientPortal, String uniqueDataId, String message, String userId, String dataRef, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.j(clientPortal, uniqueDataId, message, userId, dataRef, pexEventHandler);
    }

    public static void sendInfoMessage(String clientPortal, String uniqueDataId, Object sender, ChatInfoMessage infomsg, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.i(clientPortal, uniqueDataId, sender, infomsg, pexEventHandler);
    }
    /**
     * threadId goes into the same second position that quit and sendInfoMessage fill with
     * uniqueDataId.
     */
    public static void deleteMember(String clientPortal, String threadId, Object userEntityId, Hashtable customData, final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.e(clientPortal, threadId, userEntityId, customData, pexEventHandler);

    }

    /**
     * The member is not named here, so only the chat id and customData are passed on.
     */
    public static void quit(String clientPortal, String uniqueDataId, Hashtable customData, final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.h(clientPortal, uniqueDataId, customData, pexEventHandler);

    }
}
