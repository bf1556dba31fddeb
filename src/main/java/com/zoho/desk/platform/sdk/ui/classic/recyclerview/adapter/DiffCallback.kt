/*
 * Feeds two list snapshots to DiffUtil: list sizes come from the snapshots, while the identity and
 * content checks go to a ZPlatformDiffUtil.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil

internal class DiffCallback(
    private val oldData: List<*>,
    private val newData: List<*>,
    private val util: ZPlatformDiffUtil,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    /**
     * Only the two positions are passed on, so the utility must resolve them against the same old
     * and new data by itself.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return util.isItemSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return util.isContentSame(oldItemPosition, newItemPosition)
    }
}
