/*
 * Drives the sign-up and phone verification screens with Robolectric and checks, in the backend's
 * state, what each screen sent. Each test builds its activity, waits for a fragment class with
 * shown, fills views found by v, clicks, and then waits until MainActivity is the next started
 * activity. The view helpers end in !!, so a missing view fails at the lookup instead of later.
 * The backend is started once for the class, and the email and SMS codes are read back from it, so
 * no test depends on their values.
 */
package biz.mellavo.bnetwork.auth

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import biz.mellavo.bnetwork.Activities.AuthenticationActivity
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.Activities.VerifyPhoneActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.shownFragment
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.fragments.PhonePinFragment
import biz.mellavo.bnetwork.fragments.SigninFragment
import biz.mellavo.bnetwork.fragments.SignupFragment
import biz.mellavo.bnetwork.fragments.VerifyMobileNumberFragment
import biz.mellavo.bnetwork.fragments.VerifyPinCodesFragment
import biz.mellavo.bnetwork.main.MainStart
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-up (encrypted registration, email code) and phone verification jobs. */
@RunWith(RobolectricTestRunner::class)
class SignUpAndPhoneTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // Runs once before all tests, since every screen's requests and every state check in
            // the tests rely on it.
            backend()
        }
    }

    /**
     * Throws through !! when the id is absent, and requireView throws if the fragment has no view
     * yet, so it is only used after shown has waited.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * Reified so the class can be tested with is and named in the wait's message; the fragment is
     * looked up again after the wait, and the cast then holds.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        waitFor(T::class.java.simpleName) { shownFragment(this) is T }
        return shownFragment(this) as T
    }

    /**
     * peekNextStartedActivity looks without consuming the intent, so waitFor can poll this
     * repeatedly; it is false while nothing has been started.
     */
    private fun FragmentActivity.startedMain() =
        shadowOf(this).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    @Test
    fun signUpRegistersEachFieldAndVerifiesEmail() {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // The first fragment's start button leads to sign-in, whose sign-up link opens the
        // registration form.
        shownFragment(activity)!!.v<View>(R.id.btnStart).performClick()
        activity.shown<SigninFragment>().v<View>(R.id.tvSignUp).performClick()
        val signup = activity.shown<SignupFragment>()
        val fields = mapOf(R.id.etUserName to "frank", R.id.etEmail to "frank@example.com", R.id.etFirstName to "Frank",
            R.id.etLastName to "Miller", R.id.etPhone to "5550100", R.id.etPwd to "secret123", R.id.etRePwd to "secret123")
        fields.forEach { (id, text) -> signup.v<EditText>(id).setText(text) }
        signup.v<CheckBox>(R.id.checkboxRememberme).isChecked = true
        // The phone is stored with the picker's selected dial code in front, e.g. a code of 1
        // would make the expected value +15550100.
        val dial = "+" + signup.v<CountryCodePicker>(R.id.ccp).selectedCountryCode
        signup.v<View>(R.id.btnRegister).performClick()

        val codes = activity.shown<VerifyPinCodesFragment>()
        // The user exists in the backend only after registration, so !! fails the test if the
        // request never arrived.
        val user = backend().state.userByEmail("frank@example.com")!!
        assertEquals(listOf("frank", "Frank", "Miller", "secret123"), listOf(user.username, user.firstName, user.lastName, user.password))
        assertEquals(dial + "5550100", user.phone)
        // The code for the register purpose is read from the backend and typed in, so the test
        // never depends on its value.
        codes.v<EditText>(R.id.etEmailCode).setText(TestSupport.code(user, "register").code)
        codes.v<View>(R.id.btnSubmit).performClick()
        waitFor("MainActivity") { activity.startedMain() }
        assertTrue(user.emailVerified)
        // The device's stored user must be the one just registered, which shows the answer was
        // saved locally.
        assertEquals(user.userId, activity.loadUser().userId)
    }

    @Test
    fun anUnverifiedUserIsSentToVerifyThePhoneWithSmsCode() {
        // With isPhoneVerified false, MainActivity starts VerifyPhoneActivity, and the intent it
        // started is reused to build that activity.
        val user = MainStart.user().apply { isPhoneVerified = false }
        val main = MainStart.launch(user)
        val activity = Robolectric.buildActivity(VerifyPhoneActivity::class.java, MainStart.started(main, VerifyPhoneActivity::class.java)).setup().get()
        val number = activity.shown<VerifyMobileNumberFragment>()
        number.v<EditText>(R.id.etPhone).setText("5550123")
        val dial = "+" + number.v<CountryCodePicker>(R.id.ccp).selectedCountryCode
        number.v<View>(R.id.btnSign).performClick()

        val pin = activity.shown<PhonePinFragment>()
        pin.v<EditText>(R.id.txt_pin_entry).setText(TestSupport.code(user, "phone").code)
        pin.v<View>(R.id.btnSign).performClick()
        waitFor("MainActivity") { activity.startedMain() }
        // The flag is checked on the backend's user and on the device's stored copy, so it must be
        // set on the server and saved locally.
        assertTrue(user.isPhoneVerified)
        assertTrue(activity.loadUser().isPhoneVerified)
        assertEquals(dial + "5550123", user.phone)
    }

    @Test
    fun backFromThePinScreenShowsTheNumberScreenAgain() {
        val main = MainStart.launch(MainStart.user().apply { isPhoneVerified = false })
        val activity = Robolectric.buildActivity(VerifyPhoneActivity::class.java, MainStart.started(main, VerifyPhoneActivity::class.java)).setup().get()
        val number = activity.shown<VerifyMobileNumberFragment>()
        number.v<EditText>(R.id.etPhone).setText("5550124")
        number.v<View>(R.id.btnSign).performClick()
        activity.shown<PhonePinFragment>()
        // The back press must pop the pin screen rather than finish the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(shownFragment(activity) is VerifyMobileNumberFragment)
    }
}
