/*
 * A layout rule holds its ids, its name and a list of field conditions. Each field condition
 * carries its own pattern, conditions and actions.
 */
package com.zoho.desk.asap.api.response

class LayoutRule {
    var id: String? = null
    var layoutId: String? = null
    var ruleName: String? = null
    var fieldConditions = ArrayList<LayoutRuleFieldCondition>()
}

/** The conditions' results joined by the pattern (e.g. "(1&2)") decide the actions. */
class LayoutRuleFieldCondition {
    var pattern = ""
    var conditions: ArrayList<LayoutRuleCondition>? = null
    var actions: LayoutRuleAction? = null
}
