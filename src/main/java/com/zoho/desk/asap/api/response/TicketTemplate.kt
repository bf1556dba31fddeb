/*
 * Holds a template's id, name, department and layout ids.
 */
package com.zoho.desk.asap.api.response

class TicketTemplate {
    var id: String? = null
    var templateName: String? = null
    var departmentId: String? = null
    var layoutId: String? = null
}
