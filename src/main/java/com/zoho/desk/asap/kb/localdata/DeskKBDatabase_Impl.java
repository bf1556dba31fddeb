/*
 * Carries out the abstract DeskKBDatabase for Room. createOpenHelper supplies callbacks that
 * create the three tables with their unique indexes and stamp the schema identity. On open, they
 * check that the live tables match the entity definitions. createInvalidationTracker names the
 * tables that observers can follow, and clearAllTables empties them in one transaction. The three
 * DAO getters build each DAO once and hand back the same object afterwards. The schema text here
 * and in onValidateSchema has to agree column for column with the entity classes, or opening the
 * database fails validation.
 */
package com.zoho.desk.asap.kb.localdata;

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
public final class DeskKBDatabase_Impl extends DeskKBDatabase {
  // Built lazily by deskKBArticleDAO(); volatile, so a thread reading it outside the lock sees
  // either null or a fully constructed DAO.
  private volatile DeskKBArticleDAO _deskKBArticleDAO;

  // Holds the category DAO returned by deskKBDAO(), built the same lazy way.
  private volatile DeskKBCategoryDAO _deskKBDAO;

  private volatile DeskArticleAttachmentsDAO _deskArticleAttachmentsDAO;

  // Room calls this while building the database. The helper returned here is what getOpenHelper()
  // hands back later, for example in clearAllTables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) has to equal the version in @Database. RoomOpenHelper compares the two strings
    // passed after the delegate with the value stored in room_master_table on open; the first
    // equals the one written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolutionDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modifiedTime` TEXT, `solution` TEXT, `summary` TEXT, `disLikeVotes` INTEGER NOT NULL, `createdTime` TEXT, `likeVotes` INTEGER NOT NULL, `solutionId` TEXT, `solutionTitle` TEXT, `categoryId` TEXT, `likeOrDislike` INTEGER NOT NULL, `localeId` TEXT, `permaLink` TEXT, `author` TEXT, `tags` TEXT, `webUrl` TEXT, `categoryName` TEXT, `rootCategoryId` TEXT)");
        // onValidateSchema expects exactly this index name, index_<table>_<column>; renaming only
        // one side makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SolutionDetails_solutionId` ON `SolutionDetails` (`solutionId`)");
        // The Java field rootCategId keeps its own spelling as the column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KBCategoryDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `parentCategoryId` TEXT, `title` TEXT, `departmentId` TEXT, `articlesCount` TEXT, `logoUrl` TEXT, `description` TEXT, `translatedName` TEXT, `sectionsCount` TEXT, `rootCategId` TEXT, `position` INTEGER NOT NULL, `locale` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_KBCategoryDetails_categoryId` ON `KBCategoryDetails` (`categoryId`)");
        // size is INTEGER NOT NULL because the field is a long, so a missing size is stored as 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ArticleAttachments` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `size` INTEGER NOT NULL, `name` TEXT, `attachmentId` TEXT, `articleId` TEXT, `localeId` TEXT)");
        // Only attachmentId is indexed, so uniqueness ignores articleId and localeId. SQLite lets
        // a UNIQUE column hold several NULLs, so rows without an attachmentId never collide.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ArticleAttachments_attachmentId` ON `ArticleAttachments` (`attachmentId`)");
        // Room's bookkeeping table, created with the entity tables so the identity check on open
        // can read it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for that id even if the create step runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdb574fc391d0004c7d2eede5db9914b')");
      }

      // Drops the three entity tables, then tells each registered callback about a destructive
      // migration; the loop is skipped when mCallbacks is null.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SolutionDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `KBCategoryDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `ArticleAttachments`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new database and only forwards the event to the builder's
      // callbacks; nothing is seeded here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase's field before anything else uses it.
        mDatabase = _db;
        // Prepares the InvalidationTracker on this connection, which it needs before writes to the
        // tracked tables can reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migration steps run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: nothing is rebuilt after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table and compares it with the live table. The
      // first mismatch returns false, and Room then refuses to open the database, using the
      // Expected and Found text in its message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 18 is the column count; the 13 and 6 below do the same for the other tables.
        final HashMap<String, TableInfo.Column> _columnsSolutionDetails = new HashMap<String, TableInfo.Column>(18);
        // Arguments are name, SQL type, not-null flag, position in the primary key (1 for _id, 0
        // elsewhere), default value (none) and where the definition came from.
        _columnsSolutionDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("solution", new TableInfo.Column("solution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true because disLikeVotes is an int field; a String column such as modifiedTime passes
        // false.
        _columnsSolutionDetails.put("disLikeVotes", new TableInfo.Column("disLikeVotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("likeVotes", new TableInfo.Column("likeVotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // solutionId is nullable though unique, so only rows with a non-null id can collide in its
        // index.
        _columnsSolutionDetails.put("solutionId", new TableInfo.Column("solutionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("solutionTitle", new TableInfo.Column("solutionTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("likeOrDislike", new TableInfo.Column("likeOrDislike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("localeId", new TableInfo.Column("localeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("permaLink", new TableInfo.Column("permaLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolutionDetails.put("rootCategoryId", new TableInfo.Column("rootCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolutionDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolutionDetails = new HashSet<TableInfo.Index>(1);
        // Unique, ascending, on solutionId alone, matching the CREATE UNIQUE INDEX in
        // createAllTables.
        _indicesSolutionDetails.add(new TableInfo.Index("index_SolutionDetails_solutionId", true, Arrays.asList("solutionId"), Arrays.asList("ASC")));
        final TableInfo _infoSolutionDetails = new TableInfo("SolutionDetails", _columnsSolutionDetails, _foreignKeysSolutionDetails, _indicesSolutionDetails);
        // Reads the columns, foreign keys and indexes SQLite reports for the table as it exists
        // now.
        final TableInfo _existingSolutionDetails = TableInfo.read(_db, "SolutionDetails");
        // Any difference in a column's type, nullability or key position, or in an index, fails
        // this table, and the later tables are not checked.
        if (! _infoSolutionDetails.equals(_existingSolutionDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "SolutionDetails(com.zoho.desk.asap.kb.entities.KBArticleEntity).\n"
                  + " Expected:\n" + _infoSolutionDetails + "\n"
                  + " Found:\n" + _existingSolutionDetails);
        }
        // Same check for the category table, with 13 columns.
        final HashMap<String, TableInfo.Column> _columnsKBCategoryDetails = new HashMap<String, TableInfo.Column>(13);
        _columnsKBCategoryDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("parentCategoryId", new TableInfo.Column("parentCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("articlesCount", new TableInfo.Column("articlesCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("translatedName", new TableInfo.Column("translatedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("sectionsCount", new TableInfo.Column("sectionsCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("rootCategId", new TableInfo.Column("rootCategId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // position is the only NOT NULL column besides _id here, because it is the only int field.
        _columnsKBCategoryDetails.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKBCategoryDetails.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKBCategoryDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKBCategoryDetails = new HashSet<TableInfo.Index>(1);
        _indicesKBCategoryDetails.add(new TableInfo.Index("index_KBCategoryDetails_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        final TableInfo _infoKBCategoryDetails = new TableInfo("KBCategoryDetails", _columnsKBCategoryDetails, _foreignKeysKBCategoryDetails, _indicesKBCategoryDetails);
        final TableInfo _existingKBCategoryDetails = TableInfo.read(_db, "KBCategoryDetails");
        if (! _infoKBCategoryDetails.equals(_existingKBCategoryDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "KBCategoryDetails(com.zoho.desk.asap.kb.entities.KBCategoryEntitiy).\n"
                  + " Expected:\n" + _infoKBCategoryDetails + "\n"
                  + " Found:\n" + _existingKBCategoryDetails);
        }
        // Same check for the attachment table, with 6 columns.
        final HashMap<String, TableInfo.Column> _columnsArticleAttachments = new HashMap<String, TableInfo.Column>(6);
        _columnsArticleAttachments.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL, matching the long field.
        _columnsArticleAttachments.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleAttachments.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleAttachments.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleAttachments.put("articleId", new TableInfo.Column("articleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleAttachments.put("localeId", new TableInfo.Column("localeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleAttachments = new HashSet<TableInfo.Index>(1);
        _indicesArticleAttachments.add(new TableInfo.Index("index_ArticleAttachments_attachmentId", true, Arrays.asList("attachmentId"), Arrays.asList("ASC")));
        final TableInfo _infoArticleAttachments = new TableInfo("ArticleAttachments", _columnsArticleAttachments, _foreignKeysArticleAttachments, _indicesArticleAttachments);
        final TableInfo _existingArticleAttachments = TableInfo.read(_db, "ArticleAttachments");
        if (! _infoArticleAttachments.equals(_existingArticleAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "ArticleAttachments(com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity).\n"
                  + " Expected:\n" + _infoArticleAttachments + "\n"
                  + " Found:\n" + _existingArticleAttachments);
        }
        // Reached only when all three tables match; null because there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdb574fc391d0004c7d2eede5db9914b", "669189c6e162158073676d60ad571319");
    // configuration.name is null for a database from Room.inMemoryDatabaseBuilder, and an open
    // helper with no name keeps its SQLite database in memory only.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration; DeskKBDatabase sets none, so Room's
    // default framework factory is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the three tables whose changes observers can follow; a table missing from this list
  // cannot be observed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has an FTS shadow table, and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SolutionDetails","KBCategoryDetails","ArticleAttachments");
  }

  // Empties all three tables in one transaction but keeps their schema, then compacts the database
  // where SQLite allows it.
  @Override
  public void clearAllTables() {
    // The builder called allowMainThreadQueries, so this check lets main-thread calls through as
    // well.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through RoomDatabase so the invalidation tracker learns of the deletes when the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SolutionDetails`");
      _db.execSQL("DELETE FROM `KBCategoryDetails`");
      _db.execSQL("DELETE FROM `ArticleAttachments`");
      // Without this mark, endTransaction rolls back and none of the three deletes takes effect.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed even if a DELETE throws; it commits only
      // when marked successful.
      super.endTransaction();
      // The checkpoint's result cursor is closed at once; only the flush of the write-ahead log
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when this runs within an outer transaction
      // the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // that converter instances required from the builder were supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeskKBArticleDAO.class, DeskKBArticleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeskKBCategoryDAO.class, DeskKBCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeskArticleAttachmentsDAO.class, DeskArticleAttachmentsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty: the database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations; at version 1 there is no older schema to move from.
    return Arrays.asList();
  }

  // Double-checked creation: the volatile read returns the cached DAO without locking. The second
  // null check inside the lock stops two threads that both saw null from each building a DAO.
  @Override
  public DeskKBArticleDAO deskKBArticleDAO() {
    if (_deskKBArticleDAO != null) {
      return _deskKBArticleDAO;
    } else {
      // Locks on the database object itself, the same lock the other two getters use, so first
      // creations of different DAOs also wait for each other.
      synchronized(this) {
        if(_deskKBArticleDAO == null) {
          _deskKBArticleDAO = new DeskKBArticleDAO_Impl(this);
        }
        return _deskKBArticleDAO;
      }
    }
  }

  // deskKBDAO() yields the category DAO, created once with the same locking as deskKBArticleDAO().
  @Override
  public DeskKBCategoryDAO deskKBDAO() {
    if (_deskKBDAO != null) {
      return _deskKBDAO;
    } else {
      synchronized(this) {
        if(_deskKBDAO == null) {
          _deskKBDAO = new DeskKBCategoryDAO_Impl(this);
        }
        return _deskKBDAO;
      }
    }
  }

  // Attachment DAO, created once with the same pattern and lock.
  @Override
  public DeskArticleAttachmentsDAO deskArticleAttachmentsDAO() {
    if (_deskArticleAttachmentsDAO != null) {
      return _deskArticleAttachmentsDAO;
    } else {
      synchronized(this) {
        if(_deskArticleAttachmentsDAO == null) {
          _deskArticleAttachmentsDAO = new DeskArticleAttachmentsDAO_Impl(this);
        }
        return _deskArticleAttachmentsDAO;
      }
    }
  }
}
