/*
 * One ticket as a flat record: ids, text, status and dates as strings, plus related users,
 * account, product, layout and custom values.
 */
package com.zoho.desk.asap.api.response

class Ticket {
    var id: String? = null
    var ticketNumber: String? = null
    var subject: String? = null
    var description: String? = null
    var status: String? = null
    var statusType: String? = null
    var priority: String? = null
    var channel: String? = null
    var classification: String? = null
    var category: String? = null
    var subCategory: String? = null
    var departmentId: String? = null
    var layoutId: String? = null
    var contactId: String? = null
    var productId: String? = null
    var assigneeId: String? = null
    var accountId: String? = null
    var email: String? = null
    var phone: String? = null
    var dueDate: String? = null
    var responseDueDate: String? = null
    var createdTime: String? = null
    var modifiedTime: String? = null
    var closedTime: String? = null
    var onholdTime: String? = null
    /**
     * These counts are strings, not numbers.
     */
    var threadCount: String? = null
    var commentCount: String? = null
    var resolution: String? = null
    var language: String? = null
    var hasBlueprint = false
    var assignee: ASAPUser? = null
    var creator: ASAPUser? = null
    var modifiedBy: ASAPUser? = null
    var account: ASAPAccount? = null
    var product: Product? = null
    var layoutDetails: Layout? = null
    /**
     * customFields holds string values only, while cf below allows any value type per key.
     */
    var customFields: HashMap<String, String>? = null
    var cf: HashMap<String, Any>? = null
    /**
     * Strings, empty by default like attachments, so neither list starts null.
     */
    var secondaryContacts = ArrayList<String>()
    var attachments = ArrayList<ASAPAttachment>()
}
