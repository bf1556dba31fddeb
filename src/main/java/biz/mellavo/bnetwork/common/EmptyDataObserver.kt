/*
 * Switches between a RecyclerView and an empty-state view based on the adapter's item count. With
 * zero items the empty view shows and the list is hidden; otherwise the reverse happens.
 * Notifications reach the check only once this observer is registered on the adapter.
 */
package biz.mellavo.bnetwork.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyDataObserver(rv: RecyclerView?, ev: View?) : RecyclerView.AdapterDataObserver() {
    private var emptyView: View? = null
    private var recyclerView: RecyclerView? = null
    private fun checkIfEmpty() {
        // Does nothing until an adapter is attached. onChanged, insert and remove events trigger
        // a fresh check.
        if (emptyView != null && recyclerView!!.adapter != null) {
            val isEmpty = recyclerView!!.adapter!!.itemCount==0
            emptyView!!.visibility = if (isEmpty) View.VISIBLE else View.GONE
            recyclerView!!.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    init {
        recyclerView = rv
        emptyView = ev
        // This first check sets the views correctly before any notification arrives.
        checkIfEmpty()
    }

    override fun onChanged() {
        super.onChanged()
        checkIfEmpty()
    }

    /**
     * Items changed in place leave the count the same, so no check is needed.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        checkIfEmpty()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        checkIfEmpty()
    }
}
