/*
 * Stores, reads and deletes ticket comment rows in the DeskTicketComment table of a Room database,
 * mapping the twelve properties of a TicketCommentEntity to twelve columns. Each write goes
 * through an insert adapter, an update adapter or a shared delete statement, and runs inside its
 * own transaction that is marked successful only after the statement finishes, so a thrown
 * exception makes endTransaction roll it back. Each read binds its key, runs the query through
 * DBUtil, looks up the column indexes by name and copies every row into a new entity, closing the
 * cursor and releasing the pooled query in a finally block. ticketCommentsSync wraps the inherited
 * TicketCommentDAO logic in one transaction so that all of its steps commit together. The delete
 * statements are built once in the constructor and reused by acquiring them before each call and
 * releasing them afterwards.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketCommentDAO_Impl extends TicketCommentDAO {
  // Database that every statement, query and transaction in this DAO runs against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by both insertTicketComment and
  // insertTicketComments.
  private final EntityInsertionAdapter<TicketCommentEntity> __insertionAdapterOfTicketCommentEntity;

  // Builds and binds the UPDATE statement used by updateTicketComment, which finds its row by _id.
  private final EntityDeletionOrUpdateAdapter<TicketCommentEntity> __updateAdapterOfTicketCommentEntity;

  // Shared statement that deletes the comments of one ticket; used by
  // deleteTicketComments(String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketComments;

  // Shared statement that deletes every comment; the _1 suffix tells it apart from the ticketId
  // variant, and it is used by deleteTicketComments().
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketComments_1;

  // Shared statement that deletes a single comment by its commentId; used by deleteTicketComment.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketComment;

  public TicketCommentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketCommentEntity = new EntityInsertionAdapter<TicketCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a rowId of 0 as NULL rather than 0. An entity with rowId 0 is
        // therefore inserted with NULL in _id, while rowId 7 is written as 7 and, under OR
        // REPLACE, replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `DeskTicketComment` (`_id`,`commenterId`,`content`,`commentId`,`commentedTime`,`direction`,`modifiedTime`,`type`,`ticketId`,`commenterName`,`commenterPhotoURL`,`attachment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketCommentEntity value) {
        // Parameter indexes are 1-based and follow the column order in the query above: _id,
        // commenterId, content, commentId, and so on through attachment.
        stmt.bindLong(1, value.getRowId());
        // bindString is never called with null. Each null property is bound as SQL NULL through
        // bindNull instead, and the same pattern repeats for every string column.
        if (value.getCommenterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommenterId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        // The entity's id property is written to the commentId column, and rowId goes to _id.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getCommentedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommentedTime());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirection());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModifiedTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTicketId());
        }
        if (value.getCommenterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommenterName());
        }
        if (value.getCommenterPhotoURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCommenterPhotoURL());
        }
        // The attachments are held as one string and stored in the attachment column.
        if (value.getAttachmentsString() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAttachmentsString());
        }
      }
    };
    this.__updateAdapterOfTicketCommentEntity = new EntityDeletionOrUpdateAdapter<TicketCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is set, _id included. Because the WHERE key is bound from the same rowId,
        // _id is rewritten to its own value. OR REPLACE settles any uniqueness conflict the new
        // values cause by removing the conflicting row.
        return "UPDATE OR REPLACE `DeskTicketComment` SET `_id` = ?,`commenterId` = ?,`content` = ?,`commentId` = ?,`commentedTime` = ?,`direction` = ?,`modifiedTime` = ?,`type` = ?,`ticketId` = ?,`commenterName` = ?,`commenterPhotoURL` = ?,`attachment` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketCommentEntity value) {
        // The bindings match the insert adapter, except that rowId is bound directly with no
        // nullif. A rowId of 0 therefore targets the row whose _id is 0.
        stmt.bindLong(1, value.getRowId());
        if (value.getCommenterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCommenterId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getCommentedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCommentedTime());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDirection());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModifiedTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTicketId());
        }
        if (value.getCommenterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommenterName());
        }
        if (value.getCommenterPhotoURL() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCommenterPhotoURL());
        }
        if (value.getAttachmentsString() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAttachmentsString());
        }
        // The 13th parameter is the WHERE key. It repeats parameter 1, so the update only touches
        // the row that already has this rowId.
        stmt.bindLong(13, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteTicketComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If the bound ticketId is NULL, ticketId = NULL is never true in SQL, so nothing is
        // deleted.
        final String _query = "DELETE FROM DeskTicketComment WHERE ticketId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTicketComments_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this statement empties the whole table.
        final String _query = "DELETE FROM DeskTicketComment";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTicketComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskTicketComment WHERE commentId= ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteTicketComment(final String commentId) {
    // Throws if called from inside one of the database's suspending (coroutine) transactions,
    // because this blocking call would run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is shared across calls. It must be released in the finally block below, or
    // later acquires cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketComment.acquire();
    int _argIndex = 1;
    // A null commentId is bound as NULL. The comparison then matches no row, so the call deletes
    // nothing and does not throw.
    if (commentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commentId);
    }
    // The transaction is marked successful only after executeUpdateDelete returns. If the delete
    // throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, so it goes back for reuse whether or
      // not the delete succeeded.
      __preparedStmtOfDeleteTicketComment.release(_stmt);
    }
  }

  // Removes every comment whose ticketId equals the argument. It follows the same acquire, bind,
  // transact and release order as deleteTicketComment.
  @Override
  public void deleteTicketComments(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketComments.acquire();
    int _argIndex = 1;
    if (ticketId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ticketId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketComments.release(_stmt);
    }
  }

  // Returns the comment with the given commentId, or null when none exists.
  @Override
  public TicketCommentEntity getTicketComment(final String commentId) {
    final String _sql = "SELECT * FROM DeskTicketComment WHERE commentId = ?";
    // Takes a pooled query with one argument slot. It is handed back by release() in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, not copied first, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are resolved by name once, before any row is read. If a column is
      // missing from the result, this throws at once instead of reading the wrong column.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCommenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterPhotoURL");
      final int _cursorIndexOfAttachmentsString = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final TicketCommentEntity _result;
      // Only the first matching row is used. If several rows share the commentId, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new TicketCommentEntity();
        // The _id column is read with getInt, so the row id comes back as an int even though it is
        // bound as a long.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpCommenterId;
        // isNull is checked before getString so that a SQL NULL always becomes a Java null. The
        // same check guards every string column below.
        if (_cursor.isNull(_cursorIndexOfCommenterId)) {
          _tmpCommenterId = null;
        } else {
          _tmpCommenterId = _cursor.getString(_cursorIndexOfCommenterId);
        }
        _result.setCommenterId(_tmpCommenterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _result.setContent(_tmpContent);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCommentedTime;
        if (_cursor.isNull(_cursorIndexOfCommentedTime)) {
          _tmpCommentedTime = null;
        } else {
          _tmpCommentedTime = _cursor.getString(_cursorIndexOfCommentedTime);
        }
        _result.setCommentedTime(_tmpCommentedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _result.setDirection(_tmpDirection);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _result.setTicketId(_tmpTicketId);
        final String _tmpCommenterName;
        if (_cursor.isNull(_cursorIndexOfCommenterName)) {
          _tmpCommenterName = null;
        } else {
          _tmpCommenterName = _cursor.getString(_cursorIndexOfCommenterName);
        }
        _result.setCommenterName(_tmpCommenterName);
        final String _tmpCommenterPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCommenterPhotoURL)) {
          _tmpCommenterPhotoURL = null;
        } else {
          _tmpCommenterPhotoURL = _cursor.getString(_cursorIndexOfCommenterPhotoURL);
        }
        _result.setCommenterPhotoURL(_tmpCommenterPhotoURL);
        final String _tmpAttachmentsString;
        if (_cursor.isNull(_cursorIndexOfAttachmentsString)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _cursor.getString(_cursorIndexOfAttachmentsString);
        }
        _result.setAttachmentsString(_tmpAttachmentsString);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every comment whose ticketId equals the argument. There is no ORDER BY, so the row
  // order is whatever SQLite returns.
  @Override
  public List<TicketCommentEntity> getTicketComments(final String ticketId) {
    final String _sql = "SELECT * FROM DeskTicketComment WHERE ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ticketId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCommenterId = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfCommentedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "commentedTime");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfCommenterName = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterName");
      final int _cursorIndexOfCommenterPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "commenterPhotoURL");
      final int _cursorIndexOfAttachmentsString = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      // The list is sized from the row count. When nothing matches, the result is an empty list,
      // never null.
      final List<TicketCommentEntity> _result = new ArrayList<TicketCommentEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final TicketCommentEntity _item;
        _item = new TicketCommentEntity();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpCommenterId;
        if (_cursor.isNull(_cursorIndexOfCommenterId)) {
          _tmpCommenterId = null;
        } else {
          _tmpCommenterId = _cursor.getString(_cursorIndexOfCommenterId);
        }
        _item.setCommenterId(_tmpCommenterId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        _item.setContent(_tmpContent);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCommentedTime;
        if (_cursor.isNull(_cursorIndexOfCommentedTime)) {
          _tmpCommentedTime = null;
        } else {
          _tmpCommentedTime = _cursor.getString(_cursorIndexOfCommentedTime);
        }
        _item.setCommentedTime(_tmpCommentedTime);
        final String _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        }
        _item.setDirection(_tmpDirection);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpTicketId;
        if (_cursor.isNull(_cursorIndexOfTicketId)) {
          _tmpTicketId = null;
        } else {
          _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
        }
        _item.setTicketId(_tmpTicketId);
        final String _tmpCommenterName;
        if (_cursor.isNull(_cursorIndexOfCommenterName)) {
          _tmpCommenterName = null;
        } else {
          _tmpCommenterName = _cursor.getString(_cursorIndexOfCommenterName);
        }
        _item.setCommenterName(_tmpCommenterName);
        final String _tmpCommenterPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCommenterPhotoURL)) {
          _tmpCommenterPhotoURL = null;
        } else {
          _tmpCommenterPhotoURL = _cursor.getString(_cursorIndexOfCommenterPhotoURL);
        }
        _item.setCommenterPhotoURL(_tmpCommenterPhotoURL);
        final String _tmpAttachmentsString;
        if (_cursor.isNull(_cursorIndexOfAttachmentsString)) {
          _tmpAttachmentsString = null;
        } else {
          _tmpAttachmentsString = _cursor.getString(_cursorIndexOfAttachmentsString);
        }
        _item.setAttachmentsString(_tmpAttachmentsString);
        // Each row gets its own new entity, so the returned items share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts or replaces one comment inside its own transaction.
  @Override
  public void insertTicketComment(final TicketCommentEntity commentItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketCommentEntity.insert(commentItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTicketComments(final List<TicketCommentEntity> commentsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any row fails, none of them are kept.
      __insertionAdapterOfTicketCommentEntity.insert(commentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs TicketCommentDAO's own ticketCommentsSync inside a single transaction, so the DAO calls
  // it makes commit or roll back together.
  @Override
  public void ticketCommentsSync(final String ticketId, final ArrayList<TicketCommentEntity> commentsList) {
    __db.beginTransaction();
    try {
      super.ticketCommentsSync(ticketId, commentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTicketComment(final TicketCommentEntity commentResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for the entity's rowId. If no row has that _id, nothing changes and
      // no row is inserted.
      __updateAdapterOfTicketCommentEntity.handle(commentResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every comment in the table. It binds nothing and otherwise follows the same
  // transaction and release order as the keyed deletes.
  @Override
  public void deleteTicketComments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketComments_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketComments_1.release(_stmt);
    }
  }

  // Returns an empty list because the comment columns need no type converters: each is bound with
  // bindString or bindLong, and read with getString or getInt.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
