/*
 * Topics under data, plus a count that is zero by default.
 */
package com.zoho.desk.asap.api.response

class DeskTopicsList {
    var data = ArrayList<CommunityTopic>()
    var count = 0
}
