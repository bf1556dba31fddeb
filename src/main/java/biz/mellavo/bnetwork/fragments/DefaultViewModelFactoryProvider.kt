/*
 * Supplies a ViewModelProvider.Factory on demand for a fragment-scoped ViewModel.
 */
package biz.mellavo.bnetwork.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

 private class DefaultViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
     /**
      * Reading owner.value forces the lazy owner; if that owner has no default factory, the
      * fragment's own factory is used.
      */
     override operator fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
