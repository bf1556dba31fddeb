/*
 * Gson fills this by field name, so the JSON keys match these names, is-prefix included. Values
 * the response omits keep the defaults: false, null or an empty list. From Java, is-named
 * properties are read as isX() and the rest as getX(), as setDeskKey does.
 */
package com.zoho.desk.asap.api.response

/**
 * The portal configuration the init call returns; ZohoDeskPrefUtil.setDeskKey stores it.
 */
class ASAPConfiguration {
    var deskKey: String? = null
    var hcId: String? = null
    var departmentId: String? = null
    var kbCategoryId: String? = null
    /**
     * setDeskKey joins these with commas, and getKBRootCategIds splits them back.
     */
    var kbRootCategIds = ArrayList<String>()
    var communityCategoryId: String? = null
    var chatAppKey: String? = null
    var chatAccessKey: String? = null
    var locales = ArrayList<ASAPLocale>()
    var primaryLocale: String? = null
    var searchScope: String? = null
    var kbArticleCSSVersion: String? = null
    var isKbVisible = false
    var isForumVisible = false
    var isHelpcenterPublic = false
    var isLiveChatEnabled = false
    var isTagsVisible = false
    var isZiaEnabled = false
    var isGcEnabled = false
    var showSubmitTicketForGuest = false
    var showFeedbackFormOnDislike: String? = null
    var isSecondaryTicketsEnabled = false
    var isTeamTicketsEnabled = false
}
