/*
 * Builds a ViewPager2 for this item, adds it to the parent and, when the utility bridge returns
 * non-null page data, fills it with fragment pages through a PageFragmentAdapter. The current page
 * index and the adapter's saved state are written to the listener's view-state bundle on every
 * page change and read back here on rebuild. The start page, tab titles and recycler tint are
 * applied after the adapter is set.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager

import android.os.Parcelable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindPageCallbacks
import com.zoho.desk.platform.sdk.ui.classic.getOnCreateNavigations
import com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter.PageFragmentAdapter
import com.zoho.desk.platform.sdk.ui.util.*
import com.zoho.desk.platform.sdk.ui.classic.applyRecyclerTint

fun ZPlatformUIProto.ZPItem.createViewPager(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    listener: ZPlatformComponentListener?
) {
    val isImagePreviewScreen =
        listener?.screenType?.invoke() == ZPlatformUIProtoConstants.ZPScreenType.imagePreview
    val context = parent.context

    // Without on-create navigations the function returns here, before any pager is created or
    // added.
    val navigations =
        this.getOnCreateNavigations(listener?.uiData) ?: return

    val viewPager = ViewPager2(context)
    val uiValues = uiData(key)
    // The id comes from key, so the same item gets the same id on each rebuild.
    viewPager.id = key.hashCode()
    viewPager.layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        1f
    )
    viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    viewPager.isNestedScrollingEnabled = isImagePreviewScreen
    // The input flag is changed only when a scroll style exists; otherwise ViewPager2's default is
    // kept.
    if (style.hasScrollStyle()) {
        viewPager.isUserInputEnabled = style.scrollStyle.isScrollEnabled
    }

    //Data based rendering
    val pagerData = listener?.utilityBridge?.getZPlatformViewPagerData(
        recordId,
        key
    )?.filterNotNull()?.takeIf { it.isNotEmpty() }

    // If the bridge returns null or only nulls, the pager is still added below, with no adapter.
    if (pagerData != null) {
        var adapter: PageFragmentAdapter? = null
        val fragmentManager = listener?.fragmentManager
        val lifecycle = listener?.lifecycle
        // The adapter exists only when listener, fragment manager and lifecycle are all present;
        // otherwise the callbacks below store a null state.
        if (listener != null && fragmentManager != null && lifecycle != null) {
            adapter = PageFragmentAdapter(
                fragmentManager, lifecycle, navigations, isItemCacheNeeded = listener.utilityBridge?.isItemCacheNeeded() ?: false,
                addChildFragmentRequestKey = listener.addChildFragmentRequestKey,
                pages = pagerData,
                uiData = uiData,
                componentListener = listener
            )
        }
        // The second callback reports the selected index and records it, along with the adapter
        // state, in the view-state bundle on the main thread.
        viewPager.bindPageCallbacks(
            {
                listener?.extractViewState()?.putParcelable("VIEW_PAGER_STATE", adapter?.saveState())
            },
            { index ->
                launchOnMain {
                    listener?.inputActionBridge?.onPageSelected(recordId, this@createViewPager.key, index)
                    listener?.extractViewState()?.putInt("VIEW_PAGER_PAGE", index)
                    listener?.extractViewState()?.putParcelable("VIEW_PAGER_STATE", adapter?.saveState())
                }
            }
        )
        // Saved adapter state is restored before the adapter is set on the pager.
        listener?.extractViewState()?.let { bundle ->
            bundle.getParcelable<Parcelable>("VIEW_PAGER_STATE")?.let { state ->
                adapter?.let { it.restoreAdapterStateSafely(state) }
            }
        }
        viewPager.adapter = adapter

        val imageSelect = (uiValues?.dataValue?.rawData as? Int)?.takeIf { index -> adapter?.let { it.itemCount > index } == true }
        var segmentToSelect = style.tabViewStyle.segmentToSelect.takeIf { it > 0 }
        val selectedPage = listener?.extractViewState()?.getInt("VIEW_PAGER_PAGE", -1)?.takeIf{ it >= 0}
        // Priority is saved page, then rawData index, then a positive segmentToSelect. For
        // example, with no saved page, rawData 5 and 3 items, it falls back to segmentToSelect,
        // and a value of 0 there leaves null and no page is set.
        segmentToSelect= selectedPage ?: imageSelect ?: segmentToSelect
        if (adapter != null) {
            segmentToSelect?.let {
                viewPager.setCurrentItem(it, false)

                // ViewPager2 fires no page-selected callback when the page shown is already 0, so
                // that page is reported directly.
                if (viewPager.currentItem == 0) {
                    listener?.inputActionBridge?.onPageSelected(recordId, key, viewPager.currentItem)
                }
            }
            attachTabMediator(parent, listener, segmentToSelect, viewPager = viewPager) { i ->
                val pageData = pagerData[i]
                val uiValues = uiData(pageData.uniqueId)?.dataValue?.data
                // The title falls back from bound text to pageTitle, then to "Page- 1" for i = 1.
                uiValues ?: pageData.pageTitle ?: "Page- $i"
            }
        }
        // ViewPager2's first child is its internal RecyclerView, which receives the tint.
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView
        recyclerView?.let {
            it.applyRecyclerTint(style.tintColorId, listener?.themeData)
        }
    }
    parent.addView(viewPager)
}
