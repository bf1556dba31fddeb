/*
 * Builds swipe rows for list items. createItemViewPair lays a FrameLayout into the row parent,
 * with the actions layer beneath and the segment container on top. bindItemActions then fills the
 * actions layer with buttons, and the returned ItemViewPair is what ItemStateTracker slides.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction.ZPActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.createSegmentContainer

/**
 * A swipe row: the main view holds the item and slides aside to show the secondary view, which
 * holds the segment's swipe actions.
 */
class ItemViewPair(val mMainView: View, val mSecondaryView: View)

internal object RecyclerViewBinder {

    /**
     * Only actions of the swipe type count; other action types are ignored here.
     */
    private fun ZPSegment.swipeActions() = actionsList.filter { it.uiActionType == ZPActionType.swipe }

    /**
     * Replaces the children of parent with a swipe row when the item segment has swipe actions;
     * returns null (parent untouched) when it has none.
     */
    fun createItemViewPair(parent: ViewGroup, segment: ZPSegment): ItemViewPair? {
        // Checked before anything is removed, so a segment without swipe actions leaves parent's
        // children in place.
        if (segment.swipeActions().isEmpty()) return null
        parent.removeAllViews()
        val row = FrameLayout(parent.context)
        val secondaryView = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        val mainView = createSegmentContainer(parent.context)
        // Added first so it is drawn beneath the main view and stays hidden until the main view
        // slides; it fills the row's height while the main view wraps its content.
        row.addView(secondaryView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        row.addView(mainView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        parent.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return ItemViewPair(mainView, secondaryView)
    }

    /**
     * One button per swipe action, titled with its action key; a tap hands the action to onAction.
     */
    fun bindItemActions(container: ViewGroup, segment: ZPSegment, onAction: (ZPAction) -> Unit) {
        // Cleared first so rebinding a recycled row does not pile up buttons.
        container.removeAllViews()
        segment.swipeActions().forEach { action ->
            container.addView(Button(container.context).apply {
                // The raw action key is the button text; it is not looked up as a label.
                text = action.actionKey
                setOnClickListener { onAction(action) }
            })
        }
    }
}
