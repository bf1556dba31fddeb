/*
 * Shows the top stakers list in a swipe-to-refresh screen backed by StatsViewModel. onViewCreated
 * wires the filter popup, the state observer and the refresh listener, then starts the first load.
 * makeAPICall blocks touch behind a progress overlay and posts a request state to the ViewModel.
 * handleState reacts to the success or failure state that follows: it restores touch and, on
 * success, builds a fresh adapter from the returned list.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.StakerListAdapter
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentTopStakerBinding
import biz.mellavo.bnetwork.models.TopStakersListModel
import biz.mellavo.bnetwork.viewmodels.StatsScreenState
import biz.mellavo.bnetwork.viewmodels.StatsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class TopStakerFragment : Hilt_TopStakerFragment(R.layout.fragment_top_staker) {
    private lateinit var binding: FragmentTopStakerBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var stakerListAdapter: StakerListAdapter
    /**
     * Created once with the fragment, so every filter tap shows the same sheet instance.
     */
    var popupFragment: TopStakerFilterPopup = TopStakerFilterPopup()
    /**
     * Scoped to this fragment, so the screen state outlives view re-creation.
     */
    private val viewModel: StatsViewModel by viewModels()


    // Attach the ViewModel observer
    private fun attachViewModelObserver() {
        // Tied to the view lifecycle, so the observer is dropped with the view; a re-created view
        // re-attaches and receives the latest state again.
        viewModel.statsScreenListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    // Get references to the views
    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    // Handle the state of the fragment
    private fun handleState(it: StatsScreenState) {
        // Idle and in-progress states change nothing, so the overlay and touch block stay until a
        // success or failure state arrives; other states, including the request-send state posted
        // by makeAPICall, are ignored here.
        when (it) {
            is StatsScreenState.Idle -> {
                Unit
            }
            is StatsScreenState.GetTopStakersListInProgress ->{
                Unit
            }
            is StatsScreenState.GetTopStakersListInSuccessful -> {
                hideProgressBar()
                // The success state must carry a non-null list, because the non-null assertion
                // throws otherwise.
                setAdapter(it.topStakersList!!)
            }
            is StatsScreenState.GetTopStakersListInFailed -> {
                hideProgressBar()

            }
            else -> {}
        }
    }

    // Hide the progress bar
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        // Pairs with the touch block in showProgressBar; without it the screen stays unresponsive
        // after a load.
        enableScreenTouch(requireActivity())
    }

    // Initialize the refresh listener for the swipe refresh layout
    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
    }

    // Make the API call to get the top stakers list
    private fun makeAPICall() {
        showProgressBar()
        viewModel.changeScreenState(StatsScreenState.GetTopStakersInRequestSend)
        // The swipe spinner is cleared at once because the circular overlay now shows progress.
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = false
    }

    // Set the adapter for the RecyclerView
    private fun setAdapter(data: List<TopStakersListModel>) {
        val stakerListRV = binding.stakerListRV

        stakerListRV.setHasFixedSize(false)

        // Each successful load replaces the adapter, and each call registers a new
        // EmptyDataObserver on that new adapter.
        stakerListAdapter = StakerListAdapter(data)
        stakerListRV.layoutManager = LinearLayoutManager(activity)
        stakerListRV.adapter = stakerListAdapter
        stakerListAdapter.notifyDataSetChanged()
        val emptyDataParent: View = binding.emptyDataParent.root
        val adapterDataObserver: AdapterDataObserver =
            EmptyDataObserver(stakerListRV, emptyDataParent)
        // Registered after notifyDataSetChanged, so that first notification does not reach this
        // observer.
        stakerListAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    // Show the progress bar
    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    // Create the view for the fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopStakerBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Set up the view after it is created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivFilter.setOnClickListener {
            activity?.let { it1 ->
                popupFragment.show(
                    it1.supportFragmentManager,
                    "ModalBottomSheet"
                )
            }
        }
        // Must run before iniRefreshListener and makeAPICall, which both use the lateinit
        // swipeRefreshLayout.
        getViews()

        // Attached before makeAPICall so the state changes caused by the first request are
        // observed.
        attachViewModelObserver()
        iniRefreshListener()
        makeAPICall()
    }



    private fun setClickListeners() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
