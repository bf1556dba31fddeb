/*
 * Shows a list of knowledge-base articles and opens the tapped article through navigation. Rows
 * are kept in currentListData and reused when there is no search and no load-more; otherwise the
 * subclass's fetchRelatedArticles supplies fresh rows, which replace the cache. A tap first
 * records the article in selectedArticle, and getBundle then reads that field, so the article has
 * to be stored before the bundle is built.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

/**
 * onLoaded runs after each delivery of a non-empty list, whether from the cache or a fresh fetch.
 */
abstract class RelatedArticlesBaseBinder(c: Context, private val onLoaded: () -> Unit = {  }): ZDPortalListBinder(c) {

    // When non-null, this pattern key is given to the last row after each fetch. Cached deliveries
    // reuse rows that already carry it.
    var lastArticlePattern: String? = null
    // Holds the most recently tapped article and is written by doPerform. getBundle reads it, so
    // its value reflects the last tap rather than the current action.
    var selectedArticle: KBArticle? = null

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // The safe cast gives null for non-article data, which leaves the description text null
        // while the icon is still set.
        val article = data.data as? KBArticle
        items.forEach {
            when (it.key) {
                "zpIcon", "zparticleicon" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file))
                }

                "zpDescription", "zparticledescription" -> {
                    it.setData(article?.title)
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // This is assigned before the navigation below, so the getBundle call inside it sees the
        // tapped article.
        selectedArticle = (data as ZPlatformContentPatternData).data as KBArticle
        when (actionKey) {
            "zpRelatedArticleClicked", "zpRecentArticleClicked", "openArticleDetail" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .add()
                        .passData(this.getBundle(actionKey))
                        .build())
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when (actionKey) {
            "zpRelatedArticleClicked", "zpRecentArticleClicked", "openArticleDetail" -> {
                // If no article was ever selected, both the id and the title are stored as null
                // strings.
                bundle.putString("articleId", selectedArticle?.id)
                bundle.putString("articleTitle", selectedArticle?.title)
                bundle.putBoolean("isHideSideMenu", isHideSideMenu)
            }
        }
        return bundle
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The cache is served only when all three conditions hold. For example, a search of null,
        // three cached rows and isLoadMore false returns the cache. A search of "" still fetches,
        // because only null counts as no search.
        if(search == null && !currentListData.isNullOrEmpty() && !isLoadMore) {
            onListSuccess(currentListData)
            onLoaded.invoke()
        } else {
            fetchRelatedArticles(search, {
                it?.data.orEmpty().let {
                    // The cache is replaced on every fetch result, so an empty or null result
                    // clears the old rows and still calls onListSuccess; onLoaded, which reveals
                    // the section, runs only when there are rows.
                    currentListData.clear()
                    it.forEach {
                        // Each row's key is the article's id, with the article itself as its data.
                        currentListData.add(ZPlatformContentPatternData(it.id!!, it))
                    }
                    lastArticlePattern?.takeIf { currentListData.isNotEmpty() }?.let {
                        // Only the final row gets the alternate pattern key, for example a
                        // distinct layout for the last item; it is applied only when the list
                        // is non-empty.
                        currentListData.last().patternKey = it
                    }
                    onListSuccess(currentListData)
                    if (currentListData.isNotEmpty()) onLoaded.invoke()
                }
            }, {
                // Fetch failures are routed through invokeOnFail, and the cache is left untouched.
                invokeOnFail(onFail, it)
            })
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported immediately after base setup; rows are loaded later through
        // getZPlatformListData.
        onSuccess()
    }

    // Implementations deliver either an article list to onSuccess or a possibly null exception to
    // onFailure. The data field of the list may be null and is treated as empty.
    abstract fun fetchRelatedArticles(searchStr: String?, onSuccess: (result: KBArticlesList) -> Unit, onFailure: (ex: ZDPortalException?) -> Unit)

}
