/*
 * One test on a field: its name, condition and values to compare.
 */
package com.zoho.desk.asap.api.response

class ValidationRuleCondition {
    var fieldName: String? = null
    var condition: String? = null
    var value = ArrayList<String>()
}
