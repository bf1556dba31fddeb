package com.zoho.desk.platform.sdk.ui.util

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Utility for swapping views in the view hierarchy.
 */
internal object ViewSwapper {
    /**
     * Gets the parent ViewGroup of a view if it exists.
     *
     * @param view The view whose parent to get
     * @return The parent ViewGroup, or null if none exists
     */
    fun getParentViewGroup(view: View): ViewGroup? = view.parent as? ViewGroup

    /**
     * Replaces one view with another in the view hierarchy.
     * Maintains the child index and padding of the original view.
     *
     * @param currentView The view to be replaced
     * @param newView The view to replace with
     */
    fun replaceView(currentView: View, newView: View) {
        // When currentView has no parent, nothing changes and newView keeps its current parent.
        getParentViewGroup(currentView)?.let { parent ->
            val index = parent.indexOfChild(currentView)

            removeFromParent(currentView)
            // addView throws if the child already has a parent, so newView is detached first.
            removeFromParent(newView)

            // Only padding is carried over; newView keeps its own layout params.
            newView.setPaddingRelative(
                currentView.paddingStart,
                currentView.paddingTop, currentView.paddingEnd, currentView.paddingBottom
            )
            parent.addView(newView, index)
        }
    }

    /**
     * Adds a global layout listener to a ViewTreeObserver and returns a function to remove it.
     * The listener will trigger the provided callback when the layout changes.
     *
     * @param viewTreeObserver The ViewTreeObserver to attach the listener to
     * @param callback The function to invoke when layout changes
     * @return A function that when invoked will remove the listener
     */
    fun addLayoutListener(
        viewTreeObserver: ViewTreeObserver,
        callback: () -> Unit
    ): () -> Unit {
        // Registration happens at once, and callback runs on every global layout until the
        // returned function is invoked.
        val listener = ViewTreeObserver.OnGlobalLayoutListener { callback() }.also {
            viewTreeObserver.addOnGlobalLayoutListener(it)
        }

        // Removes the registered layout listener if the ViewTreeObserver is still valid.
        return {
            // Removing a listener from a dead observer throws IllegalStateException, so this check
            // lets the remover be called after detach.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }

    /**
     * Removes a view from its parent ViewGroup.
     */
    fun removeFromParent(view: View) {
        // A view with no parent is left as is.
        getParentViewGroup(view)?.removeView(view)
    }
}
