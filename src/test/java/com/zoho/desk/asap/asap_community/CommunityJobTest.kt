/*
 * Drives the community screens under Robolectric, from ZDPortalCommunity's entry or from the
 * help-desk home, and checks what they show against the shared desk's store and request log. Views
 * are found by walking the decor view, and keyed() takes the last shown view with a tag key, which
 * is the topmost screen's, because earlier screens stay shown beneath it. Every wait idles the
 * main looper in 200 ms steps, because answers arrive asynchronously. openTopicEditor,
 * openCategory and openTopic set up the starting screens, and tearDown undoes the store changes
 * the tests make.
 */
package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.api.DeskTestSupport
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.webview.RichTextWebView
import java.time.Duration
import org.junit.Assert.assertEquals
import stubs.desk.DeskStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The community from ZDPortalCommunity's entry, drawn from ASAP_COMMUNITY.json against the Desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunityJobTest {

    @Before
    fun setUp() = DeskTestSupport.initSdk()

    /** The stand-in outlives the test: the replies and topics added here go again. */
    @After
    fun tearDown() {
        // Clears the replies added to topic 410 and drops the category follower count that the
        // follow test sets. It also removes the posted topic and the two extra topics, so later
        // tests see the store as it was.
        DeskTestSupport.locked {
            topicComments["410"]!!.clear()
            communityCategories["400"]!!.remove("followersCount")
            topics.values.removeIf { it.get("subject").asString == SUBJECT || it.get("id").asString in listOf("411", "412") }
        }
    }

    private val desk get() = DeskTestSupport.desk()

    /**
     * Lists a view and all its descendants depth-first, each parent before its children, so last()
     * over the list picks the latest-drawn match.
     */
    private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
    private fun ZDPBaseActivity.shown() = window.decorView.all().filter { it.isShown }
    private fun ZDPBaseActivity.texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }
    /**
     * last() picks the newest screen's view; it throws NoSuchElementException when no shown view
     * has the key.
     */
    private fun ZDPBaseActivity.keyed(key: String) = shown().last { (it.tag as? PlatformUiLiveData)?.key == key }

    /**
     * Idles 200 ms per attempt until the text shows. The description string is built once, when
     * the call is made, so it lists the texts seen when the wait began.
     */
    private fun ZDPBaseActivity.waitFor(text: String) = DeskTestSupport.waitFor("\"$text\" in ${texts()}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        text in texts()
    }

    /** Waits until count views with the key show (a screen's views stay shown under the one opened from it). */
    private fun ZDPBaseActivity.waitForKey(key: String, count: Int = 1) = DeskTestSupport.waitFor("$key in ${texts()}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // A count above one lets a caller wait for a second view with the key to appear on top of
        // one still shown below.
        shown().count { (it.tag as? PlatformUiLiveData)?.key == key } >= count
    }

    /** Types into the top screen's rich-text editor as its page does: through the editor's JavaScript bridge. */
    private fun ZDPBaseActivity.type(html: String) {
        // last() takes the topmost editor. Calling the bridge directly stands in for the page's
        // script, and idle() lets the content change reach the screen before the next tap.
        val editor = shown().filterIsInstance<RichTextWebView>().last()
        (shadowOf(editor).getJavascriptInterface("ZDWebViewNativeHandler") as RichTextWebView.JsBridge).onContentChanged(html)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The HTML the shown web view keyed so hands its page, which shows it once loaded (Robolectric loads no page). */
    private fun ZDPBaseActivity.webContent(key: String): Any? {
        // Reads the private editorState field and then its content Pair by reflection; the first
        // element of the Pair is the HTML. Renaming either field breaks this helper.
        val state = RichTextWebView::class.java.getDeclaredField("editorState").apply { isAccessible = true }.get(keyed(key) as RichTextWebView)
        return (state.javaClass.getDeclaredField("content").apply { isAccessible = true }.get(state) as Pair<*, *>).first
    }

    /** The add-topic screen, from the help-desk home's card, which a signed-in user gets. */
    private fun openTopicEditor(): ZDPBaseActivity {
        // Signs in before the home opens, because the card this helper taps is for signed-in
        // users. The home is then built from the host's next started intent, as Android would
        // start it.
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().build())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalHome.show(host)
        val home = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        home.waitFor("Add topic")
        // Taps the newest "Add topic" label; "Title" then confirms that the editor screen is up.
        home.shown().filterIsInstance<TextView>().last { it.text == "Add topic" }.performClick()
        home.waitFor("Title")
        return home
    }

    /**
     * Counts the logged requests whose text contains path. It locks the list because requests are
     * appended off the main thread.
     */
    private fun requests(path: String) = synchronized(desk.requests) { desk.requests.count { path in it } }

    /** From ZDPortalCommunity's entry: the categories page and the stand-in's category with its topics. */
    private fun openCategory(): ZDPBaseActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalCommunity.show(host)
        val community = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The portal's landing page is not "all categories": the pager opens on recent topics.
        community.waitFor("Welcome")
        // The recent topics' header has no category counts to show.
        assertFalse(community.texts().any { it.startsWith("null") })
        // Tab 0 lists the categories. "Talk about anything" shows once they have loaded, and "0
        // Followers" marks the category's own page.
        community.shown().filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        community.waitFor("Talk about anything")
        community.keyed("categoryCell").performClick()
        community.waitFor("0 Followers")
        return community
    }

    /** From ZDPortalCommunity's entry: the categories page, the stand-in's category and its topic "Welcome". */
    private fun openTopic(): ZDPBaseActivity {
        val community = openCategory()
        // The topic rows come after the category header: tap only once the topic shows.
        community.waitFor("Welcome")
        // The "default" key is the topic row, and "Statistics" shows only on the opened topic.
        community.keyed("default").performClick()
        community.waitFor("Statistics")
        return community
    }

    @Test
    fun guestReadsCategoriesTopicsATopicAndItsRepliesButMayNotVoteOrFollow() {
        // Adds one published reply to topic 410 before opening it, so the replies screen has a
        // row; tearDown clears it.
        DeskTestSupport.locked { topicComments["410"]!!.add(DeskStore.obj("id", "420", "content", "Hi all", "status", "PUBLISHED")
            .apply { add("creator", DeskStore.obj("id", "9", "name", "Bob")) }) }
        val community = openTopic()
        // The topic's text shows in its web view.
        assertEquals("Say hello", community.webContent("zpContent"))
        // A guest gets no follow button, and a tap on the thumbs up sends no vote.
        assertFalse(community.shown().any { (it.tag as? PlatformUiLiveData)?.key == "zpFollowButton" })
        community.keyed("zpThumpsUpIcon").performClick()
        // Half a second gives any vote request time to be logged before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, requests("communityTopics/410/like"))
        // The reply icon opens the topic's replies from the stand-in.
        community.keyed("zpReplyIcon").performClick()
        community.waitFor("Bob")
        assertEquals("Hi all", community.webContent("zpCommentContent"))
    }

    @Test
    fun signedInUserPostsATopicThenFollowsLikesAndRepliesToIt() {
        val community = openTopicEditor()
        // single() expects the title field to be the only EditText shown, since the body is
        // entered through the editor's bridge.
        community.shown().filterIsInstance<EditText>().single().setText(SUBJECT)
        community.type("<p>How often are rewards paid?</p>")
        community.keyed("zpsend").performClick()
        // The new topic opens, from the stand-in, in the category the editor picked.
        community.waitFor("Statistics")
        community.waitFor(SUBJECT)
        // Finds the posted topic in the store by its subject; single() fails if it was stored
        // twice or not at all.
        val topic = DeskTestSupport.locked { topics.values.single { it.get("subject").asString == SUBJECT } }
        assertEquals(listOf("400", "Ann"), listOf(topic.get("categoryId").asString, topic.getAsJsonObject("creator").get("name").asString))
        community.keyed("zpFollowButton").performClick()
        // The button flips at once; the stand-in has the follow when its answer is in.
        community.waitFor("Unfollow")
        // Reads the store under the lock, because the desk updates it off the main thread.
        DeskTestSupport.waitFor("the follow") { DeskTestSupport.locked { topic.get("followersCount").asString == "1" } }
        community.keyed("zpThumpsUpIcon").performClick()
        DeskTestSupport.waitFor("the like") { (community.keyed("zpThumpsUpCount") as TextView).text == "1" }
        assertEquals(1, DeskTestSupport.locked { topic.get("likeCount").asInt })
        // Its author is its one participant.
        community.waitFor("Recent participants")
        community.keyed("zpRecentParticipantsActionLabel").performClick()
        community.waitForKey("participantName")
        assertEquals("Ann", (community.keyed("participantName") as TextView).text)
        // Back on the topic, the replies' add button opens the reply editor; the reply shows under its author.
        @Suppress("DEPRECATION") community.onBackPressed()
        community.waitForKey("zpReplyIcon")
        community.keyed("zpReplyIcon").performClick()
        community.waitForKey("zpaddtopic")
        // The reply editor's send button comes on top of any shown below.
        val sends = community.shown().count { (it.tag as? PlatformUiLiveData)?.key == "zpsend" }
        community.keyed("zpaddtopic").performClick()
        // Waiting for one more send button than before makes sure that the reply editor's own
        // button is the one keyed() taps next.
        community.waitForKey("zpsend", sends + 1)
        community.type("<p>Every day</p>")
        community.keyed("zpsend").performClick()
        community.waitForKey("zpCommenterName")
        assertEquals("Ann", (community.keyed("zpCommenterName") as TextView).text)
        // The new topic had no replies, so exactly one is stored after the send.
        val reply = DeskTestSupport.locked { topicComments[topic.get("id").asString]!!.single() }
        assertEquals(listOf("<p>Every day</p>", "Ann"), listOf(reply.get("content").asString, reply.getAsJsonObject("creator").get("name").asString))
        // Back leaves the replies for the new topic, then the topic and its editor for the home.
        @Suppress("DEPRECATION") community.onBackPressed()
        DeskTestSupport.waitFor("the topic") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); community.shown().none { (it.tag as? PlatformUiLiveData)?.key == "zpCommenterName" } }
        assertTrue(SUBJECT in community.texts())
        @Suppress("DEPRECATION") community.onBackPressed()
        // The wait ends when the subject is gone or when the activity finishes. The assertion
        // below tells these cases apart: the activity must still be running, with the home's card
        // shown and no editor.
        DeskTestSupport.waitFor("the home") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); SUBJECT !in community.texts() || community.isFinishing }
        assertEquals(listOf(false, true, false), listOf(community.isFinishing, "Add topic" in community.texts(), "Title" in community.texts()))
    }

    @Test
    fun signedInUserFollowsACategoryWhoseTopicsAllShow() {
        // Two more published topics in category 400 give the category three topics, which the "3
        // Topics" header below counts. tearDown removes them by id.
        listOf("411" to "Fees", "412" to "Rewards").forEach { (id, subject) ->
            DeskTestSupport.locked { topics[id] = DeskStore.obj("id", id, "subject", subject, "type", "DISCUSSION", "status", "PUBLISHED", "categoryId", "400") }
        }
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        val community = openCategory()
        community.waitFor("Rewards")
        assertTrue(listOf("3 Topics", "Welcome", "Fees").all { it in community.texts() })
        community.keyed("zpFollowButton").performClick()
        community.waitFor("Unfollow")
        // followersCount is absent before the follow, hence the safe call; tearDown removes it
        // again.
        DeskTestSupport.waitFor("the follow") { DeskTestSupport.locked { communityCategories["400"]!!.get("followersCount")?.asString == "1" } }
        // The topic filter opens the binder's filter list.
        community.keyed("zptopicfilter").performClick()
        community.waitForKey("zpItemTitle")
    }

    @Test
    fun backFromACategorysTopicsReturnsToTheHome() {
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().build())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalHome.show(host)
        val home = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        home.waitFor("Submit a ticket")
        // Climbs from the "Community" label to its first clickable ancestor, because the container
        // takes the tap.
        generateSequence<View>(home.shown().filterIsInstance<TextView>().last { it.text == "Community" }) { it.parent as? View }.first { it.isClickable }.performClick()
        home.waitFor("Welcome")
        home.shown().filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        home.waitFor("Talk about anything")
        home.keyed("categoryCell").performClick()
        home.waitFor("0 Followers")
        // Back goes a screen at a time: to the categories, then to the home.
        @Suppress("DEPRECATION") home.onBackPressed()
        // After the first back, the category page is gone but the activity still shows the
        // categories.
        DeskTestSupport.waitFor("the categories") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "0 Followers" !in home.texts() }
        assertEquals(listOf(false, true), listOf(home.isFinishing, "Talk about anything" in home.texts()))
        @Suppress("DEPRECATION") home.onBackPressed()
        home.waitFor("Submit a ticket")
        assertFalse(home.isFinishing)
    }

    @Test
    fun backFromATopicsRepliesReturnsToTheTopicThenToItsList() {
        DeskTestSupport.locked { topicComments["410"]!!.add(DeskStore.obj("id", "420", "content", "Hi all", "status", "PUBLISHED")
            .apply { add("creator", DeskStore.obj("id", "9", "name", "Bob")) }) }
        val community = openTopic()
        community.keyed("zpReplyIcon").performClick()
        community.waitFor("Bob")
        // Back goes a screen at a time: to the topic, then to the category's topics.
        @Suppress("DEPRECATION") community.onBackPressed()
        DeskTestSupport.waitFor("the topic") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Bob" !in community.texts() }
        assertTrue("Statistics" in community.texts())
        @Suppress("DEPRECATION") community.onBackPressed()
        DeskTestSupport.waitFor("the topics") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Statistics" !in community.texts() }
        assertEquals(listOf(false, true), listOf(community.isFinishing, "0 Followers" in community.texts()))
    }

    @Test
    fun aTopicWithoutATitleIsRefused() {
        val editor = openTopicEditor()
        editor.type("<p>No title</p>")
        // Counts topic posts before the tap, so the assertion shows that the refused send added
        // none.
        val posted = requests("POST portal/api/communityTopics")
        editor.keyed("zpsend").performClick()
        editor.waitFor("Add title")
        assertEquals(posted, requests("POST portal/api/communityTopics"))
    }

    /**
     * tearDown removes any topic with this subject, so a posted topic never outlives the test.
     */
    private companion object {
        const val SUBJECT = "Staking rewards"
    }
}
