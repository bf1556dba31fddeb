/*
 * Clicks through AuthenticationActivity's fragments for sign-in, code entry, password reset,
 * validation and offline cases, then checks the dialogs, the started activity, the device storage
 * and the backend's state. Server answers arrive on other threads, so every screen change goes
 * through shown() or waitFor, which run the looper until the expected fragment or condition
 * appears. The backend keeps its state for the whole JVM, so each test adds a user with its own
 * email. Tests that must not reach the server compare the backend's served counter before and
 * after.
 */
package biz.mellavo.bnetwork.auth

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import biz.mellavo.bnetwork.Activities.AuthenticationActivity
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.shownFragment
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.loadSp
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.fragments.PincodeFragment
import biz.mellavo.bnetwork.fragments.ResetPasswordFragment
import biz.mellavo.bnetwork.fragments.SigninFragment
import biz.mellavo.bnetwork.fragments.VerifyAccountByEmailFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sign-in screens' jobs, from AuthenticationActivity against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // This has to run before any activity is built, because the app reads the server URLs
            // when it is created.
            backend()
        }
    }

    /**
     * The activity is built lazily on first use inside each test, so every test gets its own
     * activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get() }

    /**
     * requireView throws if the fragment has no view, and the !! throws if the id is not in it.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * The reified T gives both the wait condition and the cast the concrete fragment class, and
     * its simple name labels the timeout message.
     */
    private inline fun <reified T : Fragment> shown(): T {
        waitFor(T::class.java.simpleName) { shownFragment(activity) is T }
        return shownFragment(activity) as T
    }

    private fun signinScreen(): SigninFragment {
        // This expects the first screen shown to contain btnStart; clicking it leads to
        // SigninFragment.
        shownFragment(activity)!!.v<View>(R.id.btnStart).performClick()
        return shown()
    }

    private fun submitLogin(email: String, password: String) {
        val signin = signinScreen()
        signin.v<EditText>(R.id.etUserName).setText(email)
        signin.v<EditText>(R.id.etPwd).setText(password)
        signin.v<View>(R.id.btnSign).performClick()
    }

    /** Types the code into the pincode screen once it shows (the code exists only from then on). */
    private fun enterCode(code: () -> String) {
        val pin = shown<PincodeFragment>()
        // code() is called only after the pin screen shows; before that, TestSupport.code would
        // throw NoSuchElementException because no matching code exists.
        pin.v<EditText>(R.id.txt_pin_entry).setText(code())
        pin.v<View>(R.id.btnSubmit).performClick()
    }

    /**
     * peek leaves the intent queued, so waitFor can poll this repeatedly.
     */
    private fun startedActivity(): String? = shadowOf(activity).peekNextStartedActivity()?.component?.className

    @Test
    fun introLeadsToSignIn() {
        assertTrue(signinScreen().isAdded)
    }

    @Test
    fun signInWithEmailedCodeOpensMainWithUserStored() {
        val user = TestSupport.addUser("ann@example.com")
        submitLogin(user.email, "secret123")
        enterCode { TestSupport.code(user, "login").code }
        waitFor("MainActivity") { startedActivity() == MainActivity::class.java.name }
        // loadUser and loadSp read back what the app stored once the backend accepted the code.
        assertEquals(user.userId, activity.loadUser().userId)
        assertTrue(activity.loadSp<String>("sid")!!.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        val user = TestSupport.addUser("bob@example.com")
        submitLogin(user.email, "not-his-password")
        waitFor("error dialog") { TestSupport.dialogMessage() != null }
        assertEquals("Invalid email or password.", TestSupport.dialogMessage())
        // The app stays on the sign-in screen, showing the backend's message word for word.
        assertTrue(shownFragment(activity) is SigninFragment)
    }

    @Test
    fun wrongCodeShowsServerMessage() {
        val user = TestSupport.addUser("cid@example.com")
        submitLogin(user.email, "secret123")
        // This always picks a six-digit code that cannot match: 111111 if the real code is 000000,
        // and 000000 otherwise.
        enterCode { if (TestSupport.code(user, "login").code == "000000") "111111" else "000000" }
        waitFor("error dialog") { TestSupport.dialogMessage() != null }
        assertEquals("Invalid verification code.", TestSupport.dialogMessage())
        // null means no activity was started, so a refused code never leads to MainActivity.
        assertEquals(null, startedActivity())
    }

    @Test
    fun forgotPasswordResetsIt() {
        val user = TestSupport.addUser("dan@example.com")
        signinScreen().v<View>(R.id.tvForgotPwd).performClick()
        val byEmail = shown<VerifyAccountByEmailFragment>()
        byEmail.v<EditText>(R.id.etUserName).setText(user.email)
        byEmail.v<View>(R.id.btnSign).performClick()
        // The reset flow runs email screen, then pincode with the "reset" code, then new password,
        // and ends back on sign-in.
        enterCode { TestSupport.code(user, "reset").code }
        val reset = shown<ResetPasswordFragment>()
        reset.v<EditText>(R.id.etPwd).setText("newsecret1")
        reset.v<EditText>(R.id.etRetypePwd).setText("newsecret1")
        reset.v<View>(R.id.btnChange).performClick()
        shown<SigninFragment>()
        // user is the same State.User object that addUser returned, so this reads the password as
        // the backend now holds it.
        assertEquals("newsecret1", user.password)
    }

    @Test
    fun twitterSignInOpensMain() {
        // No user is seeded for btnTwitter. The check only needs the stored user id to exist in
        // the backend with the same email.
        signinScreen().v<View>(R.id.btnTwitter).performClick()
        waitFor("MainActivity") { startedActivity() == MainActivity::class.java.name }
        val stored = activity.loadUser()
        assertEquals(stored.email, backend().state.usersById[stored.userId]!!.email)
    }

    @Test
    fun malformedFieldsAreRefusedWithoutServerCall() {
        val signin = signinScreen()
        // served counts the requests the backend handled. Reading it before typing lets the final
        // assert prove that neither screen called the server.
        val before = backend().served.get()
        // "ab" is refused as soon as it is typed: the layout shows the warning and btnSign is
        // disabled before any click.
        signin.v<EditText>(R.id.etUserName).setText("ab")
        assertEquals(activity.getString(R.string.warning_invalid_login_user_email), signin.v<TextInputLayout>(R.id.tilUserName).error?.toString())
        assertFalse(signin.v<View>(R.id.btnSign).isEnabled)

        signin.v<View>(R.id.tvForgotPwd).performClick()
        val byEmail = shown<VerifyAccountByEmailFragment>()
        byEmail.v<EditText>(R.id.etUserName).setText("not-an-email")
        // On this screen the check runs on click, and the error sits on the EditText itself rather
        // than on a TextInputLayout.
        byEmail.v<View>(R.id.btnSign).performClick()
        assertEquals(activity.getString(R.string.warning_invalid_email), byEmail.v<EditText>(R.id.etUserName).error?.toString())
        assertEquals(before, backend().served.get())
    }

    @Test
    fun offlineSignInFailsWithoutServerCall() {
        val user = TestSupport.addUser("eve@example.com")
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network the app shows a generic message and makes no request, which the
        // unchanged served count confirms.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val before = backend().served.get()
        submitLogin(user.email, "secret123")
        waitFor("error dialog") { TestSupport.dialogMessage() != null }
        assertEquals("Unable to signin please verify credentials", TestSupport.dialogMessage())
        assertEquals(before, backend().served.get())
    }
}
