/*
 * Builds a screen's root view in code on top of the inflated platform layout, choosing the body
 * structure from the screen's segments and type. createScreenView inflates the ConstraintLayout.
 * When a collapsing or floating header segment exists it calls buildCoordinatorLayout; otherwise
 * it inserts a plain frame. Both paths give the body the same container id and pin it between the
 * top and bottom navigation wrappers. The result goes through wrapWithDrawer only when the
 * screen's drawer has a non-empty destination id.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.util.anyMatch
import com.zoho.desk.platform.sdk.view.R

/**
 * Returns the inflated ConstraintLayout, or a DrawerLayout holding it when a drawer is configured,
 * so the caller always receives the outermost view.
 */
fun Fragment.createScreenView(inflater: LayoutInflater, container: ViewGroup?, screen: ZPlatformUIProto.ZPScreen, savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.layout_z_platform, container, false) as ConstraintLayout
    val constraintSet = ConstraintSet()
    // True when any segment is a collapsing or floating header; this flag alone picks the
    // coordinator branch below.
    val hasCollapsibleHeader = screen.segmentsList.anyMatch {
        it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader ||
                it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.floatingHeader
    }

    val topNavigationBar = screen.segmentsList.firstOrNull { it.segmentType == ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar }
    // buildCoordinatorLayout adds its own frame with the error wrapper id. When a top bar is also
    // present, removing the inflated one here leaves only that frame under the id.
    if(topNavigationBar != null && hasCollapsibleHeader){
        view.removeView(view.findViewById<FrameLayout>(R.id.z_platform_error_wrapper))
    }
    if (hasCollapsibleHeader) {
        buildCoordinatorLayout(view, screen, savedInstanceState)
    }else{
        // On the plain body path, a height of 0 lets the constraints below size this frame to the
        // space between the two navigation wrappers.
        val containerWrapper = FrameLayout(view.context).apply {
            id = R.id.z_platform_container_wrapper
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0    // height 0 means match constraints
            )
        }
        // Index 1 sets the drawing order among the inflated children, since children added later
        // draw above earlier ones.
        view.addView(containerWrapper, 1)
        // Cloning must come after addView so the set includes the new frame; applyTo then writes
        // the set's constraints back onto the children.
        constraintSet.clone(view)
        constraintSet.connect(
            R.id.z_platform_container_wrapper, ConstraintSet.TOP,
            R.id.z_platform_top_navigation_wrapper, ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            R.id.z_platform_container_wrapper, ConstraintSet.BOTTOM,
            R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.TOP
        )
        constraintSet.applyTo(view)
        // List and grid screens both get a full-size list wrapper inside the body frame, while
        // other types leave the frame empty.
        if (screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.list ||
            screen.screenType == ZPlatformUIProtoConstants.ZPScreenType.grid) {
            val listWrapperView = FrameLayout(view.context).apply {
                id = R.id.z_platform_list_wrapper
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            containerWrapper.addView(listWrapperView)
        }
    }

    // An empty drawer destination id returns the bare layout; any non-empty id wraps it in a
    // DrawerLayout.
    return screen.configuration.drawer
        .takeIf { it.destinationId.isNotEmpty() }
        ?.let { wrapWithDrawer(view, it) }
        ?: view
}

/**
 * Puts the screen view into a new full-size DrawerLayout with a NavigationView as the drawer, and
 * returns the DrawerLayout.
 */
fun wrapWithDrawer(
    zPlatformView: ConstraintLayout,
    drawerConfig: ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDrawer
): View {
    val drawerLayout = DrawerLayout(zPlatformView.context).apply {
        id = R.id.z_platform_drawer_layout
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        isClickable = true
        isFocusable = true
    }

    // The drawer opens from the end edge only for right gravity; any other gravity value uses the
    // start edge.
    val navigationView = NavigationView(zPlatformView.context).apply {
        layoutParams = DrawerLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (drawerConfig.gravity == ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDrawer.ZPGravity.right)
                GravityCompat.END
            else
                GravityCompat.START
        )
    }

    // DrawerLayout treats the child without a drawer gravity as main content and the one with
    // gravity as the drawer; the screen view goes in first, then the navigation view.
    drawerLayout.addView(zPlatformView)
    drawerLayout.addView(navigationView)

    // Wrapper view placed inside the navigation view
    val navigationViewWrapper = FrameLayout(zPlatformView.context).apply {
        id = R.id.z_platform_navigation_view_wrapper
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
    // The wrapper fills the navigation view and gives the drawer's content a frame with a fixed
    // id.
    navigationView.addView(navigationViewWrapper)

    return drawerLayout
}

/**
 * Builds the collapsing-header body: a CoordinatorLayout holding an app bar with a collapsing
 * toolbar and header frame, a scrolling column with floating and content frames, and a hidden
 * error frame. It then restores the saved expanded state.
 */
fun buildCoordinatorLayout(root: ConstraintLayout,zpScreen: ZPlatformUIProto.ZPScreen, savedInstanceState: Bundle?) {
    // --- Build view hierarchy programmatically ---

    // 1. CoordinatorLayout (container wrapper)
    val containerWrapper = CoordinatorLayout(root.context).apply {
        id = R.id.z_platform_container_wrapper
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
    }
    // Added at index 0, so it draws beneath every inflated child of the root.
    root.addView(containerWrapper, 0)

    // Constrain containerWrapper between top/bottom navigation wrappers
    val constraintSet = ConstraintSet()
    // This uses the same pinning as the plain path; the height of 0 set above lets these two
    // connections size the coordinator.
    constraintSet.clone(root)
    constraintSet.connect(
        R.id.z_platform_container_wrapper, ConstraintSet.TOP,
        R.id.z_platform_top_navigation_wrapper, ConstraintSet.BOTTOM
    )
    constraintSet.connect(
        R.id.z_platform_container_wrapper, ConstraintSet.BOTTOM,
        R.id.z_platform_bottom_navigation_wrapper, ConstraintSet.TOP
    )
    constraintSet.applyTo(root)

    // 2. AppBarLayout
    val appBarLayout = AppBarLayout(root.context).apply {
        id = R.id.z_platform_appbar_layout
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // An empty state set matches every state, so this animator holds elevation at 0 with no
        // duration. It replaces AppBarLayout's default animator, which raises elevation and casts
        // a shadow when lifted.
        val animator = StateListAnimator().apply {
            addState(
                IntArray(0), // works for all states
                ObjectAnimator.ofFloat(this@apply, "elevation", 0f).setDuration(0L)
            )
        }
        elevation = 0f
        stateListAnimator = animator
        // The header's own pattern gives its background, as the collapsing toolbar's below is
        // transparent; the theme's primary colour left under the header's text hid it.
        setBackgroundColor(Color.TRANSPARENT)
    }
    containerWrapper.addView(appBarLayout)

    // 3. CollapsingToolbarLayout (inside AppBarLayout)
    val collapsingToolbarLayout = CollapsingToolbarLayout(root.context).apply {
        id = R.id.z_platform_collapsing_toolbar
        layoutParams = AppBarLayout.LayoutParams(
            AppBarLayout.LayoutParams.MATCH_PARENT,
            AppBarLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // SCROLL lets the header scroll away with the content, EXIT_UNTIL_COLLAPSED stops it
            // at its minimum height, and SNAP finishes a partial scroll fully open or fully
            // closed.
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
        // Zero duration and zero trigger make any scrim switch instantly. With the title disabled,
        // the toolbar draws no collapsing title over the header.
        scrimAnimationDuration = 0
        scrimVisibleHeightTrigger = 0
        setBackgroundColor(Color.TRANSPARENT)
        ViewCompat.setElevation(this, 0f)
        isTitleEnabled = false
    }
    appBarLayout.addView(collapsingToolbarLayout)

    // 4. Header wrapper (FrameLayout)
    val headerWrapper = FrameLayout(root.context).apply {
        id = R.id.z_platform_header_wrapper
        layoutParams = CollapsingToolbarLayout.LayoutParams(
            CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
            CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT
        )
    }
    collapsingToolbarLayout.addView(headerWrapper)

    // 5. Vertical LinearLayout (body container)
    val verticalLinearLayout = LinearLayout(root.context).apply {
        layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        ).apply {
            // ScrollingViewBehavior places this column below the app bar and moves it as the bar
            // collapses, so the column must stay a direct child of the CoordinatorLayout.
            behavior = AppBarLayout.ScrollingViewBehavior()
        }
        orientation = LinearLayout.VERTICAL
    }
    containerWrapper.addView(verticalLinearLayout)

    // 6. Error wrapper (FrameLayout, anchored at bottom)
    val errorWrapper = FrameLayout(root.context).apply {
        id = R.id.z_platform_error_wrapper
        layoutParams = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        ).apply {
            anchorGravity = Gravity.BOTTOM
        }
        // The error frame starts hidden. Because it is clickable and focusable, once visible it
        // takes touches so they do not reach the content beneath it.
        visibility = View.GONE
        isFocusable = true
        isClickable = true
    }
    containerWrapper.addView(errorWrapper)

    // 7. Floating wrapper (FrameLayout, inside vertical LinearLayout)
    val floatingWrapper = FrameLayout(root.context).apply {
        id = R.id.z_platform_floating_wrapper
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }
    // The floating frame is added first, so it sits above the content frame in the column.
    verticalLinearLayout.addView(floatingWrapper)

    // 8. Content wrapper (FrameLayout, inside vertical LinearLayout)
    val contentWrapper = FrameLayout(root.context).apply {
        // Only list screens get the list wrapper id here; grid and every other type get the
        // content wrapper id, whereas on the plain path grid also receives a list wrapper.
        id = if (zpScreen.screenType == ZPlatformUIProtoConstants.ZPScreenType.list)
            R.id.z_platform_list_wrapper else R.id.z_platform_content_wrapper
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
    }
    verticalLinearLayout.addView(contentWrapper)

    // Restores the header from a nested saved bundle. The flag defaults to true, so a bundle
    // without it leaves the header expanded. Passing false for animate applies the state at once;
    // for example, a stored false opens the screen already collapsed.
    if (savedInstanceState != null){
        val viewState = savedInstanceState.getBundle("Z_PLATFORM_VIEW_STATE")
        if(viewState != null){
            val isExpanded = viewState.getBoolean("Z_PLATFORM_COLLAPSE_STATE", true)
            appBarLayout.setExpanded(isExpanded, false)
        }
    }
}
