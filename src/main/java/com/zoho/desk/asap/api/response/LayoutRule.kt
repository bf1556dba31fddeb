package com.zoho.desk.asap.api.response

class LayoutRule {
    var id: String? = null
    var layoutId: String? = null
    var ruleName: String? = null
    var fieldConditions = ArrayList<LayoutRuleCondition>()
}
