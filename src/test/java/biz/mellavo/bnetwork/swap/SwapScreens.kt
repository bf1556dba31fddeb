/*
 * Starts the app as a given user the way the launcher does, and offers the helpers the swap and
 * statement tests use to reach screens and read views. The constructor must finish before any
 * helper runs. It grants notifications, gives the user a wallet derived from KEY, signs in, stores
 * that key, runs SplashActivity and builds MainActivity from the Intent the splash started. The
 * helpers poll through waitFor until a fragment is resumed or a list has enough rows. The
 * top-level functions drive lists and dialogs directly and idle the main looper after taps, so
 * posted work runs.
 */
package biz.mellavo.bnetwork.swap

import android.Manifest
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.Activities.SplashActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.shownFragment
import biz.mellavo.bnetwork.TestSupport.waitFor
import biz.mellavo.bnetwork.common.saveSp
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.web3j.crypto.Credentials
import stubs.backend.State

/**
 * The app started from its launcher (splash, then MainActivity) signed in as [user], and ways to reach and read its screens;
 * [notification] is the data of a tapped push notification, which Android hands the launcher activity as extras.
 */
class SwapScreens(val user: State.User, notification: Map<String, Any> = emptyMap()) {
    /**
     * Assigned once, in init, after the splash has started it.
     */
    val activity: MainActivity

    companion object {
        /**
         * The same string gives the user's wallet address through Credentials and is stored as the
         * user's private key, so the key the app holds and the account's wallet agree.
         */
        const val KEY = "0x1111111111111111111111111111111111111111111111111111111111111111"

    }

    init {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Set before signIn, so the signed-in account already carries a key flag and a wallet.
        user.hasKey = 1
        user.wallet = Credentials.create(KEY).address
        TestSupport.signIn(app, user)
        app.saveSp(user.userId + "_private_key_wallet", KEY)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Every extra is put as a String through toString, so a numeric value such as 5 reaches
        // the app as "5".
        notification.forEach { (key, value) -> launch.putExtra(key, value.toString()) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Advancing the clock 2000 ms lets the splash's delayed start of MainActivity run, so
        // nextStartedActivity below is that Intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Taps the bottom bar's tab [id]. */
    fun tab(id: Int) {
        // Setting selectedItemId makes the bar act as though the item had been tapped, including
        // navigating to it.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = id
    }

    /** Opens a destination of the main graph as the app's own navigation does. */
    fun open(destination: Int, args: Bundle? = null) {
        activity.findNavController(R.id.main_fragment).navigate(destination, args)
    }

    inline fun <reified T : Fragment> shown(): T {
        // Each poll requires the shown fragment to be a T and resumed; it is then read again for
        // the return value.
        waitFor(T::class.java.simpleName) { shownFragment(activity) is T && shownFragment(activity)!!.isResumed }
        return shownFragment(activity) as T
    }

    /** The fragment of class [T] anywhere on screen (tab pages included). */
    inline fun <reified T : Fragment> page(): T {
        // Set inside the waitFor lambda. It is non-null once waitFor returns normally, which is
        // what the !! below relies on.
        var found: T? = null
        waitFor(T::class.java.simpleName) {
            // Searches the whole fragment tree, so pages nested inside a tab fragment are found;
            // only a resumed instance counts.
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        return found!!
    }

    /**
     * Recursive and depth-first: each fragment comes before its children. An empty list gives an
     * empty result.
     */
    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Waits until the list [id] of [f] shows at least [n] rows and returns it. */
    fun rows(f: Fragment, id: Int, n: Int): RecyclerView {
        val rv = f.v<RecyclerView>(id)
        // A list with no adapter yet counts as zero rows.
        waitFor("$n rows") { (rv.adapter?.itemCount ?: 0) >= n }
        return rv
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false.
     */
    fun visible(f: Fragment, id: Int) = f.v<View>(id).visibility == View.VISIBLE
}

/**
 * The !! throws if the id is not in the fragment's view, and requireView throws if the view does
 * not exist yet.
 */
fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

/** Taps row [position] of [rv] (laid out first, as the screen would be), or its view [child]. */
fun tapRow(rv: RecyclerView, position: Int, child: Int = View.NO_ID) {
    // Scrolling, then an explicit measure and layout at a fixed 1080 × 4000 px, makes the list
    // bind holders now, so findViewHolderForAdapterPosition below finds the row.
    rv.scrollToPosition(position)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 4000)
    // The !! fails if the row at that position was not bound by the layout above.
    val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
    (if (child == View.NO_ID) row else row.findViewById<View>(child)!!).performClick()
    // Runs the work the click posted, such as a navigation or a dialog, before the caller checks
    // the result.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Picks row [position] of the token dropdown the app opened (its dialog's list). */
fun pickToken(position: Int) {
    // Idles first, so the dialog posted by the previous click is the latest one.
    shadowOf(Looper.getMainLooper()).idle()
    tapRow(ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_view)!!, position)
}

/** Sets the date picker the app opened to [y]-[m]-[d] and confirms it. */
fun pickDate(y: Int, m: Int, d: Int) {
    shadowOf(Looper.getMainLooper()).idle()
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    // DatePicker months are 0-based, hence m - 1: pickDate with month 1 selects January.
    picker.updateDate(y, m - 1, d)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Runs the date-set callback and any work it posts before the caller goes on.
    shadowOf(Looper.getMainLooper()).idle()
}
