/*
 * Checks the portal calls against the local Desk server: departments, the single department's
 * layouts, a product search and the help-centre preferences. It also checks that callbacks arrive
 * on the main looper. Each call blocks in DeskTestSupport.result until its callback fires, and the
 * cast on its answer throws if a ZDPortalException came back.
 */
package com.zoho.desk.asap.api

import android.os.Looper
import com.zoho.desk.asap.api.DeskTestSupport.result
import com.zoho.desk.asap.api.response.DepartmentsList
import com.zoho.desk.asap.api.response.HCPreferences
import com.zoho.desk.asap.api.response.Layouts
import com.zoho.desk.asap.api.response.ProductsList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.desk.DeskStore

/** ZDPortalAPI's routes against the Desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PortalAPITest {

    @Before
    fun setUp() = DeskTestSupport.initSdk()

    @Test
    fun departmentsLayoutsAndProducts() {
        val departments = result { done ->
            ZDPortalAPI.getDepartments(object : ZDPortalCallback.DepartmensCallback {
                override fun onDepartmentsDownloaded(departmentsList: DepartmentsList) = done(departmentsList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, null)
        } as DepartmentsList
        // The only department is the one named by DeskStore.DEPARTMENT_ID, the same id InitTest
        // finds in the saved config.
        assertEquals(DeskStore.DEPARTMENT_ID, departments.data.single().id)
        val layouts = result { done ->
            ZDPortalAPI.getLayouts(object : ZDPortalCallback.LayoutsCallback {
                override fun onLayoutsDownloaded(layouts: Layouts) = done(layouts)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, hashMapOf("departmentId" to DeskStore.DEPARTMENT_ID))
        } as Layouts
        assertEquals("Standard", layouts.data.single().layoutName)
        // "wal" is only part of a name, and the server must answer with exactly one product for
        // it.
        val products = result { done ->
            ZDPortalAPI.searchProducts(object : ZDPortalCallback.ProductsCallback {
                override fun onProductsDownloaded(productsList: ProductsList) = done(productsList)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, hashMapOf("searchStr" to "wal"))
        } as ProductsList
        assertEquals("Wallet", products.data.single().productName)
    }

    @Test
    fun helpCenterPreferences() {
        val hc = result { done ->
            ZDPortalAPI.getHelpCenterPreferences(object : ZDPortalCallback.HCPrefCallback {
                override fun onHCPrefDownloaded(preferences: HCPreferences) = done(preferences)
                override fun onException(exception: ZDPortalException) = done(exception)
            }, HashMap())
        } as HCPreferences
        // preferences is nullable, so the !! fails the test if the response lacks it.
        assertFalse(hc.preferences!!.isArticleAuthorInfoVisible)
    }

    @Test
    fun callbacksRunOnTheMainLooper() {
        // The SDK's callbacks touch views: Retrofit must hand them to the main looper, as on a device.
        val looper = result { done ->
            ZDPortalAPI.getDepartments(object : ZDPortalCallback.DepartmensCallback {
                // Records the looper current on the thread that runs the callback; a thread
                // without one gives null.
                override fun onDepartmentsDownloaded(departmentsList: DepartmentsList) = done(Looper.myLooper())
                override fun onException(exception: ZDPortalException) = done(exception)
            }, null)
        }
        // The main looper is a single object, so identity is compared rather than equality.
        assertSame(Looper.getMainLooper(), looper)
    }
}
