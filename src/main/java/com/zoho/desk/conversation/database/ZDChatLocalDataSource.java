/*
 * Implements ZDChatDaoInterface by passing every call and its arguments straight to the ZDChatDao
 * given at construction. The DAO's Flowables and results are returned unchanged. It adds no
 * threading, caching or checks; the view models in this code subscribe its Flowables on the IO
 * scheduler and run its writes there.
 */
package com.zoho.desk.conversation.database;

import androidx.annotation.Nullable;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat store as the view models see it: every call goes to the Room DAO.
 */
public class ZDChatLocalDataSource implements ZDChatDaoInterface {

    /**
     * The only state; every method delegates to it.
     */
    private final ZDChatDao chatDao;

    public ZDChatLocalDataSource(ZDChatDao chatDao) {
        this.chatDao = chatDao;
    }

    @Override
    public Flowable<List<ZDMessage>> getLastChats(String sessionId, String appId) {
        return chatDao.getLastChats(sessionId, appId);
    }

    @Override
    public Flowable<List<ZDMessage>> getMessages(String sessionId, String appId) {
        return chatDao.getMessages(sessionId, appId);
    }

    @Override
    public Flowable<List<ZDMessage>> getMessage(String messageId) {
        // The carousel screen uses this and reads only the first element of each emitted list.
        return chatDao.getMessage(messageId);
    }

    @Override
    public ZDMessage getMessageSingleFetch(long index) {
        // Returns a value directly rather than a Flowable, so the calling thread waits for the
        // DAO.
        return chatDao.getMessageSingleFetch(index);
    }

    @Override
    public void updateChat(ZDChat chat) {
        chatDao.updateChat(chat);
    }

    @Override
    public void insert(ZDChat zdChat) {
        chatDao.insert(zdChat);
    }

    @Override
    public void insertChats(ArrayList<ZDChat> zdChats) {
        chatDao.insertChats(zdChats);
    }

    @Override
    public void insertMessage(ArrayList<ZDChat> zdChats, List<ZDLayoutDetail> zdLayoutDetails) {
        // ChatViewModel's single write path: the chats and their layouts go to the DAO in one
        // call.
        chatDao.insertMessage(zdChats, zdLayoutDetails);
    }

    @Override
    public void updateLayoutOnAttachmentDownloaded(String messageId, String id, String value) {
        chatDao.updateLayoutOnAttachmentDownloaded(messageId, id, value);
    }

    @Override
    public void delete(ZDChat chat) {
        chatDao.delete(chat);
    }

    @Override
    public void deleteTypingMessage(long index) {
        chatDao.deleteTypingMessage(index);
    }

    @Override
    public void deleteFailedMessage(@Nullable ZDMessage zdParentMessage, ZDMessage failedMessage) {
        // The parent message may be null, as the annotation allows; ChatViewModel passes its
        // resend message here.
        chatDao.deleteFailedMessage(zdParentMessage, failedMessage);
    }

    @Override
    public Flowable<List<ZDLabelEntity>> getResources() {
        // ChatViewModel hands each emitted list to ZDResourceUtil.setLabels.
        return chatDao.getResources();
    }

    @Override
    public void updateResource(List<ZDLabelEntity> zdLabelEntities) {
        chatDao.updateResource(zdLabelEntities);
    }

    @Override
    public Flowable<List<String>> getTimeZones() {
        // ChatViewModel hands each emitted list to ZDResourceUtil.setTimeZones.
        return chatDao.getTimeZones();
    }

    @Override
    public void updateTimeZone(List<ZDTimeZoneEntity> zdTimeZoneEntities) {
        chatDao.updateTimeZone(zdTimeZoneEntities);
    }
}
