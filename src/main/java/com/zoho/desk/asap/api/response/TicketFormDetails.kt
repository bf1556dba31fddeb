/*
 * A layout's id, name and department, with its sections in list order.
 */
package com.zoho.desk.asap.api.response

class TicketFormDetails {
    var layoutId: String? = null
    var layoutName: String? = null
    var departmentId: String? = null
    var sections = ArrayList<TicketSection>()
}
