package com.zoho.desk.asap.asap_community

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zoho.desk.asap.api.DeskTestSupport
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.desk.platform.sdk.navigation.data.PlatformUiLiveData
import java.time.Duration
import org.junit.Assert.assertEquals
import stubs.desk.DeskStore
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 10 job 6: the community from ZDPortalCommunity's entry, drawn from ASAP_COMMUNITY.json against the Desk stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommunityJobTest {

    @Before
    fun setUp() = DeskTestSupport.initSdk()

    /** The stand-in outlives the test: the reply added here goes again. */
    @After
    fun tearDown() = desk.store.topicComments["410"]!!.clear()

    private val desk get() = DeskTestSupport.desk()

    private fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()
    private fun ZDPBaseActivity.shown() = window.decorView.all().filter { it.isShown }
    private fun ZDPBaseActivity.texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }
    private fun ZDPBaseActivity.keyed(key: String) = shown().last { (it.tag as? PlatformUiLiveData)?.key == key }

    private fun ZDPBaseActivity.waitFor(text: String) = DeskTestSupport.waitFor("\"$text\" in ${texts()}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        text in texts()
    }

    private fun requests(path: String) = synchronized(desk.requests) { desk.requests.count { path in it } }

    @Test
    fun guestBrowsesCategoriesTopicsAndATopicButMayNotVoteOrFollow() {
        desk.store.topicComments["410"]!!.add(DeskStore.obj("id", "420", "content", "Hi all", "status", "PUBLISHED")
            .apply { add("creator", DeskStore.obj("id", "9", "name", "Bob")) })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZDPortalCommunity.show(host)
        val community = Robolectric.buildActivity(ZDPBaseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The portal's landing page is not "all categories": the pager opens on recent topics.
        community.waitFor("Welcome")
        community.shown().filterIsInstance<TabLayout>().single().getTabAt(0)!!.select()
        community.waitFor("Talk about anything")
        community.keyed("categoryCell").performClick()
        community.waitFor("0 Followers")
        // The topic rows come after the category header: tap only once the topic shows.
        community.waitFor("Welcome")
        community.keyed("default").performClick()
        community.waitFor("Topic stats")
        // A guest gets no follow button, and a tap on the thumbs up sends no vote.
        assertFalse(community.shown().any { (it.tag as? PlatformUiLiveData)?.key == "zpFollowButton" })
        community.keyed("zpThumpsUpIcon").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, requests("communityTopics/410/like"))
        // The reply icon opens the topic's replies from the stand-in.
        community.keyed("zpReplyIcon").performClick()
        community.waitFor("Bob")
    }
}
