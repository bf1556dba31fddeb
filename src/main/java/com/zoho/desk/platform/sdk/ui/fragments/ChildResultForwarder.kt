/*
 * Forwards results from the child fragment to the fragment's dispatchResult, filtering by request
 * key.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class ChildResultForwarder(
    private val childFragmentRequestKey: String,
    private val fragment: ZPlatformBaseFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // Bundles arriving under any other request key are silently dropped.
        if (requestKey == childFragmentRequestKey) fragment.dispatchResult(childFragmentRequestKey, bundle)
    }
}
