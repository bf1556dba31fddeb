/*
 * Room's concrete implementation of DeskArticleAttachmentsDAO, holding one insertion adapter and
 * two reusable delete statements built against the given database. Each write runs inside its own
 * transaction, and articleAttachmentsSync opens an outer transaction so its delete and insert
 * commit or roll back together. The read binds articleId and locale, maps each cursor row to a new
 * KBArticleAttachmentEntity by column name, and closes the cursor and releases the pooled query in
 * a finally block.
 */
package com.zoho.desk.asap.kb.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.kb.entities.KBArticleAttachmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeskArticleAttachmentsDAO_Impl extends DeskArticleAttachmentsDAO {
  // Database used for every transaction, statement compilation and query in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KBArticleAttachmentEntity> __insertionAdapterOfKBArticleAttachmentEntity;

  // Compiled once and reused across calls; each acquire is paired with a release in a finally
  // block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteArticleAttachments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllArticleAttachments;

  public DeskArticleAttachmentsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKBArticleAttachmentEntity = new EntityInsertionAdapter<KBArticleAttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a row id of 0 as NULL instead of 0, e.g. getRowId() 0 binds NULL
        // while 7 binds 7; OR REPLACE deletes any existing row that conflicts on a unique key
        // before inserting.
        return "INSERT OR REPLACE INTO `ArticleAttachments` (`_id`,`size`,`name`,`attachmentId`,`articleId`,`localeId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KBArticleAttachmentEntity value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getSize());
        // Parameter positions follow the column list in the insert; null strings go through
        // bindNull because Android's bindString rejects null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getArticleId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArticleId());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocale());
        }
      }
    };
    this.__preparedStmtOfDeleteArticleAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ArticleAttachments WHERE articleId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllArticleAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ArticleAttachments";
        return _query;
      }
    };
  }

  // Room queries this for the type converters the DAO needs; none are used here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void articleAttachmentsSync(final String articleId,
      final ArrayList<KBArticleAttachmentEntity> attachments) {
    // The inner delete and insert join this transaction; setTransactionSuccessful is only reached
    // if both finish, so a failing insert also undoes the delete.
    __db.beginTransaction();
    try {
      super.articleAttachmentsSync(articleId, attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteArticleAttachments(final String articleId) {
    // Room check that rejects this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleAttachments.acquire();
    int _argIndex = 1;
    // A null articleId binds NULL, and since articleId = NULL is never true in SQL, nothing is
    // deleted.
    if (articleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, articleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArticleAttachments.release(_stmt);
    }
  }

  @Override
  public List<KBArticleAttachmentEntity> getArticleAttchments(final String articleId,
      final String locale) {
    final String _sql = "SELECT * FROM ArticleAttachments WHERE articleId=? AND localeId =?";
    // Borrows a pooled query with two arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    _argIndex = 2;
    // A null locale binds NULL, which makes localeId = NULL false for every row, so the result is
    // empty.
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentId");
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "localeId");
      // Sized to the row count; when no rows match, the method returns an empty list, not null.
      final List<KBArticleAttachmentEntity> _result = new ArrayList<KBArticleAttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KBArticleAttachmentEntity _item;
        _item = new KBArticleAttachmentEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final long _tmpSize;
        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        _item.setSize(_tmpSize);
        final String _tmpName;
        // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpArticleId;
        if (_cursor.isNull(_cursorIndexOfArticleId)) {
          _tmpArticleId = null;
        } else {
          _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        }
        _item.setArticleId(_tmpArticleId);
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
      // Runs even if mapping throws, so the cursor is always closed and the pooled query returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertArticleAttachments(final ArrayList<KBArticleAttachmentEntity> attachments) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: a failure on any row rolls back the rows this call
    // already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKBArticleAttachmentEntity.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteArticleAttachments() {
    __db.assertNotSuspendingTransaction();
    // Removes every attachment row across all articles and locales.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllArticleAttachments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllArticleAttachments.release(_stmt);
    }
  }
}
