/*
 * A knowledge-base category whose child list holds nested KBCategory objects. Counts are strings,
 * while position is an Int, zero by default.
 */
package com.zoho.desk.asap.api.response

class KBCategory {
    var id: String? = null
    var name: String? = null
    var translatedName: String? = null
    var description: String? = null
    var parentCategoryId: String? = null
    var rootCategoryId: String? = null
    var departmentId: String? = null
    var logoUrl: String? = null
    var articlesCount: String? = null
    var sectionsCount: String? = null
    var position = 0
    var locale: String? = null
    var child = ArrayList<KBCategory>()
}
