/*
 * Wraps validation rules under data; ValidationRules is another name for it.
 */
package com.zoho.desk.asap.api.response

class ValidationRulesList {
    var data = ArrayList<ValidationRule>()
}

/** The name the tickets module uses for the validation rules list. */
typealias ValidationRules = ValidationRulesList
