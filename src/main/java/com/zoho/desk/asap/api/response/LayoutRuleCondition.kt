package com.zoho.desk.asap.api.response

class LayoutRuleCondition {
    var fieldName: String? = null
    var fieldType: String? = null
    var value: String? = null
    var actions: LayoutRuleAction? = null
}
