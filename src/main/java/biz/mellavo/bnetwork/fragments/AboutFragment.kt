/*
 * Shows the about text fetched through HomeViewModel and lets the user reload it by swiping. A
 * load sets the view model's state to a request, then waits for the observed state to report
 * success or failure. Showing the progress overlay also blocks screen touches, and hiding it
 * restores them, so the two always change together. onViewCreated wires the swipe listener and
 * observer before starting the first load.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentAboutBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class AboutFragment : Hilt_AboutFragment(R.layout.fragment_about) {
    /**
     * Assigned in onCreateView; every helper reads it, so none may run before the view exists.
     */
    private lateinit var binding: FragmentAboutBinding
    private lateinit var swipeRefreshLayout : SwipeRefreshLayout

    private val viewModel by viewModels<HomeViewModel>()

    private fun getAboutusData() {
        // The overlay stays up and touches stay blocked until a success or failure state hides it.
        showProgressBar()
        viewModel.changeScreenState(HomeScreenState.GetAboutusInRequestSend)
    }


    /**
     * Only success and failure end the overlay; idle, in-progress and any other state leave the
     * screen as it is.
     */
    private fun handleState(state: HomeScreenState) {
        when(state) {
            is HomeScreenState.Idle -> { /* do nothing here */ }

            is HomeScreenState.GetAboutusInProgress -> { /* do nothing here */ }

            is HomeScreenState.GetAboutusInSuccessful -> {
                hideProgressBar()
                val  about = state.about
                // The about field holds HTML, rendered in legacy mode into the detail view.
                binding.tvAboutDetail.text = Html.fromHtml(about!!.about, Html.FROM_HTML_MODE_LEGACY)
            }
            is HomeScreenState.GetAboutusInFailed -> {
                hideProgressBar()
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
            }
            else -> {
                /* do nothing */
            }
        }
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener { // This method performs the actual data-refresh operation. The method calls setRefreshing(false) when it's finished.
            makeAPICall()
        }
    }

    private fun makeAPICall() {
        getAboutusData()
        // The swipe spinner is cleared as soon as the request is sent, not when the result
        // arrives; the overlay tracks the request instead.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = binding.swipeLayout
        iniRefreshListener()
        (viewModel.dashboardScreenListState.observe(viewLifecycleOwner) { handleState(it) })
        makeAPICall()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
