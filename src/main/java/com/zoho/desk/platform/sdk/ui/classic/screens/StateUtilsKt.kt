/*
 * Saves and restores list, app bar and bottom sheet UI state in a Bundle under fixed string keys.
 * Each save and restore pair must use the same key, and a null bundle turns every helper into a
 * no-op. Layout manager state is only read back inside createLayoutManager, so it must be saved
 * before a new manager is created.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListLayoutType
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.BaseContentAdapter
import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.ContentPatternAdapter
import com.zoho.desk.platform.sdk.ui.fragments.ImagePreviewFragment
import com.zoho.desk.platform.sdk.ui.util.isExpanded

fun LayoutManager.saveLayoutManagerState(savedStateInstance: Bundle?) {
    savedStateInstance?.apply {
        remove("RECYCLER_VIEW_STATE")
        putParcelable("RECYCLER_VIEW_STATE", this@saveLayoutManagerState.onSaveInstanceState())
    }
}

fun ContentPatternAdapter.AdapterData.createLayoutManager(context: Context, savedStateInstance: Bundle?): LayoutManager {
    var layoutManager: LayoutManager? = null
    // If no state was saved this is null, and it is still passed to the new manager's
    // onRestoreInstanceState.
    val savedState: Parcelable? = savedStateInstance?.getParcelable("RECYCLER_VIEW_STATE")
    val layoutType = listStyle?.layoutType
    if (layoutType == ZPListLayoutType.grid) {
        // The count is turned to Float and back, then clamped, so a count of 0 gives 1 column and
        // a missing style or count also gives 1.
        val gridColumn = listStyle?.gridColoumnCount?.toFloat() ?: 1f
        layoutManager = GridLayoutManager(context, gridColumn.toInt().coerceAtLeast(1))
    } else {
        // Any layout type other than grid, including a missing style, produces a linear list.
        layoutManager = LinearLayoutManager(context)
    }
    layoutManager.onRestoreInstanceState(savedState)
    return layoutManager
}

fun <H, T, F> BaseContentAdapter<H, T, F>.saveLoadMoreState(savedStateInstance: Bundle?) {
    savedStateInstance?.apply {
        putBoolean("Z_PLATFORM_LIST_LOAD_MORE", hasMore)
    }
}

fun <H, T, F> BaseContentAdapter<H, T, F>.restoreLoadMoreState(savedStateInstance: Bundle?) {
    savedStateInstance?.apply {
        // The false default disables load-more when nothing was saved.
        hasMore = getBoolean("Z_PLATFORM_LIST_LOAD_MORE", false)
    }
}

fun AppBarLayout.saveAppBarState(saveStateInstance: Bundle?) {
    saveStateInstance?.apply {
        putBoolean("Z_PLATFORM_COLLAPSE_STATE", isExpanded())
    }
}

fun AppBarLayout.restoreAppBarState(savedStateInstance: Bundle?) {
    savedStateInstance?.apply {
        // The true default expands the bar when nothing was saved, and passing false means it is
        // not animated.
        val collapseState = getBoolean("Z_PLATFORM_COLLAPSE_STATE", true)
        setExpanded(collapseState, false)
    }
}

fun ImagePreviewFragment.saveBottomSheetState(state: Int) {
    // Only the three resting states are stored; dragging, settling and hidden are ignored, so the
    // last resting state is kept.
    when (state) {
        BottomSheetBehavior.STATE_EXPANDED,
        BottomSheetBehavior.STATE_COLLAPSED,
        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
            viewStateBundle?.apply {
                remove("Z_PLATFORM_BOTTOM_SHEET_STATE")
                putInt("Z_PLATFORM_BOTTOM_SHEET_STATE", state)
            }
        }
    }
}

fun ImagePreviewFragment.restoreBottomSheetState(): Int? {
    viewStateBundle?.apply {
        // The -1 default and the positive check filter out a missing entry, because every stored
        // state constant is positive.
        val state = getInt("Z_PLATFORM_BOTTOM_SHEET_STATE", -1).takeIf { it > 0 }
        if (state != null) {
            // Applies the stored state and returns it; the method returns null when the bundle is
            // absent or nothing was stored.
            setBottomSheetState(state)
            return state
        }
    }
    return null
}
