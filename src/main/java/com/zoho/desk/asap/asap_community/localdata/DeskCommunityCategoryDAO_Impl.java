/*
 * Stores and queries community category rows in the DeskCommunityCategory table through Room.
 * Writes go through two statement adapters and a shared delete statement, all built once in the
 * constructor and reused, and each write runs in a transaction so a failure leaves the table as it
 * was. Reads bind the category id, run the SQL, and turn each cursor row into an entity with one
 * private converter; the Flowable forms rerun the same query whenever the table changes.
 * Categories form a tree through parentId, with roots holding NULL there.
 */
package com.zoho.desk.asap.asap_community.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskCommunityCategoryDAO_Impl extends DeskCommunityCategoryDAO {
  // The database every statement and transaction here runs on; the adapters are built on this same
  // instance.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and binds each entity into it; both insert methods share
  // it.
  private final EntityInsertionAdapter<CommunityCategoryEntity> __insertionAdapterOfCommunityCategoryEntity;

  // Updates a row chosen by its row id, not by categoryId.
  private final EntityDeletionOrUpdateAdapter<CommunityCategoryEntity> __updateAdapterOfCommunityCategoryEntity;

  // Reusable delete of the whole table; it must be acquired before use and released afterwards, as
  // deleteCommunityCategories does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCommunityCategories;

  public DeskCommunityCategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunityCategoryEntity = new EntityInsertionAdapter<CommunityCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a row id of 0 into NULL, so a new entity gets a fresh row id from SQLite.
        // OR REPLACE works with the unique index on categoryId: inserting categoryId c1 while row
        // 5 already holds c1 deletes row 5 and adds the new row under a new id, so saving the same
        // category twice leaves one row.
        return "INSERT OR REPLACE INTO `DeskCommunityCategory` (`id`,`categoryId`,`name`,`parentId`,`isFollowing`,`followerCount`,`photoUrl`,`lock`,`permissions`,`forumCount`,`postCount`,`commentCount`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityCategoryEntity value) {
        // Placeholders are bound in column order 1 to 13; rowId goes to 1, where nullif handles
        // the 0.
        stmt.bindLong(1, value.getRowId());
        // A null string gets bindNull because bindString does not accept null; every text column
        // below follows the same pattern.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getParentCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentCategoryId());
        }
        // Booleans are stored as 1 or 0, which the isFollowing = 1 and lock=0 queries below rely
        // on.
        final int _tmp = value.isFollowing() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Counts are bound as plain integers, 0 when the JSON had none.
        stmt.bindLong(6, value.getFollowersCount());
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoUrl());
        }
        final int _tmp_1 = value.isLocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The permission list becomes one text value, or NULL when the converter returns null.
        final String _tmp_2 = ListTypeConverter.saveList(value.getPermissions());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        stmt.bindLong(10, value.getForumCount());
        stmt.bindLong(11, value.getPostCount());
        stmt.bindLong(12, value.getCommentCount());
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
      }
    };
    this.__updateAdapterOfCommunityCategoryEntity = new EntityDeletionOrUpdateAdapter<CommunityCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included, and the row is found by the row id bound last.
        // With OR REPLACE, if the new categoryId already belongs to another row, that other row is
        // deleted so the unique index holds.
        return "UPDATE OR REPLACE `DeskCommunityCategory` SET `id` = ?,`categoryId` = ?,`name` = ?,`parentId` = ?,`isFollowing` = ?,`followerCount` = ?,`photoUrl` = ?,`lock` = ?,`permissions` = ?,`forumCount` = ?,`postCount` = ?,`commentCount` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunityCategoryEntity value) {
        // Columns 1 to 13 are bound exactly as for the insert; only placeholder 14 is extra.
        stmt.bindLong(1, value.getRowId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getParentCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentCategoryId());
        }
        final int _tmp = value.isFollowing() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getFollowersCount());
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhotoUrl());
        }
        final int _tmp_1 = value.isLocked() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final String _tmp_2 = ListTypeConverter.saveList(value.getPermissions());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        stmt.bindLong(10, value.getForumCount());
        stmt.bindLong(11, value.getPostCount());
        stmt.bindLong(12, value.getCommentCount());
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        // Placeholder 14 fills the WHERE clause; an entity whose rowId was never read back from
        // the table still holds 0 and matches no row, so nothing changes.
        stmt.bindLong(14, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteCommunityCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every category row, at every level, is removed.
        final String _query = "DELETE FROM DeskCommunityCategory";
        return _query;
      }
    };
  }

  @Override
  public void insertCommunityCategories(final List<CommunityCategoryEntity> entities) {
    // Room's check that this blocking call is not mixed with a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction: if any row fails, endTransaction runs without
    // setTransactionSuccessful and every row of this call is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommunityCategoryEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCommunityCategory(final CommunityCategoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even one entity gets a transaction, so the replace, which may delete a clashing row and
      // then insert, is atomic.
      __insertionAdapterOfCommunityCategoryEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategory(final CommunityCategoryEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but that count is dropped, so an update that matched
      // nothing passes silently.
      __updateAdapterOfCommunityCategoryEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void communityCategorySync(final ArrayList<CommunityCategoryEntity> entities) {
    __db.beginTransaction();
    try {
      // Whatever the base method writes commits together, and an exception from it rolls all of it
      // back.
      super.communityCategorySync(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkAndUpdateCommentsCount(final String categId, final Boolean isPost) {
    __db.beginTransaction();
    try {
      // The base method runs inside the transaction, so its changes to the table are committed or
      // undone as one unit.
      super.checkAndUpdateCommentsCount(categId, isPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void checkAndUpdateTopicsCount(final String categId, final Boolean isPost) {
    __db.beginTransaction();
    try {
      // Same wrapping as for comment counts; categId and isPost pass straight through to the base
      // method.
      super.checkAndUpdateTopicsCount(categId, isPost);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCommunityCategories() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally after it ends,
    // so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCommunityCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCommunityCategories.release(_stmt);
    }
  }

  @Override
  public String getCategoryName(final String categoryId) {
    // Returns null both when no row has this categoryId and when that row's name is NULL; callers
    // can't tell the two apart.
    final String _sql = "SELECT name FROM DeskCommunityCategory WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and categoryId = NULL is never true in SQL, so the answer is then
    // null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The cursor is closed and the pooled query released in finally, on every path out.
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public List<CommunityCategoryEntity> getCommunityCategories(final String categoryId) {
    // Direct children of categoryId, whatever their lock or post count; a null id matches nothing
    // because parentId = NULL is never true, so roots need getCommunityRootCategories.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count; no matching rows give an empty list, never null.
      final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<CommunityCategoryEntity>> getViewableCommunityCategoriesFlowable(final String categoryId) {
    // Only children with postCount above 0; a child with 0 posts is left out.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // RxRoom watches the DeskCommunityCategory table and reruns call() after every change to it,
    // emitting a fresh list each time.
    return RxRoom.createFlowable(__db, false, new String[]{"DeskCommunityCategory"}, new Callable<List<CommunityCategoryEntity>>() {
      @Override
      public List<CommunityCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommunityCategoryEntity _item;
            _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query serves every emission, so it is released only when this callable is
      // collected as garbage, not after the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CommunityCategoryEntity> getViewableCommunityCategories(final String categoryId) {
    // Same filter as the Flowable form, but read once on the calling thread.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND postCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommunityCategoryEntity> getCommunityRootCategories() {
    // Roots are rows with NULL parentId; IS NULL is needed since = NULL matches nothing.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommunityCategoryEntity> getViewableCommunityRootCategories() {
    // Roots with at least one post: roots A with postCount 3 and B with postCount 0 give [A].
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<CommunityCategoryEntity>> getViewableCommunityRootCategoriesFlowable() {
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId IS NULL AND postCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The whole table is watched, so a change to any row, root or not, re-emits the root list.
    return RxRoom.createFlowable(__db, false, new String[]{"DeskCommunityCategory"}, new Callable<List<CommunityCategoryEntity>>() {
      @Override
      public List<CommunityCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CommunityCategoryEntity _item;
            _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CommunityCategoryEntity> getPublicCommunityCategories(final String categoryId) {
    // lock=0 keeps only unlocked children, whatever their post count.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE parentId = ? AND lock=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CommunityCategoryEntity> _result = new ArrayList<CommunityCategoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunityCategoryEntity _item;
        _item = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommunityCategoryEntity getCommunityCategory(final String categoryId) {
    // At most one row can match because categoryId has a unique index; with none, null is
    // returned.
    final String _sql = "SELECT * FROM DeskCommunityCategory WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CommunityCategoryEntity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(_cursor);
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
  public List<String> getFollowingCommunityCategories() {
    // Ids of followed categories at every level; a row with NULL categoryId would add a null
    // entry.
    final String _sql = "SELECT categoryId FROM DeskCommunityCategory WHERE isFollowing = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountOfCategory(final String categoryId) {
    // COUNT(*) always yields one row, so a category with no children gives 0.
    final String _sql = "SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountOfPublicCategory(final String categoryId) {
    // Counts unlocked children whose permission text contains POST; SQLite's LIKE ignores ASCII
    // case, so post or Post match as well, and so does any longer name containing POST.
    final String _sql = "SELECT COUNT(*) from DeskCommunityCategory WHERE parentId = ? AND lock=0 AND permissions LIKE '%POST%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getUnlockedCategories() {
    // Counts second-level categories that are unlocked and have POST, only under roots that are
    // also unlocked with POST; roots themselves are not counted. Example: unlocked root A with
    // POST has children B (unlocked, POST) and C (locked), and locked root D has child E
    // (unlocked, POST); the result is 1, for B. GLOB, unlike the LIKE above, is case-sensitive.
    final String _sql = " SELECT count(*) FROM DeskCommunityCategory WHERE parentId IN  ( SELECT categoryId FROM DeskCommunityCategory WHERE parentId IS NULL  AND lock = 0 AND permissions GLOB '*POST*'  ) AND lock = 0 AND permissions GLOB '*POST*' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills an entity from the cursor's current row. Each column is looked up by name, and a column
  // the cursor lacks (index -1) leaves that field at its default; every caller here uses SELECT *,
  // so all columns are present.
  private CommunityCategoryEntity __entityCursorConverter_comZohoDeskAsapAsapCommunityEntitiesCommunityCategoryEntity(final Cursor cursor) {
    // Column id holds the entity's rowId, while column categoryId holds its id.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(cursor, "parentId");
    final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndex(cursor, "isFollowing");
    final int _cursorIndexOfFollowerCount = CursorUtil.getColumnIndex(cursor, "followerCount");
    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndex(cursor, "photoUrl");
    final int _cursorIndexOfLock = CursorUtil.getColumnIndex(cursor, "lock");
    final int _cursorIndexOfPermissions = CursorUtil.getColumnIndex(cursor, "permissions");
    final int _cursorIndexOfForumCount = CursorUtil.getColumnIndex(cursor, "forumCount");
    final int _cursorIndexOfPostCount = CursorUtil.getColumnIndex(cursor, "postCount");
    final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndex(cursor, "commentCount");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final CommunityCategoryEntity _entity = new CommunityCategoryEntity();
    if (_cursorIndexOfId != -1) {
      _entity.setRowId(cursor.getInt(_cursorIndexOfId));
    }
    if (_cursorIndexOfCategoryId != -1) {
      final String _tmpCategoryId;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
      }
      _entity.setId(_tmpCategoryId);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfParentId != -1) {
      final String _tmpParentId;
      if (cursor.isNull(_cursorIndexOfParentId)) {
        _tmpParentId = null;
      } else {
        _tmpParentId = cursor.getString(_cursorIndexOfParentId);
      }
      _entity.setParentCategoryId(_tmpParentId);
    }
    if (_cursorIndexOfIsFollowing != -1) {
      final int _tmpIsFollowing = cursor.getInt(_cursorIndexOfIsFollowing);
      // Any nonzero value reads back as true, for isFollowing here and for lock below.
      _entity.setFollowing(_tmpIsFollowing != 0);
    }
    if (_cursorIndexOfFollowerCount != -1) {
      _entity.setFollowersCount(cursor.getInt(_cursorIndexOfFollowerCount));
    }
    if (_cursorIndexOfPhotoUrl != -1) {
      final String _tmpPhotoUrl;
      if (cursor.isNull(_cursorIndexOfPhotoUrl)) {
        _tmpPhotoUrl = null;
      } else {
        _tmpPhotoUrl = cursor.getString(_cursorIndexOfPhotoUrl);
      }
      _entity.setPhotoUrl(_tmpPhotoUrl);
    }
    if (_cursorIndexOfLock != -1) {
      final int _tmpLock = cursor.getInt(_cursorIndexOfLock);
      _entity.setLocked(_tmpLock != 0);
    }
    if (_cursorIndexOfPermissions != -1) {
      final String _tmpPermissions;
      if (cursor.isNull(_cursorIndexOfPermissions)) {
        _tmpPermissions = null;
      } else {
        _tmpPermissions = cursor.getString(_cursorIndexOfPermissions);
      }
      // The stored text goes back through ListTypeConverter.restoreList; permission has no column,
      // so it is always null on entities built here.
      _entity.setPermissions(ListTypeConverter.restoreList(_tmpPermissions));
    }
    if (_cursorIndexOfForumCount != -1) {
      _entity.setForumCount(cursor.getInt(_cursorIndexOfForumCount));
    }
    if (_cursorIndexOfPostCount != -1) {
      _entity.setPostCount(cursor.getInt(_cursorIndexOfPostCount));
    }
    if (_cursorIndexOfCommentCount != -1) {
      _entity.setCommentCount(cursor.getInt(_cursorIndexOfCommentCount));
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _entity.setDescription(_tmpDescription);
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter instances need to be supplied to this DAO; ListTypeConverter is called through
    // its class.
    return Collections.emptyList();
  }
}
