/*
 * Wraps layout rules under data; LayoutRules is another name for it.
 */
package com.zoho.desk.asap.api.response

class LayoutRulesList {
    var data = ArrayList<LayoutRule>()
}

/** The name the tickets module uses for the layout rules list. */
typealias LayoutRules = LayoutRulesList
