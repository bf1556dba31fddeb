/*
 * Shows a list of network statistics that a view model supplies, with swipe-to-refresh and a
 * button that opens the top stakers screen. When the view is created, it sets up the refresh
 * layout, the button and the state observer, then starts a request. It starts a request by pushing
 * a request state into the view model, not by calling the network itself. Each state the view
 * model reports goes through one handler, which only reacts to success or failure.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.StatsGridAdapter
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentNetworkStatsBinding
import biz.mellavo.bnetwork.models.Stats
import biz.mellavo.bnetwork.viewmodels.StatsScreenState
import biz.mellavo.bnetwork.viewmodels.StatsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class NetworkStatsFragment : Hilt_NetworkStatsFragment(R.layout.fragment_network_stats) {
    private lateinit var binding: FragmentNetworkStatsBinding
    private val viewModel:StatsViewModel by viewModels()
    lateinit var gridAdapter: StatsGridAdapter
    private lateinit var navController: NavController
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= FragmentNetworkStatsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller comes from the parent fragment's view, so this fragment must sit inside a
        // parent whose view belongs to a navigation host; a null parent view throws here.
        navController = requireParentFragment().view!!.findNavController()
        // This has to run before the refresh listener and the first request, because both read the
        // lateinit swipeRefreshLayout and would throw if it were unset.
        getViews()
        setClickListeners()
        iniRefreshListener()
        attachViewModelObserver()
        makeAPICall()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    private fun getViews(){
       swipeRefreshLayout =binding.swipeLayout
    }
    private fun iniRefreshListener(){
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
    }
    private fun attachViewModelObserver(){
        viewModel.statsScreenListState.observe(viewLifecycleOwner) {state ->
            handleState(state)
        }
    }
    /**
     * It shows the overlay and blocks touch, then asks the view model for stats. The
     * pull-to-refresh spinner is stopped at once, so only the overlay shows the wait.
     */
    private fun makeAPICall(){
        showProgressBar()
        viewModel.changeScreenState(StatsScreenState.GetNetworkStatsInRequestSend)
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
    /**
     * Only the successful and failed states hide the overlay, so any other state leaves the screen
     * blocked. A success whose list is null throws.
     */
    private fun handleState(state: StatsScreenState){
        when(state){
            StatsScreenState.Idle -> {}
            StatsScreenState.GetNetworkStatsInRequestSend ->{}
            StatsScreenState.GetNetworkStatsInProgress ->{}
            is StatsScreenState.GetNetworkStatsInSuccessful ->{
                hideProgressBar()
                setAdapter(networkStatsList = state.networkStatsList!!)
            }
            is StatsScreenState.GetNetworkStatsInFailed ->{
                hideProgressBar()
            }
            else -> {}
        }
    }
    private fun hideProgressBar(){
        binding.circularProgressbar.root.visibility=View.GONE
        enableScreenTouch(requireActivity())
    }
    /**
     * Touch is disabled for the whole activity until hideProgressBar runs.
     */
    private fun showProgressBar(){
        binding.circularProgressbar.root.visibility=View.VISIBLE
        disableScreenTouch(requireActivity())
    }
    /**
     * Every success installs a new adapter and layout manager, so a refresh replaces the whole
     * list.
     */
    private fun setAdapter(networkStatsList: List<Stats>) {
        binding.networkStatsGridRV.setHasFixedSize(false)
        gridAdapter = StatsGridAdapter(context = requireContext(), networkStatsList)
        binding.networkStatsGridRV.layoutManager = LinearLayoutManager(this.activity)
        binding.networkStatsGridRV.adapter = gridAdapter
        gridAdapter.notifyDataSetChanged()
    }
    private fun setClickListeners(){
        binding.topStakeBtn.setOnClickListener{
            showTopStakersFragment()
        }
    }
    private fun showTopStakersFragment(){
        navController.navigate(R.id.action_statisticsFragment_to_topStakerEarnerFragment2)
    }
}
