/*
 * Shared setup for the help-desk SDK tests. It starts one in-process Desk server and points the
 * SDK at it through the zohodesk.url property. It also wipes the SDK's static singletons, signs
 * users in and turns callback calls into blocking ones. initSdk is the usual entry: it starts the
 * server, calls resetSdk, clears the sign-in, runs initDesk and waits until the portal config is
 * fetched. waitFor and result drive the Robolectric main looper while polling, since the callbacks
 * are delivered there.
 */
package com.zoho.desk.asap.api

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.zoho.accounts.clientframework.IAMClientSDK
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskCommunityAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskContactsAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskKBAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskTicketsAPIRepository
import com.zoho.desk.asap.api.repositorys.DeskUsersAPIRepository
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.livechat.network.ZDGCNetworkInterface
import com.zoho.desk.asap.livechat.network.ZDGCRemoteDataHandler
import org.robolectric.Shadows.shadowOf
import stubs.desk.DeskServer
import stubs.desk.DeskStore

/**
 * Helpers the help-desk SDK tests share: the Desk stand-in in-process (zohodesk.url points the SDK
 * at it), a fresh SDK per test, and waiting for a callback.
 */
object DeskTestSupport {
    /**
     * Passed to initDesk; InitTest checks that the server received these values in the config
     * request.
     */
    const val ORG_ID = 60001L
    const val APP_ID = "app-1"

    /**
     * Created once and reused by every test class in the JVM; url keeps the address built from the
     * port start returned.
     */
    private var server: DeskServer? = null
    private var url: String? = null

    /** The Desk stand-in, started once; zohodesk.url is pointed at it again on each call. */
    @JvmStatic
    @Synchronized
    fun desk(): DeskServer {
        // The trailing slash ends the base URL the SDK is given.
        val s = server ?: DeskServer().also { url = "http://127.0.0.1:${it.start(0)}/"; server = it }
        // Set on every call, not only the first, so the property is restored if something changed
        // it between tests.
        System.setProperty("zohodesk.url", url!!)
        return s
    }

    /** Runs block on the stand-in's store under its lock, which its server holds while it answers (on its own threads). */
    fun <T> locked(block: DeskStore.() -> T): T = desk().store.let { synchronized(it) { it.block() } }

    /**
     * Forgets the SDK's singletons (the KB's and community's in-memory databases, the community repository and the
     * chat's stores, connections and server address too), which outlive each test's application.
     */
    fun resetSdk() {
        // Drops the chat databases, clears PEXLibrary.a and resets the clear-callback flag, so the
        // next initialisation rebuilds them for the new application.
        com.zoho.desk.conversation.database.ZDChatDatabase.instance = null
        com.zoho.desk.asap.livechat.database.ZDGCDatabase.instance = null
        com.zoho.messenger.api.PEXLibrary.a.clear()
        com.zoho.desk.asap.livechat.util.ZDUtil.isClearCallbackRegistered = false
        // networkInterface is private, so reflection puts a newly created network interface on the
        // existing ZDGCRemoteDataHandler instance.
        ZDGCRemoteDataHandler::class.java.getDeclaredField("networkInterface").apply { isAccessible = true }
            .set(ZDGCRemoteDataHandler.instance, ZDGCNetworkInterface.Factory().create())
        // For each listed class, every static field whose type is that class itself is set to
        // null, so the next getInstance builds a new object. Static fields of other types are left
        // as they are.
        listOf(ZohoDeskPortalSDK::class.java, ZohoDeskAPIImpl::class.java, ZohoDeskPrefUtil::class.java,
            DeskBaseAPIRepository::class.java, DeskTicketsAPIRepository::class.java, DeskKBAPIRepository::class.java,
            DeskCommunityAPIRepository::class.java, DeskUsersAPIRepository::class.java, DeskContactsAPIRepository::class.java,
            com.zoho.desk.asap.kb.localdata.DeskKBDatabase::class.java, com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase::class.java,
            com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo::class.java, com.zoho.desk.asap.kb.repositorys.KBAPIRepo::class.java,
            com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase::class.java, com.zoho.desk.asap.asap_tickets.utils.TicketUtil::class.java,
            com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil::class.java
        ).forEach { c ->
            c.declaredFields.filter { it.type == c && java.lang.reflect.Modifier.isStatic(it.modifiers) }
                .forEach { it.isAccessible = true; it.set(null, null) }
        }
    }

    /** A fresh SDK initialised the way the app does it, with its config fetched from the stand-in. */
    fun initSdk() {
        desk()
        resetSdk()
        // A null token leaves no user signed in until a test calls signIn.
        IAMClientSDK.signInForTest(null)
        ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication())
            .initDesk(ORG_ID, APP_ID, ZohoDeskPortalSDK.DataCenter.US)
        val prefs = ZohoDeskPrefUtil.getInstance(RuntimeEnvironment.getApplication())
        // The config is fetched asynchronously, so returning before isInitFetchDone would let
        // tests race it.
        waitFor("the portal config") { prefs.isInitFetchDone }
    }

    /**
     * Signs a help-desk user in as the host app's sign-in would: the IAM stand-in gets the Desk stand-in's token,
     * then the SDK's own profile call stores the user.
     */
    fun signIn(name: String, email: String) {
        // The token must reach IAMClientSDK before getProfileInfo runs, since that call stores the
        // user the server reports for it.
        IAMClientSDK.signInForTest(locked { signIn(name, email) })
        result { done -> DeskBaseAPIRepository.getInstance(RuntimeEnvironment.getApplication()).getProfileInfo(object : ZDPortalCallback.SetUserCallback {
            override fun onUserSetSuccess() = done(null)
            override fun onException(exception: ZDPortalException?) = done(exception)
        }) }.let { check(it == null) { "sign-in failed: $it" } }
    }

    fun waitFor(what: String, done: () -> Boolean) {
        // Ten-second deadline. Each round runs the queued main-looper tasks, then sleeps 10 ms so
        // server threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Checked only after done() returns false, so a condition that is already true never
            // times out.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Runs a facade call and returns what its callback got: the result, or the ZDPortalException. */
    fun <T> result(call: (done: (Any?) -> Unit) -> T): Any? {
        var got: Any? = null
        var finished = false
        // The callback may fire during call itself or later while waitFor idles the main looper;
        // either way finished ends the wait. A call that never calls back fails after ten seconds.
        call { got = it; finished = true }
        waitFor("the callback") { finished }
        return got
    }
}
