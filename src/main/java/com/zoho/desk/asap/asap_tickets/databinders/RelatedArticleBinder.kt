/*
 * Looks up knowledge-base articles that match a search string, using the desk API's global search
 * with the first five solution results in the current language, and hands them to the base
 * binder's callbacks. Before results are passed on, the rows currently shown are copied into
 * oldListData so the diff utility can match old and new rows by uniqueId. Each text change
 * schedules a delayed search through the UI handler and also passes the typed text to the
 * navigation handler as a result.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RelatedArticleBinder(context: Context, val deptId: String) : RelatedArticlesBaseBinder(context) {
    override fun fetchRelatedArticles(
        searchStr: String?,
        onSuccess: (KBArticlesList) -> Unit,
        onFailure: (ZDPortalException?) -> Unit
    ) {
        // A null or blank search string returns at once, and neither onSuccess nor onFailure is
        // called.
        if (!searchStr.isNullOrBlank()) {
            isHideSideMenu = true
            val requestMap = hashMapOf<String, String>().apply {
                put("from", "1")
                put("limit", "5")
                put("searchModule", "SOLUTIONS")
                put("searchStr", searchStr)
                put("locale", DeskCommonUtil.getInstance().language)
            }
            DeskBaseAPIRepository.getInstance(context).globalSearch(object : ZDPortalCallback.GlobalSearchCallback {

                override fun onException(exception: ZDPortalException?) {
                    onFailure(exception)
                }

                override fun onSearchCompleted(response: JsonObject?) {
                    // A null response calls neither callback, so the caller gets no result for
                    // that search.
                    response?.let {
                        // The snapshot is taken before onSuccess so the diff callbacks compare new
                        // rows against the rows shown before this response.
                        oldListData.clear()
                        oldListData.addAll(currentListData)
                        onSuccess(gson.fromJson(it, KBArticlesList::class.java))
                    }
                }

            }, requestMap)
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return object : ZPlatformDiffUtil() {
            override fun isContentSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // With no earlier rows, every pair counts as different, so all rows are handled as
                // new; otherwise only uniqueId is compared.
                return if (!oldListData.isEmpty()) {
                    (oldListData[oldItemPosition] as ZPlatformContentPatternData).uniqueId == (currentListData[newItemPosition] as ZPlatformContentPatternData).uniqueId
                } else false
            }

            override fun isItemSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return if (!oldListData.isEmpty()) {
                    (oldListData[oldItemPosition] as ZPlatformContentPatternData).uniqueId == (currentListData[newItemPosition] as ZPlatformContentPatternData).uniqueId
                } else false
            }
        }
    }

    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        changedText?.takeIf { it.isNotBlank() }?.let { searchText ->
            // Run the search after a short delay off the main thread
            CoroutineScope(Dispatchers.IO + Job()).launch {
                // Each text change launches its own coroutine, which waits 500 ms and then
                // searches with the text it captured.
                delay(500)
                uiHandler?.search(searchText)
            }
        }
        // The result is set on every change, even for null or blank text that starts no search.
        navHandler?.setResult("navigateToKBArticle",Bundle().apply{
            putString("changedTxt",changedText)
        })
    }

}
