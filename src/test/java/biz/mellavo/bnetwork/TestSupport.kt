/*
 * Shared setup for the Robolectric tests. It starts a set of local HTTP servers once per JVM and
 * puts their addresses into system properties that the app reads when it is created. Helpers then
 * seed users and look up one-time codes in the backend's State, write a signed-in session into the
 * app's storage, run the main looper until a condition holds, and report which screen or dialog is
 * showing. addUser, signIn and code all go through backend(), so the servers exist before any of
 * them touches State.
 */
package biz.mellavo.bnetwork

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import biz.mellavo.bnetwork.backend.beans.response.BeanResponseUser
import biz.mellavo.bnetwork.backend.beans.response.toUserModel
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.common.saveUser
import com.google.gson.Gson
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.State
import stubs.chain.ChainServer
import stubs.desk.DeskServer

/**
 * Helpers the app's Robolectric tests share: the backend stand-in in-process, a signed-in user,
 * waiting for background answers, and what the screens show.
 */
object TestSupport {
    /** The registration key (32 characters) the tests give both the app and the stand-in. */
    const val ENCRYPTION_KEY = "bnetwork-test-key-0123456789abcd"

    /**
     * This is null until the first backend() call; after that every call returns the same server,
     * so users, codes and sessions pile up across all test classes in the JVM.
     */
    private var server: BackendServer? = null

    /** The help-desk stand-in (zohodesk.url), started with the backend's. */
    lateinit var desk: DeskServer

    /**
     * Starts the backend stand-in (and the help-desk and chain ones) once per JVM on loopback ports and points
     * the app at them (bnetwork.api.url, bnetwork.encryption.key, zohodesk.url, bnetwork.rpc.url). Call it from
     * @BeforeClass: the app reads the URLs when it is created.
     */
    @JvmStatic
    @Synchronized
    fun backend(): BackendServer {
        // Because repeat calls return here, the desk and chain servers are also started only once.
        server?.let { return it }
        val s = BackendServer()
        // Port 0 lets the server pick a free port, and the port it actually got goes into the URL.
        val port = s.start(0)
        System.setProperty("bnetwork.api.url", "http://127.0.0.1:$port/")
        System.setProperty("bnetwork.encryption.key", ENCRYPTION_KEY)
        desk = DeskServer()
        System.setProperty("zohodesk.url", "http://127.0.0.1:${desk.start(0)}/")
        // The chain stand-in too: the app reads bnetwork.rpc.url once, whichever test class loads it first.
        if (System.getProperty("bnetwork.rpc.url") == null) System.setProperty("bnetwork.rpc.url", "http://127.0.0.1:${ChainServer.start(0)}")
        // server is assigned only after every start above succeeded, so if one throws, the next
        // call starts over.
        server = s
        return s
    }

    /** Runs the main looper until [done] holds, so network answers reach the screens (10 s at most). */
    fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is measured in wall-clock time, not looper time. Each pass idles the looper
        // and then sleeps 10 ms so that answers arriving on background threads can post their
        // callbacks. check throws IllegalStateException naming what was awaited once 10 000 ms
        // have passed.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A last idle runs work queued by the same step that made done() true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A user the stand-in knows, with its email and phone verified. */
    fun addUser(email: String, password: String = "secret123"): State.User =
        backend().state.addUser(email.substringBefore('@'), email, password).apply { emailVerified = true; isPhoneVerified = true }

    /** Signs [user] in on the device as the sign-in screens do: user and session token stored. */
    fun signIn(context: Context, user: State.User): String {
        // This is a fresh session token from the backend's state, stored under "sid" so the app's
        // later requests count as this user.
        val token = backend().state.newSession(user)
        val gson = Gson()
        // Passing the backend's user JSON through Gson yields the same BeanResponseUser that a
        // sign-in response would, which toUserModel then turns into what the app stores.
        val bean = gson.fromJson(gson.toJson(State.userJson(user)), BeanResponseUser::class.java)
        context.saveUser(bean.toUserModel())
        context.saveSp("sid", token)
        return token
    }

    /** The one-time code the stand-in made for [user] in the flow [purpose] (login, register, reset, phone). */
    fun code(user: State.User, purpose: String): State.Code =
        backend().state.codes.values.first { it.userId == user.userId && it.purpose == purpose }

    /** The fragment shown by the activity's navigation host. */
    fun shownFragment(activity: FragmentActivity): Fragment? {
        // Idling first lets pending fragment transactions and navigation commit, so the result
        // reflects the latest navigation.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first NavHostFragment counts. The result is null when there is none or when it
        // has no primary navigation fragment yet.
        val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    /** The message of the latest dialog the app showed (AppAlertDialog), or null. */
    fun dialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.alterDesc)?.text?.toString()
}
