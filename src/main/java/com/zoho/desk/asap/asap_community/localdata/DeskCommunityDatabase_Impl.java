/*
 * Implements DeskCommunityDatabase on Room. It builds the SQLite open helper, whose callbacks
 * create, drop, open and validate the three community tables, and it sets up the invalidation
 * tracker that lets Flowable queries emit again. It also hands out one lazily built instance of
 * each DAO. Room calls createOpenHelper and createInvalidationTracker while the database is being
 * built. When the database opens, the callback stores the connection in mDatabase and starts
 * invalidation tracking before any registered callbacks run. Both DAOs are built on this same
 * database, so they read and write the same tables.
 */
package com.zoho.desk.asap.asap_community.localdata;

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
public final class DeskCommunityDatabase_Impl extends DeskCommunityDatabase {
  // volatile so that a DAO published by one thread is seen fully constructed by the others in the
  // double-checked locking below.
  private volatile DeskCommunityCategoryDAO _deskCommunityCategoryDAO;

  private volatile ZDPCommunityTopicDAO _deskTopicDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 has to match the @Database version. RoomOpenHelper checks that
    // version, and the identity hashes passed after the delegate, against what the database has
    // recorded to choose between creating, migrating or validating the tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Category counts are INTEGER NOT NULL and hold the ints produced by count(). The
        // autoincrement row id is separate from the server's categoryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskCommunityCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `name` TEXT, `parentId` TEXT, `isFollowing` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `photoUrl` TEXT, `lock` INTEGER NOT NULL, `permissions` TEXT, `forumCount` INTEGER NOT NULL, `postCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `description` TEXT)");
        // With this unique index, two rows cannot share a categoryId, so a repeated server id is
        // handled by whatever conflict strategy the DAO's insert uses.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityCategory_categoryId` ON `DeskCommunityCategory` (`categoryId`)");
        // Here topicId is NOT NULL, and counts such as commentCount, likeCount and viewCount are
        // stored as TEXT, unlike the category table's integer counts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskCommunityTopic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT NOT NULL, `subject` TEXT, `content` TEXT, `status` TEXT, `createdTime` TEXT, `isFollowing` INTEGER NOT NULL, `followersCount` TEXT, `isVoted` INTEGER NOT NULL, `categoryId` TEXT, `commentCount` TEXT, `likeCount` TEXT, `viewCount` TEXT, `type` TEXT, `isDraft` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `webUrl` TEXT, `label` TEXT, `latestCommentTime` TEXT, `lastCommenter` TEXT, `bestCommentId` TEXT, `tag` TEXT, `attachments` TEXT, `notifyMe` INTEGER NOT NULL, `creator` TEXT, `isDetailsFetched` INTEGER NOT NULL, `isSticky` INTEGER NOT NULL, `ticketMeta` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityTopic_topicId` ON `DeskCommunityTopic` (`topicId`)");
        // Here id is the last column. Schema validation matches columns by name, so the order does
        // not affect it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeskCommunityTopicComment` (`attachments` TEXT, `content` TEXT, `createdTime` TEXT, `creator` TEXT, `commentId` TEXT, `modifiedTime` TEXT, `status` TEXT, `topicId` TEXT, `parentCommentId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // commentId is nullable, and a SQLite unique index allows several NULLs, so the index only
        // prevents repeats of a non-null commentId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeskCommunityTopicComment_commentId` ON `DeskCommunityTopicComment` (`commentId`)");
        // The master table keeps the schema identity hash in one fixed row. RoomOpenHelper reads
        // it on later opens to tell whether the schema still matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e66b7c6cbcd879e97505b112d3c0c26')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes all three tables so they can be recreated. After the drop, every registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `DeskCommunityCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskCommunityTopic`");
        _db.execSQL("DROP TABLE IF EXISTS `DeskCommunityTopicComment`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks get onCreate only when the tables are first made, which is after
        // createAllTables has run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and invalidation tracking is set up before the callbacks run.
        // This way any query a callback makes uses this connection and is seen by the tracker.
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
        // Clears Room's FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the schema each entity expects, reads the actual table with TableInfo.read, and
        // compares them one table at a time. The first mismatch returns a failed result whose
        // message shows both the expected and the found schema, and RoomOpenHelper then refuses
        // the open.
        final HashMap<String, TableInfo.Column> _columnsDeskCommunityCategory = new HashMap<String, TableInfo.Column>(13);
        // The Column arguments are name, SQL type, not-null flag, primary key position, default
        // value and origin. For example, id is INTEGER, not null, and the first key column, while
        // every other column has position 0.
        _columnsDeskCommunityCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("followerCount", new TableInfo.Column("followerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("forumCount", new TableInfo.Column("forumCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("postCount", new TableInfo.Column("postCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskCommunityCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskCommunityCategory = new HashSet<TableInfo.Index>(1);
        // Must match the index created above: unique, on categoryId, ascending.
        _indicesDeskCommunityCategory.add(new TableInfo.Index("index_DeskCommunityCategory_categoryId", true, Arrays.asList("categoryId"), Arrays.asList("ASC")));
        final TableInfo _infoDeskCommunityCategory = new TableInfo("DeskCommunityCategory", _columnsDeskCommunityCategory, _foreignKeysDeskCommunityCategory, _indicesDeskCommunityCategory);
        final TableInfo _existingDeskCommunityCategory = TableInfo.read(_db, "DeskCommunityCategory");
        // TableInfo equality covers columns, foreign keys and indices. Any change to a CREATE
        // statement above therefore needs the same change here, or every open fails validation.
        if (! _infoDeskCommunityCategory.equals(_existingDeskCommunityCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "DeskCommunityCategory(com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity).\n"
                  + " Expected:\n" + _infoDeskCommunityCategory + "\n"
                  + " Found:\n" + _existingDeskCommunityCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsDeskCommunityTopic = new HashMap<String, TableInfo.Column>(28);
        _columnsDeskCommunityTopic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Apart from id, topicId is the only TEXT column marked not null, which mirrors its NOT
        // NULL in the CREATE statement.
        _columnsDeskCommunityTopic.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("followersCount", new TableInfo.Column("followersCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("isVoted", new TableInfo.Column("isVoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("commentCount", new TableInfo.Column("commentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("likeCount", new TableInfo.Column("likeCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("viewCount", new TableInfo.Column("viewCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("isDraft", new TableInfo.Column("isDraft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("webUrl", new TableInfo.Column("webUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("latestCommentTime", new TableInfo.Column("latestCommentTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("lastCommenter", new TableInfo.Column("lastCommenter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("bestCommentId", new TableInfo.Column("bestCommentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("notifyMe", new TableInfo.Column("notifyMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("isDetailsFetched", new TableInfo.Column("isDetailsFetched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("isSticky", new TableInfo.Column("isSticky", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopic.put("ticketMeta", new TableInfo.Column("ticketMeta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskCommunityTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskCommunityTopic = new HashSet<TableInfo.Index>(1);
        _indicesDeskCommunityTopic.add(new TableInfo.Index("index_DeskCommunityTopic_topicId", true, Arrays.asList("topicId"), Arrays.asList("ASC")));
        final TableInfo _infoDeskCommunityTopic = new TableInfo("DeskCommunityTopic", _columnsDeskCommunityTopic, _foreignKeysDeskCommunityTopic, _indicesDeskCommunityTopic);
        final TableInfo _existingDeskCommunityTopic = TableInfo.read(_db, "DeskCommunityTopic");
        if (! _infoDeskCommunityTopic.equals(_existingDeskCommunityTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "DeskCommunityTopic(com.zoho.desk.asap.asap_community.entities.TopicEntity).\n"
                  + " Expected:\n" + _infoDeskCommunityTopic + "\n"
                  + " Found:\n" + _existingDeskCommunityTopic);
        }
        // In the comment table no column except id is not null, so rows may lack a topicId, a
        // commentId or a parentCommentId.
        final HashMap<String, TableInfo.Column> _columnsDeskCommunityTopicComment = new HashMap<String, TableInfo.Column>(10);
        _columnsDeskCommunityTopicComment.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("createdTime", new TableInfo.Column("createdTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("commentId", new TableInfo.Column("commentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("modifiedTime", new TableInfo.Column("modifiedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("parentCommentId", new TableInfo.Column("parentCommentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeskCommunityTopicComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeskCommunityTopicComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeskCommunityTopicComment = new HashSet<TableInfo.Index>(1);
        _indicesDeskCommunityTopicComment.add(new TableInfo.Index("index_DeskCommunityTopicComment_commentId", true, Arrays.asList("commentId"), Arrays.asList("ASC")));
        final TableInfo _infoDeskCommunityTopicComment = new TableInfo("DeskCommunityTopicComment", _columnsDeskCommunityTopicComment, _foreignKeysDeskCommunityTopicComment, _indicesDeskCommunityTopicComment);
        final TableInfo _existingDeskCommunityTopicComment = TableInfo.read(_db, "DeskCommunityTopicComment");
        if (! _infoDeskCommunityTopicComment.equals(_existingDeskCommunityTopicComment)) {
          return new RoomOpenHelper.ValidationResult(false, "DeskCommunityTopicComment(com.zoho.desk.asap.asap_community.entities.TopicCommentEntity).\n"
                  + " Expected:\n" + _infoDeskCommunityTopicComment + "\n"
                  + " Found:\n" + _existingDeskCommunityTopicComment);
        }
        // Reached only when all three tables match what their entities expect.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8e66b7c6cbcd879e97505b112d3c0c26", "473f7ff448861d188a08e75d97e00a09");
    // configuration.name is null when the database is built with the in-memory builder that
    // getInMemoryDatabase uses, so the helper opens an in-memory SQLite database with no file
    // behind it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration. The helper runs the callback above when a
    // database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The tracker watches only the
    // three named tables, and a write to any of them notifies observers such as the Flowable
    // category queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeskCommunityCategory","DeskCommunityTopic","DeskCommunityTopicComment");
  }

  @Override
  public void clearAllTables() {
    // Room's thread check runs first. The three deletes then share one transaction, so either all
    // three tables are emptied or none are.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DeskCommunityCategory`");
      _db.execSQL("DELETE FROM `DeskCommunityTopic`");
      _db.execSQL("DELETE FROM `DeskCommunityTopicComment`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits if setTransactionSuccessful was reached and rolls back otherwise.
      // The checkpoint and VACUUM that follow run in both cases to reclaim space.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs. Room checks this
    // list against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeskCommunityCategoryDAO.class, DeskCommunityCategoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZDPCommunityTopicDAO.class, ZDPCommunityTopicDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because the schema defines no auto-migration specs; getAutoMigrations below likewise
    // returns no migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public DeskCommunityCategoryDAO deskCommunityCategoryDAO() {
    // Double-checked locking: the unlocked read handles the usual case once the DAO exists. The
    // second check inside synchronized(this) stops two threads from each building a DAO.
    if (_deskCommunityCategoryDAO != null) {
      return _deskCommunityCategoryDAO;
    } else {
      synchronized(this) {
        if(_deskCommunityCategoryDAO == null) {
          _deskCommunityCategoryDAO = new DeskCommunityCategoryDAO_Impl(this);
        }
        return _deskCommunityCategoryDAO;
      }
    }
  }

  @Override
  public ZDPCommunityTopicDAO deskTopicDAO() {
    // Uses the same pattern as the category DAO with its own field. Both getters lock on this
    // database object.
    if (_deskTopicDAO != null) {
      return _deskTopicDAO;
    } else {
      synchronized(this) {
        if(_deskTopicDAO == null) {
          _deskTopicDAO = new ZDPCommunityTopicDAO_Impl(this);
        }
        return _deskTopicDAO;
      }
    }
  }
}
