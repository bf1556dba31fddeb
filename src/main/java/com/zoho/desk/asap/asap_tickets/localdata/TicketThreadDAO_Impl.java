/*
 * Reads and writes DeskTicketThread rows as TicketThreadEntity objects. The constructor builds
 * reusable insert, update and delete statements once. Each write method wraps its statement in a
 * transaction on the shared database, and the two queries turn cursor rows back into entities
 * through one private converter. Inserts and updates bind the same 16 values in column order, so a
 * new column needs matching changes in both bind methods, in the converter and in the schema of
 * the database class. These transactions nest inside any outer one, such as runInTransaction in
 * the database class.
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

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketThreadDAO_Impl extends TicketThreadDAO {
  // The database that every statement and transaction here runs on.
  private final RoomDatabase __db;

  // Built once and reused for single and list inserts.
  private final EntityInsertionAdapter<TicketThreadEntity> __insertionAdapterOfTicketThreadEntity;

  // Built once; it writes every column of the row found by _id.
  private final EntityDeletionOrUpdateAdapter<TicketThreadEntity> __updateAdapterOfTicketThreadEntity;

  // Two shared delete statements: this one for one ticket's threads, the next for the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketThreads;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketThreads_1;

  public TicketThreadDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketThreadEntity = new EntityInsertionAdapter<TicketThreadEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, so SQLite assigns the next _id, while any
        // other row id is written as given. OR REPLACE then deletes any row that clashes on _id or
        // on the unique threadId. For example, with a stored row of _id 5 and threadId "t1",
        // inserting rowId 0 and threadId "t1" leaves one row, whose _id is 6 if 5 was the largest
        // ever used.
        return "INSERT OR REPLACE INTO `DeskTicketThread` (`_id`,`ticketId`,`threadId`,`channel`,`direction`,`fromEmail`,`createdTime`,`responderId`,`responderPhotoURL`,`responderName`,`summary`,`content`,`attachment`,`isDraft`,`hasAttach`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketThreadEntity value) {
        // Position 1 is the row id, and the binding order below must follow the column list of the
        // query.
        stmt.bindLong(1, value.getRowId());
        if (value.getTicketId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          // The entity's id goes into the threadId column.
          stmt.bindString(3, value.getId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannel());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDirection());
        }
        if (value.getFromEmailAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromEmailAddress());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedTime());
        }
        if (value.getResponderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResponderId());
        }
        if (value.getResponderPhotoURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResponderPhotoURL());
        }
        if (value.getResponderName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResponderName());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSummary());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        if (value.getAttachmentsString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttachmentsString());
        }
        // Booleans are stored as 1 or 0, since SQLite has no boolean type.
        final int _tmp = value.isDraft() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1 = value.hasAttach() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
      }
    };
    this.__updateAdapterOfTicketThreadEntity = new EntityDeletionOrUpdateAdapter<TicketThreadEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is found by _id, and a row id of 0 matches nothing, so no row changes. OR
        // REPLACE means a threadId already held by another row deletes that other row.
        return "UPDATE OR REPLACE `DeskTicketThread` SET `_id` = ?,`ticketId` = ?,`threadId` = ?,`channel` = ?,`direction` = ?,`fromEmail` = ?,`createdTime` = ?,`responderId` = ?,`responderPhotoURL` = ?,`responderName` = ?,`summary` = ?,`content` = ?,`attachment` = ?,`isDraft` = ?,`hasAttach` = ?,`type` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketThreadEntity value) {
        stmt.bindLong(1, value.getRowId());
        if (value.getTicketId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannel());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDirection());
        }
        if (value.getFromEmailAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFromEmailAddress());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedTime());
        }
        if (value.getResponderId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResponderId());
        }
        if (value.getResponderPhotoURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getResponderPhotoURL());
        }
        if (value.getResponderName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getResponderName());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSummary());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        if (value.getAttachmentsString() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAttachmentsString());
        }
        final int _tmp = value.isDraft() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1 = value.hasAttach() ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getType());
        }
        // The WHERE value is the same row id as position 1, so _id itself never changes.
        stmt.bindLong(17, value.getRowId());
      }
    };
    this.__preparedStmtOfDeleteTicketThreads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskTicketThread WHERE ticketId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTicketThreads_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskTicketThread";
        return _query;
      }
    };
  }

  @Override
  public void insertTicketThread(final TicketThreadEntity comment) {
    // Room's guard that throws if this blocking call comes from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // This transaction joins an outer one when it is open, so the insert then commits only with
    // the outer transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTicketThreadEntity.insert(comment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTicketThreads(final List<TicketThreadEntity> threads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element rolls back every
      // element.
      __insertionAdapterOfTicketThreadEntity.insert(threads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateTicketThread(final TicketThreadEntity thread) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when the row id exists and 0 otherwise.
      _total +=__updateAdapterOfTicketThreadEntity.handle(thread);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void ticketThreadsSync(final String ticketId, final ArrayList<TicketThreadEntity> threadsList) {
    // Wraps the inherited sync logic so that all its steps commit together or not at all.
    __db.beginTransaction();
    try {
      super.ticketThreadsSync(ticketId, threadsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTicketThreads(final String ticketId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketThreads.acquire();
    int _argIndex = 1;
    // A null ticket id binds NULL, and ticketId = NULL is never true in SQL, so nothing is
    // deleted.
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
      // The statement goes back to its shared slot only after the transaction ends, whatever the
      // outcome.
      __preparedStmtOfDeleteTicketThreads.release(_stmt);
    }
  }

  @Override
  public void deleteTicketThreads() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketThreads_1.acquire();
    __db.beginTransaction();
    try {
      // Removes every thread of every ticket.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketThreads_1.release(_stmt);
    }
  }

  @Override
  public List<TicketThreadEntity> getTicketThreads(final String ticketId) {
    // There is no ORDER BY, so rows come in whatever order SQLite returns, and
    // getTicketConversations sorts them afterwards. A null ticket id gives an empty list.
    final String _sql = "SELECT * FROM DeskTicketThread WHERE ticketId = ?";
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
      // The list is sized to the cursor's row count.
      final List<TicketThreadEntity> _result = new ArrayList<TicketThreadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketThreadEntity _item;
        _item = __entityCursorConverter_comZohoDeskAsapAsapTicketsEntitiesTicketThreadEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if converting a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TicketThreadEntity getTicketThread(final String threadId) {
    final String _sql = "SELECT * FROM DeskTicketThread WHERE threadId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (threadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, threadId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TicketThreadEntity _result;
      // The unique threadId index allows only one row per non-null id, so the first row is the
      // only one. With no row, or with a null id, the result is null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZohoDeskAsapAsapTicketsEntitiesTicketThreadEntity(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private TicketThreadEntity __entityCursorConverter_comZohoDeskAsapAsapTicketsEntitiesTicketThreadEntity(
      final Cursor cursor) {
    // CursorUtil returns -1 for a column the cursor lacks, and the matching field then keeps the
    // entity's default instead of failing. The column positions are looked up again for every row.
    final int _cursorIndexOf_id = CursorUtil.getColumnIndex(cursor, "_id");
    final int _cursorIndexOfTicketId = CursorUtil.getColumnIndex(cursor, "ticketId");
    final int _cursorIndexOfThreadId = CursorUtil.getColumnIndex(cursor, "threadId");
    final int _cursorIndexOfChannel = CursorUtil.getColumnIndex(cursor, "channel");
    final int _cursorIndexOfDirection = CursorUtil.getColumnIndex(cursor, "direction");
    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndex(cursor, "fromEmail");
    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndex(cursor, "createdTime");
    final int _cursorIndexOfResponderId = CursorUtil.getColumnIndex(cursor, "responderId");
    final int _cursorIndexOfResponderPhotoURL = CursorUtil.getColumnIndex(cursor, "responderPhotoURL");
    final int _cursorIndexOfResponderName = CursorUtil.getColumnIndex(cursor, "responderName");
    final int _cursorIndexOfSummary = CursorUtil.getColumnIndex(cursor, "summary");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
    final int _cursorIndexOfAttachment = CursorUtil.getColumnIndex(cursor, "attachment");
    final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndex(cursor, "isDraft");
    final int _cursorIndexOfHasAttach = CursorUtil.getColumnIndex(cursor, "hasAttach");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final TicketThreadEntity _entity = new TicketThreadEntity();
    if (_cursorIndexOf_id != -1) {
      // _id is read as an int.
      _entity.setRowId(cursor.getInt(_cursorIndexOf_id));
    }
    if (_cursorIndexOfTicketId != -1) {
      final String _tmpTicketId;
      if (cursor.isNull(_cursorIndexOfTicketId)) {
        _tmpTicketId = null;
      } else {
        _tmpTicketId = cursor.getString(_cursorIndexOfTicketId);
      }
      _entity.setTicketId(_tmpTicketId);
    }
    if (_cursorIndexOfThreadId != -1) {
      final String _tmpThreadId;
      if (cursor.isNull(_cursorIndexOfThreadId)) {
        _tmpThreadId = null;
      } else {
        _tmpThreadId = cursor.getString(_cursorIndexOfThreadId);
      }
      // The threadId column goes back into the entity's id.
      _entity.setId(_tmpThreadId);
    }
    if (_cursorIndexOfChannel != -1) {
      final String _tmpChannel;
      if (cursor.isNull(_cursorIndexOfChannel)) {
        _tmpChannel = null;
      } else {
        _tmpChannel = cursor.getString(_cursorIndexOfChannel);
      }
      _entity.setChannel(_tmpChannel);
    }
    if (_cursorIndexOfDirection != -1) {
      final String _tmpDirection;
      if (cursor.isNull(_cursorIndexOfDirection)) {
        _tmpDirection = null;
      } else {
        _tmpDirection = cursor.getString(_cursorIndexOfDirection);
      }
      _entity.setDirection(_tmpDirection);
    }
    if (_cursorIndexOfFromEmail != -1) {
      final String _tmpFromEmail;
      if (cursor.isNull(_cursorIndexOfFromEmail)) {
        _tmpFromEmail = null;
      } else {
        _tmpFromEmail = cursor.getString(_cursorIndexOfFromEmail);
      }
      _entity.setFromEmailAddress(_tmpFromEmail);
    }
    if (_cursorIndexOfCreatedTime != -1) {
      final String _tmpCreatedTime;
      if (cursor.isNull(_cursorIndexOfCreatedTime)) {
        _tmpCreatedTime = null;
      } else {
        _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
      }
      _entity.setCreatedTime(_tmpCreatedTime);
    }
    if (_cursorIndexOfResponderId != -1) {
      final String _tmpResponderId;
      if (cursor.isNull(_cursorIndexOfResponderId)) {
        _tmpResponderId = null;
      } else {
        _tmpResponderId = cursor.getString(_cursorIndexOfResponderId);
      }
      _entity.setResponderId(_tmpResponderId);
    }
    if (_cursorIndexOfResponderPhotoURL != -1) {
      final String _tmpResponderPhotoURL;
      if (cursor.isNull(_cursorIndexOfResponderPhotoURL)) {
        _tmpResponderPhotoURL = null;
      } else {
        _tmpResponderPhotoURL = cursor.getString(_cursorIndexOfResponderPhotoURL);
      }
      _entity.setResponderPhotoURL(_tmpResponderPhotoURL);
    }
    if (_cursorIndexOfResponderName != -1) {
      final String _tmpResponderName;
      if (cursor.isNull(_cursorIndexOfResponderName)) {
        _tmpResponderName = null;
      } else {
        _tmpResponderName = cursor.getString(_cursorIndexOfResponderName);
      }
      _entity.setResponderName(_tmpResponderName);
    }
    if (_cursorIndexOfSummary != -1) {
      final String _tmpSummary;
      if (cursor.isNull(_cursorIndexOfSummary)) {
        _tmpSummary = null;
      } else {
        _tmpSummary = cursor.getString(_cursorIndexOfSummary);
      }
      _entity.setSummary(_tmpSummary);
    }
    if (_cursorIndexOfContent != -1) {
      final String _tmpContent;
      if (cursor.isNull(_cursorIndexOfContent)) {
        _tmpContent = null;
      } else {
        _tmpContent = cursor.getString(_cursorIndexOfContent);
      }
      _entity.setContent(_tmpContent);
    }
    if (_cursorIndexOfAttachment != -1) {
      final String _tmpAttachment;
      if (cursor.isNull(_cursorIndexOfAttachment)) {
        _tmpAttachment = null;
      } else {
        _tmpAttachment = cursor.getString(_cursorIndexOfAttachment);
      }
      _entity.setAttachmentsString(_tmpAttachment);
    }
    if (_cursorIndexOfIsDraft != -1) {
      final int _tmpIsDraft = cursor.getInt(_cursorIndexOfIsDraft);
      // Any nonzero value reads as true.
      _entity.setDraft(_tmpIsDraft != 0);
    }
    if (_cursorIndexOfHasAttach != -1) {
      final int _tmpHasAttach = cursor.getInt(_cursorIndexOfHasAttach);
      _entity.setHasAttach(_tmpHasAttach != 0);
    }
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = cursor.getString(_cursorIndexOfType);
      }
      _entity.setType(_tmpType);
    }
    return _entity;
  }

  // No type converters are needed, because every column maps straight to a string, a number or a
  // flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
