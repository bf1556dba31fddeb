/*
 * Wraps the image preview fragment's view model search binding in a function the search renderer
 * can call with view data.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class SearchBinder(private val fragment: ImagePreviewFragment) :
    (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(viewDataList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        fragment.viewModel.bindSearch(viewDataList)
}
