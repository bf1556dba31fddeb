/*
 * Caches downloaded layout rules in the repository's layoutrulesMap under cacheKey and passes them
 * on. A failure is reported as onSuccess(null), so callers must read null as "no rules".
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRulesList

import java.util.ArrayList
import java.util.HashMap

class GetLayoutRulesCallback(
    private val layoutId: String,
    private val repo: TicketsAPIRepo,
    private val cacheKey: String,
    private val onSuccess: (ArrayList<LayoutRule>?) -> Unit
) : ZDPortalCallback.LayoutRulesCallback {
    override fun onException(exception: ZDPortalException) {
        onSuccess(null)
    }

    override fun onLayoutRulesDownloaded(layoutRulesList: LayoutRulesList) {
        val srcMap = HashMap<String, ArrayList<LayoutRule>>()
        srcMap[layoutId] = layoutRulesList.data
        // This replaces the whole entry for cacheKey with a one-layout map, which drops any other
        // layout previously stored under the same key.
        repo.layoutrulesMap[cacheKey] = srcMap
        onSuccess(layoutRulesList.data)
    }
}
