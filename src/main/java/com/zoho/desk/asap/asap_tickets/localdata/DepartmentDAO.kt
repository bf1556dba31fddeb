/*
 * Stores departments in DeskDepartment through Room: departmentsSync replaces the whole table with
 * a new list, and a single department is read back by its id.
 */
package com.zoho.desk.asap.asap_tickets.localdata

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity

@Keep
@Dao
abstract class DepartmentDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDepartments(departmentsList: List<DepartmentEntity>?)

    @Query("SELECT * FROM DeskDepartment WHERE deptId = :deptId")
    abstract fun getDeptNameInCustPortal(deptId: String?): DepartmentEntity?

    @Transaction
    open fun departmentsSync(departments: List<DepartmentEntity>?) {
        // Clearing first drops departments missing from the new list, and the transaction commits
        // the delete and insert together.
        deleteDepartments()
        insertDepartments(departments)
    }

    @Query("DELETE FROM DeskDepartment")
    abstract fun deleteDepartments()
}
