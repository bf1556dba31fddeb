package com.zoho.desk.platform.sdk.ui.classic.screens

import android.view.View
import android.view.ViewTreeObserver
import com.zoho.desk.platform.sdk.ui.classic.customviews.ScrollStateScrollView
import com.zoho.desk.platform.sdk.ui.util.launchOnMain

/**
 * Restores scroll position after the layout is measured.
 *
 * Once the first child of the scroll view has a non-zero height, the scroll position is
 * applied on the main thread, this listener is removed and the scroll view is made visible again.
 *
 * @param scrollView      The [ScrollStateScrollView] whose scroll position is being restored.
 * @param viewTreeObserver The view-tree observer this listener was registered on.
 * @param scrollPosition  The Y-offset in pixels to scroll to.
 */
internal class ScrollRestoreListener(
    private val scrollView: ScrollStateScrollView,
    private val viewTreeObserver: ViewTreeObserver,
    private val scrollPosition: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout passes with no child or a zero height are ignored, and the listener stays
        // registered for a later pass.
        if ((scrollView.getChildAt(0)?.height?:0) > 0) {
            launchOnMain {
                // If the observer is no longer alive, the scroll and the listener removal are both
                // skipped.
                val currentObserver = scrollView.viewTreeObserver
                if (currentObserver.isAlive) {
                    scrollView.scrollTo(0, scrollPosition)
                    currentObserver.removeOnGlobalLayoutListener(this@ScrollRestoreListener)
                }
                // Visibility is restored even when the observer has died, so the view is never
                // left hidden.
                if(scrollView.visibility == View.INVISIBLE){
                    scrollView.visibility = View.VISIBLE
                }
            }
        }
    }
}
