/*
 * Checks the knowledge-base calls against the local Desk server. It reads the root categories, the
 * single category's articles and that article's English details, then checks that liking article
 * 310 adds one to its like count in the server's store. Each call blocks in DeskTestSupport.result
 * until its callback fires, and the cast afterwards throws if an exception came back instead.
 */
package com.zoho.desk.asap.api

import com.zoho.desk.asap.api.DeskTestSupport.result
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.KBCategoriesList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ZDPortalKBAPI's routes against the Desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KBAPITest {
    /**
     * Set when the test instance is built, before setUp runs, so the server is already up when
     * initSdk resets the SDK.
     */
    private val desk = DeskTestSupport.desk()

    @Before
    fun setUp() = DeskTestSupport.initSdk()

    @Test
    fun categoriesArticlesAndDetails() {
        // An empty map sends no query parameters, and single() requires exactly one category, and
        // one article in it below.
        val categories = result { done ->
            ZDPortalKBAPI.geRootKBCategories(object : ZDPortalCallback.KBCategoriesCallback {
                override fun onKBCategoriesDownloaded(categoriesList: KBCategoriesList) = done(categoriesList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, HashMap())
        } as KBCategoriesList
        val categoryId = categories.data.single().id!!
        val articles = result { done ->
            ZDPortalKBAPI.getArticlesList(object : ZDPortalCallback.ArticlesCallback {
                override fun onArticlesDownloaded(articlesList: KBArticlesList) = done(articlesList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, hashMapOf("categoryId" to categoryId))
        } as KBArticlesList
        val article = result { done ->
            ZDPortalKBAPI.getArticleDetails(object : ZDPortalCallback.ArticleDetailsCallback {
                override fun onArticleDetailsDownloaded(article: KBArticle) = done(article)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, articles.data.single().id, "en", null)
        } as KBArticle
        assertEquals("How to stake", article.title)
        assertEquals("<p>Open the wallet and choose Stake.</p>", article.answer)
    }

    @Test
    fun likeArticleCountsTheVote() {
        // The store outlives each test, so the count is read before the call and the expected
        // value is that count plus one.
        val likes = desk.store.articles["310"]!!.get("likeCount").asInt
        val answer = result { done ->
            ZDPortalKBAPI.likeArticle(object : ZDPortalCallback.ArticleUpdateVoteCallback {
                // This callback carries no value, so a marker string records success.
                override fun onArticleUpdated() = done("updated")
                override fun onException(exception: ZDPortalException) = done(exception)
            }, "310", "en", null)
        }
        assertEquals("updated", answer)
        assertEquals(likes + 1, desk.store.articles["310"]!!.get("likeCount").asInt)
    }
}
