/*
 * Connects segment animation settings to the views of a screen fragment. An enter animator is
 * inflated and, once it ends, posts an update that clears the animated argument and passes
 * arguments to the view model. Top-navigation and container animations are found by view tag or
 * field name and chained into one closure that the caller invokes later. A scroll listener reads
 * the fade-in and fade-out keys once and shows or hides the matching floating action buttons as
 * the list moves.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.animation.Animator
import android.animation.AnimatorInflater
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType.collapse
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeIn
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType.fadeOut
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType.translate
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar
import com.zoho.desk.platform.sdk.data.PlatformUIData
import com.zoho.desk.platform.sdk.ui.animation.attachAnimations
import com.zoho.desk.platform.sdk.ui.animation.bindCollapsingText
import com.zoho.desk.platform.sdk.ui.animation.bindCollapsingViews
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.ui.util.launchOnMain

// Once the enter animation has run, clears the animated flag and hands the view model the arguments.
fun BaseScreenFragment.createFragmentAnimator(
    enter: Boolean,
    nextAnim: Int,
): Animator? =
    if (enter && isAnimated && nextAnim != 0) {
        AnimatorInflater.loadAnimator(context, nextAnim).apply {
            start()
            addListener(object : Animator.AnimatorListener {
                // Set only by the start callback; the end callback acts only when this is true.
                private var started = false
                override fun onAnimationStart(animation: Animator) {
                    started = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (enter && started) {
                        // The argument update and the view model arguments are posted to the main
                        // thread.
                        launchOnMain {
                            // Does nothing when the fragment has no arguments bundle.
                            arguments?.putBoolean(
                                "Z_PLATFORM_IS_ANIMATED", false
                            )
                            // Skipped when there is no view model.
                            baseViewModel?.updateArguments(platformArguments)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    } else {
        // Returned for exit transitions, non-animated fragments or a zero resource id, so no
        // custom animator is supplied.
        null
    }

// Combines the animations configured for the container and top navigation segments into one action.
fun BaseScreenFragment.buildTopNavAnimation(
    topNavBar: ViewGroup,
    containerWrapper: ViewGroup?,
): () -> Unit {
    // Starts as a no-op so the returned action can always be called, even when the bar is empty,
    // no pattern item matches or no segments exist.
    var topNavAnimation: () -> Unit = {}
    if (topNavBar.childCount > 0) {
        topNavigationSegment?.let {
            if (it.findSegmentPatternItem(zPlatformComponentListener.uiData) != null) {
                val rect = Rect()
                // If the activity or window is missing the rect stays empty, so screenTop is 0.
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
                val screenTop = rect.top
                containerSegment?.let { segment ->
                    segment.segmentAnimationList?.forEach { segmentAnimation ->
                        var topNavItemView =
                            topNavBar.findViewWithTag<View>(segmentAnimation.key)
                        // Lookup by tag is tried first; the field-name search is the fallback.
                        if (topNavItemView == null) topNavItemView =
                            topNavBar.findViewByFieldName(segmentAnimation.key)
                        // Only collapse, fadeIn, fadeOut and translate entries are kept for this
                        // key.
                        val animationList = segmentAnimation.filterAnimations(zPlatformComponentListener.uiData,
                            collapse, fadeIn, fadeOut, translate)
                        var zpContainerItemView: View? = null
                        containerWrapper?.let {
                            zpContainerItemView =
                                it.findViewByFieldName(segmentAnimation.key)
                        }
                        // True when any kept entry collapses into the top navigation bar.
                        val hasCollapseInTopNavigation = animationList.anyMatch {
                            it.configuration.destinationSegment == topNavigationBar &&
                                    it.animationType == collapse
                        }
                        // A container item collapsing into the top navigation bar is animated between both views.
                        if (topNavItemView != null) {
                            (if (hasCollapseInTopNavigation) topNavItemView else null)?.let {
                                zpContainerItemView?.let {
                                    (if (it != topNavItemView) it else null)?.let {
                                        // If the wrapper's parent is not a ViewGroup, no binding
                                        // is made and collapseAnim stays null, so that step does
                                        // nothing.
                                        val appBarLayout = containerWrapper?.parent as? ViewGroup
                                        val collapseAnim =
                                            when {
                                                // Two TextViews use the text collapse; any other
                                                // pair uses the generic view collapse.
                                                topNavItemView is TextView && it is TextView -> {
                                                    appBarLayout?.bindCollapsingText(
                                                        it, topNavItemView as TextView, screenTop
                                                    )
                                                }
                                                else -> {
                                                    appBarLayout?.bindCollapsingViews(
                                                        it, topNavItemView, screenTop
                                                    )
                                                }
                                            }
                                        // The old closure is captured before reassigning, so
                                        // earlier steps keep running; each collapse runs after
                                        // them.
                                        val prev = topNavAnimation
                                        topNavAnimation = {
                                            prev()
                                            collapseAnim?.invoke()
                                        }
                                    }
                                }
                            }
                        }

                        (zpContainerItemView)?.let {
                            (if (it != topNavItemView) it else null)?.let { containerItem ->
                                val zpAnim = containerItem.attachAnimations(
                                    animationList, activity, containerWrapper
                                )
                                // Each attached animation runs before the closure built so far.
                                // For container keys A then B, the final order is zB, zA, cA, cB,
                                // where z is attachAnimations and c is the collapse.
                                val prev = topNavAnimation
                                topNavAnimation = {
                                    zpAnim()
                                    prev()
                                }
                            }
                        }
                    }
                }

                // Top-navigation keys are chained after the container keys. Each one goes to the
                // front, so the last top-nav key runs first.
                topNavigationSegment?.let { segment ->
                    segment.segmentAnimationList?.forEach { segmentAnimation ->
                        var topNavItemView = topNavBar.findViewWithTag<View>(
                            segmentAnimation.key)
                        if (topNavItemView == null) topNavItemView =
                            topNavBar.findViewByFieldName(segmentAnimation.key)
                        topNavItemView?.let { itemView ->
                            val animationList = segmentAnimation.filterAnimations(zPlatformComponentListener.uiData,
                                collapse, fadeIn, fadeOut, translate)
                            val zpAnim = itemView.attachAnimations(
                                animationList, activity, containerWrapper)
                            val prev = topNavAnimation
                            topNavAnimation = {
                                zpAnim()
                                prev()
                            }
                        }
                    }
                }
            }
        }
    }
    return topNavAnimation
}

// Hides fade-out buttons while scrolling down and shows fade-in buttons otherwise.
fun RecyclerView.attachFabScrollListener(
    zPlatformUIData: PlatformUIData?,
    segment: ZPSegment?,
    containerWrapper: ViewGroup?,
) {
    // The keys are collected once, when the listener is attached, and later scrolls reuse these
    // lists.
    val fadeInIds = mutableListOf<String>()
    val fadeOutIds = mutableListOf<String>()
    segment?.segmentAnimationList?.forEach { animation ->
        if (animation.filterAnimations(zPlatformUIData, fadeIn).isNotEmpty())
            fadeInIds.add(animation.key)
        if (animation.filterAnimations(zPlatformUIData, fadeOut).isNotEmpty())
            fadeOutIds.add(animation.key)
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Positive dy hides the fade-out buttons. Zero or negative dy, including a zero-delta
            // callback, shows the fade-in buttons.
            if (dy > 0) {
                fadeOutIds.forEach { id ->
                    (containerWrapper?.let {
                        it.findViewByFieldName(id)
                    } as? FloatingActionButton)?.hide()
                }
            } else {
                fadeInIds.forEach { id ->
                    (containerWrapper?.let {
                        it.findViewByFieldName(id)
                    } as? FloatingActionButton)?.show()
                }
            }
        }
    })
}
