/*
 * Drives MainActivity's home tab against the backend. One test waits for the dashboard's labels,
 * compares its figures with the backend's state, then taps the heart and checks the timer, the
 * reward balance and the server's activity count. A second test makes the backend return an alert
 * and checks its dialog. A third compares the backend's served counter to show that a tap during a
 * running activity sends no request.
 */
package biz.mellavo.bnetwork.main

import android.view.View
import android.widget.TextView
import biz.mellavo.bnetwork.Activities.QuizActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.main.MainStart.launch
import biz.mellavo.bnetwork.main.MainStart.shown
import biz.mellavo.bnetwork.main.MainStart.started
import biz.mellavo.bnetwork.main.MainStart.v
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The home tab shows the dashboard, runs the tap-to-earn heart and leads to the quiz. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
        }
    }

    @Test
    fun dashboardHeartAndQuiz() {
        val user = MainStart.user()
        val main = launch(user)
        val home = shown(main, R.id.frament_home)
        // The label is polled because the dashboard is filled from an asynchronous answer.
        waitFor("dashboard") { home.v<TextView>(R.id.tvParticipantLabel).text.toString() == "Participants" }
        // The shown participant count must equal the number of users the backend holds, which
        // includes users added by other tests.
        assertEquals(TestSupport.backend().state.usersById.size.toString(),
            home.v<TextView>(R.id.tvTotalParticipantse).text.toString())
        assertEquals(listOf("BFIC price", "0.5"), listOf(home.v<TextView>(R.id.tvBficPriceLabel).text.toString(),
            home.v<TextView>(R.id.tvBficPrice).text.toString()))
        assertEquals("0", home.v<TextView>(R.id.tvRewards).text.toString())
        // The server offers today's quiz: its questions open the quiz screen.
        started(main, QuizActivity::class.java)

        home.v<View>(R.id.btnHeart).performClick()
        waitFor("running activity") { home.v<View>(R.id.llTimeLeft).visibility == View.VISIBLE }
        // The backend records one activity for the user after the tap.
        assertEquals("1", user.extra["activities"])
        // The hour field is awaited because the countdown fills in after the activity starts.
        waitFor("time left") { home.v<TextView>(R.id.tvTimerhh).text.toString() == "23" }
        // The second figure is the reward balance the heart's answer returned, under its label.
        assertEquals(listOf("Reward balance", "1.0"), listOf(home.v<TextView>(R.id.tvEarnedLabel).text.toString(),
            home.v<TextView>(R.id.tvBFICBalance).text.toString()))
        // The tap-to-earn hint is hidden while an activity runs.
        assertEquals(View.GONE, home.v<View>(R.id.tvTapToEarn).visibility)
    }

    @Test
    fun theServersAlertShowsOnTheHome() {
        TestSupport.backend().state.alert = "Maintenance tonight"
        // The finally clears the alert so later tests sharing the backend get no dialog.
        try {
            shown(launch(), R.id.frament_home)
            waitFor("alert") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvWarning)?.text == "Maintenance tonight" }
            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvWarning)!!
            // The width stays zero until the dialog is laid out, so it is awaited before the
            // comparison.
            waitFor("message laid out") { message.width > 0 }
            // The view must be at least as wide as the text measured with its own paint, so the
            // whole message fits on the line.
            assertEquals(true, message.width >= message.paint.measureText("Maintenance tonight"))
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivClose)!!.performClick()
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
        } finally {
            TestSupport.backend().state.alert = null
        }
    }

    @Test
    fun heartIgnoresTapsWhileItsActivityRuns() {
        val main = launch()
        val home = shown(main, R.id.frament_home)
        waitFor("dashboard") { home.v<TextView>(R.id.tvParticipantLabel).text.toString() == "Participants" }
        home.v<View>(R.id.btnHeart).performClick()
        waitFor("running activity") { home.v<View>(R.id.llTimeLeft).visibility == View.VISIBLE }
        Thread.sleep(300) // the start's background requests finish
        // The backend's count of answered requests, taken after the first tap's work has settled.
        val served = TestSupport.backend().served.get()
        home.v<View>(R.id.btnHeart).performClick()
        waitFor("idle") { true }
        // Equal counts mean the second tap sent nothing.
        assertEquals(served, TestSupport.backend().served.get())
    }
}
