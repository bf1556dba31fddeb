/*
 * Static wrappers for the collaboration chat kind. Each method passes its arguments, unchanged and
 * in the same order, to one static method of BaseChatAPI and returns nothing, so any outcome
 * reaches the caller only through the PEXEventHandler it supplies. The class holds no state.
 * PEXException and WMSCommunicationException from the delegate propagate without being caught.
 * Only the two create overloads add a value of their own: the COLLABORATION handler type and a
 * fixed false.
 */
package com.zoho.messenger.api;

import com.zoho.messenger.api.constants.ChatInfoMessage;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEXEventHandler;
import com.zoho.wms.common.pex.PEXException;

import java.util.Hashtable;

public class CollaborationAPI
{
    /**
     * Tags the request COLLABORATION and passes isClosed in the fifth position. The sixth position
     * gets a constant false, whereas the other chat wrappers fill it from isProtected or isHidden.
     */
    public static void create(String clientPortal, String threadType,String chatName, String chatDesc, boolean isClosed,PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.c(clientPortal, BaseChatAPI.handlerType.COLLABORATION, chatName, chatDesc, isClosed, false, pexEventHandler);
    }


    /**
     * Makes exactly the same BaseChatAPI.c call as the six-parameter overload above, with the same
     * tag and the same fixed false.
     */
    public static void create(String clientPortal, String chatName, String chatDesc, boolean isClosed, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.c(clientPortal, BaseChatAPI.handlerType.COLLABORATION, chatName, chatDesc, isClosed, false, pexEventHandler);
    }

    /**
     * entityId lands in the third position, which the other wrappers fill with a userId.
     */
    public static void join(String clientPortal, String uniqueDataId,String entityId, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.f(clientPortal, uniqueDataId, entityId, pexEventHandler);

    }

    public static void sendMessage(String clientPortal, String uniqdataId, String chatMessage,String referenceId, String attachmentId, PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.j(clientPortal, uniqdataId, chatMessage, referenceId, attachmentId, pexEventHandler);
    }

    public static void sendInfoMessage(String clientPortal, String uniqueDataId, Object key, ChatInfoMessage message, final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.i(clientPortal, uniqueDataId, key, message, pexEventHandler);
    }

    /**
     * extraParams is handed on as given, and this method does no checks on it.
     */
    public static void addMember(String clientPortal, String threadId, Object actionParams, Hashtable extraParams , final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {
        BaseChatAPI.a(clientPortal, threadId, actionParams, extraParams, pexEventHandler);
    }

    public static void deleteMember(String clientPortal, String uniqueDataId, Object key, Hashtable extraParams,final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.e(clientPortal, uniqueDataId, key, extraParams, pexEventHandler );
    }

    /**
     * Leaving needs only the chat id and extraParams, and no member key, unlike deleteMember
     * above.
     */
    public static void quit(String clientPortal, String uniqueDataId ,Hashtable extraParams ,final PEXEventHandler pexEventHandler) throws PEXException, WMSCommunicationException {

        BaseChatAPI.h(clientPortal, uniqueDataId, extraParams,  pexEventHandler );

    }


}
