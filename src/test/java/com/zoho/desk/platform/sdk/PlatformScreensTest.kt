/*
 * Drives the platform SDK's screen building under Robolectric using the JSON app in `app`.
 * getDataBridge serves the JSON through invokeUIProvider and picks a bridge by screen type: the
 * list bridge, the action-sheet bridge, or the detail bridge for every other type. The bridges
 * append what reaches them to `opened`, while HostActivity keeps the actions it handles itself in
 * hostActions, so each test can check which side handled an event. rows, uiJson and
 * sheetBridge.permission are changed before start() to take failure or permission paths. JUnit
 * makes a new instance per test, so those changes do not carry over.
 */
package com.zoho.desk.platform.sdk

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformBottomSheetDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.desk.platform.sdk.view.R
import org.json.JSONObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ZPlatformBaseActivity.inflatePlatformFragment draws a small ZPApp: a list screen whose rows come
 * from its list bridge; tapping a row's "open" runs the bridge's navigation to the detail screen,
 * which shows its bridge's values; the "call" button is taken by the activity's onZPlatformAction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlatformScreensTest {

    /**
     * Returns true only for the "call" key and records it as screen/action/row id, for example
     * "ticketList/call/t1". Any other key returns false, and the test for it shows the call then
     * never reaches the bridge.
     */
    class HostActivity : ZPlatformBaseActivity() {
        val hostActions = arrayListOf<String>()
        override fun onZPlatformAction(screenId: String, actionKey: String, data: ZPlatformPatternData?, passData: () -> Bundle): Boolean =
            (actionKey == "call").also { if (it) hostActions += "$screenId/$actionKey/${data?.uniqueId}" }
    }

    /**
     * Spliced into the pager screen so its segment, stack and pager all stretch to the parent.
     */
    private val fill = """{"width": {"valueType": "stretchToParent"}, "height": {"valueType": "stretchToParent"}}"""
    /**
     * screenId in start matches a screen's rUid. n1 is the list's "detail" navigation and is added
     * to the back stack; n2 is the pager's "status" navigation. Both lead to the detail screen s2.
     * The home's drawer points at the list, and the noData state supplies the layout used when the
     * list fails.
     */
    private val app = """{
      "screens": [
        {"uid": "s1", "rUid": "ticketList", "module": "tickets", "screenType": "list", "segments": [
          {"segmentType": "listItem", "patterns": [{"key": "row", "itemType": "hStack", "items": [
            {"key": "subject", "itemType": "label", "actions": [{"actionKey": "open", "actionType": "tap", "navigationIDs": ["n1"]}]},
            {"key": "call", "itemType": "button", "actions": [{"actionKey": "call", "actionType": "tap"}]}]}]}]},
        {"uid": "s2", "rUid": "ticketDetail", "module": "tickets", "screenType": "detail", "segments": [
          {"segmentType": "container", "patterns": [{"key": "info", "itemType": "vStack", "items": [
            {"key": "status", "itemType": "label"}]}]}]},
        {"uid": "s4", "rUid": "ticketTabs", "module": "tickets", "screenType": "detail", "segments": [
          {"segmentType": "container", "segmentSizeAttribute": $fill, "patterns": [{"key": "info", "itemType": "vStack",
            "itemSizeAttribute": $fill, "items": [{"key": "pages", "itemType": "tabLayoutViewPager", "itemSizeAttribute": $fill,
              "actions": [{"actionKey": "tabs", "actionType": "onCreate", "navigationIDs": ["n2"]}]}]}]}]},
        {"uid": "s5", "rUid": "home", "module": "tickets", "screenType": "detail", "configuration": {"drawer": {"destinationId": "s1"}},
          "segments": [{"segmentType": "container", "patterns": [{"key": "info", "itemType": "vStack", "items": [{"key": "status", "itemType": "label"}]}]}]},
        {"uid": "s3", "rUid": "ticketActions", "module": "tickets", "screenType": "actionSheet", "segments": [
          {"segmentType": "listItem", "patterns": [{"key": "option", "itemType": "label", "actions": [{"actionKey": "pick", "actionType": "tap"}]}]}]},
        {"uid": "s6", "rUid": "ticketGrid", "module": "tickets", "screenType": "list", "segments": [
          {"segmentType": "listItem", "style": {"listStyle": {"layoutType": "grid"}}, "patterns": [{"key": "row", "itemType": "vStack",
            "items": [{"key": "subject", "itemType": "label"}]}]}]}],
      "uiStates": [{"uiState": "noData", "containerSegment": {"segmentType": "container", "patterns": [
        {"key": "empty", "itemType": "vStack", "items": [{"key": "message", "itemType": "label"}]}]}}],
      "navigations": [{"navigationUid": "n1", "navigationKey": "detail", "destinationId": "s2",
        "configuration": {"addToBackStack": "ticketDetail"}}, {"navigationUid": "n2", "navigationKey": "status", "destinationId": "s2"}]
    }"""

    /**
     * Events in the order the bridges received them.
     */
    private val opened = arrayListOf<String?>()
    /**
     * Setting this to null makes the list request fail with noData.
     */
    private var rows: ArrayList<ZPlatformContentPatternData>? = arrayListOf(
        ZPlatformContentPatternData("t1", "Printer down", "row"), ZPlatformContentPatternData("t2", "No wifi", "row"))
    /**
     * Setting this to null makes the UI request fail.
     */
    private var uiJson: String? = app

    private val listBridge = object : ZPlatformListDataBridge {
        // Set in initialize; doPerform before initialize would throw
        // UninitializedPropertyAccessException.
        lateinit var navigation: ZPlatformOnNavigationHandler
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
            navigation = navigationHandler
            onSuccess()
            // Reports success first, then asks for the listItem segment to be drawn.
            listUIHandler.renderSegmentUI(ZPSegmentType.listItem)
        }
        override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
                                          onFail: (ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) =
            rows?.let(onListSuccess) ?: onFail(ZPUIStateType.noData)
        override fun bindDataError(uiStateType: ZPUIStateType, items: ArrayList<ZPlatformViewData>) =
            items.onEach { it.setData("No tickets ($uiStateType)") }
        override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { if (it.key == "subject") it.setData(data.data as String) else it.setData("Call") }
        override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
            // Records the row's id for any action, then starts the navigation whose key "detail"
            // matches n1.
            opened += data?.uniqueId
            navigation.startNavigation("detail")
        }
        override fun onResultData(data: Bundle?) {
            // Receives the activity's result bundle and records its "ticket" string.
            opened += data?.getString("ticket")
        }
    }

    private val detailBridge = object : ZPlatformDetailDataBridge {
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                detailUIHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
            onSuccess()
            detailUIHandler.renderSegmentUI(ZPSegmentType.container)
        }
        override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPUIStateType) -> Unit) =
            onHeaderSuccess(ZPlatformContentPatternData("t1", null, "info"))
        override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { if (it.key == "status") it.setData("Open") }
        override fun getZPlatformViewPagerData(recordId: String, fieldName: String) =
            arrayListOf<ZPlatformPageContentPatternData?>(ZPlatformPageContentPatternData("p1", "status", Bundle(), "Status"))
    }

    private val sheetBridge = object : ZPlatformBottomSheetDataBridge {
        // Null means initialize requests no permission.
        var permission: String? = null
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
            bottomSheetUIHandler.renderSegmentUI(ZPSegmentType.listItem)
            // The request is made only after the segment has been rendered.
            permission?.let { bottomSheetUIHandler.requestPermissions(arrayOf(it)) }
        }
        override fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
            // single() throws unless exactly one result arrives, so a duplicate or missing result
            // fails the test.
            opened += "request:" + permissionsResult.single().permission
        }
        override fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {
            opened += "check:" + permissionsResult.single().permission
        }
        override fun getZPlatformListData(onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
                                          onFail: (ZPUIStateType) -> Unit, isLoadMore: Boolean) =
            onSuccess(arrayListOf(ZPlatformContentPatternData("close", "Close ticket", "option")))
        override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { it.setData(data.data as String) }
        override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
            // Records action and row id, for example "pick:close".
            opened += "$actionKey:${data?.uniqueId}"
        }
    }

    private val getDataBridge = object : ZPlatformUIManager.GetDataBridge {
        override fun invoke(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?): ZPlatformBaseDataBridge? =
            when (screenType) {
                ZPScreenType.list -> listBridge
                ZPScreenType.actionSheet -> sheetBridge
                else -> detailBridge
            }
        override fun invokeUIProvider() = object : ZPlatformUIDataBridge {
            override fun getUIResponse(onSuccess: (JSONObject) -> Unit, onFail: () -> Unit) =
                uiJson?.let { onSuccess(JSONObject(it)) } ?: onFail()
        }
    }

    /**
     * Collects shown text in tree order, depth first.
     */
    private fun View.texts(): List<String> = when {
        this is TextView && isShown -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.find(text: String): View? = when {
        this is TextView && isShown && this.text.toString() == text -> this
        // Returns the first shown TextView with exactly that text, depth first, or null.
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    // Screens enter with a short fade animator, so the clock is moved on past it.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun start(screenId: String = "ticketList"): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // An id with no matching screen falls back to the first screen, as the unknown-id test
        // shows.
        activity.inflatePlatformFragment(getDataBridge, screenId = screenId)
        idle()
        return activity
    }

    @Test
    fun listScreenShowsTheRowsOfItsBridge() {
        val root = start().window.decorView
        assertNotNull(root.find("Printer down"))
        assertNotNull(root.find("No wifi"))
    }

    @Test
    fun tapOnARowNavigatesToTheDetailScreenWithItsValues() {
        val activity = start()
        activity.window.decorView.find("No wifi")!!.performClick()
        idle()
        // Only the second row's id was recorded, and then the detail screen replaced the list.
        assertEquals(listOf<String?>("t2"), opened)
        val root = activity.window.decorView
        assertNotNull(root.find("Open"))
        assertNull(root.find("Printer down"))
    }

    @Test
    fun clearingAnotherAppsManagerKeepsThisAppsScreens() {
        val activity = start()
        // A manager built under another name; clearing it must not drop this activity's screens.
        ZPlatformUIManager("other").clear()
        activity.window.decorView.find("No wifi")!!.performClick()
        idle()
        assertNotNull(activity.window.decorView.find("Open"))
    }

    @Test
    @Suppress("DEPRECATION") // the system's back key still arrives through Activity.onBackPressed
    fun backReturnsFromTheDetailScreenAndFinishesOnTheFirstScreen() {
        val activity = start()
        activity.window.decorView.find("No wifi")!!.performClick()
        idle()
        activity.onBackPressed()
        idle()
        assertNotNull(activity.window.decorView.find("Printer down"))
        assertNull(activity.window.decorView.find("Open"))
        // With only the first screen left, back finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    @Suppress("DEPRECATION")
    fun backOnADrawerScreenTakesTheOpenDrawerFirst() {
        val activity = start("home")
        val drawer = activity.findViewById<DrawerLayout>(R.id.z_platform_drawer_layout)!!
        // Opened with no animation, so it is fully open at once.
        drawer.openDrawer(Gravity.START, false)
        // The first back only closes the drawer.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        // Robolectric draws nothing, so the drawer's closing slide is finished by hand.
        drawer.closeDrawer(Gravity.START, false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun actionTakenByTheActivityDoesNotReachTheBridge() {
        val activity = start()
        (activity.window.decorView as ViewGroup).find("Call")!!.performClick()
        idle()
        // The first row's call button is found first, so its id is t1, and the bridge records
        // nothing.
        assertEquals(listOf("ticketList/call/t1"), activity.hostActions)
        assertEquals(emptyList<String?>(), opened)
    }

    @Test
    fun aResultSetOnTheActivityReachesTheShownScreensBridge() {
        // Delivered to the list bridge's onResultData with no looper step in between.
        start().setResult(Bundle().apply { putString("ticket", "t9") })
        assertEquals(listOf<String?>("t9"), opened)
    }

    @Test
    fun aFailedListShowsTheAppsNoDataStateWithTheBridgesText() {
        // The list fails, so the noData state is drawn with the bridge's text and no rows.
        rows = null
        val root = start().window.decorView
        assertNotNull(root.find("No tickets (noData)"))
        assertNull(root.find("Printer down"))
    }

    @Test
    fun anActionSheetShowsItsBridgesRowsAndRunsTheirAction() {
        val root = start("ticketActions").window.decorView
        root.find("Close ticket")!!.performClick()
        idle()
        assertEquals(listOf<String?>("pick:close"), opened)
    }

    @Test
    fun anActionSheetsPermissionRequestAsksForThePermission() {
        // Granted in advance, so the request completes at once and reports through
        // onRequestPermissionsResult rather than the check callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        sheetBridge.permission = Manifest.permission.CAMERA
        start("ticketActions")
        assertEquals(listOf<String?>("request:" + Manifest.permission.CAMERA), opened)
    }

    @Test
    fun aPagerShowsTheScreensItsOnCreateActionNavigatesTo() {
        // The pager's onCreate action opens the detail screen as a page, and that page shows the
        // detail bridge's "Open".
        assertNotNull(start("ticketTabs").window.decorView.find("Open"))
    }

    @Test
    fun aGridListWithoutAColumnCountShowsItsRows() {
        // The grid style sets no column count, and the rows must still render.
        assertNotNull(start("ticketGrid").window.decorView.find("Printer down"))
    }

    @Test
    fun anUnknownScreenIdOpensTheFirstScreen() {
        assertNotNull(start("nowhere").window.decorView.find("Printer down"))
    }

    @Test
    fun aFailedUIResponseStopsTheBuild() {
        uiJson = null
        // The failed UI request surfaces as an exception from start with this message.
        assertEquals("UI Initialization Failed", assertThrows(Exception::class.java) { start() }.message)
    }
}
