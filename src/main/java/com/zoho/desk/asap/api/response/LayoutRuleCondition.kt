/*
 * One test on a field: its name, type, condition and values.
 */
package com.zoho.desk.asap.api.response

class LayoutRuleCondition {
    var fieldName: String? = null
    var fieldType: String? = null
    var condition: String? = null
    var value = ArrayList<String>()
}
