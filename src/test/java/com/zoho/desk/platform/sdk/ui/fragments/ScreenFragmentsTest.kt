/*
 * Each test starts a HostActivity under Robolectric, inflates the platform fragment for one screen
 * of the JSON app that getDataBridge's UI provider returns, runs the main looper, and then
 * searches the window's view tree for shown TextViews carrying the texts the bridges bound.
 * getDataBridge chooses the bridge by screen type: editList gets editBridge, list gets listBridge,
 * and any other type, including the native alert and the collapsing-header detail, gets
 * detailBridge. Every bridge calls onSuccess in initialize and then asks for segments to be
 * rendered. The edit and list bridges also store their UI handler in a lateinit field, so a test
 * can later push updates, inserts, searches or re-renders through it.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformUIDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.ZPlatformBaseActivity
import com.zoho.desk.platform.sdk.ZPlatformUIManager
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The screen fragments other than the plain list and detail: an edit list, a native alert, a
 * detail with a collapsing header and a list with its header and search segments, each drawn from
 * a small ZPApp with the segments its bridge asks for after initialize.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScreenFragmentsTest {

    /**
     * A host whose onZPlatformAction answers false for any screen and action key, so the tests
     * observe actions only through the bridges' doPerform.
     */
    class HostActivity : ZPlatformBaseActivity() {
        override fun onZPlatformAction(screenId: String, actionKey: String, data: ZPlatformPatternData?, passData: () -> Bundle) = false
    }

    /**
     * Builds a vStack pattern from key to itemType pairs: pattern("row", "field" to "label") gives
     * {"key": "row", "itemType": "vStack", "items": [{"key": "field", "itemType": "label"}]}, and
     * joinToString's default ", " separates several items.
     */
    private fun pattern(key: String, vararg items: Pair<String, String>) =
        """{"key": "$key", "itemType": "vStack", "items": [${items.joinToString { """{"key": "${it.first}", "itemType": "${it.second}"}""" }}]}"""

    /**
     * extra is spliced in right after the segmentType value, so it must begin with a comma, as in
     * ", \"configuration\": {...}". With the default empty string, segment("listItem", p) gives
     * {"segmentType": "listItem", "patterns": [p]}.
     */
    private fun segment(type: String, pattern: String, extra: String = "") = """{"segmentType": "$type"$extra, "patterns": [$pattern]}"""

    /**
     * Four screens, each reached in start by its rUid: "edit", "ask", "head" or "list". Pattern
     * keys such as "row", "lh" and "info" match the third argument the bridges give their
     * ZPlatformContentPatternData. Item keys such as "headline", "status" and "subject" are what
     * bindItems and the tests look up. The alert's container carries only the isNative
     * configuration and no patterns.
     */
    private val app = """{"screens": [
        {"uid": "e", "rUid": "edit", "screenType": "editList", "segments": [
          ${segment("topNavigationBar", pattern("bar", "title" to "label"))}, ${segment("listItem", pattern("row", "field" to "label"))},
          ${segment("sectionHeader", pattern("sec", "group" to "label"))}]},
        {"uid": "a", "rUid": "ask", "screenType": "alert", "segments": [{"segmentType": "container", "configuration": {"isNative": true}}]},
        {"uid": "h", "rUid": "head", "screenType": "detail", "segments": [
          ${segment("collapsingHeader", pattern("hd", "headline" to "label"))}, ${segment("container", pattern("info", "status" to "label"))}]},
        {"uid": "l", "rUid": "list", "screenType": "list", "segments": [
          ${segment("search", pattern("sp", "query" to "textInput"))}, ${segment("listHeader", pattern("lh", "count" to "label"))},
          ${segment("listItem", pattern("row", "subject" to "label"))}]}]}"""

    /**
     * Action keys received by detailBridge.doPerform, in order; the alert test expects exactly one
     * after one button click.
     */
    private val performed = arrayListOf<String>()
    /**
     * Assigned only inside the bridges' initialize, so reading either before start has run throws
     * Kotlin's UninitializedPropertyAccessException.
     */
    private lateinit var listHandler: ZPlatformOnListUIHandler
    private lateinit var editHandler: ZPlatformOnEditListUIHandler

    private val editBridge = object : ZPlatformEditListDataBridge {
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                editListUIHandler: ZPlatformOnEditListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
            // Stored before onSuccess so that the edit-row test can later call updateData on this
            // handler.
            editHandler = editListUIHandler
            onSuccess()
            // Only the row and top navigation segments are requested here; sectionHeader is not
            // requested.
            editListUIHandler.renderSegmentUI(ZPSegmentType.listItem)
            editListUIHandler.renderSegmentUI(ZPSegmentType.topNavigationBar)
        }
        override fun getZPlatformEditListData(onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPUIStateType) -> Unit) =
            onSuccess(arrayListOf(ZPlatformContentPatternData("f1", "Subject", "row"), ZPlatformContentPatternData("f2", "Priority", "row")))
        // Casts data.data to String, so every row this bridge binds must carry a String there.
        override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) = items.onEach { it.setData(data.data as String) }
        override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>) = items.onEach { it.setData("New ticket") }
        // Shows data.section; the edit-row test expects the fourth constructor argument it passes,
        // "Details", to appear on screen.
        override fun bindSectionItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) = items.onEach { it.setData(data.section) }
    }

    /**
     * Serves both the "ask" alert and the "head" detail, because getDataBridge falls back to it
     * for every type other than editList and list.
     */
    private val detailBridge = object : ZPlatformDetailDataBridge {
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                detailUIHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
            onSuccess()
            detailUIHandler.renderSegmentUI(ZPSegmentType.collapsingHeader)
            detailUIHandler.renderSegmentUI(ZPSegmentType.container)
        }
        override fun getZPlatformHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPUIStateType) -> Unit) =
            onHeaderSuccess(ZPlatformContentPatternData("t1", null, "info"))
        override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { it.setData(if (it.key == "status") "Open" else if (it.key == "headline") "Printer down" else it.key + "!") }
        override fun doPerform(actionKey: String, data: ZPlatformPatternData?) { performed += actionKey }
    }

    private val listBridge = object : ZPlatformListDataBridge {
        // Null unless a test sets it before the screen starts; getDiffUtil hands out whatever is
        // here at call time.
        var diff: ZPlatformDiffUtil? = null
        // Read by bindItems each time the header is bound, so changing it and re-rendering
        // listHeader shows the new text.
        var count = "1 ticket"
        override fun getDiffUtil() = diff
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
            listHandler = listUIHandler
            onSuccess()
            // Asks for the row, header and search segments in this order, through a function
            // reference to the handler.
            listOf(ZPSegmentType.listItem, ZPSegmentType.listHeader, ZPSegmentType.search).forEach(listUIHandler::renderSegmentUI)
        }
        override fun getZPlatformListHeaderData(onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPUIStateType) -> Unit) =
            true.also { onHeaderSuccess(ZPlatformContentPatternData("hdr", null, "lh")) }
        override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
                                          onFail: (ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) =
            onListSuccess(arrayListOf(ZPlatformContentPatternData("a", "Tickets for ${search ?: "all"}", "row")))
        override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) = items.onEach { it.setData(data.data as String) }
        // Binds the header items with count, which is "1 ticket" at first.
        override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) = items.onEach { it.setData(count) }
    }

    private val getDataBridge = object : ZPlatformUIManager.GetDataBridge {
        override fun invoke(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?): ZPlatformBaseDataBridge =
            when (screenType) { ZPScreenType.editList -> editBridge; ZPScreenType.list -> listBridge; else -> detailBridge }
        override fun invokeUIProvider() = object : ZPlatformUIDataBridge {
            // Parses app afresh on every call and never calls onFail.
            override fun getUIResponse(onSuccess: (JSONObject) -> Unit, onFail: () -> Unit) = onSuccess(JSONObject(app))
        }
    }

    /**
     * Depth-first search in child order that returns the first match. Only TextViews with isShown
     * true count, which rules out views that are hidden themselves, have a hidden ancestor or are
     * not attached.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && isShown && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * Advances the paused main looper by two seconds of simulated time and runs every task due by
     * then, including delayed posts, so asynchronous rendering settles before the view tree is
     * read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * setup drives the activity through create, start and resume before the fragment is inflated.
     * Only the decor view is returned, so tests that need lifecycle control build their own
     * controller.
     */
    private fun start(screenId: String): View {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.inflatePlatformFragment(getDataBridge, screenId = screenId)
        idle()
        return activity.window.decorView
    }

    @Test
    fun editListShowsItsRowsAndTopNavigation() {
        val root = start("edit")
        // "Subject" and "Priority" come from bindListItem for f1 and f2, and "New ticket" from
        // bindTopNavigation; each text doubles as its assertion message.
        listOf("Subject", "Priority", "New ticket").forEach { assertNotNull(it, root.find(it)) }
    }

    @Test
    fun editRowUpdateThatStartsASectionKeepsItsRow() {
        val root = start("edit")
        // Updates f2 with new text and the section "Details". Row f1, the new section header and
        // f2 with its new text must all be shown afterwards.
        editHandler.updateData(ZPlatformContentPatternData("f2", "Priority, edited", "row", "Details"))
        idle()
        listOf("Subject", "Details", "Priority, edited").forEach { assertNotNull(it, root.find(it)) }
    }

    @Test
    fun nativeAlertButtonReachesTheBridge() {
        start("ask")
        // The cast throws ClassCastException if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("title!", shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Only the count is checked, not which action key arrived.
        assertEquals(1, performed.size)
    }

    @Test
    fun nativeAlertClosedByItsButtonStaysClosedOnReturn() {
        // A controller of its own, so the test can drive the activity through leaving and
        // returning after the click.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller.get().inflatePlatformFragment(getDataBridge, screenId = "ask")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Simulates leaving the activity and coming back. The assertion checks only that the
        // dialog closed by the click does not show again; it does not check for a new dialog.
        controller.pause().stop().restart().start().resume()
        idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun detailWithCollapsingHeaderShowsHeaderAndContainer() {
        val root = start("head")
        // "Printer down" is the headline item of the collapsing header, and "Open" the status item
        // of the container.
        listOf("Printer down", "Open").forEach { assertNotNull(it, root.find(it)) }
    }

    @Test
    fun listSearchReloadsUnderItsHeader() {
        val root = start("list")
        // Before any search, the row is bound with a null search ("Tickets for all") and the
        // header with count ("1 ticket").
        listOf("Tickets for all", "1 ticket").forEach { assertNotNull(it, root.find(it)) }
        // The search goes through the stored handler and is expected to reload the rows with the
        // search text.
        listHandler.search("printer")
        idle()
        assertNotNull(root.find("Tickets for printer"))
    }

    @Test
    fun listHeaderRenderedAgainShowsItsNewData() {
        val root = start("list")
        listBridge.count = "2 tickets"
        // Re-renders only the header; since bindItems reads count at bind time, "2 tickets" can
        // appear only if the header is bound again.
        listHandler.renderSegmentUI(ZPSegmentType.listHeader)
        idle()
        assertNotNull(root.find("2 tickets"))
    }

    @Test
    fun rowUpdateUnderTheListHeaderReachesItsOwnRow() {
        val root = start("list")
        listHandler.insertData(ZPlatformContentPatternData("b", "Second", "row"))
        idle()
        // The view data is keyed "subject", the row item's key, and carries the new text for row
        // "b".
        listHandler.updateData(ZPlatformContentPatternData("b", null, "row"), ZPlatformViewData("subject").apply { setData("Second, edited") })
        idle()
        // Row "a" must keep its text while row "b" shows the edited text.
        listOf("Tickets for all", "Second, edited").forEach { assertNotNull(it, root.find(it)) }
    }

    @Test
    fun rowInsertedUnderTheListHeaderWithADiffHelperShowsAfterARotation() {
        // Items count as the same only at equal positions, and their content always counts as the
        // same. This is set before the screen starts so that getDiffUtil returns it from the first
        // call.
        listBridge.diff = object : ZPlatformDiffUtil() {
            override fun isItemSame(oldItemPosition: Int, newItemPosition: Int) = oldItemPosition == newItemPosition
            override fun isContentSame(oldItemPosition: Int, newItemPosition: Int) = true
        }
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller.get().inflatePlatformFragment(getDataBridge, screenId = "list")
        idle()
        // The recreated list view takes the diff helper from the bridge its view model kept.
        controller.recreate()
        idle()
        listHandler.insertData(ZPlatformContentPatternData("b", "Second", "row"))
        idle()
        // recreate replaces the activity instance, so the decor view must be read from
        // controller.get() again rather than from the first activity.
        val root = controller.get().window.decorView
        listOf("1 ticket", "Tickets for all", "Second").forEach { assertNotNull(it, root.find(it)) }
    }
}
