/*
 * Holds a department's names, photo, description and layout count, zero by default.
 */
package com.zoho.desk.asap.api.response

class Department {
    var id: String? = null
    var name: String? = null
    var photoURL: String? = null
    var description: String? = null
    var nameInCustomerPortal: String? = null
    var layoutCount = 0
}
