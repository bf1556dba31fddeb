/*
 * Exposes one Fragment as a no-argument function returning that same instance each call.
 */
package com.zoho.desk.platform.sdk.util

import androidx.fragment.app.Fragment

internal class FragmentStoreOwner(fragmentState: Fragment) :
    () -> Fragment {

    private val fragment: Fragment = fragmentState

    override fun invoke(): Fragment {
        return fragment
    }

}
