/*
 * Wraps a list of KB categories under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class KBCategoriesList {
    var data = ArrayList<KBCategory>()
}
