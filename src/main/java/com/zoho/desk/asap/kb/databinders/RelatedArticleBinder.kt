/*
 * Fetches the articles related to one article, in one locale, through KBAPIRepo, and logs a click
 * event when one of them is opened. The repository gets the caller's success and failure callbacks
 * unchanged.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData

class RelatedArticleBinder(c: Context, private val articleId: String, val articleLocale: String, var canHideSideMenu: Boolean = false, onLoaded: () -> Unit = {}) :
    RelatedArticlesBaseBinder(c, onLoaded) {
    private val kbRepository: KBAPIRepo = KBAPIRepo(c)

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "openArticleDetail" -> {
                // This runs after the base handling. The event's id and title are null if no
                // article is selected.
                triggerAnEvent(ZDeskEvents.ScreenName.KB_ARTICLE_DETAILS, ZDeskEvents.Event.CLICK, ZDeskEvents.SourceOfTheEvent.KB_RELATED_ARTICLES, ZDeskEvents.ActionName.KB_ARTICLE_CLICK, selectedArticle?.id, selectedArticle?.title)
            }
        }
    }

    override fun fetchRelatedArticles(
        searchStr: String?,
        onSuccess: (KBArticlesList) -> Unit,
        onFailure: (ZDPortalException?) -> Unit

    ) {
        // The flag is copied on every fetch, so a later change to canHideSideMenu applies from the
        // next fetch. searchStr is not used.
        isHideSideMenu = canHideSideMenu
        lastArticlePattern = "lastArticlePattern"
        kbRepository.getRelatedArticles(articleId, articleLocale, onSuccess, onFailure)
    }
}
