/*
 * Keeps a local SQLite table of tickets, DeskTickets, in step with a RoomDatabase, converting
 * between its rows and TicketEntity objects. One adapter writes whole entities with INSERT OR
 * REPLACE, and a second rewrites the row matched by its _id. Three shared statements delete either
 * all rows or the rows tagged with a given filterStatus and filterType, optionally narrowed by
 * departmentId. The readers rebuild entities column by column from a cursor. Every write runs
 * inside a beginTransaction, setTransactionSuccessful, endTransaction bracket, so a thrown
 * exception rolls it back. The three methods that take an account id only wrap the superclass
 * logic in one such transaction, so everything it does through this database commits or rolls back
 * together.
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
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.TicketEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete TicketDAO backed by one RoomDatabase. All of its state is final and set in the
 * constructor, so a single instance can be reused for every call against that database. Statement
 * objects are shared between calls through acquire and release rather than rebuilt each time.
 */
public final class TicketDAO_Impl extends TicketDAO {
  /**
   * Database that every statement, query and transaction in this class goes through. The write
   * methods open and close their transactions on it, and the shared statements below are compiled
   * against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes TicketEntity objects with the INSERT OR REPLACE text built in the constructor. It holds
   * one compiled statement and rebinds it for each entity in a list, so a long list reuses a
   * single prepared statement instead of compiling SQL per row.
   */
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  /**
   * Rewrites a single stored ticket located by its _id. Its statement has 39 placeholders: the 38
   * table columns followed by the key used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TicketEntity> __updateAdapterOfTicketEntity;

  /**
   * Reusable statement that removes every row of DeskTickets; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketsList;

  /**
   * Reusable delete that takes two arguments, the filter status and the filter type, in that
   * order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketsListByFilter;

  /**
   * Reusable delete that takes three arguments: filter status, filter type and department id, in
   * that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTicketsListByFilterAndDepartment;

  /**
   * Builds the statement holders for this database. No SQL runs here, because each holder compiles
   * its query only when it is first acquired, so constructing the DAO before the table exists does
   * not fail.
   */
  public TicketDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Its binder must fill exactly the 38 positions named in the column list, in
    // the same order, or values land in the wrong columns.
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // The first value is wrapped in nullif(?, 0), so a row id of 0 is stored as SQL NULL and
        // the database picks the _id. Any other row id is stored as given, and OR REPLACE swaps
        // out a row that already holds a conflicting key instead of failing.
        return "INSERT OR REPLACE INTO `DeskTickets` (`_id`,`ticketnumber`,`modifiedTime`,`subject`,`dueDate`,`departmentId`,`channel`,`threadCount`,`priority`,`assigneeId`,`closedTime`,`commentCount`,`createdTime`,`ticketId`,`status`,`responseDueDate`,`phone`,`resolution`,`productId`,`contactId`,`email`,`classification`,`descriptionData`,`category`,`creatorName`,`creatorPhotoURL`,`assigneeName`,`assigneephotoURL`,`modifiedByUserID`,`modifiedByUsername`,`modifiedByUserphotoURL`,`hasBluePrint`,`layoutId`,`filterStatus`,`filterType`,`attachments`,`language`,`accountId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        // Position 1 feeds nullif. Example: a new entity whose getRowId() is 0 gets a
        // database-chosen _id, while an entity read back with _id 12 is written with 12 and
        // replaces the stored row keyed by 12 when _id is the table's key.
        stmt.bindLong(1, value.getRowId());
        // Each nullable String column uses this same pattern. A null getter result is bound with
        // bindNull because bindString rejects null; otherwise the text is bound unchanged, so an
        // empty string stays an empty string rather than becoming NULL.
        if (value.getTicketNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketNumber());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedTime());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDueDate());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        // Counts such as threadCount and commentCount are bound as text, not numbers, so any
        // comparison or sort on these columns in SQL works on strings.
        if (value.getThreadCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThreadCount());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriority());
        }
        if (value.getAssigneeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssigneeId());
        }
        if (value.getClosedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClosedTime());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommentCount());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTime());
        }
        // Position 14 is the ticketId column, filled from getId(). getTicket later finds rows by
        // this column, so it is the lookup key, while _id is the row key.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getResponseDueDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponseDueDate());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getResolution());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProductId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getContactId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmail());
        }
        if (value.getClassification() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClassification());
        }
        // The entity's description is written to the descriptionData column. The getter name and
        // the column name differ here and in every reader below, so both must be renamed together.
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCategory());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatorName());
        }
        if (value.getCreatorPhotoURL() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatorPhotoURL());
        }
        if (value.getAssigneeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAssigneeName());
        }
        if (value.getAssigneePhotoURL() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssigneePhotoURL());
        }
        if (value.getModifiedByUserID() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getModifiedByUserID());
        }
        if (value.getModifiedByUserName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getModifiedByUserName());
        }
        if (value.getModifiedByUserPhotoURL() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getModifiedByUserPhotoURL());
        }
        // hasBluePrint is the only non-text payload column. The boolean is stored as 1 for true
        // and 0 for false, so this path never writes NULL into it.
        int _tmp;
        _tmp = value.isHasBlueprint() ? 1 : 0;
        stmt.bindLong(32, _tmp);
        if (value.getLayoutId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLayoutId());
        }
        // filterStatus and filterType tag each row with the filter it was stored under. The
        // filtered deletes and reads match on exactly these two columns, so an entity saved with
        // null tags can never be found or removed by them.
        if (value.getFilterStatus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFilterStatus());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFilterType());
        }
        if (value.getAttachments() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAttachments());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLanguage());
        }
        // accountId is position 38, the last one. A new column has to be added to the INSERT
        // column list, the VALUES placeholders and this binder in the same order.
        if (value.getAccountId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAccountId());
        }
      }
    };
    // Update adapter. UPDATE OR REPLACE means that if the new values collide with another row on a
    // unique constraint, SQLite deletes that other row instead of aborting the update.
    this.__updateAdapterOfTicketEntity = new EntityDeletionOrUpdateAdapter<TicketEntity>(__db) {
      @Override
      public String createQuery() {
        // All 38 columns are rewritten, not only changed ones. The trailing WHERE `_id` = ? picks
        // the row through a 39th placeholder.
        return "UPDATE OR REPLACE `DeskTickets` SET `_id` = ?,`ticketnumber` = ?,`modifiedTime` = ?,`subject` = ?,`dueDate` = ?,`departmentId` = ?,`channel` = ?,`threadCount` = ?,`priority` = ?,`assigneeId` = ?,`closedTime` = ?,`commentCount` = ?,`createdTime` = ?,`ticketId` = ?,`status` = ?,`responseDueDate` = ?,`phone` = ?,`resolution` = ?,`productId` = ?,`contactId` = ?,`email` = ?,`classification` = ?,`descriptionData` = ?,`category` = ?,`creatorName` = ?,`creatorPhotoURL` = ?,`assigneeName` = ?,`assigneephotoURL` = ?,`modifiedByUserID` = ?,`modifiedByUsername` = ?,`modifiedByUserphotoURL` = ?,`hasBluePrint` = ?,`layoutId` = ?,`filterStatus` = ?,`filterType` = ?,`attachments` = ?,`language` = ?,`accountId` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketEntity value) {
        // Position 1 sets _id to the same value that position 39 matches in the WHERE clause, so
        // an update never moves a ticket to a different key. Unlike the insert, there is no nullif
        // on this value.
        stmt.bindLong(1, value.getRowId());
        if (value.getTicketNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTicketNumber());
        }
        if (value.getModifiedTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifiedTime());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDueDate());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannel());
        }
        if (value.getThreadCount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThreadCount());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPriority());
        }
        if (value.getAssigneeId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAssigneeId());
        }
        if (value.getClosedTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClosedTime());
        }
        if (value.getCommentCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommentCount());
        }
        if (value.getCreatedTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedTime());
        }
        // ticketId is rewritten along with everything else. Because every column is bound from the
        // entity, a partly filled entity sets each of its null fields to NULL in the stored row.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getResponseDueDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponseDueDate());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhone());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getResolution());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProductId());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getContactId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmail());
        }
        if (value.getClassification() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClassification());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCategory());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getCreatorName());
        }
        if (value.getCreatorPhotoURL() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getCreatorPhotoURL());
        }
        if (value.getAssigneeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAssigneeName());
        }
        if (value.getAssigneePhotoURL() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAssigneePhotoURL());
        }
        if (value.getModifiedByUserID() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getModifiedByUserID());
        }
        if (value.getModifiedByUserName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getModifiedByUserName());
        }
        if (value.getModifiedByUserPhotoURL() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getModifiedByUserPhotoURL());
        }
        // Same 1/0 encoding as the insert binder, so every reader can decode it with a test for
        // nonzero.
        int _tmp;
        _tmp = value.isHasBlueprint() ? 1 : 0;
        stmt.bindLong(32, _tmp);
        if (value.getLayoutId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getLayoutId());
        }
        if (value.getFilterStatus() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFilterStatus());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFilterType());
        }
        if (value.getAttachments() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAttachments());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLanguage());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getAccountId());
        }
        // Position 39 selects the row to change. If no row has this _id, the statement matches
        // nothing and nothing is written; the update never inserts a missing ticket.
        stmt.bindLong(39, value.getRowId());
      }
    };
    // Whole-table delete. It has no placeholders, so acquire() returns a statement that can run at
    // once without binding.
    this.__preparedStmtOfDeleteTicketsList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskTickets";
        return _query;
      }
    };
    // With NULL bound for either argument, the = comparison is never true in SQL, so a null status
    // or type deletes no rows at all rather than rows whose column is NULL.
    this.__preparedStmtOfDeleteTicketsListByFilter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType =?";
        return _query;
      }
    };
    // Same filter match as the two-argument delete plus departmentId, so only one department's
    // rows under that filter are removed.
    this.__preparedStmtOfDeleteTicketsListByFilterAndDepartment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces every ticket in the list inside one transaction. Either all rows are
   * written, or, if any insert throws, none are. An empty list opens and commits a transaction
   * that writes nothing.
   */
  @Override
  public void insertTicketsList(final List<TicketEntity> ticketsList) {
    // Room check that stops this blocking call from running inside a coroutine-based transaction,
    // where it could block the thread that transaction depends on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element, in list order. Two entities with the same
      // key in one list leave the later one stored, because OR REPLACE overwrites the earlier row.
      __insertionAdapterOfTicketEntity.insert(ticketsList);
      // Success is marked only after every insert has returned. An exception skips this line, and
      // endTransaction in finally then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one stored ticket matched by its row id, inside a transaction. handle() returns the
   * number of rows changed, but that count is dropped here, so a caller cannot tell whether any
   * row matched.
   */
  @Override
  public void updateTicket(final TicketEntity ticketResponse) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the entity through the update binder above and runs the statement once.
      __updateAdapterOfTicketEntity.handle(ticketResponse);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every cached ticket, whatever its filter, department or account, inside one
   * transaction.
   */
  @Override
  public void deleteTicketsList() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // endTransaction. It is therefore handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketsList.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketsList.release(_stmt);
    }
  }

  /**
   * Deletes only the rows stored under one filter, matched on both filterStatus and filterType.
   * Rows tagged with any other pair stay untouched.
   */
  @Override
  public void deleteTicketsList(final String status, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketsListByFilter.acquire();
    // Bind positions follow the order of the ? marks in the DELETE text: status first, then type.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    // Reusing _argIndex for each position keeps the pattern uniform; the value 2 here must match
    // the second ? in the query.
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // The arguments are bound before the transaction opens. Binding itself does not touch the
    // table, so nothing needs rolling back if a bind were to fail.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the statement is not handed to another caller
      // while this transaction can still use it.
      __preparedStmtOfDeleteTicketsListByFilter.release(_stmt);
    }
  }

  /**
   * Deletes the rows of one filter that also belong to one department. A null deptId removes
   * nothing, since departmentId = NULL never matches.
   */
  @Override
  public void deleteTicketsList(final String status, final String type, final String deptId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTicketsListByFilterAndDepartment.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Position 3 is the department id and must line up with the third ? in the query.
    _argIndex = 3;
    if (deptId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deptId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTicketsListByFilterAndDepartment.release(_stmt);
    }
  }

  /**
   * Returns all tickets stored under one filter, sorted by ascending _id. The list is empty, never
   * null, when nothing matches, including when either argument is null.
   */
  @Override
  public List<TicketEntity> getTickets(final String status, final String type) {
    final String _sql = "SELECT * FROM DeskTickets WHERE filterStatus = ? AND filterType = ? ORDER BY _id";
    // Takes a pooled query object sized for two arguments. It has to go back through release() in
    // finally and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status is bound as SQL NULL, and filterStatus = NULL is never true, so the result is
    // then an empty list.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Checked after binding but before any read, so a misuse fails before a cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as returned rather than a copied one, and the null
    // passes no cancellation signal. Reads here are not wrapped in a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once per query, not per row. getColumnIndexOrThrow throws if
      // SELECT * no longer returns a column the entity needs, so a schema change shows up at once
      // instead of as silently missing fields.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketnumber");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCount");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      // The ticketId column is read into the entity's id field; it is the same value that
      // getTicket matches on.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponseDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDueDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      // descriptionData maps back to setDescription, mirroring the name change in the binders.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionData");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfCreatorPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserphotoURL");
      final int _cursorIndexOfHasBlueprint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBluePrint");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filterStatus");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      // The list is sized from getCount() to avoid regrowth. With zero rows the loop body never
      // runs and an empty list is returned.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        _item = new TicketEntity();
        // _id is read with getInt, so the row id reaches the entity as a 32-bit value, even though
        // the binders write it with bindLong.
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpTicketNumber;
        // Each text column is checked with isNull first, so a stored NULL becomes a null field
        // rather than whatever getString would give for it.
        if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
          _tmpTicketNumber = null;
        } else {
          _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        }
        _item.setTicketNumber(_tmpTicketNumber);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _item.setDueDate(_tmpDueDate);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item.setChannel(_tmpChannel);
        final String _tmpThreadCount;
        if (_cursor.isNull(_cursorIndexOfThreadCount)) {
          _tmpThreadCount = null;
        } else {
          _tmpThreadCount = _cursor.getString(_cursorIndexOfThreadCount);
        }
        _item.setThreadCount(_tmpThreadCount);
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpAssigneeId;
        if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
          _tmpAssigneeId = null;
        } else {
          _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
        }
        _item.setAssigneeId(_tmpAssigneeId);
        final String _tmpClosedTime;
        if (_cursor.isNull(_cursorIndexOfClosedTime)) {
          _tmpClosedTime = null;
        } else {
          _tmpClosedTime = _cursor.getString(_cursorIndexOfClosedTime);
        }
        _item.setClosedTime(_tmpClosedTime);
        final String _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpResponseDueDate;
        if (_cursor.isNull(_cursorIndexOfResponseDueDate)) {
          _tmpResponseDueDate = null;
        } else {
          _tmpResponseDueDate = _cursor.getString(_cursorIndexOfResponseDueDate);
        }
        _item.setResponseDueDate(_tmpResponseDueDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item.setResolution(_tmpResolution);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpClassification;
        if (_cursor.isNull(_cursorIndexOfClassification)) {
          _tmpClassification = null;
        } else {
          _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
        }
        _item.setClassification(_tmpClassification);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final String _tmpCreatorPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCreatorPhotoURL)) {
          _tmpCreatorPhotoURL = null;
        } else {
          _tmpCreatorPhotoURL = _cursor.getString(_cursorIndexOfCreatorPhotoURL);
        }
        _item.setCreatorPhotoURL(_tmpCreatorPhotoURL);
        final String _tmpAssigneeName;
        if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
          _tmpAssigneeName = null;
        } else {
          _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
        }
        _item.setAssigneeName(_tmpAssigneeName);
        final String _tmpAssigneePhotoURL;
        if (_cursor.isNull(_cursorIndexOfAssigneePhotoURL)) {
          _tmpAssigneePhotoURL = null;
        } else {
          _tmpAssigneePhotoURL = _cursor.getString(_cursorIndexOfAssigneePhotoURL);
        }
        _item.setAssigneePhotoURL(_tmpAssigneePhotoURL);
        final String _tmpModifiedByUserID;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserID)) {
          _tmpModifiedByUserID = null;
        } else {
          _tmpModifiedByUserID = _cursor.getString(_cursorIndexOfModifiedByUserID);
        }
        _item.setModifiedByUserID(_tmpModifiedByUserID);
        final String _tmpModifiedByUserName;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserName)) {
          _tmpModifiedByUserName = null;
        } else {
          _tmpModifiedByUserName = _cursor.getString(_cursorIndexOfModifiedByUserName);
        }
        _item.setModifiedByUserName(_tmpModifiedByUserName);
        final String _tmpModifiedByUserPhotoURL;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserPhotoURL)) {
          _tmpModifiedByUserPhotoURL = null;
        } else {
          _tmpModifiedByUserPhotoURL = _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL);
        }
        _item.setModifiedByUserPhotoURL(_tmpModifiedByUserPhotoURL);
        final boolean _tmpHasBlueprint;
        final int _tmp;
        // On Android's SQLite cursor a NULL read with getInt gives 0, so a missing flag becomes
        // false. Any nonzero value becomes true; for example, 1 gives true.
        _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
        _tmpHasBlueprint = _tmp != 0;
        _item.setHasBlueprint(_tmpHasBlueprint);
        final String _tmpLayoutId;
        if (_cursor.isNull(_cursorIndexOfLayoutId)) {
          _tmpLayoutId = null;
        } else {
          _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        }
        _item.setLayoutId(_tmpLayoutId);
        final String _tmpFilterStatus;
        if (_cursor.isNull(_cursorIndexOfFilterStatus)) {
          _tmpFilterStatus = null;
        } else {
          _tmpFilterStatus = _cursor.getString(_cursorIndexOfFilterStatus);
        }
        _item.setFilterStatus(_tmpFilterStatus);
        final String _tmpFilterType;
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _tmpFilterType = null;
        } else {
          _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        _item.setFilterType(_tmpFilterType);
        final String _tmpAttachments;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmpAttachments = null;
        } else {
          _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
        }
        _item.setAttachments(_tmpAttachments);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        // Rows are appended in cursor order, which is ascending _id because of the ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both run in finally, so they
      // happen even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same read as the two-argument form with an added departmentId match. It returns one
   * department's tickets under a filter in _id order, and an empty list if any argument is null.
   */
  @Override
  public List<TicketEntity> getTickets(final String status, final String type,
      final String deptId) {
    final String _sql = "SELECT * FROM DeskTickets WHERE filterStatus = ? AND filterType = ? AND departmentId = ? ORDER BY _id";
    // The pooled query is sized for three arguments to match the three ? marks. A wrong count here
    // would leave a placeholder unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // departmentId is bound as text at position 3, the same way the binders store it, so a match
    // needs exactly the string that was saved.
    _argIndex = 3;
    if (deptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside the try block, so if the query itself throws, neither close nor
    // release runs for it here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This index block matches the two-argument reader. Adding a column to the entity means
      // adding it to all three full readers, to both binders and to the converter near the end.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketnumber");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCount");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponseDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDueDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionData");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfCreatorPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserphotoURL");
      final int _cursorIndexOfHasBlueprint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBluePrint");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filterStatus");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      // Pre-sized from the row count, so an empty result returns an empty list.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        _item = new TicketEntity();
        // As in the other readers, _id is narrowed to int on the way into the entity.
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpTicketNumber;
        if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
          _tmpTicketNumber = null;
        } else {
          _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        }
        _item.setTicketNumber(_tmpTicketNumber);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _item.setDueDate(_tmpDueDate);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item.setChannel(_tmpChannel);
        final String _tmpThreadCount;
        if (_cursor.isNull(_cursorIndexOfThreadCount)) {
          _tmpThreadCount = null;
        } else {
          _tmpThreadCount = _cursor.getString(_cursorIndexOfThreadCount);
        }
        _item.setThreadCount(_tmpThreadCount);
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        _item.setPriority(_tmpPriority);
        final String _tmpAssigneeId;
        if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
          _tmpAssigneeId = null;
        } else {
          _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
        }
        _item.setAssigneeId(_tmpAssigneeId);
        final String _tmpClosedTime;
        if (_cursor.isNull(_cursorIndexOfClosedTime)) {
          _tmpClosedTime = null;
        } else {
          _tmpClosedTime = _cursor.getString(_cursorIndexOfClosedTime);
        }
        _item.setClosedTime(_tmpClosedTime);
        final String _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        }
        _item.setCommentCount(_tmpCommentCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpResponseDueDate;
        if (_cursor.isNull(_cursorIndexOfResponseDueDate)) {
          _tmpResponseDueDate = null;
        } else {
          _tmpResponseDueDate = _cursor.getString(_cursorIndexOfResponseDueDate);
        }
        _item.setResponseDueDate(_tmpResponseDueDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _item.setResolution(_tmpResolution);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpClassification;
        if (_cursor.isNull(_cursorIndexOfClassification)) {
          _tmpClassification = null;
        } else {
          _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
        }
        _item.setClassification(_tmpClassification);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(_tmpCategory);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final String _tmpCreatorPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCreatorPhotoURL)) {
          _tmpCreatorPhotoURL = null;
        } else {
          _tmpCreatorPhotoURL = _cursor.getString(_cursorIndexOfCreatorPhotoURL);
        }
        _item.setCreatorPhotoURL(_tmpCreatorPhotoURL);
        final String _tmpAssigneeName;
        if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
          _tmpAssigneeName = null;
        } else {
          _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
        }
        _item.setAssigneeName(_tmpAssigneeName);
        final String _tmpAssigneePhotoURL;
        if (_cursor.isNull(_cursorIndexOfAssigneePhotoURL)) {
          _tmpAssigneePhotoURL = null;
        } else {
          _tmpAssigneePhotoURL = _cursor.getString(_cursorIndexOfAssigneePhotoURL);
        }
        _item.setAssigneePhotoURL(_tmpAssigneePhotoURL);
        final String _tmpModifiedByUserID;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserID)) {
          _tmpModifiedByUserID = null;
        } else {
          _tmpModifiedByUserID = _cursor.getString(_cursorIndexOfModifiedByUserID);
        }
        _item.setModifiedByUserID(_tmpModifiedByUserID);
        final String _tmpModifiedByUserName;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserName)) {
          _tmpModifiedByUserName = null;
        } else {
          _tmpModifiedByUserName = _cursor.getString(_cursorIndexOfModifiedByUserName);
        }
        _item.setModifiedByUserName(_tmpModifiedByUserName);
        final String _tmpModifiedByUserPhotoURL;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserPhotoURL)) {
          _tmpModifiedByUserPhotoURL = null;
        } else {
          _tmpModifiedByUserPhotoURL = _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL);
        }
        _item.setModifiedByUserPhotoURL(_tmpModifiedByUserPhotoURL);
        final boolean _tmpHasBlueprint;
        final int _tmp;
        // A stored 0 or NULL gives false; any other integer gives true.
        _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
        _tmpHasBlueprint = _tmp != 0;
        _item.setHasBlueprint(_tmpHasBlueprint);
        final String _tmpLayoutId;
        if (_cursor.isNull(_cursorIndexOfLayoutId)) {
          _tmpLayoutId = null;
        } else {
          _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        }
        _item.setLayoutId(_tmpLayoutId);
        final String _tmpFilterStatus;
        if (_cursor.isNull(_cursorIndexOfFilterStatus)) {
          _tmpFilterStatus = null;
        } else {
          _tmpFilterStatus = _cursor.getString(_cursorIndexOfFilterStatus);
        }
        _item.setFilterStatus(_tmpFilterStatus);
        final String _tmpFilterType;
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _tmpFilterType = null;
        } else {
          _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        _item.setFilterType(_tmpFilterType);
        final String _tmpAttachments;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmpAttachments = null;
        } else {
          _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
        }
        _item.setAttachments(_tmpAttachments);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        // Each entity is a new object, so the returned list shares no state with the cursor once
        // it is closed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled query even when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose ticketId equals the given number, or null when none matches. The
   * query has no ORDER BY, so with duplicate ticket ids the row returned is whichever SQLite
   * yields first.
   */
  @Override
  public TicketEntity getTicket(final long ticketId) {
    final String _sql = "SELECT * FROM DeskTickets WHERE ticketId = ?";
    // Pooled query sized for one argument, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, while both binders fill ticketId with the String from getId().
    _statement.bindLong(_argIndex, ticketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same throw-on-missing column lookup as the list readers is done even though at most
      // one row is read.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketnumber");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedTime");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfThreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "threadCount");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfAssigneeId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeId");
      final int _cursorIndexOfClosedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closedTime");
      final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfResponseDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDueDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionData");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorName");
      final int _cursorIndexOfCreatorPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorPhotoURL");
      final int _cursorIndexOfAssigneeName = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneeName");
      final int _cursorIndexOfAssigneePhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "assigneephotoURL");
      final int _cursorIndexOfModifiedByUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserID");
      final int _cursorIndexOfModifiedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUsername");
      final int _cursorIndexOfModifiedByUserPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedByUserphotoURL");
      final int _cursorIndexOfHasBlueprint = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBluePrint");
      final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutId");
      final int _cursorIndexOfFilterStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "filterStatus");
      final int _cursorIndexOfFilterType = CursorUtil.getColumnIndexOrThrow(_cursor, "filterType");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final TicketEntity _result;
      // moveToFirst is false for an empty result, which leads to the null return. Only this first
      // row is ever read, even if several match.
      if(_cursor.moveToFirst()) {
        _result = new TicketEntity();
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        final String _tmpTicketNumber;
        if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
          _tmpTicketNumber = null;
        } else {
          _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
        }
        _result.setTicketNumber(_tmpTicketNumber);
        final String _tmpModifiedTime;
        if (_cursor.isNull(_cursorIndexOfModifiedTime)) {
          _tmpModifiedTime = null;
        } else {
          _tmpModifiedTime = _cursor.getString(_cursorIndexOfModifiedTime);
        }
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _result.setSubject(_tmpSubject);
        final String _tmpDueDate;
        if (_cursor.isNull(_cursorIndexOfDueDate)) {
          _tmpDueDate = null;
        } else {
          _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        }
        _result.setDueDate(_tmpDueDate);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _result.setChannel(_tmpChannel);
        final String _tmpThreadCount;
        if (_cursor.isNull(_cursorIndexOfThreadCount)) {
          _tmpThreadCount = null;
        } else {
          _tmpThreadCount = _cursor.getString(_cursorIndexOfThreadCount);
        }
        _result.setThreadCount(_tmpThreadCount);
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        _result.setPriority(_tmpPriority);
        final String _tmpAssigneeId;
        if (_cursor.isNull(_cursorIndexOfAssigneeId)) {
          _tmpAssigneeId = null;
        } else {
          _tmpAssigneeId = _cursor.getString(_cursorIndexOfAssigneeId);
        }
        _result.setAssigneeId(_tmpAssigneeId);
        final String _tmpClosedTime;
        if (_cursor.isNull(_cursorIndexOfClosedTime)) {
          _tmpClosedTime = null;
        } else {
          _tmpClosedTime = _cursor.getString(_cursorIndexOfClosedTime);
        }
        _result.setClosedTime(_tmpClosedTime);
        final String _tmpCommentCount;
        if (_cursor.isNull(_cursorIndexOfCommentCount)) {
          _tmpCommentCount = null;
        } else {
          _tmpCommentCount = _cursor.getString(_cursorIndexOfCommentCount);
        }
        _result.setCommentCount(_tmpCommentCount);
        final String _tmpCreatedTime;
        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
          _tmpCreatedTime = null;
        } else {
          _tmpCreatedTime = _cursor.getString(_cursorIndexOfCreatedTime);
        }
        _result.setCreatedTime(_tmpCreatedTime);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // The matched ticketId column flows back into the entity through setId, the same field the
        // binders read it from.
        _result.setId(_tmpId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpResponseDueDate;
        if (_cursor.isNull(_cursorIndexOfResponseDueDate)) {
          _tmpResponseDueDate = null;
        } else {
          _tmpResponseDueDate = _cursor.getString(_cursorIndexOfResponseDueDate);
        }
        _result.setResponseDueDate(_tmpResponseDueDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpResolution;
        if (_cursor.isNull(_cursorIndexOfResolution)) {
          _tmpResolution = null;
        } else {
          _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
        }
        _result.setResolution(_tmpResolution);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _result.setProductId(_tmpProductId);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _result.setContactId(_tmpContactId);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpClassification;
        if (_cursor.isNull(_cursorIndexOfClassification)) {
          _tmpClassification = null;
        } else {
          _tmpClassification = _cursor.getString(_cursorIndexOfClassification);
        }
        _result.setClassification(_tmpClassification);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.setCategory(_tmpCategory);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreatorName(_tmpCreatorName);
        final String _tmpCreatorPhotoURL;
        if (_cursor.isNull(_cursorIndexOfCreatorPhotoURL)) {
          _tmpCreatorPhotoURL = null;
        } else {
          _tmpCreatorPhotoURL = _cursor.getString(_cursorIndexOfCreatorPhotoURL);
        }
        _result.setCreatorPhotoURL(_tmpCreatorPhotoURL);
        final String _tmpAssigneeName;
        if (_cursor.isNull(_cursorIndexOfAssigneeName)) {
          _tmpAssigneeName = null;
        } else {
          _tmpAssigneeName = _cursor.getString(_cursorIndexOfAssigneeName);
        }
        _result.setAssigneeName(_tmpAssigneeName);
        final String _tmpAssigneePhotoURL;
        if (_cursor.isNull(_cursorIndexOfAssigneePhotoURL)) {
          _tmpAssigneePhotoURL = null;
        } else {
          _tmpAssigneePhotoURL = _cursor.getString(_cursorIndexOfAssigneePhotoURL);
        }
        _result.setAssigneePhotoURL(_tmpAssigneePhotoURL);
        final String _tmpModifiedByUserID;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserID)) {
          _tmpModifiedByUserID = null;
        } else {
          _tmpModifiedByUserID = _cursor.getString(_cursorIndexOfModifiedByUserID);
        }
        _result.setModifiedByUserID(_tmpModifiedByUserID);
        final String _tmpModifiedByUserName;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserName)) {
          _tmpModifiedByUserName = null;
        } else {
          _tmpModifiedByUserName = _cursor.getString(_cursorIndexOfModifiedByUserName);
        }
        _result.setModifiedByUserName(_tmpModifiedByUserName);
        final String _tmpModifiedByUserPhotoURL;
        if (_cursor.isNull(_cursorIndexOfModifiedByUserPhotoURL)) {
          _tmpModifiedByUserPhotoURL = null;
        } else {
          _tmpModifiedByUserPhotoURL = _cursor.getString(_cursorIndexOfModifiedByUserPhotoURL);
        }
        _result.setModifiedByUserPhotoURL(_tmpModifiedByUserPhotoURL);
        final boolean _tmpHasBlueprint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasBlueprint);
        _tmpHasBlueprint = _tmp != 0;
        _result.setHasBlueprint(_tmpHasBlueprint);
        final String _tmpLayoutId;
        if (_cursor.isNull(_cursorIndexOfLayoutId)) {
          _tmpLayoutId = null;
        } else {
          _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
        }
        _result.setLayoutId(_tmpLayoutId);
        final String _tmpFilterStatus;
        if (_cursor.isNull(_cursorIndexOfFilterStatus)) {
          _tmpFilterStatus = null;
        } else {
          _tmpFilterStatus = _cursor.getString(_cursorIndexOfFilterStatus);
        }
        _result.setFilterStatus(_tmpFilterStatus);
        final String _tmpFilterType;
        if (_cursor.isNull(_cursorIndexOfFilterType)) {
          _tmpFilterType = null;
        } else {
          _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        }
        _result.setFilterType(_tmpFilterType);
        final String _tmpAttachments;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmpAttachments = null;
        } else {
          _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
        }
        _result.setAttachments(_tmpAttachments);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _result.setAccountId(_tmpAccountId);
      } else {
        // A missing ticket is reported as null rather than an exception, so callers must check
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the found and
      // the not-found path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the superclass's sync logic inside one outer transaction. Android SQLite transactions
   * nest on the same thread, so any begin/end pair opened by this DAO's own methods during the
   * call joins this one, and nothing is committed until the endTransaction here runs.
   */
  @Override
  public void ticketsSync(final List<TicketEntity> ticketsList, final String status,
      final String type, final String deptId, final String accId) {
    // The transaction starts before super is called, so a failure part way through the sync leaves
    // the table as it was before the call.
    __db.beginTransaction();
    try {
      super.ticketsSync(ticketsList, status, type, deptId, accId);
      // Reached only if super returns normally. Without it, endTransaction rolls back everything
      // the sync wrote.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's conditional read in one transaction so its checks and reads all see the
   * same state of the table. The result is kept, success is marked, and the result is returned
   * while finally ends the transaction.
   */
  @Override
  public List<TicketEntity> checkConditionAndGetTickets(final String status, final String type,
      final String deptId, final String accId) {
    __db.beginTransaction();
    try {
      List<TicketEntity> _result = super.checkConditionAndGetTickets(status, type, deptId, accId);
      __db.setTransactionSuccessful();
      // The return value is taken before finally runs endTransaction. An exception in super means
      // nothing is returned and the transaction rolls back.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's conditional delete inside one transaction, so the check and the deletes
   * it leads to commit together or not at all.
   */
  @Override
  public void checkConditionAndDeleteTickets(final String status, final String type,
      final String deptId, final String accId) {
    // If super throws, success is never marked, and every row it removed is restored when
    // endTransaction runs.
    __db.beginTransaction();
    try {
      // The status, type, department and account arguments are passed through unchanged; this
      // method adds only the transaction bracket.
      super.checkConditionAndDeleteTickets(status, type, deptId, accId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and returns the integer in the first column of its first row, or 0
   * when the query yields no rows. Example: a query whose single result row holds 5 returns 5. The
   * call is not wrapped in a transaction here.
   */
  @Override
  public int deleteTicketsWithRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The query is run through the read path with its arguments already bound by the caller, so
    // this method neither adds nor checks any SQL.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      // Only the first row and column are read. Any further rows or columns are ignored, and a
      // non-numeric value is converted by getInt rather than rejected.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built query and turns each result row into a TicketEntity. The result may select
   * any subset of columns, because the converter below skips absent ones.
   */
  @Override
  public List<TicketEntity> getTicketsWithRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Pre-sized from the row count; zero rows give an empty list.
      final List<TicketEntity> _result = new ArrayList<TicketEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketEntity _item;
        // Uses the lenient converter instead of getColumnIndexOrThrow, so a query selecting only
        // some columns still yields entities rather than an exception.
        _item = __entityCursorConverter_comZohoDeskAsapAsapTicketsEntitiesTicketEntity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one TicketEntity from the cursor's current row, setting only fields whose columns
   * appear in the result. Example: a query selecting only _id and subject sets those two fields
   * and leaves the rest as a new TicketEntity holds them.
   */
  private TicketEntity __entityCursorConverter_comZohoDeskAsapAsapTicketsEntitiesTicketEntity(
      final Cursor cursor) {
    // getColumnIndex returns -1 for a column the query did not select, and each -1 skips that
    // field below. The indexes are looked up again on every call, and this method is called once
    // per row.
    final int _cursorIndexOfRowId = cursor.getColumnIndex("_id");
    final int _cursorIndexOfTicketNumber = cursor.getColumnIndex("ticketnumber");
    final int _cursorIndexOfModifiedTime = cursor.getColumnIndex("modifiedTime");
    final int _cursorIndexOfSubject = cursor.getColumnIndex("subject");
    final int _cursorIndexOfDueDate = cursor.getColumnIndex("dueDate");
    final int _cursorIndexOfDepartmentId = cursor.getColumnIndex("departmentId");
    final int _cursorIndexOfChannel = cursor.getColumnIndex("channel");
    final int _cursorIndexOfThreadCount = cursor.getColumnIndex("threadCount");
    final int _cursorIndexOfPriority = cursor.getColumnIndex("priority");
    final int _cursorIndexOfAssigneeId = cursor.getColumnIndex("assigneeId");
    final int _cursorIndexOfClosedTime = cursor.getColumnIndex("closedTime");
    final int _cursorIndexOfCommentCount = cursor.getColumnIndex("commentCount");
    final int _cursorIndexOfCreatedTime = cursor.getColumnIndex("createdTime");
    final int _cursorIndexOfId = cursor.getColumnIndex("ticketId");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfResponseDueDate = cursor.getColumnIndex("responseDueDate");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfResolution = cursor.getColumnIndex("resolution");
    final int _cursorIndexOfProductId = cursor.getColumnIndex("productId");
    final int _cursorIndexOfContactId = cursor.getColumnIndex("contactId");
    final int _cursorIndexOfEmail = cursor.getColumnIndex("email");
    final int _cursorIndexOfClassification = cursor.getColumnIndex("classification");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("descriptionData");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
    final int _cursorIndexOfCreatorName = cursor.getColumnIndex("creatorName");
    final int _cursorIndexOfCreatorPhotoURL = cursor.getColumnIndex("creatorPhotoURL");
    final int _cursorIndexOfAssigneeName = cursor.getColumnIndex("assigneeName");
    final int _cursorIndexOfAssigneePhotoURL = cursor.getColumnIndex("assigneephotoURL");
    final int _cursorIndexOfModifiedByUserID = cursor.getColumnIndex("modifiedByUserID");
    final int _cursorIndexOfModifiedByUserName = cursor.getColumnIndex("modifiedByUsername");
    final int _cursorIndexOfModifiedByUserPhotoURL = cursor.getColumnIndex("modifiedByUserphotoURL");
    final int _cursorIndexOfHasBlueprint = cursor.getColumnIndex("hasBluePrint");
    final int _cursorIndexOfLayoutId = cursor.getColumnIndex("layoutId");
    final int _cursorIndexOfFilterStatus = cursor.getColumnIndex("filterStatus");
    final int _cursorIndexOfFilterType = cursor.getColumnIndex("filterType");
    final int _cursorIndexOfAttachments = cursor.getColumnIndex("attachments");
    final int _cursorIndexOfLanguage = cursor.getColumnIndex("language");
    final int _cursorIndexOfAccountId = cursor.getColumnIndex("accountId");
    final TicketEntity _item;
    _item = new TicketEntity();
    // _id is set only when selected. Otherwise the entity keeps its default row id, which the
    // insert binder would turn into a database-chosen key if the entity were saved.
    if (_cursorIndexOfRowId != -1) {
      _item.setRowId(cursor.getInt(_cursorIndexOfRowId));
    }
    // Present columns use the same null-to-null mapping as the full readers; absent ones are not
    // touched at all.
    if (_cursorIndexOfTicketNumber != -1) {
      final String _tmpTicketNumber;
      if (cursor.isNull(_cursorIndexOfTicketNumber)) {
        _tmpTicketNumber = null;
      } else {
        _tmpTicketNumber = cursor.getString(_cursorIndexOfTicketNumber);
      }
      _item.setTicketNumber(_tmpTicketNumber);
    }
    if (_cursorIndexOfModifiedTime != -1) {
      final String _tmpModifiedTime;
      if (cursor.isNull(_cursorIndexOfModifiedTime)) {
        _tmpModifiedTime = null;
      } else {
        _tmpModifiedTime = cursor.getString(_cursorIndexOfModifiedTime);
      }
      _item.setModifiedTime(_tmpModifiedTime);
    }
    if (_cursorIndexOfSubject != -1) {
      final String _tmpSubject;
      if (cursor.isNull(_cursorIndexOfSubject)) {
        _tmpSubject = null;
      } else {
        _tmpSubject = cursor.getString(_cursorIndexOfSubject);
      }
      _item.setSubject(_tmpSubject);
    }
    if (_cursorIndexOfDueDate != -1) {
      final String _tmpDueDate;
      if (cursor.isNull(_cursorIndexOfDueDate)) {
        _tmpDueDate = null;
      } else {
        _tmpDueDate = cursor.getString(_cursorIndexOfDueDate);
      }
      _item.setDueDate(_tmpDueDate);
    }
    if (_cursorIndexOfDepartmentId != -1) {
      final String _tmpDepartmentId;
      if (cursor.isNull(_cursorIndexOfDepartmentId)) {
        _tmpDepartmentId = null;
      } else {
        _tmpDepartmentId = cursor.getString(_cursorIndexOfDepartmentId);
      }
      _item.setDepartmentId(_tmpDepartmentId);
    }
    if (_cursorIndexOfChannel != -1) {
      final String _tmpChannel;
      if (cursor.isNull(_cursorIndexOfChannel)) {
        _tmpChannel = null;
      } else {
        _tmpChannel = cursor.getString(_cursorIndexOfChannel);
      }
      _item.setChannel(_tmpChannel);
    }
    if (_cursorIndexOfThreadCount != -1) {
      final String _tmpThreadCount;
      if (cursor.isNull(_cursorIndexOfThreadCount)) {
        _tmpThreadCount = null;
      } else {
        _tmpThreadCount = cursor.getString(_cursorIndexOfThreadCount);
      }
      _item.setThreadCount(_tmpThreadCount);
    }
    if (_cursorIndexOfPriority != -1) {
      final String _tmpPriority;
      if (cursor.isNull(_cursorIndexOfPriority)) {
        _tmpPriority = null;
      } else {
        _tmpPriority = cursor.getString(_cursorIndexOfPriority);
      }
      _item.setPriority(_tmpPriority);
    }
    if (_cursorIndexOfAssigneeId != -1) {
      final String _tmpAssigneeId;
      if (cursor.isNull(_cursorIndexOfAssigneeId)) {
        _tmpAssigneeId = null;
      } else {
        _tmpAssigneeId = cursor.getString(_cursorIndexOfAssigneeId);
      }
      _item.setAssigneeId(_tmpAssigneeId);
    }
    if (_cursorIndexOfClosedTime != -1) {
      final String _tmpClosedTime;
      if (cursor.isNull(_cursorIndexOfClosedTime)) {
        _tmpClosedTime = null;
      } else {
        _tmpClosedTime = cursor.getString(_cursorIndexOfClosedTime);
      }
      _item.setClosedTime(_tmpClosedTime);
    }
    if (_cursorIndexOfCommentCount != -1) {
      final String _tmpCommentCount;
      if (cursor.isNull(_cursorIndexOfCommentCount)) {
        _tmpCommentCount = null;
      } else {
        _tmpCommentCount = cursor.getString(_cursorIndexOfCommentCount);
      }
      _item.setCommentCount(_tmpCommentCount);
    }
    if (_cursorIndexOfCreatedTime != -1) {
      final String _tmpCreatedTime;
      if (cursor.isNull(_cursorIndexOfCreatedTime)) {
        _tmpCreatedTime = null;
      } else {
        _tmpCreatedTime = cursor.getString(_cursorIndexOfCreatedTime);
      }
      _item.setCreatedTime(_tmpCreatedTime);
    }
    // ticketId feeds setId only when the query selected it, so a raw query that omits it yields
    // entities without an id.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfStatus != -1) {
      final String _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getString(_cursorIndexOfStatus);
      }
      _item.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfResponseDueDate != -1) {
      final String _tmpResponseDueDate;
      if (cursor.isNull(_cursorIndexOfResponseDueDate)) {
        _tmpResponseDueDate = null;
      } else {
        _tmpResponseDueDate = cursor.getString(_cursorIndexOfResponseDueDate);
      }
      _item.setResponseDueDate(_tmpResponseDueDate);
    }
    if (_cursorIndexOfPhone != -1) {
      final String _tmpPhone;
      if (cursor.isNull(_cursorIndexOfPhone)) {
        _tmpPhone = null;
      } else {
        _tmpPhone = cursor.getString(_cursorIndexOfPhone);
      }
      _item.setPhone(_tmpPhone);
    }
    if (_cursorIndexOfResolution != -1) {
      final String _tmpResolution;
      if (cursor.isNull(_cursorIndexOfResolution)) {
        _tmpResolution = null;
      } else {
        _tmpResolution = cursor.getString(_cursorIndexOfResolution);
      }
      _item.setResolution(_tmpResolution);
    }
    if (_cursorIndexOfProductId != -1) {
      final String _tmpProductId;
      if (cursor.isNull(_cursorIndexOfProductId)) {
        _tmpProductId = null;
      } else {
        _tmpProductId = cursor.getString(_cursorIndexOfProductId);
      }
      _item.setProductId(_tmpProductId);
    }
    if (_cursorIndexOfContactId != -1) {
      final String _tmpContactId;
      if (cursor.isNull(_cursorIndexOfContactId)) {
        _tmpContactId = null;
      } else {
        _tmpContactId = cursor.getString(_cursorIndexOfContactId);
      }
      _item.setContactId(_tmpContactId);
    }
    if (_cursorIndexOfEmail != -1) {
      final String _tmpEmail;
      if (cursor.isNull(_cursorIndexOfEmail)) {
        _tmpEmail = null;
      } else {
        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
      }
      _item.setEmail(_tmpEmail);
    }
    if (_cursorIndexOfClassification != -1) {
      final String _tmpClassification;
      if (cursor.isNull(_cursorIndexOfClassification)) {
        _tmpClassification = null;
      } else {
        _tmpClassification = cursor.getString(_cursorIndexOfClassification);
      }
      _item.setClassification(_tmpClassification);
    }
    // The descriptionData column is looked up by its table name, so a raw query must keep that
    // exact name (or alias to it) for the description to be filled.
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _item.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfCategory != -1) {
      final String _tmpCategory;
      if (cursor.isNull(_cursorIndexOfCategory)) {
        _tmpCategory = null;
      } else {
        _tmpCategory = cursor.getString(_cursorIndexOfCategory);
      }
      _item.setCategory(_tmpCategory);
    }
    if (_cursorIndexOfCreatorName != -1) {
      final String _tmpCreatorName;
      if (cursor.isNull(_cursorIndexOfCreatorName)) {
        _tmpCreatorName = null;
      } else {
        _tmpCreatorName = cursor.getString(_cursorIndexOfCreatorName);
      }
      _item.setCreatorName(_tmpCreatorName);
    }
    if (_cursorIndexOfCreatorPhotoURL != -1) {
      final String _tmpCreatorPhotoURL;
      if (cursor.isNull(_cursorIndexOfCreatorPhotoURL)) {
        _tmpCreatorPhotoURL = null;
      } else {
        _tmpCreatorPhotoURL = cursor.getString(_cursorIndexOfCreatorPhotoURL);
      }
      _item.setCreatorPhotoURL(_tmpCreatorPhotoURL);
    }
    if (_cursorIndexOfAssigneeName != -1) {
      final String _tmpAssigneeName;
      if (cursor.isNull(_cursorIndexOfAssigneeName)) {
        _tmpAssigneeName = null;
      } else {
        _tmpAssigneeName = cursor.getString(_cursorIndexOfAssigneeName);
      }
      _item.setAssigneeName(_tmpAssigneeName);
    }
    if (_cursorIndexOfAssigneePhotoURL != -1) {
      final String _tmpAssigneePhotoURL;
      if (cursor.isNull(_cursorIndexOfAssigneePhotoURL)) {
        _tmpAssigneePhotoURL = null;
      } else {
        _tmpAssigneePhotoURL = cursor.getString(_cursorIndexOfAssigneePhotoURL);
      }
      _item.setAssigneePhotoURL(_tmpAssigneePhotoURL);
    }
    if (_cursorIndexOfModifiedByUserID != -1) {
      final String _tmpModifiedByUserID;
      if (cursor.isNull(_cursorIndexOfModifiedByUserID)) {
        _tmpModifiedByUserID = null;
      } else {
        _tmpModifiedByUserID = cursor.getString(_cursorIndexOfModifiedByUserID);
      }
      _item.setModifiedByUserID(_tmpModifiedByUserID);
    }
    if (_cursorIndexOfModifiedByUserName != -1) {
      final String _tmpModifiedByUserName;
      if (cursor.isNull(_cursorIndexOfModifiedByUserName)) {
        _tmpModifiedByUserName = null;
      } else {
        _tmpModifiedByUserName = cursor.getString(_cursorIndexOfModifiedByUserName);
      }
      _item.setModifiedByUserName(_tmpModifiedByUserName);
    }
    if (_cursorIndexOfModifiedByUserPhotoURL != -1) {
      final String _tmpModifiedByUserPhotoURL;
      if (cursor.isNull(_cursorIndexOfModifiedByUserPhotoURL)) {
        _tmpModifiedByUserPhotoURL = null;
      } else {
        _tmpModifiedByUserPhotoURL = cursor.getString(_cursorIndexOfModifiedByUserPhotoURL);
      }
      _item.setModifiedByUserPhotoURL(_tmpModifiedByUserPhotoURL);
    }
    // The flag is decoded only when selected. Present as 0 or NULL it becomes false, and any
    // nonzero value becomes true.
    if (_cursorIndexOfHasBlueprint != -1) {
      final boolean _tmpHasBlueprint;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfHasBlueprint);
      _tmpHasBlueprint = _tmp != 0;
      _item.setHasBlueprint(_tmpHasBlueprint);
    }
    if (_cursorIndexOfLayoutId != -1) {
      final String _tmpLayoutId;
      if (cursor.isNull(_cursorIndexOfLayoutId)) {
        _tmpLayoutId = null;
      } else {
        _tmpLayoutId = cursor.getString(_cursorIndexOfLayoutId);
      }
      _item.setLayoutId(_tmpLayoutId);
    }
    if (_cursorIndexOfFilterStatus != -1) {
      final String _tmpFilterStatus;
      if (cursor.isNull(_cursorIndexOfFilterStatus)) {
        _tmpFilterStatus = null;
      } else {
        _tmpFilterStatus = cursor.getString(_cursorIndexOfFilterStatus);
      }
      _item.setFilterStatus(_tmpFilterStatus);
    }
    if (_cursorIndexOfFilterType != -1) {
      final String _tmpFilterType;
      if (cursor.isNull(_cursorIndexOfFilterType)) {
        _tmpFilterType = null;
      } else {
        _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
      }
      _item.setFilterType(_tmpFilterType);
    }
    if (_cursorIndexOfAttachments != -1) {
      final String _tmpAttachments;
      if (cursor.isNull(_cursorIndexOfAttachments)) {
        _tmpAttachments = null;
      } else {
        _tmpAttachments = cursor.getString(_cursorIndexOfAttachments);
      }
      _item.setAttachments(_tmpAttachments);
    }
    if (_cursorIndexOfLanguage != -1) {
      final String _tmpLanguage;
      if (cursor.isNull(_cursorIndexOfLanguage)) {
        _tmpLanguage = null;
      } else {
        _tmpLanguage = cursor.getString(_cursorIndexOfLanguage);
      }
      _item.setLanguage(_tmpLanguage);
    }
    // accountId is the last field checked. A column added to the table needs its own -1 guard here
    // as well as in the full readers.
    if (_cursorIndexOfAccountId != -1) {
      final String _tmpAccountId;
      if (cursor.isNull(_cursorIndexOfAccountId)) {
        _tmpAccountId = null;
      } else {
        _tmpAccountId = cursor.getString(_cursorIndexOfAccountId);
      }
      _item.setAccountId(_tmpAccountId);
    }
    // Returns the entity even if no known column was present, in which case every field holds its
    // default.
    return _item;
  }

  /**
   * Reports no type converters, because every column here is handled inline: text through
   * getString, _id through getInt and the flag through the 1/0 encoding.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
