package biz.mellavo.bnetwork.swap

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.TestSupport
import biz.mellavo.bnetwork.TestSupport.shownFragment
import biz.mellavo.bnetwork.TestSupport.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.backend.State

/** The app started signed in as [user] (MainActivity), and ways to reach and read its screens. */
class SwapScreens(val user: State.User) {
    val activity: MainActivity

    init {
        TestSupport.signIn(RuntimeEnvironment.getApplication(), user)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Opens a destination of the main graph as the app's own navigation does. */
    fun open(destination: Int, args: Bundle? = null) {
        activity.findNavController(R.id.main_fragment).navigate(destination, args)
    }

    inline fun <reified T : Fragment> shown(): T {
        waitFor(T::class.java.simpleName) { shownFragment(activity) is T }
        return shownFragment(activity) as T
    }

    /** The fragment of class [T] anywhere on screen (tab pages included). */
    inline fun <reified T : Fragment> page(): T {
        var found: T? = null
        waitFor(T::class.java.simpleName) {
            found = all(activity.supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.isResumed }
            found != null
        }
        return found!!
    }

    fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** Waits until the list [id] of [f] shows [n] rows and returns it. */
    fun rows(f: Fragment, id: Int, n: Int): RecyclerView {
        val rv = f.requireView().findViewById<RecyclerView>(id)
        waitFor("$n rows") { rv.adapter?.itemCount == n }
        return rv
    }

    fun visible(f: Fragment, id: Int) = f.requireView().findViewById<View>(id).visibility == View.VISIBLE
}
