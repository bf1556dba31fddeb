/*
 * Walks the knowledge base that ZDPortalKB.show opens: the categories, a category's articles, an
 * article's votes and feedback, related articles, back navigation and the global search. openKB
 * starts the activity from the host's next started intent. Helpers walk the decor view, and waits
 * idle the main looper until a text shows a given number of times, because an opened article sits
 * over the list row that opened it. Votes and feedback are checked in the shared store under
 * DeskTestSupport.locked.
 */
package com.zoho.desk.asap.kb

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.asap.api.DeskTestSupport
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The knowledge base from ZDPortalKB's entry, drawn from ASAP_KB.json against the Desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KBJobTest {

    @Before
    fun setUp() = DeskTestSupport.initSdk()

    /** The shared stand-in's store is left as other tests expect it: one category with its one unvoted article. */
    @After
    fun tearDown() {
        DeskTestSupport.locked {
            kbCategories.remove("320")
            articles.remove("311")
            articles.remove("312")
            // Puts the likes, dislikes and feedback that the tests add to article 310 back to zero
            // and none.
            articles["310"]!!.apply { addProperty("likeCount", 0); addProperty("dislikeCount", 0); remove("feedbacks") }
        }
    }

    private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
    private fun Activity.texts() = window.decorView.all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    /**
     * Taps the last shown view with the key and, when text is given, that text. A text must only
     * be given for keys on TextViews, because the cast needs one.
     */
    private fun Activity.tap(key: String, text: String? = null) = window.decorView.all().last {
        (it.tag as? PlatformUiLiveData)?.key == key && it.isShown && (text == null || (it as TextView).text == text) }.performClick()
    private fun Activity.keyed(key: String) = window.decorView.all().last { (it.tag as? PlatformUiLiveData)?.key == key && it.isShown }
    /**
     * Takes the first shown match, which is the list row rather than an opened article's title,
     * and climbs to the first ancestor that has a click listener.
     */
    private fun Activity.tapText(text: String) = generateSequence(window.decorView.all().first { it is TextView && it.isShown && it.text == text }) { it.parent as? View }
        .first { it.hasOnClickListeners() }.performClick()

    /** Runs the main looper until the text shows (count times: a detail's title beside the list row behind it). */
    private fun Activity.waitForCount(text: String, count: Int = 1) = DeskTestSupport.waitFor("\"$text\" in ${texts()}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        texts().count { it == text } >= count
    }
    private fun Activity.waitFor(text: String) = waitForCount(text)

    /** What ZDPortalKB.show starts, as Android would. */
    private fun openKB(): Activity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalKB.show(host)
        return Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun categoriesArticleBackSearchVotesAndFeedback() {
        // A second root category, so the list is shown (a lone category opens its articles at once).
        DeskTestSupport.locked {
            // Category 320 is a second root category with no articles. Article 311 joins category
            // 300, so the search below can find it.
            kbCategories["320"] = com.google.gson.JsonParser.parseString("""{"id":"320","name":"Security","translatedName":"Security",
                "rootCategoryId":"320","articlesCount":"0","sectionsCount":"0","locale":"en","child":[]}""").asJsonObject
            articles["311"] = com.google.gson.JsonParser.parseString("""{"id":"311","title":"Backups","summary":"Keep your phrase",
                "answer":"<p>Keep your phrase</p>","categoryId":"300","rootCategoryId":"300","locale":"en","likeCount":0,"dislikeCount":0}""").asJsonObject
        }
        val kb = openKB()
        kb.waitFor("Security")
        kb.tap("zpCategoryTitle", "Getting started")
        kb.waitFor("How to stake")
        kb.tapText("How to stake")
        // Two copies of the title mean the article shows over its list row.
        kb.waitForCount("How to stake", 2)
        kb.tap("zpThumpsUpIcon")
        // Waits for the stored count first, then for the screen's count below.
        DeskTestSupport.waitFor("the like") { DeskTestSupport.locked { articles["310"]!!["likeCount"].asInt == 1 } }
        // The article's bottom bar counts it.
        kb.waitFor("Was this article helpful?")
        DeskTestSupport.waitFor("the like count") {
            shadowOf(Looper.getMainLooper()).idle()
            (kb.window.decorView.all().last { (it.tag as? PlatformUiLiveData)?.key == "zpThumpsUpCount" } as TextView).text == "1"
        }
        // Back (the system's, through Activity.onBackPressed) pops the article, then the category's articles.
        @Suppress("DEPRECATION") kb.onBackPressed()
        kb.waitForCount("How to stake", 1)
        @Suppress("DEPRECATION") kb.onBackPressed()
        DeskTestSupport.waitFor("the categories") { shadowOf(Looper.getMainLooper()).idle(); "How to stake" !in kb.texts() }
        // After two backs, the activity stays open on the categories.
        assertEquals(listOf(false, true), listOf(kb.isFinishing, "Security" in kb.texts()))
        // The categories' search opens the global search, whose knowledge-base page lists the stand-in's matches.
        kb.tap("zpsearchicon")
        kb.waitFor("Knowledge Base")
        // Types into the only shown field a query that the title "Backups" contains.
        kb.window.decorView.all().filterIsInstance<EditText>().single { it.isShown }.setText("back")
        kb.waitFor("Backups")
        kb.tapText("Backups")
        kb.waitForCount("Backups", 2)
        kb.tap("zpThumpsDownIcon")
        DeskTestSupport.waitFor("the dislike") { DeskTestSupport.locked { articles["311"]!!["dislikeCount"].asInt == 1 } }
        // The portal asks a guest why (showFeedbackFormOnDislike "show"): the feedback form with its email row.
        kb.waitFor("Help us improve this article")
        assertEquals(listOf("Email", "Description"), kb.texts().filter { it == "Email" || it == "Description" })
        // The last two shown fields are the form's email and description, in that order.
        val (email, description) = kb.window.decorView.all().filter { it is EditText && it.isShown }.map { it as EditText }.takeLast(2)
        email.setText("ann@mail.example")
        kb.tap("zpsend")
        // The description is required: refused on the form, nothing sent.
        kb.waitFor("Feedback cannot be empty")
        // The refused send leaves article 311 with no feedbacks.
        assertFalse(DeskTestSupport.locked { articles["311"]!!.has("feedbacks") })
        description.setText("Which phrase?")
        kb.tap("zpsend")
        DeskTestSupport.waitFor("the feedback") { DeskTestSupport.locked { articles["311"]!!.has("feedbacks") } }
        // single() shows that the second send stored exactly one feedback.
        val feedback = DeskTestSupport.locked { articles["311"]!!["feedbacks"].asJsonArray.single().asJsonObject }
        assertEquals(listOf("Which phrase?", "ann@mail.example"), listOf(feedback["feedback"].asString, feedback["email"].asString))
        // The sent form closes back to the article (its navigation is on the back stack), not the whole KB.
        DeskTestSupport.waitFor("the form to close") { shadowOf(Looper.getMainLooper()).idle(); "Help us improve this article" !in kb.texts() }
        assertFalse(kb.isFinishing)
    }

    @Test
    fun anArticleListsTheOtherArticlesOfItsCategoryAsRelated() {
        listOf("311" to "Backups", "312" to "Staking minimum").forEach { (id, title) ->
            DeskTestSupport.locked { articles[id] = com.google.gson.JsonParser.parseString("""{"id":"$id","title":"$title","summary":"Keep your phrase",
                "answer":"<p>Keep your phrase</p>","categoryId":"300","rootCategoryId":"300","locale":"en","likeCount":0,"dislikeCount":0}""").asJsonObject }
        }
        val kb = openKB()
        // Waits for the row, then taps it, in one expression.
        kb.tapText("How to stake".also { kb.waitFor(it) })
        // Beside the list's row behind the article, the article's related list holds it.
        kb.waitForCount("Backups", 2)
        kb.waitFor("Related articles")
        // The related list is as wide as the article's column, so its titles read on their lines.
        assertEquals((kb.keyed("zpRelatedArticleView").parent as View).width, kb.keyed("zpRelatedArticleGridView").width)
        generateSequence(kb.window.decorView.all().last { it is TextView && it.isShown && it.text == "Backups" }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // Three copies: the list row, the first article's related entry and the new article's
        // title.
        kb.waitForCount("Backups", 3)
        // The article opened from the list lists the other two of its category.
        kb.waitForCount("Staking minimum", 3)
        assertEquals(listOf("How to stake", "Staking minimum"), kb.keyed("zpRelatedArticleGridView").all().filterIsInstance<TextView>().map { it.text.toString() })
    }

    @Test
    fun aSignedInUsersDislikeFeedbackIsTheirsWithoutAnEmailRow() {
        // Signed in before openKB, so the feedback form shows no email row and the stored feedback
        // takes the user's email.
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        val kb = openKB()
        // The lone root category opens its articles at once.
        kb.tapText("How to stake".also { kb.waitFor(it) })
        kb.waitForCount("How to stake", 2)
        kb.tap("zpThumpsDownIcon")
        kb.waitFor("Help us improve this article")
        assertEquals(listOf("Description"), kb.texts().filter { it == "Email" || it == "Description" })
        kb.window.decorView.all().filterIsInstance<EditText>().single { it.isShown }.setText("Out of date")
        kb.tap("zpsend")
        DeskTestSupport.waitFor("the feedback") { DeskTestSupport.locked { articles["310"]!!.has("feedbacks") } }
        // The stored feedback carries the signed-in user's email, though none was typed.
        assertEquals("ann@mail.example", DeskTestSupport.locked { articles["310"]!!["feedbacks"].asJsonArray.single().asJsonObject["email"].asString })
    }
}
