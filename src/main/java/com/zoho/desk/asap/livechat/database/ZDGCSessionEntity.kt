/*
 * Room maps this class to zd_gc_sessions with every column non-null; a new instance starts with
 * empty strings and false.
 */
package com.zoho.desk.asap.livechat.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The guided-conversation session of one app: its id, the visitor's WMS id for push messages, and
 * whether it has been initiated.
 */
@Entity(tableName = "zd_gc_sessions")
class ZDGCSessionEntity {
    /**
     * Rows are keyed by appId alone, so storing another session for the same app replaces the
     * existing row.
     */
    @PrimaryKey
    @ColumnInfo(name = "appId")
    var appId: String = ""

    @ColumnInfo(name = "sessionId")
    var sessionId: String = ""

    @ColumnInfo(name = "wmsId")
    var wmsId: String = ""

    @ColumnInfo(name = "scopeId")
    var scopeId: String = ""

    @ColumnInfo(name = "type")
    var type: String = ""

    @ColumnInfo(name = "isInitiated")
    var isInitiated: Boolean = false
}
