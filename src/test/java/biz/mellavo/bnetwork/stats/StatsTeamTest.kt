package biz.mellavo.bnetwork.stats

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.addUser
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.fragments.LevelsFragment
import biz.mellavo.bnetwork.fragments.NetworkStatsFragment
import biz.mellavo.bnetwork.fragments.StatisticsFragment
import biz.mellavo.bnetwork.fragments.TeamFragment
import biz.mellavo.bnetwork.fragments.TeamLevelFragment
import biz.mellavo.bnetwork.fragments.TopStakerEarnerFragment
import biz.mellavo.bnetwork.fragments.TopStakerFragment
import biz.mellavo.bnetwork.fragments.YourStatsFragment
import biz.mellavo.bnetwork.swap.SwapScreens
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.State
import stubs.backend.StatsRoutes

/** Issue 7's jobs from the app's start, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatsTeamTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            backend()
        }
    }

    /** A user who signed up with [referrer]'s code. */
    private fun member(email: String, referrer: State.User): State.User =
        addUser(email).apply { StatsRoutes.joined(this, referrer.referralCode) }

    @Test
    fun statisticsTabShowsYourAndNetworkStats() {
        val u = addUser("stats@example.com")
        StatsRoutes.recordReward(u, BigDecimal("2"))
        val app = SwapScreens(u)
        app.open(R.id.statisticsFragment)
        app.shown<StatisticsFragment>()
        app.rows(app.page<YourStatsFragment>(), R.id.yourStatsGridRV, 4)
    }

    @Test
    fun networkStatsSumEveryUser() {
        val app = SwapScreens(addUser("network@example.com"))
        app.open(R.id.statisticsFragment)
        app.shown<StatisticsFragment>().requireView()
            .findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        app.rows(app.page<NetworkStatsFragment>(), R.id.networkStatsGridRV, 3)
    }

    @Test
    fun topStakersListTheUsersWhoStaked() {
        val u = addUser("staker@example.com")
        StatsRoutes.recordStake(u, BigDecimal("50"), "0xfrom", "0xto")
        val app = SwapScreens(u)
        app.open(R.id.topStakerEarnerFragment)
        app.shown<TopStakerEarnerFragment>()
        val top = app.page<TopStakerFragment>()
        waitFor("stakers") { (top.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.stakerListRV).adapter?.itemCount ?: 0) >= 1 }
    }

    @Test
    fun teamShowsTheReferrerAndTheLevels() {
        val referrer = addUser("referrer@example.com")
        val u = member("teamlead@example.com", referrer)
        member("direct@example.com", u)
        val app = SwapScreens(u)
        app.open(R.id.teamFragment)
        val team = app.shown<TeamFragment>()
        waitFor("referrer") { team.requireView().findViewById<TextView>(R.id.activeStatusTxt).text.contains(referrer.referralCode) }
        app.open(R.id.teamLevelFragment)
        app.rows(app.shown<TeamLevelFragment>(), R.id.levelListRV, 10)
    }

    @Test
    fun levelListsItsUsersAndASearchForNobodyShowsTheEmptyState() {
        val u = addUser("levels@example.com")
        member("alice@example.com", u)
        val app = SwapScreens(u)
        app.open(R.id.levelsFragment, Bundle().apply { putString("levelSelected", "1") })
        val level = app.shown<LevelsFragment>()
        app.rows(level, R.id.levelListRV, 1)
        val search = level.requireView().findViewById<EditText>(R.id.searchBar)
        search.setText("nobody-by-this-name")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("empty state") { app.visible(level, R.id.rlempty) }
        assertEquals(0, level.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.levelListRV).adapter?.itemCount ?: 0)
    }
}
