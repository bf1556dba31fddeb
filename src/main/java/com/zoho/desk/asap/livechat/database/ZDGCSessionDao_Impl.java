/*
 * Reads and writes the one stored session row per app id in zd_gc_sessions. updateSessionInfo
 * upserts it inside a transaction, getAvailableSession reads it once as a Maybe, and
 * getCurrentSession re-reads it as a Flowable whenever the table changes. Both reads use
 * sessionQuery to bind the app id and readSession to turn the first row into a ZDGCSessionEntity.
 */
package com.zoho.desk.asap.livechat.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ZDGCSessionDao_Impl extends ZDGCSessionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZDGCSessionEntity> __insertionAdapterOfZDGCSessionEntity;

  public ZDGCSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZDGCSessionEntity = new EntityInsertionAdapter<ZDGCSessionEntity>(__db) {
      @Override
      public String createQuery() {
        // Because of OR REPLACE, a second session for the same appId overwrites the first row
        // rather than failing.
        return "INSERT OR REPLACE INTO `zd_gc_sessions` (`appId`,`sessionId`,`wmsId`,`scopeId`,`type`,`isInitiated`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZDGCSessionEntity value) {
        stmt.bindString(1, value.getAppId());
        stmt.bindString(2, value.getSessionId());
        stmt.bindString(3, value.getWmsId());
        stmt.bindString(4, value.getScopeId());
        stmt.bindString(5, value.getType());
        // The boolean is stored as 1 or 0, and readSession turns any nonzero value back into true.
        stmt.bindLong(6, value.isInitiated() ? 1 : 0);
      }
    };
  }

  @Override
  public void updateSessionInfo(final ZDGCSessionEntity sessionEntity) {
    // This throws if called inside a suspending transaction; otherwise the insert runs in its own
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZDGCSessionEntity.insert(sessionEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<ZDGCSessionEntity> getAvailableSession(final String appId) {
    final RoomSQLiteQuery _statement = sessionQuery(appId);
    // A null from readSession makes the Maybe complete empty, and the statement is released after
    // its single run.
    return Maybe.fromCallable(new Callable<ZDGCSessionEntity>() {
      @Override
      public ZDGCSessionEntity call() throws Exception {
        try {
          return readSession(_statement);
        } finally {
          _statement.release();
        }
      }
    });
  }

  @Override
  public Flowable<ZDGCSessionEntity> getCurrentSession(final String appId) {
    final RoomSQLiteQuery _statement = sessionQuery(appId);
    // A Flowable may not emit null, so while no session is stored it emits nothing.
    return RxRoom.createFlowable(__db, false, new String[]{"zd_gc_sessions"}, new Callable<ZDGCSessionEntity>() {
      @Override
      public ZDGCSessionEntity call() throws Exception {
        return readSession(_statement);
      }

      // The statement is reused for every re-query, so it is released only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private RoomSQLiteQuery sessionQuery(String appId) {
    final String _sql = "SELECT * FROM zd_gc_sessions WHERE appId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null appId binds SQL NULL, and appId=NULL matches no row, so nothing is found.
    if (appId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appId);
    }
    return _statement;
  }

  private ZDGCSessionEntity readSession(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // When no row matches, the method returns null instead of an entity.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final ZDGCSessionEntity _result = new ZDGCSessionEntity();
      _result.setAppId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "appId")));
      _result.setSessionId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId")));
      _result.setWmsId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "wmsId")));
      _result.setScopeId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "scopeId")));
      _result.setType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
      _result.setInitiated(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isInitiated")) != 0);
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
