/*
 * Hosts a two-tab pager: top stakers on the first tab and top earners on the second. Once the
 * binding has been inflated, onViewCreated calls setupViewPager. That method builds a
 * ViewPageAdapter, adds both fragments in order, attaches it to the ViewPager2 and links the
 * TabLayout through TabLayoutMediator, which labels each tab from tabsArray by position.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.ViewPageAdapter
import biz.mellavo.bnetwork.databinding.FragmentTopStakerEarnerBinding
import com.google.android.material.tabs.TabLayoutMediator

class TopStakerEarnerFragment : Fragment(R.layout.fragment_top_staker_earner) {

    private lateinit var binding: FragmentTopStakerEarnerBinding
    private var navController: NavController? = null
    /**
     * The order must match the addFragment calls: index 0 labels TopStakerFragment and index 1
     * labels TopEarnerFragment.
     */
    val tabsArray = arrayOf(
        "Top Stakers",
        "Top Earners"
    )
    private fun setupViewPager() {
        val viewPager2 = binding.viewPager2
        val tabLayout = binding.tabTablayout
        // Passing childFragmentManager and this fragment's lifecycle ties the pages to this
        // fragment, not to the activity.
        val adapter = ViewPageAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(TopStakerFragment())
        adapter.addFragment(TopEarnerFragment())

        viewPager2.adapter = adapter
        TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
            tab.text = tabsArray[position]
        }.attach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTopStakerEarnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

}
