/*
 * Sets up the wallet tests. stands() starts the shared backend and, once, a local chain server,
 * then points the app's chain URLs at it. user() adds a user, signs them in and stores their
 * wallet key. The credit helpers fund addresses on that chain, and open() launches MainActivity
 * and navigates to a screen. Tests call user() before open() so the activity starts signed in, and
 * user() calls stands() so the chain is up before a wallet is made or funded.
 */
package biz.mellavo.bnetwork.wallet

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.common.CHAIN_URL_BFIC
import biz.mellavo.bnetwork.common.CHAIN_URL_BSC
import biz.mellavo.bnetwork.common.saveSp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.web3j.utils.Convert
import stubs.backend.State
import stubs.backend.WalletRoutes
import stubs.chain.ChainServer
import java.math.BigDecimal

/** The wallet tests' start: backend and chain stand-ins, a signed-in user with a wallet, MainActivity. */
object WalletKit {
    /**
     * Read and set only inside the synchronized stands(), so repeated or concurrent callers start
     * just one chain server.
     */
    private var chainStarted = false

    /** Starts the backend and chain stand-ins once and points the app at them. */
    @Synchronized
    fun stands() {
        // Called on every call, unlike the chain start below.
        TestSupport.backend()
        if (!chainStarted) {
            // start(0) is given port 0, and the number it returns is built into the URL.
            val url = "http://127.0.0.1:${ChainServer.start(0)}"
            System.setProperty("bnetwork.rpc.url", url)
            // The system property and both chain URL globals all get the same address, so code
            // that reads any of them reaches the local server.
            CHAIN_URL_BFIC = url // read once by the app; another test class may have loaded it first
            CHAIN_URL_BSC = url
            chainStarted = true
        }
    }

    /** A signed-in user; with a wallet made on the device (key stored as RevealPrivateKeyFragment does) unless [withKey] is false. */
    fun user(name: String, withKey: Boolean = true): Pair<State.User, MyWallet?> {
        stands()
        val u = TestSupport.addUser("$name@example.com")
        // With withKey false the user gets no wallet address and hasKey keeps whatever addUser
        // set.
        val wallet = if (withKey) createWallet() else null
        if (wallet != null) {
            u.wallet = wallet.address
            u.hasKey = 1
        }
        val context = RuntimeEnvironment.getApplication()
        TestSupport.signIn(context, u)
        // The key is saved under the userId-prefixed name in its fixed-size form, matching the
        // address set on the user record above.
        if (wallet != null) context.saveSp("${u.userId}_private_key_wallet", wallet.credentials.getMyPrivateKeyFixedSize())
        return u to wallet
    }

    /**
     * Token amounts are scaled by 6 decimals, so "1.5" becomes 1500000 base units; places beyond
     * the sixth are dropped by toBigInteger.
     */
    fun creditBlv(address: String, amount: String) =
        ChainServer.creditToken(WalletRoutes.BLV_CONTRACT, address, BigDecimal(amount).movePointRight(6).toBigInteger())

    fun creditUsdb(address: String, amount: String) =
        ChainServer.creditToken(WalletRoutes.USDB_CONTRACT, address, BigDecimal(amount).movePointRight(6).toBigInteger())

    /**
     * The native coin is scaled from ether to wei, so "2" credits 2000000000000000000.
     */
    fun creditBfic(address: String, amount: String) =
        ChainServer.credit(address, Convert.toWei(amount, Convert.Unit.ETHER).toBigInteger())

    /** MainActivity (its home screen first, until [ready]) with [destination] shown in its navigation host. */
    inline fun <reified T : Fragment> open(destination: Int, args: android.os.Bundle? = null, crossinline ready: () -> Boolean = { true }): Pair<MainActivity, T> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // ready is polled until it returns true, so a caller can wait for the home screen's data
        // before navigating away.
        TestSupport.waitFor("home screen") { ready() }
        activity.findNavController(R.id.main_fragment).navigate(destination, args)
        // Navigation can finish later, so the shown fragment is polled until it has the reified
        // type T.
        TestSupport.waitFor(T::class.java.simpleName) { TestSupport.shownFragment(activity) is T }
        return activity to TestSupport.shownFragment(activity) as T
    }

    /**
     * Throws if the fragment has no view yet or the id is not in its layout.
     */
    fun <V : View> Fragment.v(id: Int): V = requireView().findViewById<V>(id)!!
}
