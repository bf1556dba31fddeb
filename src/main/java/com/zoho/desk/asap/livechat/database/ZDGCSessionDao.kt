/*
 * Room DAO for the zd_gc_sessions table, read and written by app id.
 */
package com.zoho.desk.asap.livechat.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class ZDGCSessionDao {

    /**
     * Completes empty when no row has this appId. Otherwise it emits the single row that LIMIT 1
     * returns.
     */
    @Query("SELECT * FROM zd_gc_sessions WHERE appId=:appId LIMIT 1")
    abstract fun getAvailableSession(appId: String): Maybe<ZDGCSessionEntity>

    /**
     * Emits again each time the table changes. Room's Flowable emits nothing while the query finds
     * no row.
     */
    @Query("SELECT * FROM zd_gc_sessions WHERE appId=:appId LIMIT 1")
    abstract fun getCurrentSession(appId: String): Flowable<ZDGCSessionEntity>

    /**
     * On a primary-key clash REPLACE removes the old row before inserting, so the same call both
     * inserts and updates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateSessionInfo(
            sessionEntity: ZDGCSessionEntity
    )
}
