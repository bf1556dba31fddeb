/*
 * Wraps a fragment as a function that returns it on every call.
 */
package biz.mellavo.bnetwork.fragments

import androidx.fragment.app.Fragment

private class FragmentProvider(
        private val fragment: Fragment
) : () -> Fragment {
     override fun invoke() = fragment
}
