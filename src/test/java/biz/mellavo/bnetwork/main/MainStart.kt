/*
 * Shared start for the main-screen tests. user() adds a backend user with a wallet and a paid fee.
 * launch() signs that user in on the device, optionally stores the wallet key, and follows the
 * launcher's SplashActivity to MainActivity. The other helpers poll the navigation controller, the
 * shown fragment and the started intents, so tests wait on the UI instead of sleeping. launch
 * comes first, because destination, shown and started all read the activity it returns.
 */
package biz.mellavo.bnetwork.main

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.Activities.SplashActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.shownFragment
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.saveSp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.web3j.crypto.Credentials
import stubs.backend.State

/** The main screen's tests start here: the app's launcher with a signed-in user of the stand-in. */
object MainStart {
    /**
     * Numbers each user's email, e.g. main1 and then main2; it is never reset here, so the emails
     * stay distinct across tests.
     */
    private var users = 0

    /** The wallet key [launch] stores on the device. */
    const val KEY = "0x1111111111111111111111111111111111111111111111111111111111111111"

    /** A new user of the stand-in whose wallet exists (hasKey 1, the wallet of [KEY]) and whose activation fee is paid. */
    fun user(): State.User = TestSupport.addUser("main${++users}@mail.example").apply {
        // 1 marks both the wallet and the fee as present, and the address is derived from KEY, so
        // it matches the key that launch stores.
        hasKey = 1
        hasPaidFee = 1
        wallet = Credentials.create(KEY).address
    }

    /**
     * Signs [user] in on the device (with its wallet key stored when [keyStored]), launches the
     * launcher activity as Android does and follows the splash to MainActivity; [signedIn] runs
     * once the device holds the user.
     */
    fun launch(user: State.User = user(), keyStored: Boolean = true, signedIn: () -> Unit = {}): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        TestSupport.signIn(app, user)
        // Keyed by the user id, so each user's key is stored separately; it is left out when
        // keyStored is false, to reach key validation.
        if (keyStored) app.saveSp(user.userId + "_private_key_wallet", KEY)
        // Runs after sign-in and before the splash, so changes it makes in the backend reach the
        // device only through requests made at start.
        signedIn()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Two seconds of looper time let the splash's delayed work run before its next start is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val next = shadowOf(splash).nextStartedActivity
        // Fails at once if the splash went anywhere else, such as sign-in.
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** The id of the main graph's current destination. */
    fun destination(activity: MainActivity): Int? =
        activity.findNavController(R.id.main_fragment).currentDestination?.id

    /** Waits for the destination [id] and returns its fragment. */
    fun shown(activity: MainActivity, id: Int): Fragment {
        waitFor("destination ${activity.resources.getResourceEntryName(id)}") {
            // A matching destination alone isn't enough, since the fragment's view may not be
            // created yet.
            destination(activity) == id && shownFragment(activity)?.view != null
        }
        return shownFragment(activity)!!
    }

    fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** Waits for the activity to start [type] (skipping other starts) and returns its intent. */
    fun started(from: Activity, type: Class<out Activity>) = run {
        var found: android.content.Intent? = null
        waitFor("start of ${type.simpleName}") {
            val next = shadowOf(from).nextStartedActivity
            // found is kept once set, so later polls that return null still end the wait.
            if (next?.component?.className == type.name) found = next
            found != null
        }
        found!!
    }
}
