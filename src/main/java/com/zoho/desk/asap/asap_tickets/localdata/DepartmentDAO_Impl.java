/*
 * Implements the department DAO over the DeskDepartment table, turning DepartmentEntity objects
 * into SQL rows and back. Batch inserts go through a replace-on-conflict insertion adapter inside
 * one transaction. Deletion reuses a shared prepared DELETE statement. departmentsSync runs the
 * inherited sync logic as one transaction. getDeptNameInCustPortal fetches the first row whose
 * deptId matches and rebuilds an entity from its columns.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DepartmentDAO_Impl extends DepartmentDAO {
  // Every method below runs its statements on this database and opens its transactions on it.
  private final RoomDatabase __db;

  // Built once in the constructor; it compiles the INSERT OR REPLACE statement and binds each
  // entity to it.
  private final EntityInsertionAdapter<DepartmentEntity> __insertionAdapterOfDepartmentEntity;

  // Holds the compiled DELETE so repeated deleteDepartments calls reuse it through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDepartments;

  public DepartmentDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDepartmentEntity = new EntityInsertionAdapter<DepartmentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a row id of 0 as NULL, and OR REPLACE overwrites any existing row
        // that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `DeskDepartment` (`_id`,`photoURL`,`name`,`description`,`deptId`,`layoutCount`,`nameInCustomerPortal`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DepartmentEntity value) {
        // Placeholders are 1-based and follow the column list above: 1 _id, 2 photoURL, 3 name, 4
        // description, 5 deptId, 6 layoutCount, 7 nameInCustomerPortal. The two int fields are
        // always bound as longs, and each string field binds NULL when absent.
        stmt.bindLong(1, value.getRowId());
        if (value.getPhotoURL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoURL());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The entity's id field is stored in the deptId column.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        stmt.bindLong(6, value.getLayoutCount());
        if (value.getNameInCustomerPortal() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNameInCustomerPortal());
        }
      }
    };
    this.__preparedStmtOfDeleteDepartments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DeskDepartment";
        return _query;
      }
    };
  }

  @Override
  public void insertDepartments(final List<DepartmentEntity> departmentsList) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDepartmentEntity.insert(departmentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDepartments() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, so
    // the statement is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDepartments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDepartments.release(_stmt);
    }
  }

  @Override
  public void departmentsSync(final List<DepartmentEntity> departmentsList) {
    // Whatever the inherited departmentsSync does runs inside this single transaction, so its
    // steps commit together or not at all.
    __db.beginTransaction();
    try {
      super.departmentsSync(departmentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DepartmentEntity getDeptNameInCustPortal(final String deptId) {
    // A null deptId is bound as NULL, and since deptId = NULL is never true in SQL, that call
    // finds no row and returns null.
    final String _sql = "SELECT * FROM DeskDepartment WHERE deptId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deptId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deptId);
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once before reading, and the lookup throws if a
      // column is missing from the result.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfPhotoURL = CursorUtil.getColumnIndexOrThrow(_cursor, "photoURL");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "deptId");
      final int _cursorIndexOfLayoutCount = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutCount");
      final int _cursorIndexOfNameInCustomerPortal = CursorUtil.getColumnIndexOrThrow(_cursor, "nameInCustomerPortal");
      final DepartmentEntity _result;
      // Only the first matching row is mapped, and with no match the method returns null rather
      // than an empty entity.
      if(_cursor.moveToFirst()) {
        _result = new DepartmentEntity();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
        final String _tmpPhotoURL;
        if (_cursor.isNull(_cursorIndexOfPhotoURL)) {
          _tmpPhotoURL = null;
        } else {
          _tmpPhotoURL = _cursor.getString(_cursorIndexOfPhotoURL);
        }
        _result.setPhotoURL(_tmpPhotoURL);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpLayoutCount;
        _tmpLayoutCount = _cursor.getInt(_cursorIndexOfLayoutCount);
        _result.setLayoutCount(_tmpLayoutCount);
        final String _tmpNameInCustomerPortal;
        if (_cursor.isNull(_cursorIndexOfNameInCustomerPortal)) {
          _tmpNameInCustomerPortal = null;
        } else {
          _tmpNameInCustomerPortal = _cursor.getString(_cursorIndexOfNameInCustomerPortal);
        }
        _result.setNameInCustomerPortal(_tmpNameInCustomerPortal);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters, so this returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
