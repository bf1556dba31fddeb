/*
 * Runs the ticket screens under Robolectric against data held by DeskTestSupport. setUp signs a
 * user in and seeds four tickets: two of the user's open tickets, one closed one, and one
 * belonging to another email. The first ticket also gets a thread, a comment and a linked account.
 * tearDown removes every id in `added` and resets the user's accounts and time zone, so one test's
 * data never reaches the next. Each test opens a screen through a throwaway host Activity, builds
 * a ZDPBaseActivity from the Intent it started, and drives it by visible text or by a view's
 * PlatformUiLiveData key. waitFor and waitForGone advance the main looper in 200 ms steps until
 * the screen matches, because answers arrive asynchronously.
 */
package com.zoho.desk.asap.asap_tickets

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.api.DeskTestSupport
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import com.zoho.desk.platform.sdk.ui.classic.webview.RichTextWebView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.desk.DeskStore

/** A signed-in user's tickets from ZDPortalTickets' entry and the home, against the Desk stand-in. */
@RunWith(RobolectricTestRunner::class)
// A phone's screen (Robolectric's default 470dp leaves the home's recent tickets below its cards, the chat's among them).
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class MyTicketsJobTest {
    /**
     * Every ticket id any test may create. 887 and 888 are added by only one test but are removed
     * after each test, and removing an absent key does nothing.
     */
    private val added = listOf("880", "881", "885", "886", "887", "888")
    /**
     * A getter, so each read looks the user up again under the store lock. first throws
     * NoSuchElementException when no user entry has that email.
     */
    private val ann get() = DeskTestSupport.locked { users.values.first { it["emailId"].asString == "ann@mail.example" } }

    @Before
    fun setUp() {
        DeskTestSupport.initSdk()
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        // The only ticket with an account, so it is the only one left after filtering by that
        // account, and the one whose conversation openTicket opens.
        ticket("880", "Stake is stuck", "ann@mail.example", "890")
        // Another email's ticket, which the signed-in user's list must never show (checked in
        // openTicket).
        ticket("881", "Bob's ticket", "bob@mail.example")
        ticket("885", "Fee question", "ann@mail.example")
        // Closed, so the default open list hides it until the status switch selects closed
        // tickets.
        ticket("886", "Old fee", "ann@mail.example", status = "Closed")
        DeskTestSupport.locked {
            // Links the user to the account id that ticket 880 carries, which gives the ticket
            // filter an account to offer.
            ann.add("accounts", JsonParser.parseString("""[{"id":"890","accountName":"Acme"}]"""))
            // One incoming thread authored by the user, so the conversation shows the author's
            // name once; each later reply or comment adds one more.
            threads["880"]!!.add(json("""{"id":"882","content":"<p>My stake is stuck</p>","summary":"My stake is stuck",
                "direction":"in","createdTime":"2026-12-01T10:00:00.000Z","author":{"id":"1","name":"Ann"}}"""))
            // The commenter's name is what openTicket waits for as the sign that the conversation
            // has loaded.
            comments["880"]!!.add(json("""{"id":"883","content":"Looking into it","commenterName":"Zara",
                "commentedTime":"2026-12-01T11:00:00.000Z","modifiedTime":"2026-12-01T11:00:00.000Z"}"""))
        }
    }

    @After
    fun tearDown() {
        DeskTestSupport.locked {
            // The tickets are cleared from all three maps together; setUp re-adds the base four
            // before the next test.
            added.forEach { tickets.remove(it); threads.remove(it); comments.remove(it) }
            ann.remove("accounts")
            // Reset unconditionally because the overdue test changes the user's time zone.
            ann.addProperty("timeZone", "UTC")
        }
    }

    private fun json(s: String) = JsonParser.parseString(s).asJsonObject
    /**
     * Writing an id that already exists replaces that ticket and resets its thread and comment
     * lists to empty.
     */
    private fun ticket(id: String, subject: String, email: String, accountId: String? = null, status: String = "Open",
                       created: String = "2026-12-01T10:00:00.000Z") {
        DeskTestSupport.locked {
            // A null accountId renders as the JSON literal null, because the let yields null and
            // the template prints "null"; "890" renders as "\"890\"".
            tickets[id] = json("""{"id":"$id","ticketNumber":"$id","subject":"$subject","email":"$email","accountId":${accountId?.let { "\"$it\"" }},
                "status":"$status","departmentId":"${DeskStore.DEPARTMENT_ID}","layoutId":"${DeskStore.LAYOUT_ID}","threadCount":"1",
                "createdTime":"$created"}""")
            threads[id] = mutableListOf()
            comments[id] = mutableListOf()
        }
    }

    /**
     * Pre-order walk, parent before children, so last() in the helpers below picks the deepest and
     * latest-added match.
     */
    private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
    /**
     * Only shown views count, so text on screens hidden behind the current one is ignored.
     */
    private fun Activity.texts() = window.decorView.all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
    /**
     * Throws NoSuchElementException when no shown view carries that key.
     */
    private fun Activity.keyed(key: String) = window.decorView.all().last { (it.tag as? PlatformUiLiveData)?.key == key && it.isShown }
    /**
     * Climbs from the matching text up through its parents to the first clickable view, since a
     * label usually sits inside a clickable row; throws if nothing up the chain is clickable.
     */
    private fun Activity.tapText(text: String) = generateSequence(window.decorView.all().last { it is TextView && it.isShown && it.text == text }) { it.parent as? View }
        .first { it.isClickable }.performClick()
    /**
     * The failure message's text list is captured when the call starts. count makes it possible to
     * wait for a second copy of a text, such as a status shown on two rows.
     */
    private fun Activity.waitFor(text: String, count: Int = 1) = DeskTestSupport.waitFor("$count \"$text\" in ${texts()}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        texts().count { it == text } >= count
    }

    private fun Activity.waitForGone(text: String) = DeskTestSupport.waitFor("no \"$text\" in ${texts()}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        text !in texts()
    }

    /** The signed-in user's tickets from the entry point (filtered to an account when asked), then one ticket's conversation. */
    private fun openTicket(byAccount: Boolean = false): Activity {
        // ZDPortalTickets.show starts an activity, which Robolectric records instead of launching;
        // the Intent is then taken from the host's shadow.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalTickets.show(host)
        val tickets = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        tickets.waitFor("Fee question")
        assertFalse("Bob's ticket" in tickets.texts() || "Old fee" in tickets.texts())
        if (byAccount) {
            // Switching to closed and back checks that the status switch reloads the list before
            // the filter is used.
            tickets.tapText("Closed")
            tickets.waitFor("Old fee")
            tickets.tapText("Open")
            tickets.keyed("zpticketFilter").performClick()
            // The account picker opens on "All accounts". After an account is chosen its name
            // shows twice, in the list and as the selected value.
            tickets.waitFor("All accounts")
            tickets.tapText("All accounts")
            tickets.waitFor("Acme")
            tickets.tapText("Acme")
            tickets.waitFor("Acme", 2)
            tickets.tapText("Done")
            // The second open ticket has no account, so its disappearance shows that the filter
            // was applied.
            tickets.waitForGone("Fee question")
        }
        tickets.tapText("Stake is stuck")
        tickets.waitFor("Zara")
        return tickets
    }

    /** The ticket filter still opens, and stays, when its accounts request fails. */
    @Test
    fun theTicketFilterOpensWhenTheAccountsRequestFails() {
        // filterValues copies the matching entries, so the finally block can put them back after
        // the removal.
        val sessions = DeskTestSupport.locked { users.filterValues { it["emailId"].asString == "ann@mail.example" } }
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            ZDPortalTickets.show(host)
            val tickets = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            tickets.waitFor("Fee question")
            // The stand-in refuses Ann's session from here on, so the filter's accounts request fails.
            DeskTestSupport.locked { users.keys.removeAll(sessions.keys) }
            tickets.keyed("zpticketFilter").performClick()
            tickets.waitFor("Done")
            // The stand-in answers on its own thread: a second for the refusal to reach the filter.
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(100) }
            assertTrue("Done" in tickets.texts())
        } finally {
            // Runs even when an assertion fails, so the user's entries are present for the next
            // test.
            DeskTestSupport.locked { users.putAll(sessions) }
        }
    }

    /** The editor's page hands typed content to the JS bridge that the web view registered. */
    private fun Activity.type(html: String) {
        val editor = window.decorView.all().last { it is RichTextWebView && it.isShown } as RichTextWebView
        (shadowOf(editor).getJavascriptInterface("ZDWebViewNativeHandler") as RichTextWebView.JsBridge).onContentChanged(html)
        // Delivers anything the bridge posted to the main thread before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun myTicketsListDetailPropertiesAndConversation() {
        val tickets = openTicket(byAccount = true)
        // Exactly one author name after filtering, so the conversation does not show its incoming
        // thread twice.
        assertEquals(1, tickets.texts().count { it == "Ann" })
        tickets.tapText("Properties")
        tickets.waitFor("ann@mail.example")
    }

    /** A due date three and a half hours past reads "Late by 3 hours" whatever the user's time zone. */
    @Test
    fun anOverdueTicketIsLateByTheHoursSinceItsDueDate() {
        // A non-UTC zone, set before signing in again so the session carries it. tearDown restores
        // UTC.
        DeskTestSupport.locked { ann.addProperty("timeZone", "Pacific/Kiritimati") }
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        // Formatted in UTC like the stored times. 210 minutes is 3.5 hours, and the expected text
        // shows whole hours only, 3.
        val due = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - 210 * 60_000))
        DeskTestSupport.locked { tickets["880"]!!.addProperty("dueDate", due) }
        val tickets = openTicket()
        tickets.tapText("Properties")
        tickets.waitFor("Late by 3 hours")
    }

    /** The help-desk home with the drawer's configuration, as the app opens it. */
    private fun openHome(): Activity {
        // The configuration is set before show, so the home opens with tickets and chat on and the
        // knowledge base and community off.
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isKBEnabled(false).isCommunityEnabled(false)
            .isLiveChatEnabled(true).isMyTicketsEnabled(true).build())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalHome.show(host)
        return Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun homeWithTheDrawersConfigurationShowsASignedInUsersTicketsAndBackFromOneReturnsThere() {
        val home = openHome()
        home.waitFor("Recent Tickets")
        // Both of the user's open tickets are listed, each showing its status.
        home.waitFor("Open", 2)
        home.tapText("Fee question")
        home.waitFor("Properties")
        // Back on the same activity returns to the home, so the ticket screen was stacked inside
        // it.
        @Suppress("DEPRECATION") home.onBackPressed()
        home.waitFor("Recent Tickets")
    }

    @Test
    fun theHomesRecentTicketsAreTheNewestAndViewAllOfFiveOpensMyTicketsAndBackReturnsToTheHome() {
        // Created after the seeded tickets. With 888 the newest, the user now owns five tickets:
        // 880, 885, 886, 887 and 888.
        ticket("887", "Swap question", "ann@mail.example", created = "2026-12-02T10:00:00.000Z")
        ticket("888", "Wallet question", "ann@mail.example", created = "2026-12-03T10:00:00.000Z")
        val home = openHome()
        home.waitFor("View all")
        // filter keeps view-tree order, so this checks display order: newest first.
        assertEquals(listOf("Wallet question", "Swap question"), home.texts().filter { it == "Wallet question" || it == "Swap question" })
        home.tapText("View all")
        // This status text appears only in the full My Tickets list, not on the home.
        home.waitFor("On hold")
        @Suppress("DEPRECATION") home.onBackPressed()
        home.waitFor("Recent Tickets")
        // Back removes My Tickets without finishing the activity.
        assertFalse(home.isFinishing || "On hold" in home.texts())
    }

    @Test
    fun aTicketsReplyEditorIsEditable() {
        val tickets = openTicket()
        tickets.keyed("zpreplyicon").performClick()
        tickets.waitFor("Send")
        // A read-only web view pins itself to the top; an editor scrolls to its caret.
        val editor = tickets.window.decorView.all().last { it is RichTextWebView && it.isShown }
        // The scroll must stick at 40; a view pinned to the top would read back 0.
        editor.scrollTo(0, 40)
        assertEquals(40, editor.scrollY)
    }

    @Test
    fun replyAndCommentReachTheStandInAndTheConversation() {
        val tickets = openTicket()
        tickets.keyed("zpreplyicon").performClick()
        tickets.waitFor("Send")
        // Sending with nothing typed must be refused with a message and add no thread.
        tickets.keyed("zpsend").performClick()
        tickets.waitFor("Reply cannot be empty")
        tickets.type("<p>Thanks</p>")
        tickets.keyed("zpsend").performClick()
        // A second author name appears once the reply joins the conversation.
        tickets.waitFor("Ann", 2)
        assertEquals("<p>Thanks</p>", DeskTestSupport.locked { threads["880"]!!.last()["content"].asString })
        // The reply shows the minute it was sent.
        val sent = listOf(0, 60_000).map { SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(Date(System.currentTimeMillis() - it)) }
        assertTrue(tickets.texts().any { it in sent })
        tickets.keyed("zpcommenticon").performClick()
        tickets.waitFor("Send")
        tickets.type("Also the fee")
        tickets.keyed("zpsend").performClick()
        // A third author name appears once the comment joins the conversation.
        tickets.waitFor("Ann", 3)
        assertEquals("Also the fee", DeskTestSupport.locked { comments["880"]!!.last()["content"].asString })
    }
}
