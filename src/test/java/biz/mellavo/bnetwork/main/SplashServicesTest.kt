/*
 * Launches a signed-in user where neither a messaging service nor an app store is available. It
 * checks that no push token is saved on the device or sent to the backend, and that the app still
 * reaches MainActivity, which launch itself asserts.
 */
package biz.mellavo.bnetwork.main

import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.common.loadSp
import biz.mellavo.bnetwork.main.MainStart.launch
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * With no messaging service and no store here, the splash gets no push token (so sends
 * none) and no update, and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashServicesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            TestSupport.backend()
        }
    }

    @Test
    fun noPushTokenAndNoStoreUpdate() {
        val user = MainStart.user()
        launch(user)
        // Checked on both the device and the backend's user, so the token was neither stored nor
        // sent.
        assertNull(RuntimeEnvironment.getApplication().loadSp<String>("fcm_token"))
        assertNull(user.extra["fcmToken"])
    }
}
