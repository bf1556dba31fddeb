package com.zoho.desk.asap.api.response

class ValidationRule {
    var id: String? = null
    var layoutId: String? = null
    var ruleName: String? = null
    var conditions = ArrayList<ValidationRuleCondition>()
    var action: ValidationRuleAction? = null
}
