/*
 * Room database of four entity tables at schema version 1, created once per process and shared
 * through getInstance.
 */
package com.zoho.desk.conversation.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;

@Database(entities = {ZDChat.class, ZDLayoutDetail.class, ZDTimeZoneEntity.class,ZDLabelEntity.class}, version = 1)
public abstract class ZDChatDatabase extends RoomDatabase {
    public static  volatile ZDChatDatabase instance;
    // Double-checked locking on the volatile field means only the first caller, or callers racing
    // with it, enter the lock and build the database.
    public static ZDChatDatabase getInstance(Context context){
        if(instance==null){
            synchronized (ZDChatDatabase.class){
                if(instance==null){
                    // The application context keeps the singleton from holding on to the caller's
                    // activity.
                    instance= Room.databaseBuilder(context.getApplicationContext(),ZDChatDatabase.class,"zd_chat.db").build();
                }
            }
        }
        return instance;
    }
    public abstract ZDChatDao chatDao();
}
