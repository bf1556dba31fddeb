/*
 * Drives the app from a cold launch under Robolectric with native graphics. It starts the local
 * servers, builds the launcher activity from the package's launch intent, then keeps running three
 * seconds of main-looper time and building whatever activity the current one started, until none
 * is started. It then prints the last activity and its navigation fragment and draws that
 * activity's window into a PNG.
 */
package biz.mellavo.bnetwork

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the stand-ins, launches the
 * launcher activity as Android would, follows the activities it starts, prints which activity and
 * fragment end up shown and saves a screenshot to target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The backend, help-desk and chain stand-ins, with the settings that point the app at them.
        TestSupport.backend()
        val app = RuntimeEnvironment.getApplication()
        // As a person answering the notification permission prompt with "Allow".
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The launch intent comes from the manifest's launcher entry, and the !! stops the run
        // with an exception if the package declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is loaded by the name in the intent's component, so the activity built is
        // whichever one the manifest marks as launcher. setup() takes it through create, start,
        // resume and visible.
        var activity: Activity = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        while (true) {
            // Three seconds of looper time lets delayed posts, such as timed redirects, run before
            // the check for a started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // nextStartedActivity removes the intent it returns, so each started activity is
            // followed exactly once.
            val next = shadowOf(activity).nextStartedActivity ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        // This is null for activities that are not FragmentActivity or that have no navigation
        // host.
        val fragment = (activity as? FragmentActivity)?.let { TestSupport.shownFragment(it) }
        println("Shown: ${activity.javaClass.name}, fragment ${fragment?.javaClass?.name}")

        val root = activity.window.decorView
        // coerceAtLeast(1) stops createBitmap from throwing when the decor view has not been laid
        // out and reports a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is made absolute so the printed location shows where target/ landed relative to
        // the working directory.
        val file = File("target/app-start.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
