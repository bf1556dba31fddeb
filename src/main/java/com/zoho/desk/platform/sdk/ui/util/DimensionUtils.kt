package com.zoho.desk.platform.sdk.ui.util

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.image.ZDGradientDrawable
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.PageFragmentAdapter
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.view.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Converts Int dp to pixels.
 */
internal fun Int.dpToPx(context: Context): Float =
    this.toFloat().dpToPx(context)

/**
 * Converts Float dp to pixels.
 */
internal fun Float.dpToPx(context: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics
)

/**
 * Converts this dp value to pixels; the Float result is cast to the receiver's type.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Number> T.dpToPxTyped(context: Context): T =
    this.toFloat().dpToPx(context) as T

/**
 * Converts Float dp to pixels, truncating the dp value to an Int first.
 */
internal fun Float.dpToPxInt(context: Context): Int =
    this.toInt().dpToPx(context).toInt()

/**
 * Converts Int sp to pixels.
 */
internal fun Int.spToPxInt(context: Context): Int =
    this.toFloat().spToPx(context).toInt()

/**
 * Converts Float sp to pixels.
 */
internal fun Float.spToPx(context: Context): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this,
    context.resources.displayMetrics
)

// --- Number/Float extensions ---

internal fun Float.positiveOrNull(): Float? = if (this > 0f) this else null

/**
 * A null receiver and any value of zero or less both give null.
 */
internal fun Int?.positiveOrNull(): Int? = this?.takeIf { it > 0 }

/**
 * Returns this value or zero if null.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Number> T?.orZero(): T = this ?: try {
    0 as T
} catch (e: ClassCastException) {
    throw ClassCastException("This object type is not a Number")
}

/**
 * Returns this value or false if null.
 */
internal fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * Returns this value or true if null.
 */
internal fun Boolean?.orTrue(): Boolean = this ?: true

/**
 * Returns true if any element matches the predicate.
 */
internal inline fun <T> Iterable<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
    // Stops at the first element that matches, and an empty iterable returns false.
    for (element in this) {
        if (predicate(element)) return true
    }
    return false
}

/**
 * Returns null if this value is zero.
 */
internal fun Float.nullIfZero(): Float? = if (this == 0f) null else this

/**
 * Both null and 0 give null, and any other value is returned as is.
 */
internal fun Int?.nullIfZero(): Int? = this?.takeIf { it != 0 }

/**
 * Only "" becomes null, so whitespace-only strings are kept.
 */
internal fun String?.nullIfEmpty(): String? = this?.takeIf { it.isNotEmpty() }

/**
 * Null or unparsable text, such as "abc", gives 0f, while "1.5" gives 1.5f.
 */
internal fun String?.parseFloatOrZero(): Float =
    this?.toFloatOrNull() ?: 0f

// --- Context/View extensions ---

internal fun <T : View> T?.hideIf(condition: () -> Boolean): T? {
    this?.let {
        // This only ever hides the view and never makes it visible again. On a null receiver the
        // condition is not evaluated.
        if (condition()) it.visibility = View.GONE
    }
    return this
}

internal fun View.findAppBarLayout(): AppBarLayout? =
    findViewById(R.id.z_platform_appbar_layout)

/**
 * True when bottom equals height, for example height 200 and bottom 200.
 */
internal fun AppBarLayout.isExpanded(): Boolean = height - bottom == 0

internal fun ZDGradientDrawable?.configureGradient(block: (ZDGradientDrawable) -> Unit): ZDGradientDrawable {
    // An existing drawable is reused, and a new one is created only for a null receiver.
    val drawable = this ?: ZDGradientDrawable()
    block(drawable)
    return drawable
}


@ColorInt
internal fun @receiver:ColorInt Int.fadeColor(percent: Int): Int {
    val r = Color.red(this)
    val b = Color.blue(this)
    val g = Color.green(this)
    val a = Color.alpha(this)
    // Only alpha is scaled. For example, percent 25 on alpha 255 gives 255 * 75 / 100 = 191 after
    // integer division. RGB is unchanged.
    return Color.argb(a * (100 - percent) / 100, r, g, b)
}
// --- Keyboard helpers ---

internal fun View.showKeyboard() {
    // Focus is requested before showSoftInput so the input method has this view to attach to.
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

internal fun View.hideKeyboard(clearFocus: Boolean = true): Boolean {
    if (clearFocus) clearFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

// --- ViewPager Fragment helpers ---

/**
 * Restores adapter state bundle safely by filtering out saved fragments that can no longer
 * be restored by the FragmentManager.
 */
internal fun PageFragmentAdapter.restoreAdapterStateSafely(state: Parcelable) {
    val bundle = Bundle()
    // Copying into a new bundle means the caller's state keeps its keys when entries are removed
    // below.
    bundle.putAll(state as Bundle)
    // Keys are collected here and removed after the loop, because removing them while iterating
    // keySet would break the iteration.
    val keysToRemove = mutableListOf<String>()
    for (key in bundle.keySet()) {
        try {
            // Any key whose lookup throws is dropped, whatever kind of entry it holds.
            fragmentManager.getFragment(bundle, key)
        } catch (e: Exception) {
            keysToRemove.add(key)
        }
    }
    keysToRemove.forEach { key -> bundle.remove(key) }
    this.restoreState(bundle)
}

// --- FragmentManager extensions ---

/**
 * Gets all fragments in the FragmentManager that are instances of BaseScreenFragment.
 */
internal fun FragmentManager.getPlatformFragments(): List<BaseScreenFragment> =
    fragments.filterIsInstance<BaseScreenFragment>()

/**
 * Gets the topmost BaseScreenFragment from the back stack, or null if none exists.
 */
internal fun FragmentManager.getTopPlatformFragment(): BaseScreenFragment? {
    if (backStackEntryCount > 0) {
        // The top entry is at index count - 1. Its name is used as a tag, so a fragment whose tag
        // differs from the entry name yields null.
        val topEntry = getBackStackEntryAt(backStackEntryCount - 1)
        val fragment = findFragmentByTag(topEntry.name)
        return fragment as? BaseScreenFragment
    }
    return null
}

// --- Savedstate extensions ---

/**
 * Extracts the platform view state bundle from Component's savedInstanceState.
 */
internal fun ZPlatformComponentListener.extractViewState(): Bundle? =
    savedInstanceState?.invoke()?.getBundle("Z_PLATFORM_VIEW_STATE")

// --- Coroutine launch helpers ---

/**
 * Launches a coroutine on the IO dispatcher.
 */
internal fun launchOnIo(block: suspend CoroutineScope.() -> Unit) {
    // Each call makes a new scope with no parent, and no Job is returned to cancel it.
    CoroutineScope(Dispatchers.IO).launch { block() }
}

internal fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    CoroutineScope(Dispatchers.Main).launch { block() }
}

/**
 * Launches a delayed coroutine that runs on IO first, then switches to Main.
 */
internal fun launchDelayedOnMain(delayMs: Long, block: suspend CoroutineScope.() -> Unit) {
    launchOnIo {
        // The delay elapses on IO, and then block runs on Main as a child of this coroutine.
        delay(delayMs)
        launch(Dispatchers.Main) { block() }
    }
}

// --- Toolbar helpers ---

/**
 * The view as the screen's Toolbar; it is hidden when hideToolbar holds, that is when the top
 * navigation is drawn by the platform instead of the native toolbar.
 */
internal fun View?.findToolbar(hideToolbar: () -> Boolean): Toolbar? =
    (this as? Toolbar)?.apply { if (hideToolbar()) visibility = View.GONE }
