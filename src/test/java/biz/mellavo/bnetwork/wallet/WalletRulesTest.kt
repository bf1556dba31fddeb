/*
 * Checks the wallet screens' refusals. The withdraw form rejects an amount over the balance and a
 * malformed address. The private-key check rejects a key from another wallet, and still stores a
 * valid key when the activity is recreated mid-check. Each test signs in a fresh user through
 * WalletKit and opens the screen in MainActivity. It then types into fields and reads errors,
 * dialog text or stored preferences.
 */
package biz.mellavo.bnetwork.wallet

import android.widget.EditText
import androidx.core.os.bundleOf
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport.dialogMessage
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.loadSp
import biz.mellavo.bnetwork.fragments.PrivateKeyValidationFragment
import biz.mellavo.bnetwork.fragments.WithdrawCryptoFragment
import biz.mellavo.bnetwork.wallet.WalletKit.v
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the wallet jobs rest on: amounts above the balance and bad addresses are refused. */
@RunWith(RobolectricTestRunner::class)
class WalletRulesTest {
    companion object {
        /**
         * Runs before any test in the class, so the servers and chain URLs exist before the first
         * activity starts.
         */
        @JvmStatic @BeforeClass fun stands() = WalletKit.stands()
    }

    private fun withdrawScreen(): WithdrawCryptoFragment {
        WalletKit.user("rules")
        val (_, screen) = WalletKit.open<WithdrawCryptoFragment>(R.id.withdrawCryptoFragment)
        // The withdraw screen receives its token through this fragment result: BFIC with a balance
        // of 2 and an empty contract address, which the tests below rely on.
        screen.parentFragmentManager.setFragmentResult("WithdrawCryptoPopup",
            bundleOf("tokenName" to "BFIC", "balance" to "2", "chain" to "BFIC", "contractAddress" to ""))
        return screen
    }

    @Test
    fun amountAboveBalanceIsRefused() {
        val screen = withdrawScreen()
        // 3 is above the balance of 2 given in withdrawScreen, so the amount field shows the
        // over-balance warning and confirm stays disabled.
        screen.v<EditText>(R.id.etAmount).setText("3")
        assertEquals(screen.getString(R.string.warning_more_than_available_balance),
            screen.v<TextInputLayout>(R.id.tilAmount).error.toString())
        assertFalse(screen.v<android.view.View>(R.id.btnConfirm).isEnabled)
    }

    @Test
    fun invalidAddressIsRefused() {
        val screen = withdrawScreen()
        // Far too short for an address, so the address field shows the invalid-address error.
        screen.v<EditText>(R.id.etAddress).setText("0x1234")
        assertEquals(screen.getString(R.string.invalid_address), screen.v<TextInputLayout>(R.id.tilAddress).error.toString())
    }

    @Test
    fun keyOfAnotherWalletIsRefused() {
        WalletKit.user("foreign")
        val (_, screen) = WalletKit.open<PrivateKeyValidationFragment>(R.id.privateKeyValidationFragment)
        // The key of a newly made wallet, not the one stored for the signed-in user.
        screen.v<EditText>(R.id.tvPrivateKey).setText(createWallet().credentials.getMyPrivateKeyFixedSize())
        screen.v<android.view.View>(R.id.btnConfirm).performClick()
        // Passes only when the dialog text equals this exact English sentence.
        waitFor("refusal") { dialogMessage() == "This private key does not belong to your account." }
    }

    @Test
    fun keyValidatedWhileTheScreenIsRecreatedIsStored() {
        val (_, wallet) = WalletKit.user("recreated")
        val (activity, screen) = WalletKit.open<PrivateKeyValidationFragment>(R.id.privateKeyValidationFragment)
        screen.v<EditText>(R.id.tvPrivateKey).setText(wallet!!.credentials.getMyPrivateKeyFixedSize())
        screen.v<android.view.View>(R.id.btnConfirm).performClick()
        // Recreating right after the click checks that the key check's result still reaches
        // storage once the original screen is gone.
        activity.recreate()
        // The public key is stored as the BigInteger's decimal string, under a name with no user
        // prefix.
        waitFor("key stored") { RuntimeEnvironment.getApplication().loadSp<String>("public_key_wallet") == wallet.credentials.ecKeyPair.publicKey.toString() }
    }
}
