/*
 * Wraps a list of products under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class ProductsList {
    var data = ArrayList<Product>()
}
