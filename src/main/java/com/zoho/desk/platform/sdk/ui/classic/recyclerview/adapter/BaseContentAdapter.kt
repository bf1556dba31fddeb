/*
 * Backs a RecyclerView list whose rows run in this order: an optional header, the data items, an
 * optional loader, then an optional footer. Most item mutations build the new list first and diff
 * it against the old one when a ZPlatformDiffUtil is set. They then update items and report the
 * change, either through the diff (shifted past the header) or through a plain notify call. The
 * scroll listener shows the loader and asks loadMoreListener for the next page. addItems,
 * updateHasMore(false) or hideLoader then hides the loader again. Visibility flags change only
 * after their notify calls, so positions are computed from the old layout.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil

/**
 * pageSize is the size of a full page; with the default 0 every page counts as full, so addItems
 * never clears hasMore.
 */
abstract class BaseContentAdapter<H, T, F>(var loadMoreListener: LoadMoreListener<T>? = null, var pageSize: Int = 0) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When null, calculateDiff returns null and every mutation falls back to direct notify calls.
     */
    internal var diffUtil: ZPlatformDiffUtil? = null

    protected var hasHeader: Boolean = false
    private var headerData: H? = null

    protected var hasFooter: Boolean = false
    /**
     * Subclasses override this to supply the value bound into the footer row, which appears only
     * while hasFooter is true.
     */
    protected open val footerData: F? = null
    /**
     * When false, the loader row is never counted or notified, but loaderVisible still changes, so
     * the scroll listener still waits for the loader to be hidden before requesting again.
     */
    var loaderEnabled: Boolean = true

    private val items = arrayListOf<T>()

    /**
     * Set by the scroll listener when a page is requested; it blocks further requests until
     * addItems, updateHasMore(false) or hideLoader clears it.
     */
    private var loaderVisible = false

    /**
     * Empties the data and redraws everything without diffing; header, footer and loader flags
     * stay as they are.
     */
    internal fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    open fun updateHeader(data: H) {
        headerData = data
        // A header already shown is rebound with the new data.
        if (hasHeader) notifyItemChanged(0)
        // Inserts row 0 when the header was not shown yet; when it is already shown, this only
        // keeps the flag true.
        updateHeaderVisibility(true)
    }

    open fun getHeader(): H? = headerData

    /**
     * Cleared by addItems on a short page or by updateHasMore; while false, the scroll listener
     * makes no more requests.
     */
    internal var hasMore = true

    /**
     * Minimum item count before paging starts, and also how close to the end the visible rows must
     * come before the next page is requested.
     */
    var loadMoreThreshold = 10

    /**
     * position is a data index, not counting the header; the diff is taken before items changes,
     * and updates are dispatched after, so they describe a change already applied.
     */
    fun addItem(data: T, position: Int = items.size) {
        val updatedList = ArrayList<T>()
        updatedList.addAll(items)
        updatedList.add(position, data)
        val result = calculateDiff(items, updatedList)
        var adjustedPosition = position
        if (position > items.size) {
            adjustedPosition = items.size
            items.add(data)
        } else {
            items.add(position, data)
        }
        if (result == null) {
            notifyItemInserted(toAdapterPosition(adjustedPosition))
        } else {
            result.dispatchUpdatesTo(diffUpdateCallback)
        }
    }

    /**
     * Replaces the whole list; without a diff utility this is a full refresh, with one only the
     * computed changes are dispatched.
     */
    internal fun setItems(data: ArrayList<T>) {
        val result = calculateDiff(items, data)
        items.clear()
        items.addAll(data)
        if (result == null) {
            notifyDataSetChanged()
        } else {
            result.dispatchUpdatesTo(diffUpdateCallback)
        }
    }

    internal fun addItems(dataList: ArrayList<T>, position: Int = items.size) {
        val updatedList = ArrayList<T>()
        updatedList.addAll(items)
        updatedList.addAll(position, dataList)
        val result = calculateDiff(items, updatedList)
        // A page smaller than the page size means there is nothing more to load
        hasMore = dataList.size >= pageSize
        // The loader is removed before the new items go in, so its row is still found at its old
        // position.
        if (loaderVisible) {
            updateLoaderVisibility(false)
        }
        items.addAll(position, dataList)
        if (result == null) {
            // Inserting at the top with no diff redraws everything rather than a range.
            if (position == 0) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(toAdapterPosition(position), dataList.size)
            }
        } else {
            result.dispatchUpdatesTo(diffUpdateCallback)
        }
    }

    /**
     * Hides the loader before clearing hasMore when no further pages exist; passing true only
     * re-enables requests.
     */
    internal fun updateHasMore(value: Boolean) {
        if (!value && loaderVisible) {
            updateLoaderVisibility(false)
        }
        hasMore = value
    }

    /**
     * position is a data index; the adapter row is one further down when a header is shown.
     */
    internal fun setItem(data: T, position: Int) {
        val updatedList = ArrayList<T>()
        updatedList.addAll(items)
        val result = calculateDiff(items, updatedList)
        items[position] = data
        if (result == null) {
            notifyItemChanged(toAdapterPosition(position))
        } else {
            result.dispatchUpdatesTo(diffUpdateCallback)
        }
    }

    /**
     * The flag changes after the notify call, so a removal still counts the header row in
     * itemCount; a call that matches the current state notifies nothing.
     */
    internal fun updateHeaderVisibility(value: Boolean) {
        if (hasHeader && !value) {
            notifyHeaderRemoved()
        } else if (!hasHeader && value) {
            notifyHeaderInserted()
        }
        hasHeader = value
    }

    /**
     * Counts the rows that are not data items; the loader counts only when it is both enabled and
     * visible.
     */
    private fun headerFooterCount(): Int {
        var count = 0
        if (hasHeader) {
            count++
        }
        if (hasFooter) {
            count++
        }
        if (loaderEnabled && loaderVisible) {
            count++
        }
        return count
    }

    /**
     * loaderVisible is set after notifying. Removal then still sees the loader row, and insertion
     * sees the count without it. With 10 items, a footer and no header, the loader goes in at 10
     * and the footer moves to 11. When the loader is disabled, or already in that state, only the
     * flag changes.
     */
    internal fun updateLoaderVisibility(value: Boolean) {
        if (loaderEnabled && value != loaderVisible) {
            if (value) {
                notifyLoaderInserted()
            } else {
                notifyLoaderRemoved()
            }
        }
        loaderVisible = value
    }

    internal fun getDataAt(position: Int): T {
        return items[position]
    }

    /**
     * Generic over its own T, so it diffs any lists; the actual comparison is done by the
     * ZPlatformDiffUtil handed to DiffCallback.
     */
    private fun <T> calculateDiff(oldItems: List<T>, newItems: List<T>): DiffUtil.DiffResult? {
        val diffUtil = diffUtil ?: return null
        return DiffUtil.calculateDiff(DiffCallback(oldItems, newItems, diffUtil))
    }

    // A diff counts data positions, so each update is moved past a shown header.
    private val diffUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(toAdapterPosition(position), count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(toAdapterPosition(position), count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(toAdapterPosition(fromPosition), toAdapterPosition(toPosition))
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(toAdapterPosition(position), count, payload)
    }

    /**
     * Converts an adapter row to a data index: with a header, adapter row 3 is item 2; without
     * one, they are equal.
     */
    private fun toDataPosition(position: Int): Int {
        return position - (if (hasHeader) 1 else 0)
    }

    internal fun toAdapterPosition(position: Int): Int {
        return position + (if (hasHeader) 1 else 0)
    }

    private fun lastPosition(): Int {
        return itemCount - 1
    }

    // The loader sits just before the footer, or last when there is no footer
    private fun loaderPosition(): Int {
        if (hasFooter) {
            return lastPosition() - 1
        } else {
            return lastPosition()
        }
    }

    override fun getItemCount(): Int {
        return items.size + headerFooterCount()
    }

    /**
     * Checks run in this order: header, footer, loader, content. With a header, three items, a
     * visible loader and a footer, itemCount is 6: row 0 is the header, rows 1 to 3 are items 0 to
     * 2, row 4 is the loader and row 5 the footer.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && this.hasHeader) {
            return ViewType.HEADER.type
        }
        if (itemCount > 0) {
            if (position == lastPosition() && this.hasFooter) {
                return ViewType.FOOTER.type
            }
        }
        if (!loaderEnabled || !loaderVisible || position != loaderPosition()) {
            // Subclasses choose content types from data indexes; a returned 1, 3 or 4 is treated
            // as header, loader or footer by onCreateViewHolder and onBindViewHolder.
            return getContentViewType(toDataPosition(position))
        } else {
            return ViewType.LOADER.type
        }
    }

    internal fun getItem(position: Int): T {
        return items[toDataPosition(position)]
    }

    /**
     * Returns the backing list itself, so changes made through it reach the adapter without any
     * notify call.
     */
    fun getAllItems(): ArrayList<T> {
        return items
    }

    internal abstract fun getContentViewType(position: Int): Int

    private fun notifyHeaderInserted() {
        notifyItemInserted(0)
    }

    private fun notifyHeaderRemoved() {
        // Called before hasHeader is cleared, so the header row is still counted here.
        if (itemCount > 0) {
            notifyItemRemoved(0)
        }
    }

    private fun notifyLoaderInserted() {
        notifyItemInserted(if (hasFooter) itemCount - 1 else itemCount)
    }

    private fun notifyLoaderRemoved() {
        notifyItemRemoved(loaderPosition())
    }

    /**
     * As in the other mutators, the removal is diffed against the old list before items changes;
     * position is a data index.
     */
    internal fun removeItem(position: Int) {
        val updatedList = ArrayList<T>()
        updatedList.addAll(items)
        updatedList.removeAt(position)
        val result = calculateDiff(items, updatedList)
        items.removeAt(position)
        if (result == null) {
            notifyItemRemoved(toAdapterPosition(position))
        } else {
            result.dispatchUpdatesTo(diffUpdateCallback)
        }
    }

    /**
     * Returns null by default; a subclass that shows a header must override it, or
     * onCreateViewHolder throws.
     */
    protected open fun createHeaderViewHolder(parent: ViewGroup): BaseViewHolder<H>? {
        return null
    }

    protected open fun createFooterViewHolder(parent: ViewGroup): BaseViewHolder<F>? {
        return null
    }

    /**
     * Must be overridden when the loader is enabled; the holder it returns is always bound with
     * true.
     */
    protected open fun createLoaderViewHolder(parent: ViewGroup): BaseViewHolder<Boolean>? {
        return null
    }

    abstract fun createContentViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T>

    /**
     * Hides the loader without touching hasMore, which also lets the scroll listener request
     * again.
     */
    fun hideLoader() {
        updateLoaderVisibility(false)
    }

    /**
     * Paging is installed only if loadMoreListener is set when the adapter is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val listener = loadMoreListener ?: return
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls, a pending request, too few items or no further pages all skip
                // the check.
                if (dy < 0) {
                    return
                }
                if (loaderVisible) {
                    return
                }
                if (items.size < loadMoreThreshold || !hasMore) {
                    return
                }
                val visibleItemCount = recyclerView.childCount
                val totalItemCount = itemCount
                // Paging requires a LinearLayoutManager; any other layout manager fails this cast.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // Equals items.size, so the listener receives the data count and the last loaded
                // item.
                val lastItemPosition = totalItemCount - headerFooterCount()
                // With 25 rows, 8 of them laid out and the first visible at 10, remaining is 17,
                // which is within 10 + 10 = 20, so a page is requested.
                val remaining = totalItemCount - visibleItemCount
                // Request the next page once the end of the list comes within the threshold
                if ((remaining <= firstVisibleItem + loadMoreThreshold)) {
                    // The loader is shown before the callback, so loaderVisible already blocks
                    // repeat calls from further scroll events.
                    updateLoaderVisibility(true)
                    listener.onLoadMore(lastItemPosition, items[(lastItemPosition)-1])
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            // Header and footer data may be null; BaseViewHolder.bind then stores null and skips
            // bindData.
            ViewType.HEADER.type -> (holder as BaseViewHolder<H>).bind(getHeader())
            ViewType.FOOTER.type -> (holder as BaseViewHolder<F>).bind(footerData)
            ViewType.LOADER.type -> (holder as BaseViewHolder<Boolean>).bind(true)
            else -> {
                // getItem converts the adapter row back to a data index.
                val item = getItem(position)
                @Suppress("UNCHECKED_CAST") val contentHolder = holder as BaseViewHolder<T>
                contentHolder.bind(item)
            }
        }
    }

    /**
     * A special row type whose hook returns null throws here; every other type goes to
     * createContentViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ViewType.HEADER.type -> {
                createHeaderViewHolder(parent)
                    ?: throw Exception("onCreateHeaderViewHolder must not return null when isHeaderEnabled is 'true'")
            }

            viewType == ViewType.FOOTER.type -> {
                createFooterViewHolder(parent)
                    ?: throw Exception("onCreateFooterViewHolder must not return null when isFooterEnabled is 'true'")
            }

            viewType == ViewType.LOADER.type -> {
                createLoaderViewHolder(parent)
                    ?: throw Exception("onCreateLoaderViewHolder must not return null when isLoaderEnabled is 'true'")
            }

            else -> {
                createContentViewHolder(parent, viewType)
            }
        }
    }


    /**
     * Receives the count of loaded items and the last loaded item.
     */
    interface LoadMoreListener<T> {
        fun onLoadMore(position: Int, item: T)
    }

    /**
     * These numbers are the view types of the special rows; CONTENT is never returned by the
     * adapter itself, since content types come from getContentViewType.
     */
    enum class ViewType(val type: Int) {
        HEADER(type = 1),
        CONTENT(type = 2),
        LOADER(type = 3),
        FOOTER(type = 4)
    }
}
