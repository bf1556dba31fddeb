/*
 * Shows three statement pages in a ViewPager2 with a matching tab strip. The binding is inflated
 * in onCreateView and setupViewPager runs from onViewCreated, so the pager exists before the
 * adapter is set. Tab titles are looked up in tabsArray by pager position.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.ViewPageAdapter
import biz.mellavo.bnetwork.databinding.FragmentStatementTabsBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * The statements screen: rewards, stakes and withdrawals as three tabs.
 */
@AndroidEntryPoint
class StatementTabsFragment : Hilt_StatementTabsFragment(R.layout.fragment_statement_tabs) {

    private lateinit var binding: FragmentStatementTabsBinding

    /**
     * The order must follow the addFragment calls in setupViewPager, with one title per page.
     */
    val tabsArray = arrayOf("Rewards", "Stakes", "Withdrawals")

    private fun setupViewPager() {
        // A new adapter and new page instances are made each time the view is created.
        val adapter = ViewPageAdapter(childFragmentManager, lifecycle)
        adapter.addFragment(StatementDetails())
        adapter.addFragment(StatementDepositFragment())
        adapter.addFragment(StatementWithdrawalFragment())
        binding.viewPager2.adapter = adapter
        // attach() builds one tab per page; position 1, the second page added
        // (StatementDepositFragment), gets "Stakes".
        TabLayoutMediator(binding.tabTablayout, binding.viewPager2) { tab, position ->
            tab.text = tabsArray[position]
        }.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStatementTabsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }
}
