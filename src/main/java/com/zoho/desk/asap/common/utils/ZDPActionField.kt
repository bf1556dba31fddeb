/*
 * Holds an optional id, icon, label and icon message in mutable properties. Both constructors fill
 * them, and every value defaults to null.
 */
package com.zoho.desk.asap.common.utils

class ZDPActionField {

    var id: String? = null
    var icon: Int? = null
    var label: String? = null
    var iconMessage:String?= null

    constructor(id: String? = null, icon: Int? = null, label: String? = null, iconMessage:String? = null) {
        this.id = id
        this.icon = icon
        this.label = label
        this.iconMessage = iconMessage
    }

    /**
     * Passes four nulls, so an instance built this way has every field empty.
     */
    constructor() : this(null, null, null, null)

}
