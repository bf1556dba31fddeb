/*
 * Wraps a list of departments under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class DepartmentsList {
    var data = ArrayList<Department>()
}
