/*
 * Loads and shows a list of FAQ entries, with pull-to-refresh. Each request shows an overlay
 * progress bar, blocks screen touch and sets the shared HomeViewModel's screen state to a request
 * command. The fragment observes that state: success fills a RecyclerView with the returned list,
 * and failure shows a toast. Both of these outcomes hide the overlay and allow touch again.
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
import biz.mellavo.bnetwork.adapters.FaqListAdapter
import biz.mellavo.bnetwork.backend.beans.response.FaqResponseModel
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentFaqBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class FaqFragment : Hilt_FaqFragment(R.layout.fragment_faq) {

    private lateinit var binding: FragmentFaqBinding
    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation while the
     * fragment instance lives.
     */
    private val viewModel: HomeViewModel by viewModels()

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var faqListAdapter: FaqListAdapter

    /**
     * Assigned only on a successful state, just before setListAdapter reads it.
     */
    private lateinit var faqList: List<FaqResponseModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout = binding.swipeLayout

        iniRefreshListener()

        // Registered before the first request so no state change is missed; LiveData also delivers
        // its latest value on registration.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) { currentState ->
            handleState(currentState)
        }

        makeAPICall()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getFaqData() {

        showProgressBar()

        // command :- get Faq data
        viewModel.changeScreenState(HomeScreenState.GetFaqInRequestSend)
    }

    private fun handleState(state: HomeScreenState) {

        // Non-terminal states are skipped so the progress overlay and touch block stay in place
        // until success or failure arrives.
        if (state == HomeScreenState.Idle || state == HomeScreenState.GetFaqInProgress)
            return

        if (state is HomeScreenState.GetFaqInSuccessful) {
            hideProgressBar()

            // received -:- parsed response data class
            faqList = state.faqData!!
            setListAdapter()

        } else if (state is HomeScreenState.GetFaqInFailed) {
            hideProgressBar()
            Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
        }
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
    }

    private fun makeAPICall() {

        getFaqData()

        // The swipe spinner is cleared at once because the overlay progress bar shows the loading
        // instead.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setListAdapter() {
        val faqRecyclerView = binding.faqRV
        faqRecyclerView.setHasFixedSize(false)
        // A new adapter is built for each successful response, replacing the previous list as a
        // whole.
        faqListAdapter = FaqListAdapter(faqList)
        val linearLayoutManager = LinearLayoutManager(activity)
        faqRecyclerView.layoutManager = linearLayoutManager
        faqRecyclerView.adapter = faqListAdapter
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        // Touch stays blocked until hideProgressBar runs from a success or failure state.
        disableScreenTouch(requireActivity())
    }
}
