/*
 * Starts from the launcher with a signed-in user and checks where MainActivity lands. With the key
 * stored it shows the home tab, toolbar and bottom bar. A user without a key goes to the reveal
 * screen, and a key that exists but isn't on the device goes to validation. The first test also
 * changes the user in the backend after sign-in, to show that the profile is refreshed at start.
 */
package biz.mellavo.bnetwork.main

import android.view.View
import android.widget.TextView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.fragments.HomeFragment
import biz.mellavo.bnetwork.main.MainStart.destination
import biz.mellavo.bnetwork.main.MainStart.launch
import biz.mellavo.bnetwork.main.MainStart.v
import biz.mellavo.bnetwork.main.MainStart.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The splash with a stored user opens MainActivity: home tab, toolbar, bottom bar, profile, key screens. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
        }
    }

    @Test
    fun startShowsHomeTabAndRefreshesProfile() {
        val user = MainStart.user()
        // The name changes in the backend after the device has stored the user, so only a profile
        // request at start can bring it to the device.
        val main = launch(user) { user.firstName = "Renamed" }
        assertTrue(shown(main, R.id.frament_home) is HomeFragment)
        assertEquals("Home", main.v<TextView>(R.id.titletoolbar).text.toString())
        assertEquals(View.VISIBLE, main.v<View>(R.id.bottomNavigationView).visibility)

        main.v<View>(R.id.ivMenu).performClick()
        shown(main, R.id.drawerFragment)
        // The bottom bar is hidden while the drawer is shown.
        assertEquals(View.GONE, main.v<View>(R.id.bottomNavigationView).visibility)
        main.v<View>(R.id.ivBack).performClick()
        shown(main, R.id.frament_home)
        // The profile asked for at the start replaces the stored user.
        waitFor("profile") { RuntimeEnvironment.getApplication().loadUser().firstName == "Renamed" }
    }

    @Test
    fun userWithoutKeyIsSentToRevealOne() {
        // hasKey 0 with no key stored sends the user to reveal one, and the back button is hidden
        // on that screen.
        val main = launch(MainStart.user().apply { hasKey = 0 }, keyStored = false)
        shown(main, R.id.revealPrivateKeyFragment)
        assertEquals(View.GONE, main.v<View>(R.id.ivBack).visibility)
    }

    @Test
    fun keyNotOnThisDeviceMustBeValidated() {
        val main = launch(MainStart.user(), keyStored = false)
        // hasKey stays 1 from MainStart.user, so the missing local key alone leads here.
        assertEquals(R.id.privateKeyValidationFragment, destination(main))
    }
}
