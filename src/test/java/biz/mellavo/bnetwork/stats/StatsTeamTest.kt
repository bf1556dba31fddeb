/*
 * Drives the statistics and team screens through SwapScreens for users whose rewards, stakes and
 * referrals are recorded in the backend through StatsRoutes before the app starts. Each test seeds
 * data, opens a tab or destination, then waits for the rows, chart entries or texts that follow
 * from the seeded numbers. Emails differ per test, so the users of one test don't join another
 * test's team. Pro mode is switched on from the drawer in one test and written back to false at
 * its end.
 */
package biz.mellavo.bnetwork.stats

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.addUser
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.fragments.DrawerFragment
import biz.mellavo.bnetwork.fragments.LevelsFilterPopup
import biz.mellavo.bnetwork.fragments.LevelsFragment
import biz.mellavo.bnetwork.fragments.NetworkStatsFragment
import biz.mellavo.bnetwork.fragments.NetworkStatsProFragment
import biz.mellavo.bnetwork.fragments.StatisticsFragment
import biz.mellavo.bnetwork.fragments.TeamFragment
import biz.mellavo.bnetwork.fragments.TeamLevelFragment
import biz.mellavo.bnetwork.fragments.TopEarnerFragment
import biz.mellavo.bnetwork.fragments.TopStakerEarnerFragment
import biz.mellavo.bnetwork.fragments.TopStakerFragment
import biz.mellavo.bnetwork.fragments.YourStatsFragment
import biz.mellavo.bnetwork.fragments.YourStatsProFragment
import biz.mellavo.bnetwork.swap.SwapScreens
import biz.mellavo.bnetwork.swap.tapRow
import biz.mellavo.bnetwork.swap.v
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.State
import stubs.backend.StatsRoutes

/** The statistics and team jobs from the app's start, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatsTeamTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // Runs once before all tests, so every StatsRoutes call and every screen has the
            // backend to talk to.
            backend()
        }
    }

    /** A user who signed up with [referrer]'s code. */
    private fun member(email: String, referrer: State.User): State.User =
        addUser(email).apply { StatsRoutes.joined(this, referrer.referralCode) }

    @Test
    fun statisticsTabShowsYourAndNetworkStats() {
        val u = addUser("stats@example.com")
        // A reward of 2 gives the personal stats data to show.
        StatsRoutes.recordReward(u, BigDecimal("2"))
        val app = SwapScreens(u)
        app.tab(R.id.statisticsFragment)
        assertEquals("Statistics", app.activity.findViewById<TextView>(R.id.titletoolbar)!!.text.toString())
        // Four cells are expected in the personal grid, and three on the network page below.
        app.rows(app.page<YourStatsFragment>(), R.id.yourStatsGridRV, 4)
        // Setting the pager's item moves to the network page, which page then finds.
        app.shown<StatisticsFragment>().v<ViewPager2>(R.id.viewPager2).currentItem = 1
        app.rows(app.page<NetworkStatsFragment>(), R.id.networkStatsGridRV, 3)
    }

    @Test
    fun proModeShowsTheChartsOfRewardsAndTeam() {
        val u = addUser("pro@example.com")
        StatsRoutes.recordReward(u, BigDecimal("2"))
        // One direct member is what makes the team detail read 1 Members.
        member("prodirect@example.com", u)
        val app = SwapScreens(u)
        app.activity.findViewById<View>(R.id.ivMenu)!!.performClick()
        // With pro mode on, the statistics pages become the pro fragments.
        app.shown<DrawerFragment>().v<View>(R.id.toggleButton).performClick() // Pro mode on
        app.activity.findViewById<View>(R.id.ivBack)!!.performClick()
        app.tab(R.id.statisticsFragment)
        val mine = app.page<YourStatsProFragment>()
        waitFor("team chart") { mine.v<TextView>(R.id.tvInvestedBLVTeamDetail).text.toString() == "1 Members" }
        assertEquals("2.0 BLV", mine.v<TextView>(R.id.tvInvestedBLVStaked).text.toString())
        mine.v<View>(R.id.btn10daysStaked).performClick()
        // The ten-day button refills the staked chart with ten entries.
        waitFor("10 days") { mine.v<LineChart>(R.id.yourStatsLineChartStaked).data?.getDataSetByIndex(0)?.entryCount == 10 }
        app.shown<StatisticsFragment>().v<ViewPager2>(R.id.viewPager2).currentItem = 1
        val network = app.page<NetworkStatsProFragment>()
        // The network chart is awaited at five entries in its first data set.
        waitFor("network chart") { network.v<LineChart>(R.id.globalStatsLineChartStaked).data?.getDataSetByIndex(0)?.entryCount == 5 }
        // Writes pro mode back to false so later tests get the plain statistics pages.
        RuntimeEnvironment.getApplication().saveSp("is_pro_enabled", false)
    }

    @Test
    fun topStakersAndEarnersListTheUsers() {
        val u = addUser("staker@example.com")
        // A stake of 50 and a reward of 7 put this user in both top lists, and each list is
        // checked for one row.
        StatsRoutes.recordStake(u, BigDecimal("50"), "0xfrom", "0xto")
        StatsRoutes.recordReward(u, BigDecimal("7"))
        val app = SwapScreens(u)
        app.tab(R.id.statisticsFragment)
        app.shown<StatisticsFragment>().v<ViewPager2>(R.id.viewPager2).currentItem = 1
        app.page<NetworkStatsFragment>().v<View>(R.id.topStakeBtn).performClick()
        val tabs = app.shown<TopStakerEarnerFragment>()
        app.rows(app.page<TopStakerFragment>(), R.id.stakerListRV, 1)
        tabs.v<ViewPager2>(R.id.viewPager2).currentItem = 1
        app.rows(app.page<TopEarnerFragment>(), R.id.earnerListRV, 1)
    }

    @Test
    fun teamShowsTheReferrerAndTheLevels() {
        val referrer = addUser("referrer@example.com")
        // A chain of three: the referrer, the signed-in user, and one direct member below that
        // user.
        val u = member("teamlead@example.com", referrer)
        member("direct@example.com", u)
        val app = SwapScreens(u)
        // Selecting the item on the bottom bar opens the team tab.
        app.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.teamFragment
        val team = app.shown<TeamFragment>()
        // The referrer's code appears in the status text once the team answer arrives.
        waitFor("referrer") { team.v<TextView>(R.id.activeStatusTxt).text.contains(referrer.referralCode) }
        team.v<View>(R.id.teamLevelsBtn).performClick()
        // Ten level rows are expected, and tapping the first opens that level's members, one here.
        tapRow(app.rows(app.shown<TeamLevelFragment>(), R.id.levelListRV, 10), 0)
        app.rows(app.shown<LevelsFragment>(), R.id.levelListRV, 1)
    }

    @Test
    fun teamWithoutAReferrerShowsItsCounts() {
        val u = addUser("noreferrer@example.com")
        member("noreferrerdirect@example.com", u)
        val app = SwapScreens(u)
        app.tab(R.id.teamFragment)
        val grid = app.rows(app.shown<TeamFragment>(), R.id.teamGridRV, 2)
        // childCount counts laid-out children, which can lag behind the adapter, so it is awaited
        // before the cells are read.
        waitFor("counts") { grid.childCount == 2 }
        assertEquals(listOf("1", "1"), (0..1).map { grid.getChildAt(it).findViewById<TextView>(R.id.descriptionTxt)!!.text.toString() })
    }

    @Test
    fun aSearchForNobodyEmptiesTheLevelAndAFilterForNobodyShowsTheEmptyState() {
        val u = addUser("levels@example.com")
        member("alice@example.com", u)
        val app = SwapScreens(u)
        // Opens level 1 directly, with the argument that the levels screen reads.
        app.open(R.id.levelsFragment, Bundle().apply { putString("levelSelected", "1") })
        val level = app.shown<LevelsFragment>()
        val list = app.rows(level, R.id.levelListRV, 1)
        val search = level.v<EditText>(R.id.searchBar)
        search.setText("nobody-by-this-name")
        // Sends the search action as the keyboard would, after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("no rows") { list.adapter!!.itemCount == 0 }
        level.v<View>(R.id.ivFilter).performClick()
        val filter = app.page<LevelsFilterPopup>()
        // The active filter matches no member here, so the empty layout must show.
        filter.v<View>(R.id.btnActive).performClick()
        filter.v<View>(R.id.btnApplyFilter).performClick()
        waitFor("empty state") { app.visible(level, R.id.rlempty) }
        // The adapter stays empty under the filter.
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun scrollingBackUpBeforeLoadMoreStillLoadsTheNextPage() {
        val u = addUser("pages@example.com")
        // Twenty-five direct members make two pages: twenty rows first, and five more after load
        // more.
        repeat(25) { member("page$it@example.com", u) }
        val app = SwapScreens(u)
        app.open(R.id.levelsFragment, Bundle().apply { putString("levelSelected", "1") })
        val level = app.shown<LevelsFragment>()
        val list = app.rows(level, R.id.levelListRV, 20)
        val scroll = level.v<NestedScrollView>(R.id.nestScroll)
        // Measured and laid out at a fixed 1080 by 400 so the scroll range exists; bottom is the
        // content height minus 400.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        scroll.layout(0, 0, 1080, 400)
        val bottom = scroll.getChildAt(0).measuredHeight - scroll.measuredHeight
        // Down to the end of the first page, back up, down again, then load more.
        listOf(bottom, 0, bottom).forEach { scroll.scrollTo(0, it) }
        level.v<View>(R.id.loadMoreBtn).performClick()
        // 25 is the 20 rows of the first page plus the remaining 5.
        waitFor("the second page") { list.adapter!!.itemCount == 25 }
    }
}
