/*
 * Checks that initDesk sends the app and org ids with its config request and stores the desk key
 * and department id from the answer. The request count is read before initSdk, so the test reads
 * its own request even when earlier tests already sent some to the shared server.
 */
package com.zoho.desk.asap.api

import com.zoho.desk.asap.api.DeskTestSupport.APP_ID
import com.zoho.desk.asap.api.DeskTestSupport.ORG_ID
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import stubs.desk.DeskStore

/** initDesk fetches the portal config from the stand-in and keeps its desk key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitTest {

    @Test
    fun initDeskFetchesThePortalConfig() {
        val desk = DeskTestSupport.desk()
        val before = desk.store.configRequests.size
        DeskTestSupport.initSdk()
        val request = desk.store.configRequests[before]
        assertEquals(APP_ID, request["appId"])
        // The org id arrives as a string parameter, so the Long is compared as text.
        assertEquals(ORG_ID.toString(), request["orgId"])
        val prefs = ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication())
        assertEquals(DeskStore.DESK_KEY, prefs.deskKey)
        assertEquals(DeskStore.DEPARTMENT_ID, prefs.departmentId)
    }
}
