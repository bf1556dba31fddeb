/*
 * Describes one ticket form field: names, type, flags, Int length and decimal limits (zero when
 * absent), default, tooltip and allowed values.
 */
package com.zoho.desk.asap.api.response

class TicketField {
    var id: String? = null
    var apiName: String? = null
    var name: String? = null
    var fieldName: String? = null
    var displayLabel: String? = null
    var type: String? = null
    var isMandatory = false
    var isCustomField = false
    var isReadOnly = false
    var isPHI = false
    var maxLength = 0
    var decimalPlaces = 0
    var defaultValue: String? = null
    var toolTip: String? = null
    var toolTipType: String? = null
    var allowedValues = ArrayList<String>()
    var statusMapping: ArrayList<TicketStatusMapping>? = null
    /**
     * A map nested twice before reaching a list of strings; null when absent.
     */
    var dependancyMappingResponseMap: HashMap<String, HashMap<String, List<String>>>? = null
}

/** A status field's value and the state (open, on hold, closed) it stands for. */
class TicketStatusMapping {
    var name: String? = null
    var mappingValue: String? = null
}
