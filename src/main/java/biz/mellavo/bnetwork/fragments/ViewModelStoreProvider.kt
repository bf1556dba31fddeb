/*
 * Returns the lazily resolved owner's ViewModelStore, resolving the owner on first invocation.
 */
package biz.mellavo.bnetwork.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

 private class ViewModelStoreProvider(
        private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
     override operator fun invoke() = owner.value.viewModelStore
}
