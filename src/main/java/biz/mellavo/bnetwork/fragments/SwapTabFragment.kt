/*
 * Hosts two swap pages in a ViewPager2 under a tab bar, with SwapFragment first and
 * SwapRequestFragment second. Tab titles are taken by position from tabsArray. The pager is filled
 * once the view exists, and swiping is turned off so pages change only through the tabs.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.ViewPageAdapter
import biz.mellavo.bnetwork.databinding.FragmentSwapTabBinding
import com.google.android.material.tabs.TabLayoutMediator

class SwapTabFragment : Fragment(R.layout.fragment_swap_tab) {

    private lateinit var binding: FragmentSwapTabBinding

    private lateinit var navController: NavController
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSwapTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()
        setupViewPager()
    }

    /**
     * The order must match the order in which fragments are added in setupViewPager, since the
     * mediator labels tab n with tabsArray[n].
     */
    val tabsArray = arrayOf("Make Swap Offer", "My Swap Offers")
    private fun setupViewPager() {
        val viewpager2 = binding.viewPager2
        val viewPagerTab = binding.tabTablayout
        viewpager2.isUserInputEnabled = false
        // Built on childFragmentManager and this fragment's lifecycle, so the page fragments are
        // children of this fragment.
        val adapter = ViewPageAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(SwapFragment())
        adapter.addFragment(SwapRequestFragment())
        viewpager2.adapter = adapter
        // attach runs after the adapter is set and creates one tab per page.
        TabLayoutMediator(viewPagerTab, viewpager2) { tab, position -> tab.text = tabsArray[position] }.attach()
    }


}
