/*
 * Declares the chat, layout, label and time-zone operations with the same signatures as ZDChatDao,
 * except that insertColumn is not included. Callers coded against this interface therefore have no
 * way to insert layout rows except through insertMessage.
 */
package com.zoho.desk.conversation.database;

import androidx.annotation.Nullable;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface ZDChatDaoInterface {

    Flowable<List<ZDMessage>> getLastChats(String sessionId, String appId);

    Flowable<List<ZDMessage>> getMessages(String sessionId,String appId);

    Flowable<List<ZDMessage>> getMessage(String messageId);

    /**
     * This method blocks and returns a single message, unlike the Flowable reads above it.
     */
    ZDMessage getMessageSingleFetch(long index);

    void updateChat(ZDChat chat);

    void insert(ZDChat zdChat);

    void insertChats(ArrayList<ZDChat> zdChats);

    /**
     * Takes the chats and their layout details together, so both are stored in one call.
     */
    void insertMessage(ArrayList<ZDChat> zdChats,List<ZDLayoutDetail> zdLayoutDetails);




    void updateLayoutOnAttachmentDownloaded(String messageId, String id, String value);



    void delete(ZDChat chat);

    void deleteTypingMessage(long index);

    /**
     * The parent may be null, in which case only the failed message is removed.
     */
    void deleteFailedMessage(@Nullable ZDMessage zdParentMessage,ZDMessage failedMessage);


    Flowable<List<ZDLabelEntity>> getResources();

    void updateResource(List<ZDLabelEntity> zdLabelEntities);


    Flowable<List<String>> getTimeZones();

    void updateTimeZone(List<ZDTimeZoneEntity> zdTimeZoneEntities);
}
