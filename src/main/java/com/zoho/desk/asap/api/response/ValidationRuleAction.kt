/*
 * Holds the alert text a rule's action carries.
 */
package com.zoho.desk.asap.api.response

class ValidationRuleAction {
    var alert: String? = null
}
