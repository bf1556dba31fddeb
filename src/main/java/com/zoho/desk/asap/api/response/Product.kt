/*
 * A product with its id, name and a list of department ids.
 */
package com.zoho.desk.asap.api.response

class Product {
    var id: String? = null
    var productName: String? = null
    var departmentIds = ArrayList<String>()
}
