/*
 * Shows the user's statistics and the network's as two ViewPager2 pages with tabs. onViewCreated
 * builds the adapter after onCreateView has inflated the binding, and chooses the page classes by
 * requireContext().loadAppMode(). The mode is read only there, so a change shows once the view is
 * created again.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.ViewPageAdapter
import biz.mellavo.bnetwork.common.loadAppMode
import biz.mellavo.bnetwork.databinding.FramentStatisticsBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The statistics tab: the user's own stats and the network's, as two pages; in pro mode the pages
 * are the chart versions.
 */
@AndroidEntryPoint
class StatisticsFragment : Hilt_StatisticsFragment(R.layout.frament_statistics) {

    private lateinit var binding: FramentStatisticsBinding

    /**
     * Both page sets share these titles by pager position: position 0 is "Your Stats" whether
     * YourStatsFragment or YourStatsProFragment fills it.
     */
    val tabsArray = arrayOf("Your Stats", "Network Stats")

    private fun setupViewPager() {
        val adapter = ViewPageAdapter(childFragmentManager, lifecycle)
        // Both branches add the user's page first and the network's page second, which keeps them
        // in line with tabsArray.
        if (requireContext().loadAppMode()) {
            adapter.addFragment(YourStatsProFragment())
            adapter.addFragment(NetworkStatsProFragment())
        } else {
            adapter.addFragment(YourStatsFragment())
            adapter.addFragment(NetworkStatsFragment())
        }
        binding.viewPager2.adapter = adapter
        TabLayoutMediator(binding.tabTablayout, binding.viewPager2) { tab, position ->
            tab.text = tabsArray[position]
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FramentStatisticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }
}
