/*
 * Describes one department both as a row of the DeskDepartment Room table and as a JSON object
 * that Gson can read, naming each field's column and JSON key separately.
 */
package com.zoho.desk.asap.asap_tickets.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * deptId is unique, so a REPLACE insert overwrites any existing row for the same department.
 */
@Entity(tableName = "DeskDepartment", indices = [Index(value= ["deptId"], unique=true)])
class DepartmentEntity {
    /**
     * Left at 0 so Room assigns the next row number on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @SerializedName("rowId")
    var rowId = 0

    @ColumnInfo(name = "deptId")
    @SerializedName("id")
    @Expose
    var id: String? = null

    @ColumnInfo(name = "name")
    @SerializedName("name")
    @Expose
    var name: String? = null

    @ColumnInfo(name = "photoURL")
    @SerializedName("photoURL")
    @Expose
    var photoURL: String? = null

    @ColumnInfo(name = "description")
    @SerializedName("description")
    @Expose
    var description: String? = null

    @ColumnInfo(name = "nameInCustomerPortal")
    @SerializedName("nameInCustomerPortal")
    @Expose
    var nameInCustomerPortal: String? = null

    /**
     * Stays 1 when parsed JSON omits layoutCount, because the no-argument constructor runs this
     * initializer.
     */
    @ColumnInfo(name = "layoutCount")
    @SerializedName("layoutCount")
    @Expose
    var layoutCount = 1

}
