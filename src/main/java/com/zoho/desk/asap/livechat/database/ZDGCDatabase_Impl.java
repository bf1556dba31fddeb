/*
 * Room's implementation of ZDGCDatabase for a single table, zd_gc_sessions. createOpenHelper
 * supplies the callbacks that create, drop, open and check the schema, and
 * createInvalidationTracker watches the table for observers. sessionDao hands out one shared
 * ZDGCSessionDao_Impl bound to this database. Room calls createOpenHelper and
 * createInvalidationTracker itself when the database is built, so callers only reach the DAO and
 * clearAllTables.
 */
package com.zoho.desk.asap.livechat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ZDGCDatabase_Impl extends ZDGCDatabase {
  private volatile ZDGCSessionDao _sessionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. createAllTables writes the identity hash passed after the delegate into
    // room_master_table, and Room compares the stored value with this one when it opens an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // appId is the primary key, so the table holds at most one session per app.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `zd_gc_sessions` (`appId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `wmsId` TEXT NOT NULL, `scopeId` TEXT NOT NULL, `type` TEXT NOT NULL, `isInitiated` INTEGER NOT NULL, PRIMARY KEY(`appId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f271f362b15181ff5ad02e6cdb74f223')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `zd_gc_sessions`");
        // Registered callbacks are told of the drop as a destructive migration after the table is
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept and the invalidation tracker is set up before user callbacks
        // run, so those callbacks already see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before a migration, the sync triggers Room keeps for FTS tables are dropped; this schema
        // has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnszd_gc_sessions = new HashMap<String, TableInfo.Column>(6);
        _columnszd_gc_sessions.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnszd_gc_sessions.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnszd_gc_sessions.put("wmsId", new TableInfo.Column("wmsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnszd_gc_sessions.put("scopeId", new TableInfo.Column("scopeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnszd_gc_sessions.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnszd_gc_sessions.put("isInitiated", new TableInfo.Column("isInitiated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infozd_gc_sessions = new TableInfo("zd_gc_sessions", _columnszd_gc_sessions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingzd_gc_sessions = TableInfo.read(_db, "zd_gc_sessions");
        // Validation fails on any difference in a column's name, type, nullability or primary-key
        // position between the expected table and the one read from disk. The failure message
        // prints both versions.
        if (! _infozd_gc_sessions.equals(_existingzd_gc_sessions)) {
          return new RoomOpenHelper.ValidationResult(false, "zd_gc_sessions(com.zoho.desk.asap.livechat.database.ZDGCSessionEntity).\n"
                  + " Expected:\n" + _infozd_gc_sessions + "\n"
                  + " Found:\n" + _existingzd_gc_sessions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f271f362b15181ff5ad02e6cdb74f223", "489e5d2bad6095c12527340cb3d54ab7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only zd_gc_sessions is tracked; the session DAO's Flowable re-queries when this table
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zd_gc_sessions");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `zd_gc_sessions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs. VACUUM runs only when no outer
      // transaction is open, since VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ZDGCSessionDao sessionDao() {
    // Creation is double-checked. The volatile field lets the fast path skip the lock once the DAO
    // is set, and the synchronized block makes concurrent first calls share one DAO.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new ZDGCSessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

}
