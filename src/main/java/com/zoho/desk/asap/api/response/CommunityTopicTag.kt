/*
 * Holds one topic tag as text.
 */
package com.zoho.desk.asap.api.response

class CommunityTopicTag {
    var tag: String? = null
}
