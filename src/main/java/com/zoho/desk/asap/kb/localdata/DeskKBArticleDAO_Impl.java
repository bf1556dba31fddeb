/*
 * Stores knowledge-base article records in the SQLite table SolutionDetails and reads them back
 * through Room. Writes go through an insertion adapter, an update adapter and two shared delete
 * statements, and each write runs inside its own transaction on the one RoomDatabase. Each read
 * binds its arguments into a pooled query and steps through the cursor, copying every column into
 * a new KBArticleEntity. One DataConverter is shared by writes and reads, so author and tags are
 * stored as text and rebuilt from it. articlesSync keeps its body in the base class and gets a
 * transaction wrapped around it here.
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

import com.zoho.desk.asap.kb.entities.DataConverter;
import com.zoho.desk.asap.kb.entities.KBArticleEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO that gives each abstract operation of DeskKBArticleDAO its SQL and its binding code
 * against SolutionDetails. The write SQL, the bind positions and the column names read by the
 * queries must all use the same 18 columns, so a schema change has to touch all three places.
 */
@SuppressWarnings("unchecked")
public final class DeskKBArticleDAO_Impl extends DeskKBArticleDAO {
  /**
   * The one database handle passed in at construction. Every transaction, query and shared
   * statement in this class runs against it, and the adapters are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE SQL together with the binding for one entity. insertKBArticle
   * passes it a single entity and insertKBArticles passes it a whole list, so both methods use the
   * same column order.
   */
  private final EntityInsertionAdapter<KBArticleEntity> __insertionAdapterOfKBArticleEntity;

  /**
   * The only converter instance. fromAuthor and fromTags turn objects into stored text when
   * writing, and toAuthor and toTags turn that text back into objects when reading. If the text
   * format changes on one side, the other side must change with it.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Update adapter that finds a row by `_id`. Its handle call returns how many rows changed, and
   * updateKBArticle passes that count back to its caller.
   */
  private final EntityDeletionOrUpdateAdapter<KBArticleEntity> __updateAdapterOfKBArticleEntity;

  /**
   * Reusable DELETE statement with one category argument. deleteKBArticles(String) takes it with
   * acquire and gives it back with release after every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteKBArticles;

  /**
   * Reusable DELETE statement with no argument, used by the no-argument deleteKBArticles overload.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteKBArticles_1;

  /**
   * Only builds the adapter and statement objects and does no database work. Each object supplies
   * its SQL through createQuery and fills its placeholders through bind when a DAO method uses it.
   */
  public DeskKBArticleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKBArticleEntity = new EntityInsertionAdapter<KBArticleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that collides with an existing row on a primary or unique key
        // deletes that row and takes its place, so storing the same article again overwrites it.
        // nullif(?, 0) turns a bound row id of 0 into NULL. For example, rowId 0 is written as
        // NULL and rowId 12 is written as 12. If `_id` is an integer primary key, SQLite picks the
        // key itself for the NULL case.
        return "INSERT OR REPLACE INTO `SolutionDetails` (`_id`,`modifiedTime`,`solution`,`summary`,`disLikeVotes`,`createdTime`,`likeVotes`,`solutionId`,`solutionTitle`,`categoryId`,`likeOrDislike`,`localeId`,`permaLink`,`author`,`tags`,`webUrl`,`categoryName`,`rootCategoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KBArticleEntity value) {
        // Bind positions follow the column list in createQuery one for one: 1 is `_id`, 2 is
        // modifiedTime and so on up to 18, rootCategoryId. Adding or reordering a column means
        // renumbering every bind after it.
        stmt.bindLong(1, value.getRowId());
        // Each nullable string column uses the same pattern: a null getter value is bound as SQL
        // NULL. On Android, bindString rejects a null value with an exception, so this branch is
        // needed.
        if (value.getModifiedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModifiedTime());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        // The vote counts are bound with bindLong and have no null branch, so their values are
        // widened to long and written as they are.
        stmt.bindLong(5, value.getDislikeCount());
        if (value.getCreatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedTime());
        }
        stmt.bindLong(7, value.getLikeCount());
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryId());
        }
        // likeOrDislike is bound as a number in the same way as the counts, again with no null
        // branch.
        stmt.bindLong(11, value.getLikeOrDislike());
        if (value.getLocale() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocale());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPermalink());
        }
        final String _tmp;
        // The author object is stored as text made by the converter. If the converter returns
        // null, the column is set to NULL, and a later read passes that NULL back to toAuthor as
        // null.
        _tmp = __dataConverter.fromAuthor(value.getAuthor());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final String _tmp_1;
        // Tags go through the converter in the same way as author. The text produced here is what
        // toTags receives when the row is read back.
        _tmp_1 = __dataConverter.fromTags(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebUrl());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoryName());
        }
        if (value.getRootCategoryId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRootCategoryId());
        }
      }
    };
    this.__updateAdapterOfKBArticleEntity = new EntityDeletionOrUpdateAdapter<KBArticleEntity>(__db) {
      @Override
      public String createQuery() {
        // Writes all 18 columns, including `_id` itself, to the row whose `_id` equals the last
        // placeholder. OR REPLACE lets the update remove another row that the new values would
        // collide with on a unique key, instead of aborting.
        return "UPDATE OR REPLACE `SolutionDetails` SET `_id` = ?,`modifiedTime` = ?,`solution` = ?,`summary` = ?,`disLikeVotes` = ?,`createdTime` = ?,`likeVotes` = ?,`solutionId` = ?,`solutionTitle` = ?,`categoryId` = ?,`likeOrDislike` = ?,`localeId` = ?,`permaLink` = ?,`author` = ?,`tags` = ?,`webUrl` = ?,`categoryName` = ?,`rootCategoryId` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KBArticleEntity value) {
        // Positions 1 to 18 repeat the insert binding order exactly. Position 19 is the extra
        // WHERE argument.
        stmt.bindLong(1, value.getRowId());
        if (value.getModifiedTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModifiedTime());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSummary());
        }
        stmt.bindLong(5, value.getDislikeCount());
        if (value.getCreatedTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedTime());
        }
        stmt.bindLong(7, value.getLikeCount());
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryId());
        }
        stmt.bindLong(11, value.getLikeOrDislike());
        if (value.getLocale() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLocale());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPermalink());
        }
        final String _tmp;
        _tmp = __dataConverter.fromAuthor(value.getAuthor());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromTags(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWebUrl());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoryName());
        }
        if (value.getRootCategoryId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRootCategoryId());
        }
        // Position 19 binds the same row id as position 1, so the row that matches is the entity's
        // own and `_id` keeps its value. An entity whose row id matches no stored row changes
        // nothing, and handle then reports 0.
        stmt.bindLong(19, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteKBArticles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, `categoryId = NULL` is never true, so when deleteKBArticles receives a null
        // category it binds NULL and deletes no rows.
        final String _query = "DELETE FROM SolutionDetails WHERE categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteKBArticles_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in SolutionDetails is removed.
        final String _query = "DELETE FROM SolutionDetails";
        return _query;
      }
    };
  }

  // Runs the base class sync logic inside a single transaction.
  @Override
  public void articlesSync(final String categoryId, final ArrayList<KBArticleEntity> solutionResponses) {
    // If the base logic throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // every write made since beginTransaction, so a failed sync leaves the table as it was.
    __db.beginTransaction();
    try {
      // Any DAO call made from the base logic that opens its own transaction nests inside this
      // one. On Android, nested transactions commit only when this outer one ends after being
      // marked successful.
      super.articlesSync(categoryId, solutionResponses);
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so that the transaction is closed on every path, including exceptions.
      __db.endTransaction();
    }
  }

  /**
   * Stores one entity in its own transaction. An entity that collides on a key replaces the stored
   * row, as the INSERT OR REPLACE SQL specifies.
   */
  @Override
  public void insertKBArticle(final KBArticleEntity solutionResponse) {
    // Room checks here that the calling thread is not inside a suspending transaction before a
    // blocking transaction is opened on it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity with the insertion adapter's bind method and executes the insert once.
      __insertionAdapterOfKBArticleEntity.insert(solutionResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertKBArticles(final ArrayList<KBArticleEntity> solutionsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter walks the list in order. Two entities with the same key in one list leave only
      // the later one stored, because each insert replaces the row that collides with it.
      __insertionAdapterOfKBArticleEntity.insert(solutionsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateKBArticle(final KBArticleEntity updatedSolution) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Adding to 0 only yields handle's own count. handle binds through the update adapter's bind
      // method and runs the UPDATE.
      _total +=__updateAdapterOfKBArticleEntity.handle(updatedSolution);
      __db.setTransactionSuccessful();
      // The return sits inside try, so finally still runs endTransaction, which commits, before
      // the count reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKBArticles(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. Arguments bound here stay on it for
    // executeUpdateDelete below. The release in finally is what makes it reusable by the next
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKBArticles.acquire();
    int _argIndex = 1;
    // A null category is bound as NULL. As the SQL comment notes, that matches no row and the call
    // changes nothing.
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the affected row count, but the count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release happens after endTransaction so that the statement is given back only once the
      // transaction is closed, whether it committed or rolled back.
      __preparedStmtOfDeleteKBArticles.release(_stmt);
    }
  }

  @Override
  public void deleteKBArticles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKBArticles_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteKBArticles_1.release(_stmt);
    }
  }

  @Override
  public KBArticleEntity getKBArticle(final String articleId, final String locales) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE solutionId = ? AND localeId = ?";
    // Takes a pooled query object with 2 argument slots. The slot count must equal the number of
    // placeholders in _sql, and the object goes back to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments are bound as NULL, and `= NULL` is never true in SQL, so a null articleId or
    // locale makes the method return null.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 2;
    if (locales == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locales);
    }
    // Checked before the read, as in the write methods, so a blocking query does not run on a
    // thread inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal. The cursor therefore reads straight from the database and must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name. getColumnIndexOrThrow throws if a name is
      // missing from the result, so a table lacking a mapped column fails here instead of
      // returning partly filled entities.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final KBArticleEntity _result;
      // Only the first result row is read. If several rows share the same solutionId and localeId,
      // the one returned depends on SQLite's row order, because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new KBArticleEntity();
        final int _tmpRowId;
        // The row id is read as an int with no null check and stored with setRowId. This is the
        // value insert and update later bind as `_id`.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        // Text columns are checked with isNull first, so a NULL stored by the write path comes
        // back as Java null rather than through getString.
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _result.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        // Counts and likeOrDislike are read with getInt and have no null branch, matching how the
        // write path binds them with bindLong.
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _result.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _result.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _result.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        // Stored author text, or null for a NULL column, is turned back into an author object by
        // the same converter that produced the text on write.
        _result.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        // Tags are rebuilt from stored text in the same way. If the column is NULL, toTags
        // receives null.
        _result.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _result.setRootCategoryId(_tmpRootCategoryId);
      } else {
        // No row matched, so the caller receives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Placed in finally so the cursor is closed and the pooled query returned even when mapping
      // throws. After release, the query object must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public KBArticleEntity getKBArticleWithPermaLink(final String permaLink) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE permaLink = ?";
    // There is one placeholder, so the pooled query is taken with 1 slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null permaLink is bound as NULL, which never matches, so the method returns null.
    if (permaLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, permaLink);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-to-index lookup as the other reads. The result must contain all 18 column names
      // or the lookup throws.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final KBArticleEntity _result;
      // With several rows sharing a permaLink, only the first one in SQLite's order is mapped,
      // even across different locales.
      if (_cursor.moveToFirst()) {
        _result = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _result.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _result.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _result.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _result.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _result.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _result.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        // Author and tags pass through toAuthor and toTags, as in every read method, so all reads
        // rebuild these fields the same way.
        _result.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _result.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _result.setRootCategoryId(_tmpRootCategoryId);
      } else {
        // No row had this permaLink.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as getKBArticle: close the cursor, then return the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBArticleEntity> getKBArticles(final String categoryId, final String locale) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE categoryId = ? AND localeId = ?";
    // Two slots, for categoryId at position 1 and localeId at position 2, matching the placeholder
    // order in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    // Checked after binding and before the query, as in every read method.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      // The list is sized to the cursor's row count before the loop so it does not have to grow
      // while rows are added.
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. An empty
      // result skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final KBArticleEntity _item;
        // A fresh entity is created for each row, so the returned list holds separate objects
        // rather than one reused instance.
        _item = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        // Each row gets its own author object from toAuthor, built from that row's stored text.
        _item.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        // Rows are added in cursor order. Without ORDER BY, that order is whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on both the normal and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBArticleEntity> getRelatedArticles(final String articleId, final String term,
      final String locales) {
    // LIKE uses term exactly as given, so any wildcards must come from the caller. For example,
    // "%printer%" matches any text containing printer, while "printer" alone matches only a whole
    // value equal to it. SQLite's default LIKE ignores case for ASCII letters. `solutionId != ?`
    // also drops rows whose solutionId is NULL, because a comparison with NULL is never true.
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)  AND (localeId = ?)";
    // 5 slots: three LIKE placeholders for one term plus one for articleId and one for locale.
    // Every overload follows this rule of three per term plus two.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The same term is bound to positions 1, 2 and 3, one for each of summary, solution and
    // solutionTitle.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 4;
    // A null articleId makes `solutionId != NULL` never true, so the whole result is an empty
    // list.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 5;
    // The locale goes into the last slot. A null locale likewise yields an empty list.
    if (locales == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locales);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      // WHERE only filters rows, so a row matching several LIKE clauses still appears once in the
      // list.
      while(_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBArticleEntity> getRelatedArticles(final String articleId, final String term1,
      final String term2, final String locales) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ? OR summary LIKE ?  OR solution LIKE ? OR solutionTitle LIKE ?) AND (solutionId!= ?) AND (localeId = ?)";
    // 8 slots = 2 terms × 3 columns + articleId + locale.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // term1 fills positions 1 to 3, covering summary, solution and title in that order, and term2
    // fills positions 4 to 6 in the same column order.
    int _argIndex = 1;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 2;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 3;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 4;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 5;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 6;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 7;
    // Position 7 excludes the current article. As in the one-term version, a null articleId
    // empties the result.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 8;
    // Position 8 is the locale filter.
    if (locales == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locales);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      // Each row that passes any term's clauses is mapped once into a new entity.
      while(_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      // Returns the filled list, which is empty when nothing matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBArticleEntity> getRelatedArticles(final String articleId, final String term1,
      final String term2, final String term3, final String locales) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?) AND (localeId = ?)";
    // 11 slots = 3 terms × 3 columns + 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    // term1 takes positions 1 to 3, term2 positions 4 to 6 and term3 positions 7 to 9, each spread
    // over summary, solution and title.
    int _argIndex = 1;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 2;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 3;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 4;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 5;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 6;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 7;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 8;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 9;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 10;
    // Position 10 is the article to leave out of the results.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 11;
    // Position 11 is the locale. A null value here makes the result empty.
    if (locales == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locales);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      // Mapping per row is identical to the other overloads, so an entity from any
      // related-articles query has the same fields filled.
      while(_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBArticleEntity> getRelatedArticles(final String articleId, final String term1,
      final String term2, final String term3, final String term4, final String locales) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)  AND (localeId = ?)";
    // 14 slots = 4 terms × 3 columns + 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 14);
    int _argIndex = 1;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 2;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 3;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 4;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 5;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 6;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 7;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 8;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 9;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 10;
    if (term4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term4);
    }
    _argIndex = 11;
    if (term4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term4);
    }
    _argIndex = 12;
    if (term4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term4);
    }
    _argIndex = 13;
    // Position 13 is the article to exclude.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 14;
    // Position 14 is the locale.
    if (locales == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locales);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      // Each matching row becomes one new entity, added in cursor order.
      while(_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      // Empty rather than null when no row matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBArticleEntity> getRelatedArticles(final String articleId, final String term1,
      final String term2, final String term3, final String term4, final String term5,
      final String locales) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ? or summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (solutionId!= ?)  AND (localeId = ?)";
    // 17 slots = 5 terms × 3 columns + 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 17);
    int _argIndex = 1;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 2;
    if (term1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term1);
    }
    _argIndex = 3;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 4;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 5;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 6;
    if (term2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term2);
    }
    _argIndex = 7;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 8;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 9;
    if (term3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term3);
    }
    _argIndex = 10;
    if (term4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term4);
    }
    _argIndex = 11;
    if (term4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term4);
    }
    _argIndex = 12;
    if (term4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term4);
    }
    _argIndex = 13;
    if (term5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term5);
    }
    _argIndex = 14;
    if (term5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term5);
    }
    _argIndex = 15;
    if (term5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term5);
    }
    _argIndex = 16;
    // Position 16 is the article to exclude. Null makes the result empty.
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 17;
    // Position 17 is the locale.
    if (locales == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locales);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      // Same row walk as the other list queries. Every row is mapped in full, including the
      // converted author and tags.
      while(_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      // Returns the collected list, empty when nothing matched.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<KBArticleEntity> searchArticles(final String term, final String locales) {
    final String _sql = "SELECT * FROM SolutionDetails WHERE (summary LIKE ?  or solution LIKE ? or solutionTitle LIKE ?) AND (localeId = ?)";
    // 4 slots: term three times, then the locale.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // term is bound unchanged to the summary, solution and title placeholders, so wildcards such
    // as % must already be in it.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 2;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 4;
    // A null locale binds NULL, and `localeId = NULL` never matches, so the list is empty.
    if (locales == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locales);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDislikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "disLikeVotes");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeVotes");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionTitle");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfLikeOrDislike = CursorUtil.getColumnIndexOrThrow(_cursor, "likeOrDislike");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permaLink");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfRootCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootCategoryId");
      final List<KBArticleEntity> _result = new ArrayList<KBArticleEntity>(_cursor.getCount());
      // Each row is mapped once even when term matches more than one of its three columns.
      while(_cursor.moveToNext()) {
        final KBArticleEntity _item;
        _item = new KBArticleEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        _item.setAnswer(_tmpAnswer);
        final String _tmpSummary;
        if (_cursor.isNull(_cursorIndexOfSummary)) {
          _tmpSummary = null;
        } else {
          _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
        }
        _item.setSummary(_tmpSummary);
        final int _tmpDislikeCount;
        _tmpDislikeCount = _cursor.getInt(_cursorIndexOfDislikeCount);
        _item.setDislikeCount(_tmpDislikeCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLikeOrDislike;
        _tmpLikeOrDislike = _cursor.getInt(_cursorIndexOfLikeOrDislike);
        _item.setLikeOrDislike(_tmpLikeOrDislike);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        _item.setLocale(_tmpLocale);
        final String _tmpPermalink;
        if (_cursor.isNull(_cursorIndexOfPermalink)) {
          _tmpPermalink = null;
        } else {
          _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
        }
        _item.setPermalink(_tmpPermalink);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(__dataConverter.toAuthor(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(__dataConverter.toTags(_tmp_1));
        final String _tmpWebUrl;
        if (_cursor.isNull(_cursorIndexOfWebUrl)) {
          _tmpWebUrl = null;
        } else {
          _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        }
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpRootCategoryId;
        if (_cursor.isNull(_cursorIndexOfRootCategoryId)) {
          _tmpRootCategoryId = null;
        } else {
          _tmpRootCategoryId = _cursor.getString(_cursorIndexOfRootCategoryId);
        }
        _item.setRootCategoryId(_tmpRootCategoryId);
        _result.add(_item);
      }
      // The list follows SQLite's row order, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no converter supplied from outside. The
   * DataConverter it uses is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
