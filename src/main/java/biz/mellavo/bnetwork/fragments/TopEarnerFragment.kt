/*
 * Shows the top-earners list from StatsViewModel and refreshes it on demand. onViewCreated sets up
 * the filter button to open a bottom-sheet popup, stores the swipe layout, observes the view
 * model's screen state, installs the pull-to-refresh listener and starts the first request.
 * makeAPICall shows a progress overlay that blocks touch and moves the view model to a
 * request-sent state. When the observed state turns to success or failure, the overlay is hidden
 * and touch is restored; on success the list is bound to a new adapter. getViews must run before
 * iniRefreshListener and makeAPICall, because both read swipeRefreshLayout.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.EarnerListAdapter
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentTopEarnerBinding
import biz.mellavo.bnetwork.models.TopEarnersListModel
import biz.mellavo.bnetwork.viewmodels.StatsScreenState
import biz.mellavo.bnetwork.viewmodels.StatsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class TopEarnerFragment : Hilt_TopEarnerFragment(R.layout.fragment_top_earner) {
    private lateinit var binding: FragmentTopEarnerBinding
    lateinit var earnerListAdapter: EarnerListAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * One popup instance is created with the fragment and shown again on every filter tap.
     */
    var popupFragment = TopEarnerFilterPopup()
    private val viewModel: StatsViewModel by viewModels()


    private fun attachViewModelObserver() {


        // Tied to viewLifecycleOwner, so the observer goes away when the view is destroyed and a
        // new one is added each time onViewCreated runs.
        viewModel.statsScreenListState.observe(viewLifecycleOwner) {

            handleState(it)

        }

    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout

    }

    private fun handleState(state: StatsScreenState) {

        when (state) {
            // These states leave the overlay visible; only the success and failure branches hide
            // it.
            StatsScreenState.Idle, StatsScreenState.GetTopEarnerLisTInProgress -> {
                // nothing to do while idle or loading
            }

            is StatsScreenState.GetTopEarnerLisInSuccessful -> {
                hideProgressBar()
                // A success state with a null list throws at this point.
                setAdapter(state.topEarnersList!!)

            }
            is StatsScreenState.GetTopEarnerLisInFailed -> {
                hideProgressBar()

            }


            else -> {}
        }

    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        // Undoes disableScreenTouch from showProgressBar, so touch stays blocked from the request
        // until a success or failure state arrives.
        enableScreenTouch(requireActivity())


    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh goes through the same path as the first load.
            makeAPICall()
        }

    }

    private fun makeAPICall() {
        showProgressBar()
        viewModel.changeScreenState(
            newState = StatsScreenState.GetTopEarnerInRequestSend

        )
        // The swipe spinner stops at once, because the progress overlay now shows loading.
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = false


    }

    private fun setAdapter(data: List<TopEarnersListModel>) {

        binding.earnerListRV.apply {
            setHasFixedSize(false)
            // Each successful result builds a new adapter and replaces the old one, so the list
            // always shows only the latest data.
            earnerListAdapter = EarnerListAdapter(data)
            layoutManager = LinearLayoutManager(activity)
            adapter = earnerListAdapter
            earnerListAdapter.notifyDataSetChanged()
            val emptyView: View = requireView().findViewById(R.id.emptyDataParent)!!
            val emptyObserver = EmptyDataObserver(this, emptyView)
            // The observer is registered after notifyDataSetChanged, so it is attached to the new
            // adapter for later data changes.
            earnerListAdapter.registerAdapterDataObserver(emptyObserver)
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTopEarnerBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivFilter.setOnClickListener {
            activity?.apply {
                popupFragment.show(
                    supportFragmentManager,
                    "ModalBottomSheet"
                )
            }

        }
        getViews()
        attachViewModelObserver()
        iniRefreshListener()
        // Starts the first load as soon as the view and observer are ready.
        makeAPICall()
    }

    private fun setClickListeners() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
