/*
 * Raises the version that the backend reports above the app's own and checks that MainActivity
 * starts UpdateAppActivity, whose update button opens the store page for the app's package.
 */
package biz.mellavo.bnetwork.main

import android.view.View
import biz.mellavo.bnetwork.Activities.UpdateAppActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.common.APP_VERSION
import biz.mellavo.bnetwork.main.MainStart.launch
import biz.mellavo.bnetwork.main.MainStart.v
import biz.mellavo.bnetwork.main.MainStart.started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.HttpResult

/** A server app version above the app's (4.9) replaces the main screen with the update screen. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
        }
    }

    /**
     * Both values are global, so they are restored after every test to keep this one's version
     * change from reaching later tests in the same process.
     */
    @After
    fun serverVersionBack() {
        HttpResult.VERSION = 4.9
        APP_VERSION = 1.0
    }

    @Test
    fun newerServerVersionOpensTheUpdateScreen() {
        // A server version above the app's version leads to the update screen; the After method
        // sets both back.
        HttpResult.VERSION = 5.0
        val intent = started(launch(), UpdateAppActivity::class.java)
        val update = Robolectric.buildActivity(UpdateAppActivity::class.java, intent).setup().get()
        update.v<View>(R.id.btnUpdate).performClick()
        // The market scheme with the package id is the store's deep link for the app.
        assertEquals("market://details?id=biz.mellavo.bnetwork", shadowOf(update).nextStartedActivity.dataString)
    }
}
