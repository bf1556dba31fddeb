/*
 * Supplies related knowledge-base articles for one community topic by passing the binder's topic
 * id to the community repository.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder

class RelatedArticlesBinder(c: Context, private val topicId: String, onLoaded: () -> Unit) :
    RelatedArticlesBaseBinder(c, onLoaded) {

    private val communityRepo: CommunityAPIRepo = CommunityAPIRepo.getInstance(context)

    override fun fetchRelatedArticles(
        searchStr: String?,
        onSuccess: (data: KBArticlesList) -> Unit,
        onFailure: (error: ZDPortalException?) -> Unit
    ) {
        // The search string is not used, and these flags are set on every fetch before the
        // repository call, which reports back through onSuccess or onFailure.
        isHideSideMenu = true
        lastArticlePattern = "lastArticlePattern"
        communityRepo.getRelatedArticlesByTopicID(topicId, onSuccess, onFailure)
    }

}
