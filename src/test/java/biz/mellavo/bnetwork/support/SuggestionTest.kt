/*
 * Robolectric tests that start the app signed in, reach the drawer, and then open either the
 * suggestion form or the help-desk home. The BeforeClass hook prepares the backend once and resets
 * the Desk SDK, so the class's tests share one DeskStore and compare ticket counts against a value
 * read before acting. Form tests submit through the submit extension and then wait on the store,
 * the request log, log lines tagged BNetwork, dialogs or toasts. The chat test follows each
 * started intent from MainActivity to ZDPBaseActivity to ZDChatActivity and checks what ChatRoutes
 * recorded for the session.
 */
package biz.mellavo.bnetwork.support

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.Activities.SplashActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.fragments.SuggestionFragment
import com.zoho.desk.asap.api.DeskTestSupport
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.asap.livechat.ZDChatActivity
import com.zoho.desk.asap.livechat.ZDChatFragment
import com.zoho.desk.conversation.ZDRichTextEditor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.desk.ChatRoutes
import stubs.desk.DeskStore

/**
 * The suggestion form, from the app's start signed in, against the Desk stand-in;
 * and the drawer's Suggestion row, whose help-desk home chats with the Desk stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SuggestionTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
            DeskTestSupport.resetSdk() // the SDK's singletons may still hold another test's stand-in
        }
    }

    private val desk get() = TestSupport.desk.store

    /**
     * JUnit builds a new instance per test, and the nanoTime suffix gives each instance its own
     * address, so no test inherits another's user.
     */
    private val user = TestSupport.addUser("support${System.nanoTime()}@mail.example").apply { hasKey = 1 }

    /** Launcher → MainActivity with the signed-in [user], menu → drawer. */
    private fun drawer(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Granted before any activity is built, so the permission is already held when the app
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        TestSupport.signIn(app, user)
        // Saved before the splash runs, so the value is already in preferences under the user's id
        // when the app starts.
        app.saveSp(user.userId + "_private_key_wallet", "0x" + "1".repeat(64))
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Advances the main looper's clock by two seconds so the splash's scheduled work runs and
        // its next activity intent is recorded for the line below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The drawer opens through navigation, so the destination is polled rather than read right
        // after the click.
        main.findViewById<View>(R.id.ivMenu)!!.performClick()
        waitFor("the drawer") { main.findNavController(R.id.main_fragment).currentDestination?.id == R.id.drawerFragment }
        return main
    }

    /**
     * The drawer → the graph's drawer-to-suggestion action (the drawer's Suggestion row itself opens the
     * help-desk home, ZDPortalHome.show).
     */
    private fun suggestion(): SuggestionFragment {
        val main = drawer()
        main.findNavController(R.id.main_fragment).navigate(R.id.action_drawerFragment_to_suggestionFragment)
        // The cast below throws if the shown fragment is anything other than the form.
        waitFor("the suggestion form") { TestSupport.shownFragment(main)?.view != null }
        return TestSupport.shownFragment(main) as SuggestionFragment
    }

    /**
     * Needs the form's view to exist, since requireView throws otherwise.
     */
    private fun SuggestionFragment.submit(phone: String, text: String) {
        requireView().findViewById<EditText>(R.id.etPhone)!!.setText(phone)
        requireView().findViewById<EditText>(R.id.etSuggestion)!!.setText(text)
        requireView().findViewById<View>(R.id.btnChange)!!.performClick()
    }

    /**
     * Matches only messages under tag BNetwork that begin with the prefix, so a message containing
     * the prefix further in does not count.
     */
    private fun logged(prefix: String) = ShadowLog.getLogsForTag("BNetwork").any { it.msg.startsWith(prefix) }

    @Test
    fun filledFormCreatesTheGuestTicket() {
        // The count is relative because DeskStore persists across the class's tests.
        val before = desk.tickets.size
        val form = suggestion()
        form.submit("+15550100", "More staking plans")
        // Waiting on the log line rather than the store ensures the app's callback has run before
        // the progress bar is checked below.
        waitFor("the ticket") { logged("onTicketCreated") }
        assertEquals(before + 1, desk.tickets.size)
        // Treats the last entry as the ticket just created.
        val ticket = desk.tickets.values.last()
        assertEquals("Ticked", ticket["subject"].asString)
        assertEquals(DeskStore.DEPARTMENT_ID, ticket["departmentId"].asString)
        // The ticket's contact name is the fixed guest address, not the signed-in user's.
        assertEquals("guest@mail.example", ticket["contactName"].asString)
        assertEquals(DeskStore.LAYOUT_ID, ticket["layoutId "].asString)
        assertEquals(View.GONE, form.requireView().findViewById<View>(R.id.circularProgressbar)!!.visibility)
    }

    @Test
    fun theTicketCarriesTheTypedSuggestionAndPhone() {
        val before = desk.tickets.size
        suggestion().submit("+15550111", "A dark theme")
        // Here only the stored ticket matters, so the store's size is polled instead of the log.
        waitFor("the ticket") { desk.tickets.size > before }
        val ticket = desk.tickets.values.last()
        assertEquals("A dark theme", ticket["description"].asString)
        assertEquals("+15550111", ticket["phone"].asString)
    }

    @Test
    fun emptyFieldIsRefusedWithoutACall() {
        val form = suggestion()
        // Counts createTickets calls in the request log, read while holding the list's monitor.
        val tickets = { synchronized(TestSupport.desk.requests) { TestSupport.desk.requests.count { it.endsWith("createTickets") } } }
        val before = tickets()
        form.submit("+15550100", "")
        // Lets the validation dialog show before its message is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please fill the required fields.", TestSupport.dialogMessage())
        // An unchanged count shows the empty field stopped the submit before any request was made.
        assertEquals(before, tickets())
    }

    @Test
    fun serverRefusalComesBackThroughOnException() {
        val before = desk.tickets.size
        val form = suggestion()
        // Adds entitySkills to the store's refused fields so this submission is turned down. The
        // finally block clears it so later tests in the class get normal answers even if the wait
        // fails.
        synchronized(desk) { desk.refusedFields.add("entitySkills") }
        try {
            form.submit("+15550100", "More staking plans")
            waitFor("the error") { logged("exception") }
        } finally {
            synchronized(desk) { desk.refusedFields.clear() }
        }
        // The server's message reaches both the log line and the toast, and no ticket was stored.
        assertTrue(logged("exception ======================>>>> Server exception"))
        assertEquals(before, desk.tickets.size)
        assertEquals("Error Server exception", ShadowToast.getTextOfLatestToast())
    }

    /** The view of [activity] that shows [text]: a text view, or a chat row's rich text (its content); null if none. */
    private fun shown(activity: Activity, text: String): View? {
        // Each lookup advances the looper by 100 ms, so polling this inside waitFor moves the
        // screens along.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Flattens the view tree depth-first, with each parent listed before its children.
        fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
        return activity.window.decorView.all().firstOrNull {
            // Only views actually shown count, which skips hidden views carrying the same text.
            it.isShown && ((it as? TextView)?.text?.toString() == text || (it as? ZDRichTextEditor)?.content == text)
        }
    }

    @Test
    fun suggestionRowsHelpDeskChatsWithTheSignedInUserAsGuest() {
        val main = drawer()
        main.findViewById<View>(R.id.llSuggest)!!.performClick()
        // Built from the intent the row's click started, so the home receives the extras the app
        // passed.
        val home = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The card appears only after the home has finished loading, so it is polled.
        waitFor("the home's live chat card") { shown(home, "Chat now") != null }
        shown(home, "Chat now")!!.performClick()
        val chat = Robolectric.buildActivity(ZDChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("the greeting") { shown(chat, "Hi! What can we help you with?") != null }

        // Typed and sent as a user would. The reply arrives later as a pushed message, so it is
        // polled.
        chat.findViewById<EditText>(R.id.chat_input)!!.setText("hello")
        chat.findViewById<View>(R.id.chat_send)!!.performClick()
        waitFor("the pushed answer") { shown(chat, "You chose hello. Your email address?") != null }
        // The chat module's guest is the app's signed-in user.
        val session = (chat.supportFragmentManager.findFragmentByTag(ZDChatActivity.CHAT) as ZDChatFragment).viewModel.sessionId
        // Finds this session's message whose displayMessage is hello and takes its actor object.
        val sent = ChatRoutes.chats(session).first { it["displayMessage"].asString == "hello" }["actor"].asJsonObject
        // Joining name and email lets one assertion cover both fields of the actor.
        assertEquals(user.username + " " + user.email, sent["name"].asString + " " + sent["email"].asString)
    }
}
