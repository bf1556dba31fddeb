/*
 * Disables the parent's back callback, but only if the parent is a ZPlatformBaseFragment, then
 * runs this fragment's back handling.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class ParentDisableAction(private val fragment: ZPlatformBaseFragment) : () -> Unit {
    override fun invoke() {
        (fragment.parentFragment as? ZPlatformBaseFragment)?.backPressedCallback?.isEnabled = false
        // Called with its default argument.
        fragment.backClicked()
    }
}
