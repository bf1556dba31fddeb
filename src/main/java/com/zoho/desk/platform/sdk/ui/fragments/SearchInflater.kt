/*
 * Renders the search segment into a given container, binding data through SearchBinder and the
 * fragment's component listener.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.sdk.ui.classic.screens.*

internal class SearchInflater(
    private val segment: ZPSegment,
    private val fragment: ImagePreviewFragment,
) : (ViewGroup) -> Unit {
    override fun invoke(container: ViewGroup) {
        container.renderSearch(segment,
            SearchBinder(fragment),
            fragment.zPlatformComponentListener,)
        // Called after rendering, so the peek height refresh sees the container with the search
        // segment already in place.
        fragment.refreshPeekHeight()
    }
}
