/*
 * Builds every ViewPager2 page up front: for each page it picks an argument bundle, finds the
 * navigation destination whose key matches the page key, and asks the component listener to build
 * a child fragment from it. Only pages that produce a fragment go into fragmentList, and that list
 * alone sets the page count. createFragment then hands back those prebuilt instances instead of
 * creating new ones.
 */
package com.zoho.desk.platform.sdk.ui.classic.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.util.PlatformLogger

class PageFragmentAdapter(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val navigationList: Collection<ZPlatformUIProto.ZPNavigation>,
    private val pages: List<ZPlatformPageContentPatternData>,
    private val uiData: (String) -> ZPlatformViewData?,
    private val isItemCacheNeeded: Boolean,
    private val addChildFragmentRequestKey: ((String) -> Unit)?,
    private val componentListener: ZPlatformComponentListener?
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Holds one fragment per page that could be built, in page order; it can be shorter than
     * pages, so a position here need not match the index in pages.
     */
    val fragmentList = ArrayList<Fragment>()

    init {
        // A page with no matching navigation entry, no listener or builder, or a builder that
        // returns null is logged and skipped rather than failing.
        pages.forEachIndexed { index, pageData ->
            val argument =
                uiData(pageData.uniqueId)?.dataValue?.rawData as? Bundle ?: pageData.data
            // The copy keeps the request key added below out of the source bundle, which the page
            // data or view data may still use.
            val clonedArgument = argument?.let {
                // Creating a copy of argument.
                Bundle().apply { putAll(it) }
            }
            val navDestinationId =
                navigationList.firstOrNull { it.navigationKey == pageData.pageKey }?.destinationId
            val addFragment = navDestinationId?.let {
                // The index keeps keys unique when two pages share a page key, e.g. pageKey
                // "details" at index 2 gives "details2".
                val childRequestKey = pageData.pageKey + index
                addChildFragmentRequestKey?.invoke(childRequestKey)
                val fragmentArgument =
                    clonedArgument?.apply { putString("ZPLATFORM_CHILD_FRAGMENT_REQUEST_KEY", childRequestKey) }
                componentListener?.buildChildFragment?.invoke(
                    navDestinationId,
                    fragmentArgument
                )?.also {
                    fragmentList.add(it)
                }
            }
            addFragment ?: PlatformLogger.logDebug("Oops! Looks like ${pageData.pageKey} does not exist in json.")
        }
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // When caching is on, holders are kept out of the recycled pool so their pages are not
        // reused for other positions.
        holder.setIsRecyclable(!isItemCacheNeeded)
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentList[position]
        // Arguments are copied into a fresh bundle and the restore flag is set to false before the
        // fragment is returned.
        if (fragment is BaseScreenFragment) {
            val argument = Bundle().apply {
                putAll(fragment.arguments)
                putBoolean("Z_PLATFORM_RESTORE_STATE", false)
            }
            fragment.arguments = argument
        }
        return fragment
    }

    override fun getItemCount(): Int { return fragmentList.size }
}
