/*
 * Implements PortalDao over the APPUSER table. Writes go through adapters and a shared statement
 * built once in the constructor, and each write runs in its own transaction. Reads borrow a pooled
 * query, map cursor columns by name into PortalUser fields, and release the statement and cursor
 * in finally. Every method first checks that it is not running inside a suspending transaction.
 */
package com.zoho.accounts.clientframework.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PortalDao_Impl implements PortalDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalUser> __insertionAdapterOfPortalUser;

  private final EntityDeletionOrUpdateAdapter<PortalUser> __updateAdapterOfPortalUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PortalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalUser = new EntityInsertionAdapter<PortalUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert an upsert: an existing row with the same portalId is deleted and
        // the new one written. A null portalId still fails the NOT NULL column.
        return "INSERT OR REPLACE INTO `APPUSER` (`portalId`,`clientId`,`clientSecret`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalUser value) {
        // Bind positions are 1-based and follow the column list above; null values need bindNull
        // rather than bindString.
        if (value.portalId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.portalId);
        }
        if (value.clientId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.clientId);
        }
        if (value.clientSecret == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.clientSecret);
        }
      }
    };
    this.__updateAdapterOfPortalUser = new EntityDeletionOrUpdateAdapter<PortalUser>(__db) {
      @Override
      public String createQuery() {
        // Targets the row whose key equals the entity's own portalId and sets portalId to that
        // same value, so the key never changes. ABORT undoes only this statement on a constraint
        // error.
        return "UPDATE OR ABORT `APPUSER` SET `portalId` = ?,`clientId` = ?,`clientSecret` = ? WHERE `portalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortalUser value) {
        if (value.portalId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.portalId);
        }
        if (value.clientId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.clientId);
        }
        if (value.clientSecret == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.clientSecret);
        }
        // Parameter 4 is the WHERE key, bound from the same portalId as parameter 1.
        if (value.portalId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.portalId);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM APPUSER WHERE portalId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(PortalUser portalUser) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs in its own transaction, so a failure before setTransactionSuccessful rolls the write
    // back, and change observers are notified when it ends.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPortalUser.insert(portalUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PortalUser> getAll() {
    final String _sql = "SELECT * FROM APPUSER";
    // Borrowed from Room's shared query pool with 0 arguments. The release in finally returns it,
    // so every path must reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by name once, before the loop; a missing column throws instead of
      // yielding -1.
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      // Sized from the row count; an empty table gives an empty list, not null.
      final List<PortalUser> _result = new ArrayList<PortalUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PortalUser _item;
        _item = new PortalUser();
        _item.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _item.clientId = _cursor.getString(_cursorIndexOfClientId);
        _item.clientSecret = _cursor.getString(_cursorIndexOfClientSecret);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PortalUser get(String portalId) {
    final String _sql = "SELECT * FROM APPUSER WHERE portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and portalId = NULL is never true in SQL, so the method returns null.
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final PortalUser _result;
      // Only the first row is read. portalId is the primary key, so there is at most one row, and
      // no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new PortalUser();
        _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _result.clientId = _cursor.getString(_cursorIndexOfClientId);
        _result.clientSecret = _cursor.getString(_cursorIndexOfClientSecret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(String portalId) {
    __db.assertNotSuspendingTransaction();
    // Reuses the one compiled DELETE statement held by this DAO; the release in finally hands it
    // back for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (portalId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portalId);
    }
    __db.beginTransaction();
    try {
      // Foreign keys are on, so deleting a portal that still has an IAMOAuthTokens row fails with
      // a constraint error; delete the token row first. An absent id changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void update(PortalUser portalUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this entity and discards its row count, so an unknown portalId
      // silently updates nothing.
      __updateAdapterOfPortalUser.handle(portalUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PortalUser getSSOUser(String portalId) {
    // Same query and mapping as get, so both return the same row for the same id.
    final String _sql = "SELECT * FROM APPUSER WHERE portalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (portalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, portalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortalId = CursorUtil.getColumnIndexOrThrow(_cursor, "portalId");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
      final PortalUser _result;
      if(_cursor.moveToFirst()) {
        _result = new PortalUser();
        _result.portalId = _cursor.getString(_cursorIndexOfPortalId);
        _result.clientId = _cursor.getString(_cursorIndexOfClientId);
        _result.clientSecret = _cursor.getString(_cursorIndexOfClientSecret);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
