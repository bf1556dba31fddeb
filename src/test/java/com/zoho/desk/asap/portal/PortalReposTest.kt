/*
 * Exercises the knowledge base, community and ticket-form repositories against the store that
 * DeskTestSupport serves. Each call goes through remote(), which ignores answers taken from the
 * local Room store and waits for the server's answer. Every test takes its ids from the previous
 * answer: category to articles, article to detail, search and vote, and department to layouts. Any
 * data a test adds to the shared store is removed again in a finally block.
 */
package com.zoho.desk.asap.portal

import com.google.gson.JsonObject
import com.zoho.desk.asap.api.DeskTestSupport
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The ticket form's pickers, knowledge base and community screens' data, through their repositories (Room entities and
 * the API layer) against the Desk stand-in. The screens themselves wait for the platform renderer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PortalReposTest {

    @Before
    fun setUp() = DeskTestSupport.initSdk()

    /**
     * Waits for the server's answer: callbacks fed from the local store come first (data flagged
     * local, or "No data" while the store is empty) and are passed over.
     */
    private fun <T> remote(call: (ok: (T) -> Unit, fail: (ZDPortalException?) -> Unit) -> Unit): T {
        // Written by callbacks that may run on other threads and polled by waitFor below.
        var got: T? = null
        var error: ZDPortalException? = null
        // A fail call only records the error and does not stop the wait. An early "No data" from
        // an empty local store is therefore passed over, and only a later success ends the wait.
        call({ got = it }, { error = it })
        try {
            DeskTestSupport.waitFor("the server's answer") { got != null }
        } catch (timeout: IllegalStateException) {
            // On a timeout, the last recorded failure's errorMsg is reported if there was one,
            // otherwise the timeout's own message.
            throw AssertionError(error?.errorMsg ?: timeout.message)
        }
        // Non-null here, since the wait only returns once got is set.
        return got!!
    }

    @Test
    fun knowledgeBaseCategoriesArticlesSearchAndLike() {
        val kb = KBAPIRepo(RuntimeEnvironment.getApplication())
        // Page 1 with 50 per page; answers flagged local are dropped so the assertion sees the
        // server's list.
        val categories = remote { ok, fail -> kb.getRootCategories(1, 50, { list, _, local -> if (!local) ok(list) }, fail) }
        assertEquals(listOf("Getting started"), categories.map { it.name })
        val articles = remote { ok, fail -> kb.getArticles(categories[0].id, 1, { list, _, local -> if (!local) ok(list) }, fail) }
        assertEquals(listOf("How to stake"), articles.map { it.title })
        val article = remote { ok, fail -> kb.getArticle(articles[0].id, false, { ok(it!!) }, fail) }
        assertTrue(article.answer.contains("Stake"))
        // The search must return only the article fetched above, matched by id.
        val found = remote { ok, fail -> kb.searchArticles("stake", 1, null, false, { list, _, local, _ -> if (!local) ok(list) }, fail) }
        assertEquals(listOf(article.id), found.map { it.id })
        // Read from the store each time it is called, so the second read sees the vote.
        val likes = { DeskTestSupport.desk().store.articles[article.id]!!.get("likeCount").asInt }
        val before = likes()
        remote<Unit> { ok, fail -> kb.voteArticle(article.id, "en", true, { ok(Unit) }, fail) }
        // One like must raise the stored likeCount by exactly one.
        assertEquals(before + 1, likes())
    }

    @Test
    fun communityCategoriesTopicAndComments() {
        val community = CommunityAPIRepo(RuntimeEnvironment.getApplication())
        // Answers marked fromDb come from the local store and are skipped.
        val categories = remote { ok, fail -> community.getRootCategories({ list, fromDb -> if (!fromDb) ok(list) }, fail) }
        assertEquals(listOf("General"), categories.map { it.name })
        val topic = remote { ok, fail -> community.getTopic("410", false, { topic, _ -> ok(topic) }, fail) }
        assertEquals("Welcome", topic.subject)
        // A comment and a reply to it; the reply names its comment as parentId.
        val stored = DeskTestSupport.desk().store.topicComments["410"]!!
        stored += listOf(JsonObject().apply { addProperty("id", "420"); addProperty("content", "Hi") },
            JsonObject().apply { addProperty("id", "421"); addProperty("content", "Hello"); addProperty("parentId", "420") })
        try {
            val comments = remote { ok, fail -> community.getTopicComments(1, topic.id!!, { list, _ -> ok(list) }, fail) }
            // The reply's parentId is expected to surface as its commentId, and the top-level
            // comment's commentId as null.
            assertEquals(listOf("420" to null, "421" to "420"), comments.map { it.id to it.commentId })
        } finally {
            stored.clear()
        }
    }

    @Test
    fun submitTicketDepartmentAndLayoutPickers() {
        val tickets = TicketsAPIRepo(RuntimeEnvironment.getApplication())
        val departments = remote { ok, fail -> tickets.getDepartmentsList(ok, fail) }
        assertEquals(listOf("Support"), departments.map { it.nameInCustomerPortal })
        // Kept for the ticket rows, which show the department's portal name.
        assertEquals("Support", tickets.getDepartmentName(departments[0].id))
        // The layouts are asked for by the department id just fetched.
        val layouts = remote { ok, fail -> tickets.getLayoutsList(departments[0].id!!, { ok(it!!) }, fail) }
        assertEquals(listOf("Standard"), layouts.map { it.layoutName })
    }
}
