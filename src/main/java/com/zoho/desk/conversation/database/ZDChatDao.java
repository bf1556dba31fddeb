/*
 * Room data-access object for the chats, layout, label and time-zone tables. Reads that return
 * Flowable re-emit whenever the queried tables change. Every insert here uses REPLACE, so a row
 * with an existing primary key is overwritten instead of failing. insertMessage writes layout rows
 * before their chats. deleteFailedMessage removes a failed chat and restores its parent within one
 * transaction.
 */
package com.zoho.desk.conversation.database;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class ZDChatDao {

    /**
     * Sorts newest first by createdTime and breaks ties by index, so the list holds at most the
     * single latest message.
     */
    @Query("SELECT * FROM chats WHERE sessionId=:sessionId AND appId=:appId ORDER BY  createdTime DESC , `index` DESC LIMIT 1")
    public abstract Flowable<List<ZDMessage>> getLastChats(String sessionId, String appId);

    @Transaction
    @Query("SELECT * FROM chats WHERE sessionId=:sessionId AND appId=:appId ORDER BY  createdTime DESC , `index` DESC")
    public abstract Flowable<List<ZDMessage>> getMessages(String sessionId,String appId);

    @Query("SELECT * FROM chats WHERE  messageId=:messageId")
    public abstract Flowable<List<ZDMessage>> getMessage(String messageId);

    /**
     * This is a synchronous call that returns null when no row matches. The database builder does
     * not allow main-thread queries, so it must run off the main thread.
     */
    @Query("SELECT * FROM chats WHERE  `index`=:index")
    public abstract ZDMessage getMessageSingleFetch(long index);

    @Update
    public abstract void updateChat(ZDChat chat);

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ZDChat zdChat);

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertColumn(List<ZDLayoutDetail> zdLayoutDetails);

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertChats(ArrayList<ZDChat> zdChats);

    /**
     * Layout details are inserted before the chats, in two separate insert calls.
     */
    public void insertMessage(ArrayList<ZDChat> zdChats,List<ZDLayoutDetail> zdLayoutDetails){
        insertColumn(zdLayoutDetails);
        insertChats(zdChats);
    }

    /**
     * Only the layout row matching both the message id and the layout id gets the new value.
     */
    @Query("UPDATE  " + "layout"
            + " SET value=:value  WHERE messageId=:messageId AND id=:id")
    @Transaction
    public abstract void updateLayoutOnAttachmentDownloaded(String messageId, String id, String value);

    @Delete
    public abstract void delete(ZDChat chat);

    /**
     * The type check limits the delete to animation rows, so a real message stored at the same
     * index is kept.
     */
    @Query("DELETE FROM chats WHERE type='ANIMATION' AND `index`=:index")
    public abstract void deleteTypingMessage(long index);

    @Transaction
    public void deleteFailedMessage(@Nullable ZDMessage zdParentMessage,ZDMessage failedMessage){
        // The parent chat is re-inserted with REPLACE after the delete; a null parent means only
        // the delete happens.
        delete(failedMessage.getChat());
        if(zdParentMessage != null){
            insert(zdParentMessage.getChat());
        }
    }

    @Query("SELECT * FROM ZDLabelEntity")
    public abstract Flowable<List<ZDLabelEntity>> getResources();

    /**
     * REPLACE makes this an upsert keyed on each entity's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateResource(List<ZDLabelEntity> zdLabelEntities);

    @Query("SELECT timeZones FROM ZDTimeZoneEntity")
    public abstract Flowable<List<String>> getTimeZones();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void updateTimeZone(List<ZDTimeZoneEntity> zdTimeZoneEntities);
}
