/*
 * Checks the cold start: the launcher intent must resolve to SplashActivity. After two seconds of
 * main-looper time, the splash with nobody signed in must start AuthenticationActivity, and that
 * activity must show its intro fragment first.
 */
package biz.mellavo.bnetwork.auth

import android.Manifest
import android.content.Intent
import android.os.Looper
import biz.mellavo.bnetwork.Activities.AuthenticationActivity
import biz.mellavo.bnetwork.Activities.SplashActivity
import biz.mellavo.bnetwork.ApplicationClass
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.fragments.IntroFragment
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

/** The app's start: the launcher's SplashActivity with no user stored ends on the intro. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
        }
    }

    @Test
    fun splashWithNoUserShowsIntro() {
        val app = RuntimeEnvironment.getApplication() as ApplicationClass
        // Granted beforehand, as MainStart.launch also does before building the splash.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Advances the paused main looper's clock by two seconds so the splash's delayed posts run
        // before its next start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

        // nextStartedActivity consumes the intent, which is then passed on to build the real
        // AuthenticationActivity.
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, next.component!!.className)
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, next).setup().get()
        assertTrue(TestSupport.shownFragment(auth) is IntroFragment)
    }
}
