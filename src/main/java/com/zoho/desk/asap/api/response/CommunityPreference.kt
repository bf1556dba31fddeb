/*
 * Holds the allowed topic types, the default one and a landing page.
 */
package com.zoho.desk.asap.api.response

class CommunityPreference {
    var topicTypes = ArrayList<String>()
    var defaultTopicType: String? = null
    var landingPage: String? = null
}
