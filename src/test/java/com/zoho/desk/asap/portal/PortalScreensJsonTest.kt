/*
 * Loads the five screen JSON assets and parses them with ZPlatformProtoUtil, as the renderer
 * receives them. The parsed app must contain every screen that ZDPBaseActivity and its drawer
 * start on, and every navigation's destination must be a screen that exists. A screen renamed in
 * one asset but not in another shows up here as a missing id.
 */
package com.zoho.desk.asap.portal

import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The screens' JSON the portal ships, read and parsed the way ZDPortalPlatformDataBridge hands it to the renderer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PortalScreensJsonTest {

    @Test
    fun assetsParseAndNameTheStartScreensAndEveryNavigationTarget() {
        val context = RuntimeEnvironment.getApplication()
        // requireNotNull names the asset that could not be read, instead of failing later inside
        // the parser.
        val parts = listOf("ASAP_COMMUNITY.json", "ASAP_KB.json", "ASAP_TICKETS.json", "ASAP_COMMON.json", "ASAP_STYLE.json")
            .map { requireNotNull(DeskCommonUtil.getInstance().readJSONFromAsset(context, it)) { "$it unreadable" } }
        // All five assets are parsed together as one app, so a navigation in one file can point to
        // a screen in another.
        val app = ZPlatformProtoUtil.parseProtoBufJson(parts)
        assertNotNull("the renderer's parser refuses the assets", app)
        // Screens are identified by rUid, which is what navigation destinations refer to.
        val screens = app!!.screensList.map { it.rUid }.toSet()
        // The screens ZDPBaseActivity opens, by its start extra, and its drawer.
        val starts = listOf("ASAPHomeWithHeaderScreen", "asapDrawerNavigationScreen", "ticketDashboardScreen", "ticketDepartmentScreen",
            "ticketPropertyEditorScreen", "kbCategoryListScreen", "kbSubCategoryListScreen", "kbArticleDetailScreen",
            "communityCategoryListParentScreen", "communityTopicDetailScreen", "communityTopicEditorScreen", "communityTagsTopicListScreen")
        // The list minus the set leaves the start screens that are not present; an empty list
        // means all are present.
        assertEquals(emptyList<String>(), starts - screens)
        // Lists each navigation destination that names no screen; duplicates stay in, so a
        // repeated dangling target shows more than once.
        assertEquals(emptyList<String>(), app.navigationsList.map { it.destinationId }.filterNot { it in screens })
    }
}
