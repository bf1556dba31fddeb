/*
 * Exercises MainActivity's drawer. Each row opens its destination, the test waits until the
 * backend's content appears there, and the toolbar's back button returns. Other tests check that
 * the window is touchable again after leaving a screen mid-request, that the key row leaves the
 * drawer in place, that a password change needs the current password, and that log out clears the
 * token and the server session. The activity is launched lazily for one new user per test.
 */
package biz.mellavo.bnetwork.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.Activities.AuthenticationActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.loadToken
import biz.mellavo.bnetwork.main.MainStart.launch
import biz.mellavo.bnetwork.main.MainStart.shown
import biz.mellavo.bnetwork.main.MainStart.started
import biz.mellavo.bnetwork.main.MainStart.v
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's screens against the stand-in, the private key's guard, password change and log out. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
        }
    }

    /**
     * JUnit builds one instance per test, so each test signs in a different user.
     */
    private val user = MainStart.user()
    /**
     * Lazy, so the launch happens only when a test first touches main.
     */
    private val main by lazy { launch(user) }

    private fun drawer(): Fragment {
        // From home the menu icon opens the drawer; on any other destination the drawer is taken
        // as already shown, as after visit's back click.
        if (MainStart.destination(main) == R.id.frament_home) main.v<View>(R.id.ivMenu).performClick()
        return shown(main, R.id.drawerFragment)
    }

    /** Opens the drawer's [row], waits for [destination] to show what [loaded] expects, and goes back. */
    private fun visit(row: Int, destination: Int, loaded: (Fragment) -> Boolean) {
        drawer().v<View>(row).performClick()
        val screen = shown(main, destination)
        // The resource entry name labels the wait's failure message, and loaded is polled because
        // the content arrives after the screen shows.
        waitFor(main.resources.getResourceEntryName(destination)) { loaded(screen) }
        main.v<View>(R.id.ivBack).performClick()
    }

    /**
     * Null while the list has no adapter, which never equals an expected count, so the waits keep
     * polling.
     */
    private fun Fragment.items(list: Int) = v<RecyclerView>(list).adapter?.itemCount

    @Test
    fun drawerScreensShowTheServersContent() {
        shown(main, R.id.frament_home)
        main.v<View>(R.id.ivNotification).performClick()
        // One notification is expected from the backend for this user.
        waitFor("notifications") { shown(main, R.id.notificationFragment).items(R.id.notificationsRV) == 1 }
        main.v<View>(R.id.ivBack).performClick()

        visit(R.id.llProfile, R.id.profileFragment) { it.v<EditText>(R.id.etEmail).text.toString() == user.email }
        visit(R.id.llNews, R.id.newsFragment) { it.items(R.id.newsListRV) == 2 }
        visit(R.id.llPromos, R.id.promotionFragment) { it.items(R.id.promoListRV) == 1 }
        visit(R.id.llFaq, R.id.faqFragment) { it.items(R.id.faqRV) == 2 }
        visit(R.id.llAbout, R.id.aboutFragment) {
            it.v<TextView>(R.id.tvAboutDetail).text.toString() == "BNetwork rewards its members' activity."
        }
        visit(R.id.llConnect, R.id.connectUsFragment) { it.items(R.id.connectListRV) == 2 }
        visit(R.id.llPdf, R.id.pdfFragment) { it.v<ViewGroup>(R.id.pdf_layout).childCount == 1 }

        drawer().v<View>(R.id.llterms).performClick()
        // Drains every started intent, since the terms row may not be the only start, and collects
        // their data URIs.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.dataString }.toList()
        assertTrue("https://portal.example/terms" in opened)
    }

    @Test
    fun leavingTheNewsWhileTheyLoadLeavesTheScreenTouchable() {
        // True while FLAG_NOT_TOUCHABLE is in the window's flags; the loop below takes that as the
        // news request being under way.
        fun blocked() = main.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0
        shown(main, R.id.frament_home)
        waitFor("home's dashboard") { !blocked() }
        drawer().v<View>(R.id.llNews).performClick()
        // Only as far as the news screen's request: the back key is pressed before its answer arrives.
        val end = System.currentTimeMillis() + 10_000
        // Runs main-looper tasks one at a time, so it stops as soon as the flag appears and before
        // an answer could clear it; the ten-second bound turns a hang into a failure.
        while (!blocked()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for the news request" }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        main.onBackPressedDispatcher.onBackPressed()
        shown(main, R.id.drawerFragment)
        // The flag must be cleared when the screen is left, not only when its answer arrives.
        assertFalse(blocked())
    }

    @Test
    fun privateKeyStaysHiddenUntilTheUserIsVerified() {
        drawer().v<View>(R.id.llKey).performClick()
        waitFor("prompt") { true }
        // The drawer must still be the destination after the tap, so the key screen never opened.
        assertEquals(R.id.drawerFragment, MainStart.destination(main))
    }

    /**
     * Types the new password twice so only the current one can be at fault, and returns the screen
     * for further checks.
     */
    private fun changePassword(current: String, new: String): Fragment {
        drawer().v<View>(R.id.llPwd).performClick()
        val screen = shown(main, R.id.updatePasswordFragment)
        screen.v<EditText>(R.id.etCurrentPwd).setText(current)
        screen.v<EditText>(R.id.etNewPwd).setText(new)
        screen.v<EditText>(R.id.etRetypePwd).setText(new)
        screen.v<View>(R.id.btnChange).performClick()
        return screen
    }

    @Test
    fun passwordChangeNeedsTheCurrentPassword() {
        changePassword("wrong1234", "changed123")
        waitFor("refusal") { TestSupport.dialogMessage() == "The current password is wrong." }
        // The backend's password is unchanged after the refusal.
        assertEquals("secret123", user.password)

        main.v<View>(R.id.ivBack).performClick()
        changePassword("secret123", "changed123")
        // A successful change returns to the drawer, which is what this wait detects.
        waitFor("change") { MainStart.destination(main) == R.id.drawerFragment }
        assertEquals("changed123", user.password)
    }

    @Test
    fun logOutEndsTheSessionAndOpensSignIn() {
        // Read before log out so the server's session map can be checked for this token
        // afterwards.
        val token = main.loadToken()
        drawer().v<View>(R.id.llLogout).performClick()
        started(main, AuthenticationActivity::class.java)
        // An empty stored token means the device no longer holds a session.
        assertEquals("", main.loadToken())
        assertFalse(TestSupport.backend().state.sessions.containsKey(token))
    }
}
