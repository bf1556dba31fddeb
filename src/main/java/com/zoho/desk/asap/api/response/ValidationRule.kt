/*
 * A validation rule for one field name, with ids, a rule name and nullable field conditions. Each
 * field condition holds a pattern, conditions and actions.
 */
package com.zoho.desk.asap.api.response

class ValidationRule {
    var id: String? = null
    var layoutId: String? = null
    var ruleName: String? = null
    var fieldName: String? = null
    var fieldConditions: ArrayList<ValidationRuleFieldCondition>? = null
}

/** The conditions' results joined by the pattern decide whether the field shows the action's alert. */
class ValidationRuleFieldCondition {
    var pattern = ""
    var conditions: ArrayList<ValidationRuleCondition>? = null
    var actions: ValidationRuleAction? = null
}
