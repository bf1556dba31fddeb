package com.zoho.desk.platform.sdk.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel factory for the platform. It keeps two instances:
 * 1. **Base ViewModel** (e.g., ZPlatformListViewModel, DetailViewModel), created on first request.
 * 2. **Bridge ViewModel** ([DataBridgeViewModel]), created on first request.
 */
class ZPlatformViewModelFactory() : ViewModelProvider.Factory {

    var viewModel: DataBridgeViewModel? = null
    var baseViewModel: ZPlatformViewModel? = null

    /**
     * Returns the view model for the given `Class`. Only one base ViewModel and one data bridge
     * ViewModel are created per factory instance; later requests reuse them.
     *
     * @param modelClass The class of the ViewModel to be returned.
     * @return The ViewModel instance.
     * @throws IllegalArgumentException if the ViewModel class is unknown.
     * @throws NullPointerException if the instance is null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This branch is tested first, so a request for DataBridgeViewModel or one of its
        // supertypes always gets the bridge instance.
        return if (modelClass.isAssignableFrom(DataBridgeViewModel::class.java)) {
            // Lazily create and provide the DataBridgeViewModel instance
            @Suppress("UNCHECKED_CAST")
            (viewModel ?: DataBridgeViewModel().also { viewModel = it }) as? T
                ?: throw NullPointerException("null cannot be cast to non-null type T of com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory.create")
        } else {
            // Lazily create and provide the base ZPlatformViewModel instance
            @Suppress("UNCHECKED_CAST")
            (baseViewModel ?: when {
                // Whichever base view model is created first is cached for all later requests. A
                // later request for a different class gets the cached instance, and the safe cast
                // then yields null and the NullPointerException below.
                modelClass.isAssignableFrom(DetailViewModel::class.java) -> DetailViewModel()
                modelClass.isAssignableFrom(ZPlatformListViewModel::class.java) -> ZPlatformListViewModel()
                modelClass.isAssignableFrom(EditListViewModel::class.java) -> EditListViewModel()
                modelClass.isAssignableFrom(BottomSheetViewModel::class.java) -> BottomSheetViewModel()
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }.also { baseViewModel = it }) as? T
                ?: throw NullPointerException("null cannot be cast to non-null type T of com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory.create")
        }
    }
}
