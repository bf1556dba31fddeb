/*
 * Robolectric tests of the wallet's jobs, each signed in as a user of its own. They cover creating
 * and showing the private key, on-chain balances, deposit, withdrawal, the activation fee, staking
 * and reward withdrawal. WalletKit.user creates the user and returns it with its wallet, and the
 * WalletKit.credit calls put tokens on that address. WalletKit.open starts the app at a navigation
 * destination, optionally with arguments and a condition to wait for, and returns the activity and
 * fragment. MainStart covers flows that begin on the home screen. Outcomes are read from the
 * user's fields, the clipboard, dialogs and ChainServer balances converted from base units.
 */
package biz.mellavo.bnetwork.wallet

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.dialogMessage
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.PRICE
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.logOut
import biz.mellavo.bnetwork.common.withdrawalCurrencyList
import biz.mellavo.bnetwork.fragments.DepositBLVFragment
import biz.mellavo.bnetwork.fragments.DepositCryptoPopup
import biz.mellavo.bnetwork.fragments.PurchaseBFICPopUpFragment
import biz.mellavo.bnetwork.fragments.TransactionSuccessfulPopUpFragment
import biz.mellavo.bnetwork.fragments.RevealPrivateKeyFragment
import biz.mellavo.bnetwork.fragments.SendWithdrawAmountRequest
import biz.mellavo.bnetwork.fragments.StakeAmountFragment
import biz.mellavo.bnetwork.fragments.VerifyOTPWithdrawRewards
import biz.mellavo.bnetwork.fragments.WithdrawCryptoPopup
import biz.mellavo.bnetwork.fragments.YourWalletFragment
import biz.mellavo.bnetwork.fragments.showPrivateKeyFragment
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.main.MainStart
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.CaptureActivity
import biz.mellavo.bnetwork.wallet.WalletKit.v
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.backend.WalletRoutes
import stubs.chain.ChainServer
import java.math.BigDecimal

/** The wallet's jobs, from MainActivity signed in, against the backend and chain stand-ins. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun stands() = WalletKit.stands()
    }

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Reads the first clip's text. The primaryClip!! fails the test when nothing was copied.
     */
    private fun copied() = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun keyIsCreatedVerifiedAndShown() {
        // withKey = false starts the user without a key, so the key shown on the reveal screen is
        // created in this test.
        val (user, _) = WalletKit.user("keys", withKey = false)
        val (_, reveal) = WalletKit.open<RevealPrivateKeyFragment>(R.id.revealPrivateKeyFragment)
        // The key as displayed is what the clipboard and address checks compare against.
        val key = reveal.v<TextView>(R.id.tvPrivateKey).text.toString()
        reveal.v<View>(R.id.btnCopyKey).performClick()
        assertEquals(key, copied())
        assertFalse(reveal.v<View>(R.id.btnDone).isEnabled) // until "I have saved my private key" is ticked
        reveal.v<View>(R.id.cbAgreeDisagree).performClick()
        reveal.v<View>(R.id.btnDone).performClick()
        // Done triggers verification, and the user's hasKey turning 1 shows it finished.
        waitFor("wallet verified") { user.hasKey == 1 }
        // The address derived from the shown key must match the wallet the backend now holds for
        // the user.
        assertEquals(getMyWalletCredentials(key)!!.address, user.wallet)

        val (_, show) = WalletKit.open<showPrivateKeyFragment>(R.id.showPrivateKeyFragment)
        // The show screen must display the key the app stored for the user, in its fixed-size
        // form.
        assertEquals(getMyPrivateKeyFixedSize(getMyWalletCredentials(context.getPrivateKey(user.userId))!!),
            show.v<TextView>(R.id.tvPrivateKey).text.toString())
    }

    @Test
    fun walletListsOnChainBalancesAndCopiesAddress() {
        val (_, wallet) = WalletKit.user("view")
        WalletKit.creditBlv(wallet!!.address, "250")
        val (_, screen) = WalletKit.open<YourWalletFragment>(R.id.yourWalletFragment)
        // Balances arrive from the chain after the screen opens, so the text is polled for 250.
        waitFor("BLV balance") { screen.v<TextView>(R.id.tvWalletBalance).text.contains("250") }
        screen.v<View>(R.id.ivCopy).performClick()
        assertEquals(wallet.address, copied())
    }

    @Test
    fun depositFromWalletShowsAddressAndQr() {
        val (_, wallet) = WalletKit.user("deposit")
        val (activity, home) = WalletKit.open<YourWalletFragment>(R.id.yourWalletFragment)
        // The deposit sheet is opened only after all three tokens are listed.
        waitFor("token list") { home.v<RecyclerView>(R.id.rvWallet).adapter?.itemCount == 3 }
        home.v<View>(R.id.ivDeposit).performClick()
        waitFor("deposit popup") { home.parentFragmentManager.fragments.any { it is DepositCryptoPopup } }
        val popup = home.parentFragmentManager.fragments.first { it is DepositCryptoPopup }
        val buttons = popup.v<RecyclerView>(R.id.rvBtns)
        waitFor("token buttons") { buttons.childCount == 3 }
        // Children are read by position, which works only because all three buttons are laid out,
        // as awaited above.
        buttons.getChildAt(1).findViewById<View>(R.id.btnCrypto)!!.performClick() // BLV
        popup.v<View>(R.id.btnConfirm).performClick()
        waitFor("BLV deposit") { TestSupport.shownFragment(activity) is DepositBLVFragment }
        val screen = TestSupport.shownFragment(activity)!!
        // The deposit screen shows the wallet's own address and a QR image for it.
        assertEquals(wallet!!.address, screen.v<TextView>(R.id.tvWalletAddressLabel).text.toString())
        assertNotNull(screen.v<ImageView>(R.id.ivWalletAddressQRCode).drawable)
        // The link opens the purchase popup, and confirming there leads to the success sheet.
        screen.v<View>(R.id.tvLink).performClick()
        waitFor("purchase popup") { screen.parentFragmentManager.fragments.any { it is PurchaseBFICPopUpFragment } }
        screen.v<View>(R.id.btnConfirm).performClick()
        waitFor("success sheet") { screen.parentFragmentManager.fragments.any { it is TransactionSuccessfulPopUpFragment } }
    }

    @Test
    fun walletSheetsCloseWhenTheScreenIsRecreated() {
        WalletKit.user("recreate")
        // Each sheet gets a freshly opened wallet screen because the previous pass recreated the
        // activity.
        for (sheet in listOf(R.id.ivDeposit, R.id.ivWithdraw)) {
            val (activity, wallet) = WalletKit.open<YourWalletFragment>(R.id.yourWalletFragment)
            waitFor("token list") { wallet.v<RecyclerView>(R.id.rvWallet).adapter?.itemCount == 3 }
            wallet.v<View>(sheet).performClick()
            recreateClosesSheet(activity)
        }
        val (activity, deposit) = WalletKit.open<DepositBLVFragment>(R.id.depositBLVFragment)
        deposit.v<View>(R.id.btnConfirm).performClick() // the success sheet
        recreateClosesSheet(activity)
    }

    /**
     * The sheet must be the latest dialog, since only the most recent dialog is checked.
     */
    private fun recreateClosesSheet(activity: android.app.Activity) {
        waitFor("sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        activity.recreate()
        waitFor("sheet closed") { ShadowDialog.getLatestDialog()?.isShowing == false }
    }

    @Test
    fun homesWithdrawOffersTheWalletsTokensAndTransfersOnChain() {
        val (user, wallet) = WalletKit.user("withdraw")
        WalletKit.creditBfic(wallet!!.address, "2")
        // A new address starts with a zero balance, so its balance afterwards is exactly the
        // amount sent.
        val to = createWallet().address
        context.logOut() // an earlier user of the device logged out
        // keyStored = false starts the app without the key saved on the device.
        val main = MainStart.launch(user, keyStored = false)
        val home = MainStart.shown(main, R.id.frament_home)
        home.v<View>(R.id.btnWithDraw).performClick()
        waitFor("withdraw popup") { home.parentFragmentManager.fragments.any { it is WithdrawCryptoPopup } }
        home.parentFragmentManager.fragments.first { it is WithdrawCryptoPopup }.v<View>(R.id.btnConfirm).performClick() // its first token, BFIC
        val screen = MainStart.shown(main, R.id.withdrawCryptoFragment)
        // The 2 BFIC credited above is shown with four decimals, as 2.0000.
        assertEquals("2.0000 BFIC", screen.v<TextView>(R.id.tvCryptoAmountName).text.toString())
        // The address field's end icon scans a QR code.
        assertTrue(screen.v<TextInputLayout>(R.id.tilAddress).isEndIconVisible)
        screen.v<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // The end icon's click must have started the scanner activity.
        MainStart.started(main, CaptureActivity::class.java)
        screen.v<EditText>(R.id.etAddress).setText(to)
        screen.v<EditText>(R.id.etAmount).setText("1.5")
        screen.v<View>(R.id.btnConfirm).performClick()
        // The transfer is confirmed by a dialog, whose message is polled.
        waitFor("transfer") { dialogMessage()?.contains("Transaction has been successful") == true }
        // BFIC balances count units of 10^-18. So 1.5 BFIC is 1500000000000000000 units, and
        // movePointLeft(18) gives 1.500000000000000000. stripTrailingZeros is needed because
        // BigDecimal equality also compares scale.
        assertEquals(BigDecimal("1.5"), BigDecimal(ChainServer.balanceOf(to)).movePointLeft(18).stripTrailingZeros())
    }

    @Test
    fun homeTakesAnUnpaidAccountToPayTheActivationFee() {
        val (user, wallet) = WalletKit.user("activation")
        WalletKit.creditUsdb(wallet!!.address, "25")
        val main = MainStart.launch(user, keyStored = false)
        // For a user who has not paid the fee, the heart opens the activation screen.
        MainStart.shown(main, R.id.frament_home).v<View>(R.id.btnHeart).performClick()
        val screen = MainStart.shown(main, R.id.accountActivationFragment)
        // The fee of 10 appears once it has loaded.
        waitFor("fee") { screen.v<TextView>(R.id.tvBLVBalance).text.contains("10") }
        screen.v<View>(R.id.btnDeposit).performClick()
        waitFor("fee paid") { user.hasPaidFee == 1 }
        // The 25 USDB credited minus the 10 fee leaves 15. USDB amounts are in units of 10^-6.
        assertEquals(BigDecimal("15"), BigDecimal(ChainServer.tokenBalanceOf(WalletRoutes.USDB_CONTRACT, wallet.address)).movePointLeft(6).stripTrailingZeros())
        // Paid, the heart earns instead.
        MainStart.shown(main, R.id.frament_home).v<View>(R.id.btnHeart).performClick()
        // The heart now records an activity instead of navigating, and the screen stays on home.
        waitFor("activity") { user.extra["activities"] == "1" }
        assertEquals(R.id.frament_home, MainStart.destination(main))
    }

    @Test
    fun stakeMovesBlvAndShowsFee() {
        val (user, wallet) = WalletKit.user("stake")
        WalletKit.creditBlv(wallet!!.address, "100")
        WalletKit.creditUsdb(wallet.address, "10")
        // Waits until the dashboard price has loaded, since the fee shown below depends on it.
        val (_, screen) = WalletKit.open<StakeAmountFragment>(R.id.stakeAmountFragment) { PRICE != "0.0" } // the home's dashboard
        waitFor("balance") { screen.v<TextView>(R.id.tvBLVBalance).text.contains("100") }
        screen.v<EditText>(R.id.etAmount).setText("40")
        assertEquals("1.0 USDB", screen.v<TextView>(R.id.tvCryptoAmount).text.toString()) // 5% of 40 BLV at the dashboard's price
        screen.v<View>(R.id.btnDeposit).performClick()
        // The user's staked amount records the 40 BLV.
        waitFor("staked") { user.extra["staked"] == "40" }
        // The 10 USDB credited minus the 1.0 fee leaves 9.
        assertEquals(BigDecimal("9"), BigDecimal(ChainServer.tokenBalanceOf(WalletRoutes.USDB_CONTRACT, wallet.address)).movePointLeft(6).stripTrailingZeros())
    }

    @Test
    fun rewardWithdrawalIsConfirmedWithCode() {
        val (user, wallet) = WalletKit.user("reward")
        // The backend's rewards and the screen's argument both start at 100.
        user.extra["rewards"] = "100"
        WalletKit.creditBfic(wallet!!.address, "1")
        // Waits for the withdrawal currency list before the amount is typed.
        val (activity, screen) = WalletKit.open<SendWithdrawAmountRequest>(R.id.sendWithdrawAmountRequest, bundleOf("rewards" to "100 BLV")) {
            withdrawalCurrencyList != null
        }
        screen.v<EditText>(R.id.etAmount).setText("50")
        screen.v<View>(R.id.btnDeposit).performClick()
        waitFor("code screen") { TestSupport.shownFragment(activity) is VerifyOTPWithdrawRewards }
        val otp = TestSupport.shownFragment(activity)!!
        // The code the backend issued to this user for the withdraw purpose.
        otp.v<EditText>(R.id.txt_pin_entry).setText(TestSupport.code(user, "withdraw").code)
        otp.v<View>(R.id.btnSubmit).performClick()
        // 100 in rewards minus 50 withdrawn leaves 50.
        waitFor("reward paid") { user.extra["rewards"] == "50" }
        // toPlainString prints 50, where toString on the stripped value would print 5E+1.
        assertEquals("50", BigDecimal(ChainServer.tokenBalanceOf(WalletRoutes.BLV_CONTRACT, wallet.address)).movePointLeft(6).stripTrailingZeros().toPlainString())
    }

    @Test
    fun rewardAmountWithDecimalsIsAccepted() {
        WalletKit.user("decimal")
        val (_, screen) = WalletKit.open<SendWithdrawAmountRequest>(R.id.sendWithdrawAmountRequest, bundleOf("rewards" to "100 BLV")) {
            withdrawalCurrencyList != null
        }
        screen.v<EditText>(R.id.etAmount).setText("15.5")
        // A decimal amount such as 15.5 keeps Deposit enabled.
        assertTrue(screen.v<View>(R.id.btnDeposit).isEnabled)
    }
}
