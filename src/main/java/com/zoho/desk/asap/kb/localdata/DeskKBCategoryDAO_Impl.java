/*
 * Stores knowledge-base category entities in the KBCategoryDetails table of an Android Room
 * database and reads them back. Writes go through three entity adapters (insert-or-replace, delete
 * by `_id`, update by `_id`) and two reusable delete statements, each run inside its own
 * transaction that commits only if the statement finishes without throwing. Reads bind their
 * arguments to a pooled query, walk the cursor and copy all thirteen columns into new entities,
 * then close the cursor and return the query to its pool in a finally block. Two methods instead
 * run superclass logic inside a transaction. The state shared across calls is the database handle
 * and the statement objects built once in the constructor.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends the abstract DAO and supplies SQL for its abstract methods; two of its concrete methods
 * are overridden only to wrap them in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskKBCategoryDAO_Impl extends DeskKBCategoryDAO {
  // Database used by every statement, cursor and transaction here; the adapters are built against
  // this same instance, so a transaction begun on it also covers their statements.
  private final RoomDatabase __db;

  // Reusable insert statement plus the binding that copies one entity's fields into its thirteen
  // placeholders; insertKBCategories uses it.
  private final EntityInsertionAdapter<KBCategoryEntitiy> __insertionAdapterOfKBCategoryEntitiy;

  // Delete statement keyed only on the entity's row id; no other field of the entity affects which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<KBCategoryEntitiy> __deletionAdapterOfKBCategoryEntitiy;

  // Update statement that rewrites every column of the row whose `_id` equals the entity's row id.
  private final EntityDeletionOrUpdateAdapter<KBCategoryEntitiy> __updateAdapterOfKBCategoryEntitiy;

  // Parameterless statement behind deleteKBCategories(), which clears the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteKBCategories;

  // Statement behind deleteKBCategories(String), filtered on rootCategId; the suffix only keeps it
  // apart from the field for the other overload.
  private final SharedSQLiteStatement __preparedStmtOfDeleteKBCategories_1;

  // Only builds the statement holders; nothing is sent to the database here, because each holder
  // supplies its SQL text to be compiled when it is first acquired.
  public DeskKBCategoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKBCategoryEntitiy = new EntityInsertionAdapter<KBCategoryEntitiy>(__db) {
      @Override
      public String createQuery() {
        // The nullif turns a row id of 0 into NULL, so an entity whose row id was never set is
        // written with a NULL key instead of key 0; a nonzero row id such as 7 is written as given
        // and, through OR REPLACE, replaces any existing row that conflicts with it.
        return "INSERT OR REPLACE INTO `KBCategoryDetails` (`_id`,`categoryId`,`parentCategoryId`,`title`,`departmentId`,`articlesCount`,`logoUrl`,`description`,`translatedName`,`sectionsCount`,`rootCategId`,`position`,`locale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KBCategoryEntitiy value) {
        // Bind positions must follow the column order in the INSERT text exactly: 1 is `_id`, 4 is
        // `title` (filled from the name property) and 12 is `position`.
        stmt.bindLong(1, value.getRowId());
        // Each nullable string takes the bindNull path because bindString cannot take null; the
        // same pattern repeats for every text column below.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getParentCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepartmentId());
        }
        // The article count is a String on the entity and is bound as text, so the column holds
        // whatever string the entity carries rather than a number.
        if (value.getArticlesCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArticlesCount());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogoUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // The translated name sits in its own column beside `title`; the two search queries below
        // match against both of them.
        if (value.getTranslatedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTranslatedName());
        }
        if (value.getSectionsCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionsCount());
        }
        // A null root id is written as SQL NULL, which is exactly what getKBRootCategories selects
        // with IS NULL.
        if (value.getRootCategId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRootCategId());
        }
        // Position is a primitive int and is bound directly with no null branch; the read queries
        // sort by this column.
        stmt.bindLong(12, value.getPosition());
        if (value.getLocale() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocale());
        }
      }
    };
    // Room's handleMultiple runs this statement once per entity in the list passed to
    // deleteKBCategories.
    this.__deletionAdapterOfKBCategoryEntitiy = new EntityDeletionOrUpdateAdapter<KBCategoryEntitiy>(__db) {
      @Override
      public String createQuery() {
        // Matching only on `_id` means two entities with the same category id but different row
        // ids delete different rows.
        return "DELETE FROM `KBCategoryDetails` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KBCategoryEntitiy value) {
        // Only the row id is bound; an entity whose row id is 0 deletes nothing unless a row with
        // `_id` 0 happens to exist.
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfKBCategoryEntitiy = new EntityDeletionOrUpdateAdapter<KBCategoryEntitiy>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw out of the statement; inside
        // updateKBCategories that exception skips setTransactionSuccessful, so the whole batch is
        // rolled back.
        return "UPDATE OR ABORT `KBCategoryDetails` SET `_id` = ?,`categoryId` = ?,`parentCategoryId` = ?,`title` = ?,`departmentId` = ?,`articlesCount` = ?,`logoUrl` = ?,`description` = ?,`translatedName` = ?,`sectionsCount` = ?,`rootCategId` = ?,`position` = ?,`locale` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KBCategoryEntitiy value) {
        // Position 1 sets `_id` to the same row id that position 14 matches in the WHERE clause,
        // so an update never moves a row to a new key.
        stmt.bindLong(1, value.getRowId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getParentCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getParentCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepartmentId());
        }
        if (value.getArticlesCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArticlesCount());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogoUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        // Positions 2 to 13 mirror the insert binding one for one, so a change to the column list
        // must be made in both adapters.
        if (value.getTranslatedName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTranslatedName());
        }
        if (value.getSectionsCount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionsCount());
        }
        if (value.getRootCategId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRootCategId());
        }
        stmt.bindLong(12, value.getPosition());
        if (value.getLocale() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLocale());
        }
        // The 14th placeholder is the WHERE key; if no row has this `_id` the statement changes
        // nothing and raises no error.
        stmt.bindLong(14, value.getRowId());
      }
    };
    // Shared statement: acquire hands out the compiled statement, and release must follow so the
    // next call can reuse it.
    this.__preparedStmtOfDeleteKBCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so running it removes every category in every locale.
        final String _query = "DELETE FROM KBCategoryDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKBCategories_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose rootCategId is NULL never satisfy `=` and therefore survive this delete
        // whatever value is bound.
        final String _query = "DELETE FROM KBCategoryDetails WHERE rootCategId=?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps directly to a String or int on the entity, so
  // no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteKBCategories(final ArrayList<KBCategoryEntitiy> entitiesToDelete) {
    // Room's guard against blocking database access from inside a suspending transaction; it runs
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handleMultiple is discarded, so callers cannot tell
      // how many entities were actually found.
      __deletionAdapterOfKBCategoryEntitiy.handleMultiple(entitiesToDelete);
      // Reached only if every delete returned normally; otherwise endTransaction in the finally
      // block rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KBCategoryEntitiy> getAllKBCategories() {
    final String _sql = "SELECT * FROM KBCategoryDetails";
    // Takes a pooled query object sized for zero arguments; it must be released in the finally
    // block below to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied and the null passes no cancellation signal, so the
    // query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop; if any column were missing,
      // getColumnIndexOrThrow would throw before a single row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      // The entity's name property is read from the `title` column, matching the insert binding at
      // position 4.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
      final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
      final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // Presized from the row count; an empty table yields an empty list, never null.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      // Each pass builds one fresh entity, so the returned objects share no state with each other
      // or with the cursor.
      while(_cursor.moveToNext()) {
        final KBCategoryEntitiy _item;
        _item = new KBCategoryEntitiy();
        final int _tmpRowId;
        // The row id is read with getInt, so a key above the int range would not fit; reading it
        // back lets later update and delete calls target this exact row.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        // Checking isNull before getString keeps SQL NULL as Java null for every text column in
        // this loop.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpArticlesCount;
        if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
          _tmpArticlesCount = null;
        } else {
          _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
        }
        _item.setArticlesCount(_tmpArticlesCount);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTranslatedName;
        if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
          _tmpTranslatedName = null;
        } else {
          _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
        }
        _item.setTranslatedName(_tmpTranslatedName);
        final String _tmpSectionsCount;
        if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
          _tmpSectionsCount = null;
        } else {
          _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
        }
        _item.setSectionsCount(_tmpSectionsCount);
        final String _tmpRootCategId;
        if (_cursor.isNull(_cursorIndexOfRootCategId)) {
          _tmpRootCategId = null;
        } else {
          _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
        }
        _item.setRootCategId(_tmpRootCategId);
        final int _tmpPosition;
        // Position is read with getInt, so a NULL stored in the column comes back as 0 rather than
        // null.
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query sit in finally so they run even if mapping a
      // row throws; the cursor is closed before its query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBCategoryEntitiy> getKBCategories(final String catgId, final String locale) {
    // Unlike the cursor-based reads, this path does not call assertNotSuspendingTransaction before
    // starting.
    __db.beginTransaction();
    try {
      // The superclass result is committed and then returned; an exception from it skips the
      // commit, rolls back in finally and propagates to the caller.
      final List<KBCategoryEntitiy> _result = super.getKBCategories(catgId, locale);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KBCategoryEntitiy> getKBCategoriesUnderRoot(final String catgId) {
    __db.beginTransaction();
    try {
      final List<KBCategoryEntitiy> _result = super.getKBCategoriesUnderRoot(catgId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KBCategoryEntitiy> getKBCategoriesUnderRootCateg(final String rootCategId) {
    // Rows are sorted by position, so stored positions 3, 1, 2 come back in the order 1, 2, 3;
    // ties have no defined order.
    final String _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId = ?  ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and `rootCategId = NULL` is never true in SQL, so it returns an
    // empty list; root categories are read with getKBRootCategories instead.
    if (rootCategId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootCategId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without an explicit transaction; the cursor is read to the end before anything is
    // returned, so the list does not change after this call.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
      final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
      final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // Row mapping here is identical to getAllKBCategories; only the WHERE clause and ordering
      // differ.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KBCategoryEntitiy _item;
        _item = new KBCategoryEntitiy();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpArticlesCount;
        if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
          _tmpArticlesCount = null;
        } else {
          _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
        }
        _item.setArticlesCount(_tmpArticlesCount);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTranslatedName;
        if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
          _tmpTranslatedName = null;
        } else {
          _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
        }
        _item.setTranslatedName(_tmpTranslatedName);
        final String _tmpSectionsCount;
        if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
          _tmpSectionsCount = null;
        } else {
          _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
        }
        _item.setSectionsCount(_tmpSectionsCount);
        final String _tmpRootCategId;
        if (_cursor.isNull(_cursorIndexOfRootCategId)) {
          _tmpRootCategId = null;
        } else {
          _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
        }
        _item.setRootCategId(_tmpRootCategId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      // Returns the filled list, which is empty when no row has the given root id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBCategoryEntitiy> getKBChildCategories(final String parentCategId,
      final String locale) {
    // A row must match both the parent id and the locale, so the same parent in another locale is
    // excluded.
    final String _sql = "SELECT * FROM KBCategoryDetails WHERE parentCategoryId = ? AND locale = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null parent or a null locale binds NULL and compares as unknown, so either one yields an
    // empty list.
    if (parentCategId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentCategId);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is the parent id and
    // 2 the locale.
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
      final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
      final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // Presized from the matching row count; the loop below repeats the same column-to-field
      // mapping as the other reads.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KBCategoryEntitiy _item;
        _item = new KBCategoryEntitiy();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpArticlesCount;
        if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
          _tmpArticlesCount = null;
        } else {
          _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
        }
        _item.setArticlesCount(_tmpArticlesCount);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTranslatedName;
        if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
          _tmpTranslatedName = null;
        } else {
          _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
        }
        _item.setTranslatedName(_tmpTranslatedName);
        final String _tmpSectionsCount;
        if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
          _tmpSectionsCount = null;
        } else {
          _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
        }
        _item.setSectionsCount(_tmpSectionsCount);
        final String _tmpRootCategId;
        if (_cursor.isNull(_cursorIndexOfRootCategId)) {
          _tmpRootCategId = null;
        } else {
          _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
        }
        _item.setRootCategId(_tmpRootCategId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      // The children come back in position order, ready to be listed beneath their parent.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBCategoryEntitiy> getKBRootCategories() {
    // IS NULL is used because `= ?` can never match a NULL root id; this overload returns roots
    // from all locales mixed together, sorted by position.
    final String _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId IS NULL  ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
      final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
      final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // Same mapping as the other reads; each returned entity has a null root id because of the
      // filter.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KBCategoryEntitiy _item;
        _item = new KBCategoryEntitiy();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpArticlesCount;
        if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
          _tmpArticlesCount = null;
        } else {
          _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
        }
        _item.setArticlesCount(_tmpArticlesCount);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTranslatedName;
        if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
          _tmpTranslatedName = null;
        } else {
          _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
        }
        _item.setTranslatedName(_tmpTranslatedName);
        final String _tmpSectionsCount;
        if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
          _tmpSectionsCount = null;
        } else {
          _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
        }
        _item.setSectionsCount(_tmpSectionsCount);
        final String _tmpRootCategId;
        if (_cursor.isNull(_cursorIndexOfRootCategId)) {
          _tmpRootCategId = null;
        } else {
          _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
        }
        _item.setRootCategId(_tmpRootCategId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      // Roots from different locales may share position values, so their relative order in this
      // list is not defined.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getParentCategId(final String categId) {
    // Reads the rootCategId column, not parentCategoryId, of the row whose categoryId matches.
    final String _sql = "SELECT rootCategId FROM KBCategoryDetails WHERE categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so no row matches and the method returns null.
    if (categId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; if several rows share the category id, for example one per
      // locale, which one is read is not defined because there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        // Index 0 is safe because the query selects a single column.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // No matching row gives null, the same value a root category with a NULL rootCategId
        // gives, so callers cannot tell those two cases apart.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertKBCategories(final ArrayList<KBCategoryEntitiy> categoryResponses) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert-or-replace statement once per entity, so an entity whose row id already
      // exists overwrites that row instead of failing.
      __insertionAdapterOfKBCategoryEntitiy.insert(categoryResponses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<KBCategoryEntitiy> searchKBChildCategories(final String searchString,
      final String locale) {
    // The search string is passed to LIKE unchanged and no wildcards are added: "net" matches only
    // a title that is exactly "net", while "%net%" also matches "Network"; SQLite's LIKE ignores
    // ASCII case by default.
    final String _sql = "SELECT * FROM KBCategoryDetails WHERE (title LIKE ? OR translatedName like ?) AND (parentCategoryId IS NOT NULL) AND (locale = ?) ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The same search string fills both the title and translatedName placeholders, so a match in
    // either column is enough.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 2;
    // With a null search string both LIKE tests evaluate to NULL, so no row is returned.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    // The locale placeholder is third; a null locale also empties the result.
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    // As in the other reads, the guard runs only after all arguments are bound, just before the
    // query executes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
      final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
      final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // Same mapping as the other reads; every returned entity has a non-null parent id because of
      // the IS NOT NULL filter.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KBCategoryEntitiy _item;
        _item = new KBCategoryEntitiy();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpArticlesCount;
        if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
          _tmpArticlesCount = null;
        } else {
          _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
        }
        _item.setArticlesCount(_tmpArticlesCount);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTranslatedName;
        if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
          _tmpTranslatedName = null;
        } else {
          _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
        }
        _item.setTranslatedName(_tmpTranslatedName);
        final String _tmpSectionsCount;
        if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
          _tmpSectionsCount = null;
        } else {
          _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
        }
        _item.setSectionsCount(_tmpSectionsCount);
        final String _tmpRootCategId;
        if (_cursor.isNull(_cursorIndexOfRootCategId)) {
          _tmpRootCategId = null;
        } else {
          _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
        }
        _item.setRootCategId(_tmpRootCategId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      // Matches come back sorted by position, so results under different parents are interleaved
      // by their position values.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBCategoryEntitiy> searchKBParentCategories(final String searchString,
      final String locale) {
    // Mirror image of searchKBChildCategories: it matches only rows with no parent id, using the
    // same unescaped LIKE on title and translatedName.
    final String _sql = "SELECT * FROM KBCategoryDetails WHERE (title LIKE ? OR translatedName LIKE ?) AND (parentCategoryId IS NULL) AND (locale = ?) ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The search string is bound at positions 1 and 2; a null value makes both LIKE tests NULL and
    // the result empty.
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    _argIndex = 2;
    if (searchString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchString);
    }
    // Position 3 is the locale, so a match in the title of another locale's row is not returned.
    _argIndex = 3;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
      final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
      final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // Presized from the number of matching rows; the per-row mapping below repeats the one used
      // in every read.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KBCategoryEntitiy _item;
        _item = new KBCategoryEntitiy();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpArticlesCount;
        if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
          _tmpArticlesCount = null;
        } else {
          _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
        }
        _item.setArticlesCount(_tmpArticlesCount);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTranslatedName;
        if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
          _tmpTranslatedName = null;
        } else {
          _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
        }
        _item.setTranslatedName(_tmpTranslatedName);
        final String _tmpSectionsCount;
        if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
          _tmpSectionsCount = null;
        } else {
          _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
        }
        _item.setSectionsCount(_tmpSectionsCount);
        final String _tmpRootCategId;
        if (_cursor.isNull(_cursorIndexOfRootCategId)) {
          _tmpRootCategId = null;
        } else {
          _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
        }
        _item.setRootCategId(_tmpRootCategId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      // Returns the parent-level matches; the list is empty rather than null when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateKBCategories(final ArrayList<KBCategoryEntitiy> entitiesToUpdate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded; an abort from any single update throws and rolls
      // back the whole list.
      __updateAdapterOfKBCategoryEntitiy.handleMultiple(entitiesToUpdate);
      // Commit is marked only after every entity in the list has been processed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKBCategories() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other call reuses it in between.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKBCategories.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not passed on to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement goes back
      // even when the delete throws.
      __preparedStmtOfDeleteKBCategories.release(_stmt);
    }
  }

  @Override
  public void deleteKBCategories(final String categId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKBCategories_1.acquire();
    int _argIndex = 1;
    // A null id binds NULL, the comparison is never true and nothing is deleted.
    if (categId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categId);
    }
    // Arguments are bound before the transaction opens; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The filtered statement is released in finally so a later call with another root id can
      // acquire and rebind it.
      __preparedStmtOfDeleteKBCategories_1.release(_stmt);
    }
  }

  @Override
  public List<KBCategoryEntitiy> getKBRootCategories(final String locale) {
    final String _sql = "SELECT * FROM KBCategoryDetails WHERE rootCategId IS NULL  AND locale = ? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null locale binds NULL, so `locale = ?` never matches and the list comes back empty.
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfArticlesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "articlesCount");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTranslatedName = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedName");
      final int _cursorIndexOfSectionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionsCount");
      final int _cursorIndexOfRootCategId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      // Presized from the row count; each row is mapped exactly as in the other read methods.
      final List<KBCategoryEntitiy> _result = new ArrayList<KBCategoryEntitiy>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final KBCategoryEntitiy _item;
        _item = new KBCategoryEntitiy();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpParentCategoryId;
        if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
          _tmpParentCategoryId = null;
        } else {
          _tmpParentCategoryId = _cursor.getString(_cursorIndexOfParentCategoryId);
        }
        _item.setParentCategoryId(_tmpParentCategoryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpArticlesCount;
        if (_cursor.isNull(_cursorIndexOfArticlesCount)) {
          _tmpArticlesCount = null;
        } else {
          _tmpArticlesCount = _cursor.getString(_cursorIndexOfArticlesCount);
        }
        _item.setArticlesCount(_tmpArticlesCount);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpTranslatedName;
        if (_cursor.isNull(_cursorIndexOfTranslatedName)) {
          _tmpTranslatedName = null;
        } else {
          _tmpTranslatedName = _cursor.getString(_cursorIndexOfTranslatedName);
        }
        _item.setTranslatedName(_tmpTranslatedName);
        final String _tmpSectionsCount;
        if (_cursor.isNull(_cursorIndexOfSectionsCount)) {
          _tmpSectionsCount = null;
        } else {
          _tmpSectionsCount = _cursor.getString(_cursorIndexOfSectionsCount);
        }
        _item.setSectionsCount(_tmpSectionsCount);
        final String _tmpRootCategId;
        if (_cursor.isNull(_cursorIndexOfRootCategId)) {
          _tmpRootCategId = null;
        } else {
          _tmpRootCategId = _cursor.getString(_cursorIndexOfRootCategId);
        }
        _item.setRootCategId(_tmpRootCategId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        _result.add(_item);
      }
      // The roots come back in ascending position order; ties between equal positions have no
      // defined order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
