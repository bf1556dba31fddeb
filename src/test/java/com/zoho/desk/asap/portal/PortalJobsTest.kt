/*
 * Drives the SDK's entry points end to end. open() turns each entry point's launch intent into a
 * real ZDPBaseActivity. waitFor advances the main looper until an expected text is on screen.
 * Views are found by text, by EditText position in tree order, or by a PlatformUiLiveData key.
 * Results are checked against the records that DeskTestSupport holds. That store and the sign-in
 * state outlive a single test, so setUp reinitialises the SDK and tearDown removes every record a
 * test adds.
 */
package com.zoho.desk.asap.portal

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.api.DeskTestSupport
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.desk.DeskStore

/**
 * The portal's jobs: each SDK entry point opens ZDPBaseActivity, whose screens are drawn by the platform renderer from
 * the shipped ASAP_*.json with the portal's binders, against the Desk stand-in (a guest, as the app uses the SDK).
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen (Robolectric's default 470dp leaves the home's recent tickets below its cards, the chat's among them).
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class PortalJobsTest {

    /**
     * Runs before every test, so a sign-in or sign-out in one test does not carry into the next.
     */
    @Before
    fun setUp() = DeskTestSupport.initSdk()

    /**
     * A getter, so each use reads the current DeskTestSupport.desk() rather than one captured at
     * construction.
     */
    private val desk get() = DeskTestSupport.desk()

    @After
    fun tearDown() {
        // Tickets are removed by subject, so a test that sends a ticket with a new subject must
        // add that subject to this list, or the ticket shows in later tests' home and search
        // results.
        DeskTestSupport.locked {
            tickets.values.removeIf { it["subject"].asString in listOf("Gas fee question", "Urgent staking question", "Signed-in question", "Refund question") }
            articles.remove("891")
            departments.remove("839")
            layouts.remove("849")
        }
    }

    /**
     * Pre-order and depth-first: a view comes before its children, and children come in index
     * order. The tests' first, last, takeLast and positional picks all rely on this order.
     */
    private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
    /**
     * Hidden views are left out; EditText is a TextView, so typed field values appear among the
     * texts too.
     */
    private fun ZDPBaseActivity.texts() = window.decorView.all().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * first throws NoSuchElementException when no view carries the key, failing the test at the
     * lookup.
     */
    private fun ZDPBaseActivity.keyed(key: String) = window.decorView.all().first { (it.tag as? PlatformUiLiveData)?.key == key }

    private fun json(s: String) = JsonParser.parseString(s).asJsonObject

    /** Runs the main looper (screens fade in, answers arrive on other threads) until the screen shows the text. */
    private fun ZDPBaseActivity.waitFor(text: String) = DeskTestSupport.waitFor("\"$text\" in ${texts()}") {
        // Each check advances the main looper by 200 ms of clock time, then reads the texts
        // afresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        text in texts()
    }

    /** What the entry point starts, as Android would: ZDPBaseActivity with the entry point's extras. */
    private fun open(entry: (Activity) -> Unit): ZDPBaseActivity {
        // The entry point only records its launch intent on this host; nothing is started yet.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        entry(host)
        // Building ZDPBaseActivity from that intent hands it the entry point's extras, as a real
        // launch would.
        return Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun homeShowsTheModulesTheDrawersConfigurationEnables() {
        // Knowledge base and community are off, live chat and my tickets are on, as the drawer
        // configures it.
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isKBEnabled(false).isCommunityEnabled(false)
            .isLiveChatEnabled(true).isMyTicketsEnabled(true).build())
        val home = open(ZDPortalHome::show)
        home.waitFor("Submit a ticket")
        // A guest: no my-tickets rows; KB and community are switched off.
        assertEquals(emptyList<String>(), home.texts().filter { it == "Knowledge Base" || it == "Community" })
    }

    @Test
    fun signedInHomeShowsTheUsersRecentTicketAndItsSearchFindsArticles() {
        // The signed-in user's email matches ticket 890's email below, which is what puts that
        // ticket in the user's recent tickets.
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        DeskTestSupport.locked {
            tickets["890"] = json("""{"id":"890","ticketNumber":"890","subject":"Gas fee question","email":"ann@mail.example",
                "status":"Open","departmentId":"${DeskStore.DEPARTMENT_ID}","threadCount":"1","createdTime":"2026-12-01T10:00:00.000Z"}""")
            // Article 891 is in category 300 with locale "en", and its title contains "gas", which
            // the search typed below must find.
            articles["891"] = json("""{"id":"891","title":"Gas fees explained","categoryId":"300","locale":"en"}""")
        }
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isKBEnabled(false).isCommunityEnabled(false)
            .isLiveChatEnabled(true).isMyTicketsEnabled(true).build())
        val home = open(ZDPortalHome::show)
        home.waitFor("Gas fee question")
        home.waitFor("Recent Tickets")
        home.keyed("zpsearchicon").performClick()
        // The search's tabs: the portal's modules and, signed in, the user's tickets.
        home.waitFor("My Tickets")
        // The tabs are expected to be the last three shown texts in tree order, in this sequence.
        assertEquals(listOf("Knowledge Base", "Community", "My Tickets"), home.texts().takeLast(3))
        // The search field is taken to be the last shown EditText once the search screen is open.
        home.window.decorView.all().filterIsInstance<EditText>().last { it.isShown }.setText("gas")
        home.waitFor("Gas fees explained")
    }

    @Test
    fun aSignedOutUserGetsTheGuestsHome() {
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        // Removing the user after signing in leaves the SDK in the guest state that this test
        // checks.
        ZohoDeskAPIImpl.getInstance().removeUser()
        val home = open(ZDPortalHome::show)
        home.waitFor("Submit a ticket")
        // Adding a topic and the recent tickets are a signed-in user's only.
        assertEquals(emptyList<String>(), home.texts().filter { it == "Add a topic" || it == "Recent Tickets" })
    }

    @Test
    fun submitTicketRefusesEmptyRequiredFieldsThenCreatesTheTicket() {
        val form = open(ZDPortalSubmitTicket::show)
        form.waitFor("Subject")
        // Counts POST requests to a path ending in "Tickets". The list is locked because requests
        // are recorded off the main thread. Comparing against before shows whether a refused send
        // reached the server.
        val created = { synchronized(desk.requests) { desk.requests.count { it.endsWith("Tickets") && it.startsWith("POST") } } }
        val before = created()
        // Taken once, in tree order, hidden fields included: 0 is the name, 1 the email and 2 the
        // subject.
        val edits = form.window.decorView.all().filterIsInstance<EditText>()
        edits[0].setText("Ann")
        edits[1].setText("ann@mail.example")
        form.keyed("zpsend").performClick()
        form.waitFor("Subject cannot be empty")
        // The empty subject is refused on the form, so the POST count must be unchanged.
        assertEquals(before, created())
        // An urgent subject shows the phone, which the layout rule makes mandatory: refused while it is empty.
        edits[2].setText("Urgent staking question")
        form.waitFor("Phone")
        form.keyed("zpsend").performClick()
        form.waitFor("Phone cannot be empty")
        assertEquals(before, created())
        // Collected again, shown fields only, because the phone field appears only after the
        // urgent subject; the fourth shown field is the phone.
        form.window.decorView.all().filter { it is EditText && it.isShown }.map { it as EditText }[3].setText("5550100")
        form.keyed("zpsend").performClick()
        // The form sends in the background, so success is read from the store's tickets rather
        // than from the screen.
        DeskTestSupport.waitFor("the ticket") { DeskTestSupport.locked { tickets.values.any { it["subject"]?.asString == "Urgent staking question" } } }
    }

    @Test
    fun aTicketIsSentWithALayoutOfItsDepartment() {
        // Another department with its own layout: the portal's department offers only its own.
        DeskTestSupport.locked {
            departments["839"] = DeskStore.obj("id", "839", "name", "Billing", "nameInCustomerPortal", "Billing")
            layouts["849"] = DeskStore.obj("id", "849", "layoutName", "Billing form", "departmentId", "839", "module", "tickets")
        }
        val form = open(ZDPortalSubmitTicket::show)
        form.waitFor("Subject")
        // zip stops at the shorter list: the first three shown fields get name, email and subject,
        // and any other field stays empty.
        form.window.decorView.all().filter { it is EditText && it.isShown }.zip(listOf("Ann", "ann@mail.example", "Refund question"))
            .forEach { (edit, text) -> (edit as EditText).setText(text) }
        form.keyed("zpsend").performClick()
        DeskTestSupport.waitFor("the ticket") { DeskTestSupport.locked { tickets.values.any { it["subject"]?.asString == "Refund question" } } }
        val ticket = DeskTestSupport.locked { tickets.values.single { it["subject"]?.asString == "Refund question" } }
        // The ticket must carry the portal's own department and layout, not Billing's 839 and 849.
        assertEquals(listOf(DeskStore.DEPARTMENT_ID, DeskStore.LAYOUT_ID), listOf(ticket["departmentId"].asString, ticket["layoutId"].asString))
    }

    @Test
    fun aSignedInUsersTicketIsTheirs() {
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        val form = open(ZDPortalSubmitTicket::show)
        form.waitFor("Subject")
        // Signed in, the first EditText is taken as the subject; name and email come from the
        // user, as the email check below expects.
        form.window.decorView.all().filterIsInstance<EditText>().first().setText("Signed-in question")
        form.keyed("zpsend").performClick()
        DeskTestSupport.waitFor("the ticket") { DeskTestSupport.locked { tickets.values.any { it["subject"]?.asString == "Signed-in question" } } }
        val ticket = DeskTestSupport.locked { tickets.values.single { it["subject"]?.asString == "Signed-in question" } }
        assertEquals("ann@mail.example", ticket["email"].asString)
    }

    @Test
    fun aTicketSentFromTheHomeLeavesTheHelpDeskOpenWithTheSuccessMessage() {
        ZDPortalHome.setConfiguration(ZDPHomeConfiguration.Builder().isKBEnabled(false).isCommunityEnabled(false)
            .isLiveChatEnabled(true).isMyTicketsEnabled(true).build())
        val home = open(ZDPortalHome::show)
        // Goes from the home to the form, fills the shown fields in order, sends, and waits for
        // the success toast. Resetting the toast afterwards lets the next call wait for a new one
        // instead of matching the old text.
        val send = { fields: List<String> ->
            home.waitFor("Submit a ticket")
            home.window.decorView.all().last { it is TextView && it.isShown && it.text == "Submit" }.performClick()
            home.waitFor("Subject")
            home.window.decorView.all().filter { it is EditText && it.isShown }.zip(fields).forEach { (edit, text) -> (edit as EditText).setText(text) }
            home.keyed("zpsend").performClick()
            DeskTestSupport.waitFor("the success message") { shadowOf(Looper.getMainLooper()).idle(); ShadowToast.getTextOfLatestToast() == "Your ticket has been submitted" }
            ShadowToast.reset()
        }
        // A guest's form closes back to the home.
        send(listOf("Ann", "ann@mail.example", "Gas fee question"))
        // Success is read as the form's "Subject" label being gone from the screen.
        DeskTestSupport.waitFor("the home") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Subject" !in home.texts() }
        // The activity must not finish; the home must be showing again in the same activity.
        assertEquals(listOf(false, true), listOf(home.isFinishing, "Submit a ticket" in home.texts()))
        // A signed-in user's new ticket opens.
        DeskTestSupport.signIn("Ann", "ann@mail.example")
        // Only the subject is filled; the signed-in form is expected to show no name or email
        // fields to fill.
        send(listOf("Signed-in question"))
        // "Properties" marks the opened ticket's detail screen.
        home.waitFor("Properties")
        assertEquals(listOf(false, true), listOf(home.isFinishing, "Signed-in question" in home.texts()))
        // Back from it returns to the home.
        @Suppress("DEPRECATION") home.onBackPressed()
        // Waits for the ticket's detail screen to leave, then checks that the same activity is
        // back on the home.
        DeskTestSupport.waitFor("the home") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); "Properties" !in home.texts() }
        assertEquals(listOf(false, true), listOf(home.isFinishing, "Submit a ticket" in home.texts()))
    }

    @Test
    fun knowledgeBaseListsTheArticlesOfItsOnlyCategory() {
        // ZDPortalPlatformDataBridge makes each list binder by its (Context) constructor.
        open(ZDPortalKB::show).waitFor("How to stake")
    }
}
