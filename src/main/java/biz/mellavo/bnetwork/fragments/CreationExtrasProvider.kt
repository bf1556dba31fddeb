package biz.mellavo.bnetwork.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
        private val producer:  (() -> CreationExtras?)?,
        private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
     override operator fun invoke(): CreationExtras {
        // Falls back to the owner's default extras when there is no producer or it yields null
        return producer?.invoke() ?: run {
            // Resolving the owner here triggers the lazy lookup only when no producer extras
            // exist.
            val owner = owner.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
