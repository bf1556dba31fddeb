/*
 * Wraps a list of community categories under data, empty by default.
 */
package com.zoho.desk.asap.api.response

class CommunityCategoriesList {
    var data = ArrayList<CommunityCategory>()
}
