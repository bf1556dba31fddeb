/*
 * Robolectric tests for the three statement tabs, where page 0 lists rewards, page 1 stakes and
 * page 2 withdrawals. Each test records data for a new user through StatsRoutes before the app
 * starts. statements then opens the Statistics tab, presses the statement details button and sets
 * the ViewPager2 page. Checks go through SwapScreens, which returns the shown page or fragment and
 * the RecyclerView behind a row count. They cover detail screens, the withdrawal summary total,
 * filter popups set to 1–2 January 2020, paging with load more, and dialogs closing on recreate.
 */
package biz.mellavo.bnetwork.swap

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.addUser
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.fragments.RewardsByDateFragment
import biz.mellavo.bnetwork.fragments.StakingDetailFragment
import biz.mellavo.bnetwork.fragments.StatementDepositFragment
import biz.mellavo.bnetwork.fragments.StatementDetails
import biz.mellavo.bnetwork.fragments.StatementFilterPopup
import biz.mellavo.bnetwork.fragments.StatementTabsFragment
import biz.mellavo.bnetwork.fragments.StatementWithdrawalFragment
import biz.mellavo.bnetwork.fragments.WithdrawDetailFragment
import biz.mellavo.bnetwork.fragments.WithdrawFilterPopup
import biz.mellavo.bnetwork.fragments.YourStatsFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.State
import stubs.backend.StatsRoutes

/** The statement tabs from the app's start, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatementsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            backend()
        }
    }

    /** The Statistics tab, then its statement details button, on the tab [tab]. */
    private fun statements(u: State.User, tab: Int): SwapScreens {
        val app = SwapScreens(u)
        app.tab(R.id.statisticsFragment)
        app.page<YourStatsFragment>().v<View>(R.id.statementDetailsBtn).performClick()
        // Assigning currentItem switches the tab without a swipe. In these tests 0 is rewards, 1
        // is stakes and 2 is withdrawals.
        app.shown<StatementTabsFragment>().v<ViewPager2>(R.id.viewPager2).currentItem = tab
        return app
    }

    /** Sets [filter]'s dates to 1 and 2 January 2020. */
    private fun pickJanuaryFirstToSecond2020(filter: Fragment) {
        // Each click opens the date picker that pickDate then answers, so the start date must be
        // picked before the end field is clicked.
        filter.v<View>(R.id.tvStartDateValue).performClick()
        pickDate(2020, 1, 1)
        filter.v<View>(R.id.tvEndDateValue).performClick()
        pickDate(2020, 1, 2)
    }

    @Test
    fun rewardsOfADayOpenTheirDetail() {
        val u = addUser("statements@example.com")
        // Two rewards recorded together appear as one dated row, and that row's detail lists both.
        StatsRoutes.recordReward(u, BigDecimal.ONE)
        StatsRoutes.recordReward(u, BigDecimal("2"))
        val app = statements(u, 0)
        val rewards = app.page<StatementDetails>()
        tapRow(app.rows(rewards, R.id.statementListRV, 1), 0)
        // The by-date screen shows the two rewards recorded above.
        app.rows(app.shown<RewardsByDateFragment>(), R.id.statementListRV, 2)
    }

    @Test
    fun aStakeShowsInTheStakesTabAndItsDetail() {
        val u = addUser("stakes@example.com")
        StatsRoutes.recordStake(u, BigDecimal("25"), "0xfrom", "0xto")
        val app = statements(u, 1)
        tapRow(app.rows(app.page<StatementDepositFragment>(), R.id.statementListRV, 1), 0)
        val detail = app.shown<StakingDetailFragment>()
        // The detail loads after the screen opens, so its amount is polled. The 25 staked shows as
        // 25.0.
        waitFor("stake") { detail.v<TextView>(R.id.tvamount).text.toString() == "25.0" }
        // Back returns to the stakes page, with its single row still listed.
        app.activity.findViewById<View>(R.id.ivBack)!!.performClick()
        app.rows(app.page<StatementDepositFragment>(), R.id.statementListRV, 1)
    }

    @Test
    fun aWithdrawalShowsInTheWithdrawalsTabAndItsDetail() {
        val u = addUser("withdrawals@example.com")
        StatsRoutes.recordWithdrawal(u, BigDecimal("0.3"), BigDecimal.ZERO, "USDB", "0xto")
        StatsRoutes.recordWithdrawal(u, BigDecimal("0.6"), BigDecimal.ZERO, "USDB", "0xto")
        val app = statements(u, 2)
        val withdrawals = app.page<StatementWithdrawalFragment>()
        // The summary's total is the exact sum (summed as floats it read 0.90000004).
        val bar = app.rows(withdrawals, R.id.rvStatsBar, 2)
        // The unchecked cast lets createViewHolder and bindViewHolder accept a plain ViewHolder.
        @Suppress("UNCHECKED_CAST") val rows = bar.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Creates and binds position 1, the total, directly instead of finding it on screen. It
        // should read 0.3 plus 0.6.
        val total = rows.createViewHolder(bar, rows.getItemViewType(1)).also { rows.bindViewHolder(it, 1) }.itemView
        assertEquals("0.9", total.findViewById<TextView>(R.id.tvDesc)!!.text.toString())
        // Row 0 opens the first recorded withdrawal, 0.3.
        tapRow(app.rows(withdrawals, R.id.statementListRV, 2), 0)
        val detail = app.shown<WithdrawDetailFragment>()
        waitFor("withdrawal") { detail.v<TextView>(R.id.tvamount).text.toString() == "0.3" }
    }

    @Test
    fun aFilterThatMatchesNothingSaysSoAndKeepsTheList() {
        val u = addUser("emptyfilter@example.com")
        StatsRoutes.recordStake(u, BigDecimal.TEN, "0xfrom", "0xto")
        val app = statements(u, 1)
        val stakes = app.page<StatementDepositFragment>()
        app.rows(stakes, R.id.statementListRV, 1)
        stakes.v<View>(R.id.ivFilter).performClick()
        val filter = app.page<StatementFilterPopup>()
        // Stakes recorded now fall outside 1–2 January 2020.
        pickJanuaryFirstToSecond2020(filter)
        filter.v<View>(R.id.teamLevelsBtn).performClick()
        // The empty answer surfaces as this toast.
        waitFor("answer") { ShadowToast.getTextOfLatestToast() == "Error No data found." }
        // The list keeps the stake it showed before filtering.
        assertEquals(1, stakes.v<RecyclerView>(R.id.statementListRV).adapter!!.itemCount)
    }

    @Test
    fun theFilterClosesWhenTheScreenIsRecreated() {
        val app = statements(addUser("refilter@example.com"), 1)
        app.page<StatementDepositFragment>().v<View>(R.id.ivFilter).performClick()
        app.page<StatementFilterPopup>()
        // Recreating must dismiss the popup's dialog rather than restore it.
        app.activity.recreate()
        waitFor("filter closed") { ShadowDialog.getLatestDialog()?.isShowing == false }
    }

    @Test
    fun loadMoreAddsTheNextPageOfStakesToTheFirst() {
        val u = addUser("morestakes@example.com")
        // With 21 stakes, the first page shows 20 and load more brings in the 21st.
        repeat(21) { StatsRoutes.recordStake(u, BigDecimal.ONE, "0xfrom", "0xto") }
        val app = statements(u, 1)
        val stakes = app.page<StatementDepositFragment>()
        app.rows(stakes, R.id.statementListRV, 20)
        assertTrue(app.visible(stakes, R.id.loadMoreBtn))
        stakes.v<View>(R.id.loadMoreBtn).performClick()
        app.rows(stakes, R.id.statementListRV, 21)
    }

    @Test
    fun aWithdrawalFilterWithAnEndDateLeavesOutLaterWithdrawals() {
        val u = addUser("enddate@example.com")
        StatsRoutes.recordWithdrawal(u, BigDecimal("0.3"), BigDecimal.ZERO, "USDB", "0xto")
        StatsRoutes.recordWithdrawal(u, BigDecimal("0.6"), BigDecimal.ZERO, "USDB", "0xto")
        // Backdates only the first withdrawal into the filter range. The second keeps its recorded
        // date.
        @Suppress("UNCHECKED_CAST") (u.extra["withdrawalList"] as List<MutableMap<String, Any>>)[0]["createdAt"] = "2020-01-01"
        val app = statements(u, 2)
        val withdrawals = app.page<StatementWithdrawalFragment>()
        // Both withdrawals are listed before filtering.
        val list = app.rows(withdrawals, R.id.statementListRV, 2)
        withdrawals.v<View>(R.id.ivFilter).performClick()
        val filter = app.page<WithdrawFilterPopup>()
        pickJanuaryFirstToSecond2020(filter)
        filter.v<View>(R.id.btnApplyFilter).performClick()
        // After the end-date filter, only the backdated 0.3 withdrawal remains.
        waitFor("the earlier withdrawal alone") { list.adapter!!.itemCount == 1 }
    }
}
