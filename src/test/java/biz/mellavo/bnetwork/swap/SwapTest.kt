/*
 * Exercises the swap screens end to end. Offers are made over HTTP with OkHttp against the API URL
 * from a system property; swap balances live in each user's extra map, and chain balances in
 * ChainServer. Each test adds users, may seed offers or tokens, and builds SwapScreens, which
 * signs in and launches the app. It then drives the swap tab, token dropdowns and forms, waiting
 * on dialog messages and balance changes. offerBy runs before SwapScreens, so the offer exists
 * when the screens load. The notification test reads the taker's latest push after the offer is
 * made.
 */
package biz.mellavo.bnetwork.swap

import android.view.View
import android.widget.EditText
import android.widget.TextView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.addUser
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.dialogMessage
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.fragments.SwapBottomTabFragment
import biz.mellavo.bnetwork.fragments.SwapConfirmationFragment
import biz.mellavo.bnetwork.fragments.SwapDepositFragment
import biz.mellavo.bnetwork.fragments.SwapFragment
import biz.mellavo.bnetwork.fragments.SwapRequestFragment
import biz.mellavo.bnetwork.fragments.SwapTabFragment
import biz.mellavo.bnetwork.fragments.SwapWithdrawFragment
import biz.mellavo.bnetwork.fragments.YourWalletFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.math.BigInteger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.State
import stubs.backend.SwapRoutes
import stubs.chain.ChainServer

/** The swap screens from the app's start, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SwapTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            // Starts the shared backend once, before offerBy or SwapScreens talk to it.
            backend()
        }
    }

    /**
     * Sends the bearer token on every call. A non-null body makes the request a JSON POST;
     * otherwise it stays a GET. use closes the response after its body is read.
     */
    private fun call(token: String, path: String, body: String? = null): String {
        val req = Request.Builder().url(System.getProperty("bnetwork.api.url") + path).header("Authorization", "Bearer $token")
        if (body != null) req.post(body.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(req.build()).execute().use { it.body!!.string() }
    }

    /** [maker] offers 10 USDB for 5 USDT through the stand-in's route; returns the swap id. */
    private fun offerBy(maker: State.User, lock: String = "30"): String {
        // Gives the maker exactly the 10 USDB the offer gives away.
        maker.extra["swap:USDB"] = "10"
        // Opens a session straight on the backend, without going through the app's sign-in, and
        // gets its token.
        val token = backend().state.newSession(maker)
        call(token, "api/swap/make", """{"give_amount":10,"take_amount":5,"token_give":"USDB","token_take":"USDT","lock_period":"$lock"}""")
        // Takes the last swap_id in the offers JSON as the new offer. \w+ matches only letters,
        // digits and underscores, so {"swap_id":"ab12"} yields "ab12".
        return Regex("\"swap_id\":\"(\\w+)\"").findAll(call(token, "api/swap/offers")).last().groupValues[1]
    }

    /** The swap tab of the bottom bar. */
    private fun swapHome(app: SwapScreens): SwapBottomTabFragment {
        // Selecting the item is the same as tapping the bottom bar's swap tab.
        app.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.swapBottomTabFragment
        // Waits for at least four wallet rows, so the tab has loaded its tokens before a button is
        // tapped.
        return app.shown<SwapBottomTabFragment>().also { app.rows(it, R.id.rvWallet, 4) }
    }

    @Test
    fun swapHomeListsTheTokensAndMakesAnOffer() {
        val u = addUser("swaphome@example.com").apply { extra["swap:USDB"] = "10" }
        val app = SwapScreens(u)
        swapHome(app).v<View>(R.id.makeofferBtn).performClick()
        val make = app.shown<SwapFragment>()
        // The spinner hides once the token list has loaded, so the dropdown has items.
        waitFor("tokens") { !app.visible(make, R.id.circularProgressbar) }
        make.v<View>(R.id.selectCoinDropdown).performClick()
        // Position 1 of the dropdown is USDT, as the next assertion checks.
        pickToken(1)
        assertEquals("USDT", make.v<TextView>(R.id.selectCoinDropdownEnd).text.toString())
        make.v<EditText>(R.id.etFirstAmount).setText("10")
        // The second amount is filled in from the first. It is compared as a Float, so "10",
        // "10.0" and "10.00" all pass.
        assertEquals("10.0", make.v<EditText>(R.id.etSecondAmount).text.toString().let { it.toFloat().toString() })
        make.v<EditText>(R.id.etPwd).setText("secret")
        make.v<View>(R.id.btn).performClick()
        waitFor("offer made") { dialogMessage() == "Your swap offer was made." }
        // Making the offer moves the whole 10 USDB out of the swap balance, leaving "0.0".
        assertEquals("0.0", u.extra["swap:USDB"])
    }

    @Test
    fun walletsSwapButtonOpensTheOfferTabs() {
        val maker = addUser("tabs@example.com")
        // The offer is made before the app starts, so the offer list has a row to show.
        offerBy(maker)
        val app = SwapScreens(maker)
        app.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.yourWalletFragment
        app.shown<YourWalletFragment>().v<View>(R.id.ivSwap).performClick()
        val tabs = app.shown<SwapTabFragment>()
        // Waits for the first page before switching, so the pager is set up.
        app.page<SwapFragment>()
        // Page 1 holds the list of offers.
        tabs.v<ViewPager2>(R.id.viewPager2).currentItem = 1
        app.rows(app.page<SwapRequestFragment>(), R.id.rvSwaps, 1)
    }

    @Test
    fun myOffersListTheOfferAndRefundIt() {
        val maker = addUser("maker1@example.com")
        // Uses lock_period 0, unlike the default 30 that shows below as "30 min left", so the
        // refund tapped here goes through.
        val swapId = offerBy(maker, lock = "0")
        val app = SwapScreens(maker)
        swapHome(app).v<View>(R.id.myoffersBtn).performClick()
        val mine = app.shown<SwapRequestFragment>()
        val rv = app.rows(mine, R.id.rvSwaps, 1)
        // Making the offer took the full 10 USDB.
        assertEquals("0", maker.extra["swap:USDB"])
        // Finds the row by swap_id in the fragment's own list, since other offers may come first,
        // then taps its btnSelect child.
        tapRow(rv, mine.swapRequestList.indexOfFirst { it.swap_id == swapId }, R.id.btnSelect)
        waitFor("refund") { maker.extra["swap:USDB"] == "10" }
        // The list reloads, and the offer must now show as REFUNDED.
        waitFor("reloaded") { mine.swapRequestList.first { it.swap_id == swapId }.status == "REFUNDED" }
    }

    @Test
    fun aTappedSwapNotificationOpensTheOfferAndClaimsIt() {
        val taker = addUser("taker2@example.com").apply { extra["swap:USDT"] = "5" }
        val maker = addUser("maker2@example.com")
        offerBy(maker)
        // The launcher gets the push the stand-in kept for the taker, as Android hands it a tapped notification.
        val app = SwapScreens(taker, SwapRoutes.notifications(taker).last())
        val detail = app.shown<SwapConfirmationFragment>()
        // The confirmation screen fills in after loading the offer named in the notification.
        waitFor("offer") { detail.v<TextView>(R.id.takeStatus).text == "PENDING" }
        assertEquals("30 min left", detail.v<TextView>(R.id.tvTimer).text.toString())
        assertEquals("10.00 USDB", detail.v<TextView>(R.id.giveTotalAmout).text.toString()) // still offered: all of it
        detail.v<View>(R.id.btnWithdraw).performClick()
        waitFor("claimed") { detail.v<TextView>(R.id.takeStatus).text == "COMPLETED" }
        // The taker gave 5 USDT and got all 10 USDB; the maker receives the 5 USDT.
        assertEquals(listOf("10", "0"), listOf(taker.extra["swap:USDB"], taker.extra["swap:USDT"]))
        assertEquals("5", maker.extra["swap:USDT"])
        val claims = app.rows(detail, R.id.rvSwaps, 1)
        // childCount counts laid-out rows, so waiting for 1 makes sure getChildAt(0) exists.
        waitFor("claim row") { claims.childCount == 1 }
        assertEquals("5.0 USDT", claims.getChildAt(0).findViewById<TextView>(R.id.tvAmout)!!.text.toString()) // what the taker paid
    }

    @Test
    fun depositFromTheWalletThenWithdrawBack() {
        val u = addUser("depositor@example.com")
        val app = SwapScreens(u)
        val usdt = "0x00000000000000000000000000000000000b1f03" // a BSC token: 18 decimals
        // 20 × 10^18 base units is 20 tokens at 18 decimals, shown below as "20.00 USDT".
        ChainServer.creditToken(usdt, u.wallet, BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(20)))
        swapHome(app).v<View>(R.id.ivDeposit).performClick()
        val deposit = app.shown<SwapDepositFragment>()
        waitFor("balances") { !app.visible(deposit, R.id.circularProgressbar) }
        deposit.v<View>(R.id.selectCoinDropdown).performClick()
        // Position 2 of the deposit dropdown is USDT.
        pickToken(2)
        assertEquals("20.00 USDT", deposit.v<TextView>(R.id.tvCryptoAmountName).text.toString())
        deposit.v<EditText>(R.id.etFirstAmount).setText("5")
        deposit.v<View>(R.id.btn).performClick()
        waitFor("deposit") { dialogMessage() == "5.0 USDT deposited for swaps." }
        // The deposit adds 5 to the swap balance.
        assertEquals("5.0", u.extra["swap:USDT"])

        // Going back returns to the swap home before the withdraw button is tapped.
        app.activity.onBackPressedDispatcher.onBackPressed()
        swapHome(app).v<View>(R.id.ivWithdraw).performClick()
        val withdraw = app.shown<SwapWithdrawFragment>()
        withdraw.v<View>(R.id.selectCoinDropdown).performClick()
        pickToken(2)
        withdraw.v<EditText>(R.id.etFirstAmount).setText("2")
        withdraw.v<View>(R.id.btn).performClick()
        waitFor("withdraw") { dialogMessage() == "2.0 USDT withdrawn to your wallet." }
        assertEquals("3.0", u.extra["swap:USDT"])
        // The wallet ends with 17 × 10^18 base units: 20 − 5 deposited + 2 withdrawn.
        assertEquals(BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(17)), ChainServer.tokenBalanceOf(usdt, u.wallet))
    }

    @Test
    fun aLoneDecimalPointToDepositAsksForAnAmount() {
        val app = SwapScreens(addUser("depositpoint@example.com"))
        swapHome(app).v<View>(R.id.ivDeposit).performClick()
        val deposit = app.shown<SwapDepositFragment>()
        waitFor("balances") { !app.visible(deposit, R.id.circularProgressbar) }
        // A lone "." is not a number; the screen must prompt for an amount instead of going on.
        deposit.v<EditText>(R.id.etFirstAmount).setText(".")
        deposit.v<View>(R.id.btn).performClick()
        // Asserted right after the click, with no wait, so the prompt is shown without any network
        // round trip.
        assertEquals(deposit.getString(R.string.enter_amount_to_proceed), dialogMessage())
    }

    @Test
    fun aLoneDecimalPointToWithdrawAsksForAnAmount() {
        val app = SwapScreens(addUser("withdrawpoint@example.com"))
        swapHome(app).v<View>(R.id.ivWithdraw).performClick()
        val withdraw = app.shown<SwapWithdrawFragment>()
        // Unlike the deposit test, this one types without waiting for balances, so the check must
        // not depend on them.
        withdraw.v<EditText>(R.id.etFirstAmount).setText(".")
        withdraw.v<View>(R.id.btn).performClick()
        assertEquals(withdraw.getString(R.string.enter_amount_to_proceed), dialogMessage())
    }
}
