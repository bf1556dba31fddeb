/*
 * Base activity for the portal screens. Before super.onCreate runs, it applies the locale, hides
 * the action bar, records the night-mode bits and sets the status bar colour from the theme. On a
 * fresh start only, it picks the first screen from the "onLangChanged" intent extra and fills a
 * bundle with that screen's arguments. It then inflates a platform fragment backed by a data
 * bridge over three JSON definition files. Every route except "home" and a ticket submission with
 * a department id shows the drawer navigation screen, with the resolved key passed under
 * asapScreenKey. onZPlatformAction handles the article share click.
 */
package com.zoho.desk.asap.common.activities

import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.Keep
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.platform.ZDPortalPlatformDataBridge
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.sdk.ZPlatformBaseActivity
import com.zoho.desk.platform.sdk.ZPlatformConfiguration
import java.util.Date
import java.util.Locale

@Keep
open class ZDPBaseActivity : ZPlatformBaseActivity() {

    val prefUtil = ZohoDeskPrefUtil.getInstance(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        ZPlatformConfiguration.setLocale(DeskCommonUtil.getInstance().getLocale() ?: Locale.getDefault())
        supportActionBar?.hide()
        // Masking keeps only the night bits of uiMode, for example UI_MODE_NIGHT_YES or
        // UI_MODE_NIGHT_NO.
        DeskCommonUtil.getInstance().nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        window.statusBarColor = DeskCommonUtil.getInstance().currentThemeBuilder.colorPrimaryDark
        super.onCreate(savedInstanceState)
        // When the activity is recreated from saved state, this block is skipped, so no second
        // fragment is inflated and the cache check does not run again.
        if (savedInstanceState == null) {
            // 24 * 60 * 60 * 1000 is 86,400,000 ms. The timestamp is reset after each clear, so
            // clears are at least a day apart.
            if((Date().time - prefUtil.cacheClearedTime) > 24 * 60 * 60 * 1000) {  // clear glide cache every 24 hours
                zPlatformUIManager.clearGlideCache(this)
                prefUtil.cacheClearedTime = Date().time
            }
            val bundle = Bundle()
            // when set, the drawer navigation screen is inflated instead of the resolved screen key
            var isHome = false
            // A null or unrecognised value falls to the else branch, which shows the KB category
            // list inside the drawer. Notifications from ZDPNotificationUtil always send
            // "tickets".
            val initScreenKey = when (intent.getStringExtra("onLangChanged")) {
                "submitTicket" -> {
                    // With a department id, the property editor opens directly with its layoutId,
                    // which may be null; without one, the department list opens inside the drawer.
                    val departmentId = intent.getStringExtra("departmentId")
                    departmentId?.let {
                        bundle.putString("departmentId", it)
                        bundle.putString("layoutId", intent.getStringExtra("layoutId"))
                        "ticketPropertyEditorScreen"
                    } ?: run {
                        isHome = true
                        "ticketDepartmentScreen"
                    }
                }
                "Community" -> {
                    // Later checks override earlier ones. kbPermaLink or communityTopicId selects
                    // the detail screen, isAddTopic then selects the editor, and isMyTopics wins
                    // over everything; for example, both flags true gives the tags topic list with
                    // the current user id.
                    val communityTopicId = intent.getStringExtra("kbPermaLink")
                    val isAddTopicScreen = intent.getBooleanExtra("isAddTopic", false)
                    val isMyTopicsScreen = intent.getBooleanExtra("isMyTopics", false)
                    var screenKey = "communityCategoryListParentScreen"
                    communityTopicId?.let {
                        bundle.putString("kbPermaLink", it)
                        screenKey = "communityTopicDetailScreen"
                    }
                    intent.getStringExtra("communityTopicId")?.let {
                        bundle.putString("communityTopicId", it)
                        screenKey = "communityTopicDetailScreen"
                    }
                    if (isAddTopicScreen) {
                        screenKey = "communityTopicEditorScreen"
                    }
                    if (isMyTopicsScreen) {
                        screenKey = "communityTagsTopicListScreen"
                        bundle.putString("userId", ZohoDeskPrefUtil.getInstance(applicationContext).currentUserID)
                    }
                    bundle.putString("currentModuleId",ZDPCommonConstants.COMMUNITY_ID)
                    isHome = true
                    screenKey
                }
                "home" -> "ASAPHomeWithHeaderScreen"
                "Solutions" -> {
                    // Without a permalink the category list is shown. With one, isCategory chooses
                    // between the sub-category list and the article detail, and the flag is stored
                    // in the bundle only in that case.
                    val articleId = intent.getStringExtra("kbPermaLink")
                    val isCategory = intent.getBooleanExtra("isCategory", false)
                    var screenKey = "kbCategoryListScreen"
                    articleId?.let {
                        bundle.putString("kbPermaLink", it)
                        bundle.putBoolean("isCategory", isCategory)
                        screenKey = when(isCategory) {
                            true -> "kbSubCategoryListScreen"
                            else -> "kbArticleDetailScreen"
                        }
                    }
                    bundle.putString("currentModuleId",ZDPCommonConstants.KB_ID)
                    isHome = true
                    screenKey
                }
                "tickets" -> {
                    // Only a per-ticket notification sets singleNotif, so only it passes the
                    // ticket id and number; a group summary opens the dashboard without them.
                    val singleNotif = intent.getBooleanExtra("singleNotif", false)
                    if (singleNotif) {
                        bundle.putString("ticketId", intent.getStringExtra("ticketId"))
                        bundle.putString("ticketNumber", intent.getStringExtra("ticketNumber"))
                        bundle.putString("currentModuleId", ZDPCommonConstants.TICKETS_ID)
                    }
                    bundle.putString("currentModuleId",ZDPCommonConstants.TICKETS_ID)
                    isHome = true
                    "ticketDashboardScreen"
                }
                else -> {
                    isHome = true
                    "kbCategoryListScreen"
                }
            }
            bundle.putString("asapScreenKey", initScreenKey)
            ZPlatformConfiguration.setThemeType(DeskCommonUtil.getInstance().themeType)
            val platformDataBridge = ZDPortalPlatformDataBridge(
                this,
                listOf(
                    "ASAP_COMMUNITY.json", "ASAP_KB.json", "ASAP_TICKETS.json"
                )
            )
            // For drawer routes, the resolved key still reaches the drawer through asapScreenKey
            // in the bundle.
            val screenKey = if (isHome) "asapDrawerNavigationScreen" else initScreenKey
            inflatePlatformFragment(
                platformDataBridge,
                bundle,
                screenKey
            )
        }
    }

    /**
     * Returns true only for the share action, meaning it was handled here; every other key returns
     * false. A missing urlToShare is shared as an empty string.
     */
    override fun onZPlatformAction(screenId: String, actionKey: String, data: ZPlatformPatternData?, passData: () -> Bundle): Boolean {
        when (actionKey) {
            "articleShareViewClicked" -> {
                val data = passData()?.getString("urlToShare") ?: ""
                DeskCommonUtil.getInstance().handleShare(data, this)
                return true
            }
        }
        return false
    }
}
