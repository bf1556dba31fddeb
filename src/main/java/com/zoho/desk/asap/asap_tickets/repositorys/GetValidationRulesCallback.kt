/*
 * Caches downloaded validation rules in the repository's validationrulesMap and passes them on. A
 * failure is reported as onSuccess(null) rather than through an error lambda, so callers must
 * treat null as "no rules available".
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.response.ValidationRulesList

import java.util.ArrayList
import java.util.HashMap

class GetValidationRulesCallback(
    private val layoutId: String,
    private val repo: TicketsAPIRepo,
    private val cacheKey: String,
    private val onSuccess: (ArrayList<ValidationRule>?) -> Unit
) : ZDPortalCallback.ValidationRulesCallback {
    override fun onException(exception: ZDPortalException) {
        onSuccess(null)
    }

    override fun onValidationRulesDownloaded(validationRulesList: ValidationRulesList) {
        val srcMap = HashMap<String, ArrayList<ValidationRule>>()
        srcMap[layoutId] = validationRulesList.data
        // The entry for cacheKey is replaced by a fresh map holding only this layoutId, so rules
        // cached earlier for another layout under the same key are discarded.
        repo.validationrulesMap[cacheKey] = srcMap
        onSuccess(validationRulesList.data)
    }
}
