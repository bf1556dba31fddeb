/*
 * Two article display flags that default to true, unlike most flags here.
 */
package com.zoho.desk.asap.api.response

class HCPrefPreferences {
    var isArticleUpdatedTimeVisible = true
    var isArticleAuthorInfoVisible = true
}
