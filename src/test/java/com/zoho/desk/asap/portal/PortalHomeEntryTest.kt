/*
 * Opens the help-desk home from a bare Activity with the drawer's configuration. It checks the
 * launch intent that ZDPortalHome.show records: the activity class, the start extra and the
 * configuration held by ZDPortalHomeUtil. Robolectric records startActivity calls rather than
 * running the target, so nothing past the intent is built here.
 */
package com.zoho.desk.asap.portal

import android.app.Activity
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.utils.ZDPortalHomeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The help-desk home as the drawer's support entry opens it (DrawerFragment's configuration), from a
 * plain activity while the app's screens and ZDPBaseActivity's renderer are still out of the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PortalHomeEntryTest {

    @Test
    fun homeOpensTheBaseActivityOnItsHomeScreenWithTheDrawerConfiguration() {
        // Setup drives the host through its lifecycle to resumed, so it can start activities.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val configuration = ZDPHomeConfiguration.Builder().isKBEnabled(false).isCommunityEnabled(false)
            .isLiveChatEnabled(true).isMyTicketsEnabled(true).build()
        // The configuration must be set before show, since the started screen reads the one held
        // at that point.
        ZDPortalHome.setConfiguration(configuration)
        ZDPortalHome.show(activity)
        // nextStartedActivity is null if show launched nothing, and then the !! below fails the
        // test.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.zoho.desk.asap.common.activities.ZDPBaseActivity", started.component!!.className)
        // ZDPBaseActivity maps this extra to ASAPHomeWithHeaderScreen, whose binder reads the configuration.
        assertEquals("home", started.getStringExtra("onLangChanged"))
        // assertSame expects the very object passed to setConfiguration, not an equal rebuild.
        assertSame(configuration, ZDPortalHomeUtil.getInstance().currentConfig)
    }
}
