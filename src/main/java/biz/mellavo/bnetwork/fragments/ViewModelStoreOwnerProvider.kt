/*
 * Adapts a nullable owner producer to a non-null one; a null result fails the cast.
 */
package biz.mellavo.bnetwork.fragments

import androidx.lifecycle.ViewModelStoreOwner

  private class ViewModelStoreOwnerProvider(
        private val producer:  () -> ViewModelStoreOwner?
) : () -> ViewModelStoreOwner {
     override operator fun invoke() = producer() as ViewModelStoreOwner
}
