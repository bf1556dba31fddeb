/*
 * Room database holding the chat session table, handed out as one lazily built instance per
 * process. Version 1 with no exported schema.
 */
package com.zoho.desk.asap.livechat.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ZDGCSessionEntity::class], version = 1, exportSchema = false )
abstract class ZDGCDatabase : RoomDatabase(){

    abstract fun sessionDao(): ZDGCSessionDao

    companion object{

        @Volatile
        var instance: ZDGCDatabase? = null

        const val GC_DATABASE_NAME = "zd_gc.db"

        fun getDatabase(context: Context) : ZDGCDatabase {
            // Returns the cached instance when set. Otherwise it builds one from the application
            // context, so no Activity is held, and caches it.
            return instance?: synchronized(this){

                Room.databaseBuilder(context.applicationContext,
                    ZDGCDatabase::class.java, GC_DATABASE_NAME).build().also {

                    instance = it

                }
            }
        }

    }

}
