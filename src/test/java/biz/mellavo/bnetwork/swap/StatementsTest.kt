package biz.mellavo.bnetwork.swap

import android.os.Bundle
import android.widget.TextView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.addUser
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.fragments.StakingDetailFragment
import biz.mellavo.bnetwork.fragments.StatementDepositFragment
import biz.mellavo.bnetwork.fragments.StatementDetails
import biz.mellavo.bnetwork.fragments.StatementTabsFragment
import biz.mellavo.bnetwork.fragments.StatementWithdrawalFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StatsRoutes

/** Issue 6, jobs 6 to 10: the statement tabs from the app's start, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatementsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            backend()
        }
    }

    @Test
    fun statementTabsShowRewardsStakesAndWithdrawals() {
        val u = addUser("statements@example.com")
        StatsRoutes.recordReward(u, BigDecimal.ONE)
        StatsRoutes.recordStake(u, BigDecimal.TEN, "0xfrom", "0xto")
        StatsRoutes.recordWithdrawal(u, BigDecimal.ONE, BigDecimal.ZERO, "USDB", "0xto")
        val app = SwapScreens(u)
        app.open(R.id.statementTabsFragment)
        app.shown<StatementTabsFragment>()
        app.rows(app.page<StatementDetails>(), R.id.statementListRV, 1)
    }

    @Test
    fun aStakeShowsInTheStakesTabAndItsDetail() {
        val u = addUser("stakes@example.com")
        StatsRoutes.recordStake(u, BigDecimal("25"), "0xfrom", "0xto")
        val app = SwapScreens(u)
        app.open(R.id.statementTabsFragment)
        val tabs = app.shown<StatementTabsFragment>()
        tabs.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        app.rows(app.page<StatementDepositFragment>(), R.id.statementListRV, 1)
        @Suppress("UNCHECKED_CAST")
        val id = (u.extra["stakeList"] as List<Map<String, Any>>)[0]["id"] as String
        app.open(R.id.stakingDetailFragment, Bundle().apply { putString("withdrawId", id) })
        val detail = app.shown<StakingDetailFragment>()
        waitFor("stake") { detail.requireView().findViewById<TextView>(R.id.tvamount).text == "25.0" }
    }

    @Test
    fun aWithdrawalShowsInTheWithdrawalsTab() {
        val u = addUser("withdrawals@example.com")
        StatsRoutes.recordWithdrawal(u, BigDecimal("3"), BigDecimal.ZERO, "USDB", "0xto")
        val app = SwapScreens(u)
        app.open(R.id.statementTabsFragment)
        val tabs = app.shown<StatementTabsFragment>()
        tabs.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 2
        app.rows(app.page<StatementWithdrawalFragment>(), R.id.statementListRV, 1)
    }

    @Test
    fun aFilterThatMatchesNothingShowsTheEmptyState() {
        val u = addUser("emptyfilter@example.com")
        StatsRoutes.recordStake(u, BigDecimal.TEN, "0xfrom", "0xto")
        val app = SwapScreens(u)
        app.open(R.id.statementTabsFragment)
        val tabs = app.shown<StatementTabsFragment>()
        tabs.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2).currentItem = 1
        val stakes = app.page<StatementDepositFragment>()
        app.rows(stakes, R.id.statementListRV, 1)
        stakes.callbackMethod("created_at", "2999-01-01", "2999-12-31")
        waitFor("empty state") { app.visible(stakes, R.id.empty_data_parent) }
        assertEquals(0, stakes.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.statementListRV).adapter?.itemCount ?: 0)
    }
}
