/*
 * Field and section names to show, and field names to make mandatory.
 */
package com.zoho.desk.asap.api.response

class LayoutRuleAction {
    var showFields = ArrayList<String>()
    var showSections = ArrayList<String>()
    var setMandatoryFields = ArrayList<String>()
}
