/*
 * Shared list setup: callers choose the adapter and layout manager, and this function only
 * creates, styles and places the RecyclerView.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.applyListInset

/**
 * Builds the list of a list screen into parent: a RecyclerView filling the wrapper, padded by the
 * item segment's list inset, showing adapter through layoutManager. Any earlier list in parent is
 * removed first; the new RecyclerView is handed to onCreated once it is attached.
 */
internal fun setupRecyclerView(
    parent: ViewGroup,
    containerSegment: ZPSegment?,
    itemSegment: ZPSegment,
    adapter: RecyclerView.Adapter<*>,
    layoutManager: RecyclerView.LayoutManager,
    onCreated: (RecyclerView) -> Unit
) {
    // Clearing keeps one list per parent when a screen is rebuilt.
    parent.removeAllViews()
    val recyclerView = RecyclerView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        applyListInset(itemSegment.style.listStyle.inset)
        this.layoutManager = layoutManager
        this.adapter = adapter
    }
    parent.addView(recyclerView)
    // Called after addView, so the RecyclerView already has its parent and layout params when
    // onCreated receives it.
    onCreated(recyclerView)
}
