/*
 * Holds one attachment's id, name, size, link and public flag.
 */
package com.zoho.desk.asap.api.response

class ASAPAttachment {
    var id: String? = null
    var name: String? = null
    var size: String? = null
    var href: String? = null
    var isPublic = false
}
