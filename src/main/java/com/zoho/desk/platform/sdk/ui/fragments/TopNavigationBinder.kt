/*
 * Wraps the image preview fragment's view model top-navigation binding in a function the
 * top-navigation renderer can invoke.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class TopNavigationBinder(private val fragment: ImagePreviewFragment) :
    (ArrayList<ZPlatformViewData>) -> ArrayList<ZPlatformViewData>? {
    override fun invoke(viewDataList: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? =
        fragment.viewModel.bindTopNavigation(viewDataList)
}
