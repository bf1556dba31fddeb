/*
 * Implements the abstract database: it describes the four tables to Room, creates them on first
 * open, validates them against the expected schema and hands out one DAO of each kind. Room calls
 * createOpenHelper when the database is built. The helper's callback runs createAllTables on a
 * fresh database and onValidateSchema after it, and onOpen stores the opened handle and starts
 * invalidation tracking. The DAO getters and clearAllTables all work on that same handle. The
 * invalidation tracker learns of writes to the four tables, so observers of queries on them are
 * notified.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskTicketsDatabase_Impl extends DeskTicketsDatabase {
  // Each of the four DAO fields is created on first use by its getter and then reused. Volatile
  // makes a reference written under the lock visible to threads that read it without locking.
  private volatile TicketDAO _ticketDAO;

  private volatile TicketThreadDAO _ticketThreadDAO;

  private volatile TicketCommentDAO _ticketCommentDAO;

  private volatile DepartmentDAO _departmentDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 1 given to the delegate must equal the @Database version. RoomOpenHelper checks
    // the two hash strings passed after the delegate against the identity hash stored in the
    // database to detect a schema change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has an autoincrement _id as its primary key and a separate unique index on
        // the server id. With the DAOs' INSERT OR REPLACE, writing a row whose server id is
        // already stored deletes the old row and inserts the new one. Several rows may still share
        // a NULL server id, since NULLs never clash in a unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTickets` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketnumber` TEXT, `modifiedTime` TEXT, `subject` TEXT, `dueDate` TEXT, `departmentId` TEXT, `channel` TEXT, `threadCount` TEXT, `priority` TEXT, `assigneeId` TEXT, `closedTime` TEXT, `commentCount` TEXT, `createdTime` TEXT, `ticketId` TEXT, `status` TEXT, `responseDueDate` TEXT, `phone` TEXT, `resolution` TEXT, `productId` TEXT, `contactId` TEXT, `email` TEXT, `classification` TEXT, `descriptionData` TEXT, `category` TEXT, `creatorName` TEXT, `creatorPhotoURL` TEXT, `assigneeName` TEXT, `assigneephotoURL` TEXT, `modifiedByUserID` TEXT, `modifiedByUsername` TEXT, `modifiedByUserphotoURL` TEXT, `hasBluePrint` INTEGER NOT NULL, `layoutId` TEXT, `filterStatus` TEXT, `filterType` TEXT, `attachments` TEXT, `language` TEXT, `accountId` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTickets_ticketId` ON `DeskTickets` (`ticketId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketThread` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketId` TEXT, `threadId` TEXT, `channel` TEXT, `direction` TEXT, `fromEmail` TEXT, `createdTime` TEXT, `responderId` TEXT, `responderPhotoURL` TEXT, `responderName` TEXT, `summary` TEXT, `content` TEXT, `attachment` TEXT, `isDraft` INTEGER NOT NULL, `hasAttach` INTEGER NOT NULL, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketThread_threadId` ON `DeskTicketThread` (`threadId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskDepartment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photoURL` TEXT, `name` TEXT, `description` TEXT, `deptId` TEXT, `layoutCount` INTEGER NOT NULL, `nameInCustomerPortal` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskDepartment_deptId` ON `DeskDepartment` (`deptId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskTicketComment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commenterId` TEXT, `content` TEXT, `commentId` TEXT, `commentedTime` TEXT, `direction` TEXT, `modifiedTime` TEXT, `type` TEXT, `ticketId` TEXT, `commenterName` TEXT, `commenterPhotoURL` TEXT, `attachment` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskTicketComment_commentId` ON `DeskTicketComment` (`commentId`)");
        // room_master_table holds the identity hash, and it must equal the first hash string
        // passed to RoomOpenHelper, or the open is treated as a schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e00e26623ee63f124ac17b2633a6f71')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped, and the registered callbacks are then told the
        // data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `DeskTickets`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskTicketThread`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskDepartment`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskTicketComment`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, after createAllTables, on a brand new database, which here means once per
        // build of the in-memory store.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so the tracker setup and the callbacks can query through this
        // database object.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table, reads the real one with TableInfo.read and
        // compares the two. The first mismatch returns a failed result whose message lists both
        // shapes, and the open does not go on. The capacity 38 equals the number of columns put
        // below.
        final HashMap<String, TableInfo.Column> _columnsDeskTickets = new HashMap<String, TableInfo.Column>(38);
        // In each Column, the third argument means NOT NULL and the fourth is the position in the
        // primary key. _id therefore has true and 1, while the nullable TEXT columns have false
        // and 0.
        _columnsDeskTickets.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("ticketnumber", new TableInfo.Column("ticketnumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("dueDate", new TableInfo.Column("dueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("threadCount", new TableInfo.Column("threadCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("assigneeId", new TableInfo.Column("assigneeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("closedTime", new TableInfo.Column("closedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("responseDueDate", new TableInfo.Column("responseDueDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("contactId", new TableInfo.Column("contactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("classification", new TableInfo.Column("classification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("descriptionData", new TableInfo.Column("descriptionData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("creatorName", new TableInfo.Column("creatorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("creatorPhotoURL", new TableInfo.Column("creatorPhotoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("assigneeName", new TableInfo.Column("assigneeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("assigneephotoURL", new TableInfo.Column("assigneephotoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("modifiedByUserID", new TableInfo.Column("modifiedByUserID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("modifiedByUsername", new TableInfo.Column("modifiedByUsername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("modifiedByUserphotoURL", new TableInfo.Column("modifiedByUserphotoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hasBluePrint is the only NOT NULL column of this table besides _id, which matches its
        // NOT NULL in createAllTables.
        _columnsDeskTickets.put("hasBluePrint", new TableInfo.Column("hasBluePrint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("layoutId", new TableInfo.Column("layoutId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("filterStatus", new TableInfo.Column("filterStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("filterType", new TableInfo.Column("filterType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTickets.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskTickets = new HashSet<TableInfo.Index>(1);
        // The index name, its uniqueness, its single column and its ascending order must all match
        // the CREATE UNIQUE INDEX in createAllTables.
        _indicesDeskTickets.add(new TableInfo.Index("index_DeskTickets_ticketId", true, Arrays.asList("ticketId"), Arrays.asList("ASC")));
        final TableInfo _infoDeskTickets = new TableInfo("DeskTickets", _columnsDeskTickets, _foreignKeysDeskTickets, _indicesDeskTickets);
        final TableInfo _existingDeskTickets = TableInfo.read(_db, "DeskTickets");
        // TableInfo equality compares the name, columns, foreign keys and indices. A table missing
        // from the database reads back with no columns, so it fails here as well.
        if (! _infoDeskTickets.equals(_existingDeskTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "DeskTickets(com.zoho.desk.asap.asap_tickets.entities.TicketEntity).\n"
                  + " Expected:\n" + _infoDeskTickets + "\n"
                  + " Found:\n" + _existingDeskTickets);
        }
        // The capacity 16 matches the thread columns. isDraft and hasAttach are its NOT NULL
        // flags.
        final HashMap<String, TableInfo.Column> _columnsDeskTicketThread = new HashMap<String, TableInfo.Column>(16);
        _columnsDeskTicketThread.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("fromEmail", new TableInfo.Column("fromEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("responderId", new TableInfo.Column("responderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("responderPhotoURL", new TableInfo.Column("responderPhotoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("responderName", new TableInfo.Column("responderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("hasAttach", new TableInfo.Column("hasAttach", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketThread.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskTicketThread = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskTicketThread = new HashSet<TableInfo.Index>(1);
        _indicesDeskTicketThread.add(new TableInfo.Index("index_DeskTicketThread_threadId", true, Arrays.asList("threadId"), Arrays.asList("ASC")));
        final TableInfo _infoDeskTicketThread = new TableInfo("DeskTicketThread", _columnsDeskTicketThread, _foreignKeysDeskTicketThread, _indicesDeskTicketThread);
        final TableInfo _existingDeskTicketThread = TableInfo.read(_db, "DeskTicketThread");
        if (! _infoDeskTicketThread.equals(_existingDeskTicketThread)) {
          return new RoomOpenHelper.ValidationResult(false, "DeskTicketThread(com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity).\n"
                  + " Expected:\n" + _infoDeskTicketThread + "\n"
                  + " Found:\n" + _existingDeskTicketThread);
        }
        // The department table has seven columns, and layoutCount is its only NOT NULL column
        // besides _id.
        final HashMap<String, TableInfo.Column> _columnsDeskDepartment = new HashMap<String, TableInfo.Column>(7);
        _columnsDeskDepartment.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskDepartment.put("photoURL", new TableInfo.Column("photoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskDepartment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskDepartment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskDepartment.put("deptId", new TableInfo.Column("deptId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskDepartment.put("layoutCount", new TableInfo.Column("layoutCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskDepartment.put("nameInCustomerPortal", new TableInfo.Column("nameInCustomerPortal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskDepartment = new HashSet<TableInfo.Index>(1);
        _indicesDeskDepartment.add(new TableInfo.Index("index_DeskDepartment_deptId", true, Arrays.asList("deptId"), Arrays.asList("ASC")));
        final TableInfo _infoDeskDepartment = new TableInfo("DeskDepartment", _columnsDeskDepartment, _foreignKeysDeskDepartment, _indicesDeskDepartment);
        final TableInfo _existingDeskDepartment = TableInfo.read(_db, "DeskDepartment");
        if (! _infoDeskDepartment.equals(_existingDeskDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "DeskDepartment(com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity).\n"
                  + " Expected:\n" + _infoDeskDepartment + "\n"
                  + " Found:\n" + _existingDeskDepartment);
        }
        // The comment table has twelve columns, all nullable except _id.
        final HashMap<String, TableInfo.Column> _columnsDeskTicketComment = new HashMap<String, TableInfo.Column>(12);
        _columnsDeskTicketComment.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("commenterId", new TableInfo.Column("commenterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("commentedTime", new TableInfo.Column("commentedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("commenterName", new TableInfo.Column("commenterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("commenterPhotoURL", new TableInfo.Column("commenterPhotoURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskTicketComment.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskTicketComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskTicketComment = new HashSet<TableInfo.Index>(1);
        _indicesDeskTicketComment.add(new TableInfo.Index("index_DeskTicketComment_commentId", true, Arrays.asList("commentId"), Arrays.asList("ASC")));
        final TableInfo _infoDeskTicketComment = new TableInfo("DeskTicketComment", _columnsDeskTicketComment, _foreignKeysDeskTicketComment, _indicesDeskTicketComment);
        final TableInfo _existingDeskTicketComment = TableInfo.read(_db, "DeskTicketComment");
        if (! _infoDeskTicketComment.equals(_existingDeskTicketComment)) {
          return new RoomOpenHelper.ValidationResult(false, "DeskTicketComment(com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity).\n"
                  + " Expected:\n" + _infoDeskTicketComment + "\n"
                  + " Found:\n" + _existingDeskTicketComment);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e00e26623ee63f124ac17b2633a6f71", "3969f370ce3ba6c34c8552216b5d0fa1");
    // The in-memory builder leaves configuration.name null, so the open helper opens an unnamed
    // in-memory SQLite database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker watches only the four entity tables,
    // named as in createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeskTickets","DeskTicketThread","DeskDepartment","DeskTicketComment");
  }

  @Override
  public void clearAllTables() {
    // The builder sets allowMainThreadQueries, so this check does not throw on the UI thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The four deletes share one transaction, so an exception leaves every table as it was.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DeskTickets`");
      _db.execSQL("DELETE FROM `DeskTicketThread`");
      _db.execSQL("DELETE FROM `DeskDepartment`");
      _db.execSQL("DELETE FROM `DeskTicketComment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converter classes it needs. The thread DAO returns an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TicketDAO.class, TicketDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketThreadDAO.class, TicketThreadDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketCommentDAO.class, TicketCommentDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDAO.class, DepartmentDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations exist, so both the spec set and the migration list are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public TicketDAO ticketDAO() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check under
    // the lock keeps two threads from building two DAOs. Each DAO keeps prepared statements tied
    // to this database.
    if (_ticketDAO != null) {
      return _ticketDAO;
    } else {
      synchronized(this) {
        if(_ticketDAO == null) {
          _ticketDAO = new TicketDAO_Impl(this);
        }
        return _ticketDAO;
      }
    }
  }

  @Override
  public TicketThreadDAO ticketThreadDAO() {
    if (_ticketThreadDAO != null) {
      return _ticketThreadDAO;
    } else {
      synchronized(this) {
        if(_ticketThreadDAO == null) {
          // The thread DAO receives this database, so its transactions are the same ones that
          // runInTransaction in the parent class opens.
          _ticketThreadDAO = new TicketThreadDAO_Impl(this);
        }
        return _ticketThreadDAO;
      }
    }
  }

  @Override
  public TicketCommentDAO ticketCommentDAO() {
    if (_ticketCommentDAO != null) {
      return _ticketCommentDAO;
    } else {
      synchronized(this) {
        if(_ticketCommentDAO == null) {
          _ticketCommentDAO = new TicketCommentDAO_Impl(this);
        }
        return _ticketCommentDAO;
      }
    }
  }

  @Override
  public DepartmentDAO departmentDAO() {
    if (_departmentDAO != null) {
      return _departmentDAO;
    } else {
      synchronized(this) {
        if(_departmentDAO == null) {
          _departmentDAO = new DepartmentDAO_Impl(this);
        }
        return _departmentDAO;
      }
    }
  }
}
