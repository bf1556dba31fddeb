/*
 * Reaches QuizActivity the way the app does: it launches a user, waits for MainActivity to start
 * the quiz, and builds that activity from its intent. The tests then play both questions through
 * to the result, let the first question's timer run out, or skip, and check what the backend
 * recorded for the user. Each test instance gets a new user, so quizDone starts unset.
 */
package biz.mellavo.bnetwork.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.Activities.QuizActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.shownFragment
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.fragments.QuizFinishedFragment
import biz.mellavo.bnetwork.fragments.QuizIntroFragment
import biz.mellavo.bnetwork.fragments.QuizQuestionFragment
import biz.mellavo.bnetwork.main.MainStart.launch
import biz.mellavo.bnetwork.main.MainStart.started
import biz.mellavo.bnetwork.main.MainStart.v
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.State

/** The quiz the home screen opens: intro, timed questions, result; skip. */
@RunWith(RobolectricTestRunner::class)
class QuizTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
        }
    }

    private val user: State.User = MainStart.user()

    /**
     * Lazy, so the launch and the quiz start happen on first use inside a test.
     */
    private val quiz by lazy {
        val intent = started(launch(user), QuizActivity::class.java)
        Robolectric.buildActivity(QuizActivity::class.java, intent).setup().get()
    }

    private inline fun <reified T : Fragment> shown(): T {
        // as? gives null while another fragment is shown, and the view check waits until the
        // fragment's view is created.
        waitFor(T::class.java.simpleName) { (shownFragment(quiz) as? T)?.view != null }
        return shownFragment(quiz) as T
    }

    private fun question(number: Int): QuizQuestionFragment {
        val q = shown<QuizQuestionFragment>()
        // The counter reads like 1 / 2, so this wait proves that the given question is current and
        // that there are two.
        waitFor("question $number") { q.v<TextView>(R.id.questionLeft).text.toString() == "$number / 2" }
        return q
    }

    @Test
    fun playedQuizShowsItsResult() {
        val intro = shown<QuizIntroFragment>()
        assertEquals("Daily quiz", intro.v<TextView>(R.id.lblPlayTitle).text.toString())
        intro.v<View>(R.id.playBtn).performClick()
        for (n in 1..2) {
            val q = question(n)
            val options = q.v<RecyclerView>(R.id.rvOptions)
            waitFor("options") { options.findViewHolderForAdapterPosition(0) != null }
            // Always picks the first option; the expected 2 of 2 result relies on that option
            // being correct for both of the backend's questions.
            options.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            q.v<View>(R.id.nextBtn).performClick()
        }
        val done = shown<QuizFinishedFragment>()
        waitFor("result") { done.v<TextView>(R.id.lblPlay).text.toString() == "You answered 2 of 2 questions correctly." }
        assertEquals("Congratulations!", done.v<TextView>(R.id.lblPlayTitle).text.toString())
        assertEquals(true, user.extra["quizDone"])
    }

    @Test
    fun unansweredQuestionIsSkippedWhenItsTimeRunsOut() {
        shown<QuizIntroFragment>().v<View>(R.id.playBtn).performClick()
        question(1)
        // Eleven seconds of looper time run the question's timer out, so the second question
        // appears without an answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        question(2)
    }

    @Test
    fun skipTellsTheServerAndLeaves() {
        shown<QuizIntroFragment>().v<View>(R.id.skip).performClick()
        waitFor("quiz closed") { quiz.isFinishing }
        // Skipping marks the quiz done in the backend, just as finishing it does.
        assertTrue(user.extra["quizDone"] == true)
    }
}
