/*
 * Loads and lists the rewards for one date passed in the fragment's "date" argument. A request is
 * made by moving the shared view model into a request-sent state that carries the date. The result
 * comes back through the observed state and is handled in handleState. While loading, a progress
 * bar and shimmer are shown and touch on the whole activity is blocked; a failed or successful
 * state undoes this. On success a new list adapter is built for the rows.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.RewardByDateListAdapter
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.databinding.FragmentRewardByDateBinding
import biz.mellavo.bnetwork.models.RewardsByDateModel
import biz.mellavo.bnetwork.viewmodels.StatementDetailsScreenState
import biz.mellavo.bnetwork.viewmodels.StatementDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class RewardsByDateFragment : Hilt_RewardsByDateFragment() {

    /**
     * Set in onCreateView and read by every view helper here, so those helpers may only run after
     * inflation.
     */
    private lateinit var binding: FragmentRewardByDateBinding

    private val viewModel: StatementDetailsViewModel by viewModels()

    /**
     * Read once from the arguments and sent again with every request, including pull-to-refresh.
     */
    private lateinit var date: String

    lateinit var rewardByDateListAdapter: RewardByDateListAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private fun attachViewModelObserver() {
        viewModel.statementDetailsListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    /**
     * Shows the loading UI before the state change, so a fast result still finds it there to hide.
     */
    private fun getDashboardData() {
        showProgressBar()
        viewModel.changeScreenState(
            StatementDetailsScreenState.GetSortedRewardsListInRequestSend(
                date
            )
        )
    }

    /**
     * A request is made only when "date" exists and is non-empty; for a value X the header reads
     * "Rewards for date: X". Otherwise nothing loads and no progress bar appears.
     */
    private fun getExtraData() {
        if (arguments != null) {
            if (arguments?.getString("date") != null) {
                date = arguments?.getString("date").toString()
                if(date.isNotEmpty()){
                    binding.dateTxt.text = "Rewards for date: " + date
                    makeAPICall()
                }
            }
        }
    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    /**
     * Only the failed and successful states hide the loading UI; in-progress and idle leave it as
     * it is.
     */
    private fun handleState(state: StatementDetailsScreenState) {
        when (state) {
            StatementDetailsScreenState.GetSortedRewardsLisInProgress -> {
            }
            StatementDetailsScreenState.Idle -> {
            }
            is StatementDetailsScreenState.GetSortedRewardsLisInFailed -> {
                hideProgressBar()
                Toast.makeText(requireContext(),"Error ${state.instruction}",Toast.LENGTH_LONG).show()
            }
            is StatementDetailsScreenState.GetSortedRewardsInSuccessful ->{
                hideProgressBar()
                // Each success replaces the adapter and layout manager outright rather than
                // updating the existing adapter.
                setAdapter(state.sortedRewardsList!!)
            }
            // other states need no handling here
            else -> {
            }
        }
    }

    /**
     * Reverses showProgressBar: hides the spinner, stops and hides the shimmer, and gives touch
     * back to the activity.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        stopShimmer()
        enableScreenTouch(requireActivity())
    }

    /**
     * A swipe re-requests the same date; any leftover refreshing flag is cleared when the listener
     * is attached.
     */
    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Clears the swipe indicator as soon as the request is sent, so the progress bar and shimmer
     * stand in for it until the result arrives.
     */
    private fun makeAPICall() {
        getDashboardData()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setAdapter(rewardsByDateModel: List<RewardsByDateModel>) {
        val statementListRV = binding.statementListRV

        statementListRV.setHasFixedSize(false)

        rewardByDateListAdapter = RewardByDateListAdapter(rewardsByDateModel)
        statementListRV.layoutManager = LinearLayoutManager(activity)
        statementListRV.adapter = rewardByDateListAdapter
        rewardByDateListAdapter.notifyDataSetChanged()

        // Links the new adapter to the list and the empty_data_parent view, so later data changes
        // on this adapter reach the observer.
        val observer = EmptyDataObserver(statementListRV, requireView().findViewById(R.id.empty_data_parent))
        rewardByDateListAdapter.registerAdapterDataObserver(observer)
    }

    /**
     * Touch stays blocked until a failed or successful state calls hideProgressBar.
     */
    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }

    private fun startShimmer() {
        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmer() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRewardByDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * getViews must run before getExtraData, because makeAPICall reads swipeRefreshLayout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViews()
        getExtraData()
        iniRefreshListener()
        attachViewModelObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
