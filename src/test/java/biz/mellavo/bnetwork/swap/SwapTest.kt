package biz.mellavo.bnetwork.swap

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.addUser
import biz.mellavo.bnetwork.TestSupport.backend
import biz.mellavo.bnetwork.TestSupport.dialogMessage
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.fragments.SwapBottomTabFragment
import biz.mellavo.bnetwork.fragments.SwapConfirmationFragment
import biz.mellavo.bnetwork.fragments.SwapRequestFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.State

/** Issue 6, jobs 1 to 4: the swap screens from the app's start, signed in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SwapTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun start() {
            backend()
        }
    }

    private fun call(token: String, path: String, body: String? = null): String {
        val req = Request.Builder().url(System.getProperty("bnetwork.api.url") + path).header("Authorization", "Bearer $token")
        if (body != null) req.post(body.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(req.build()).execute().use { it.body!!.string() }
    }

    /** [maker] offers 10 USDB for 5 USDT through the stand-in's route; returns the swap id. */
    private fun offerBy(maker: State.User): String {
        maker.extra["swap:USDB"] = "10"
        val token = backend().state.newSession(maker)
        call(token, "api/swap/make", """{"give_amount":10,"take_amount":5,"token_give":"USDB","token_take":"USDT","lock_period":"30"}""")
        return Regex("\"swap_id\":\"(\\w+)\"").find(call(token, "api/swap/offers"))!!.groupValues[1]
    }

    @Test
    fun swapHomeListsTheTokens() {
        val app = SwapScreens(addUser("swaphome@example.com"))
        app.open(R.id.swapBottomTabFragment)
        val home = app.shown<SwapBottomTabFragment>()
        app.rows(home, R.id.rvWallet, 4)
    }

    @Test
    fun myOffersListTheOffer() {
        val maker = addUser("maker1@example.com")
        offerBy(maker)
        val app = SwapScreens(maker)
        app.open(R.id.swapRequestFragment)
        val mine = app.shown<SwapRequestFragment>()
        app.rows(mine, R.id.rvSwaps, 1)
        assertEquals("0", maker.extra["swap:USDB"])
    }

    @Test
    fun anotherUserClaimsAnOffer() {
        val swapId = offerBy(addUser("maker2@example.com"))
        val taker = addUser("taker2@example.com").apply { extra["swap:USDT"] = "5" }
        val app = SwapScreens(taker)
        app.open(R.id.swapConfirmationFragment, Bundle().apply { putString("swap_id", swapId) })
        val detail = app.shown<SwapConfirmationFragment>()
        waitFor("offer") { detail.requireView().findViewById<TextView>(R.id.takeStatus).text == "PENDING" }
        detail.requireView().findViewById<android.view.View>(R.id.btnWithdraw).performClick()
        waitFor("claim") { taker.extra["swap:USDB"] == "10" }
        app.rows(detail, R.id.rvSwaps, 1)
    }

    @Test
    fun aMakerCannotClaimItsOwnOffer() {
        val maker = addUser("maker3@example.com")
        val swapId = offerBy(maker)
        val app = SwapScreens(maker)
        app.open(R.id.swapConfirmationFragment, Bundle().apply { putString("swap_id", swapId) })
        val detail = app.shown<SwapConfirmationFragment>()
        waitFor("offer") { detail.requireView().findViewById<TextView>(R.id.takeStatus).text == "PENDING" }
        detail.requireView().findViewById<android.view.View>(R.id.btnWithdraw).performClick()
        waitFor("error") { dialogMessage() == "You can't claim your own swap offer." }
        assertTrue(maker.extra["swap:USDB"] == "0")
    }
}
