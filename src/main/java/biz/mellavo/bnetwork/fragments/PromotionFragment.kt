/*
 * onViewCreated observes this fragment's HomeViewModel and requests promotions at once, and a pull
 * to refresh repeats the request. handleState turns a success into a fresh list adapter whose
 * click callback opens a link, and turns a failure into a toast; both hide the progress bar and
 * let touches through again.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.PromotionListAdapter
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentPromotionBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The drawer's promotions: the list from GET api/promotions; a promotion with a link opens it in
 * the browser.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class PromotionFragment : Hilt_PromotionFragment(R.layout.fragment_promotion) {

    private lateinit var binding: FragmentPromotionBinding
    /**
     * viewModels() scopes this instance to the fragment, so it is separate from the HomeViewModel
     * of HomeFragment.
     */
    private val viewModel: HomeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPromotionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates stop when the view goes.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) { handleState(it) }
        binding.swipeLayout.setOnRefreshListener {
            // The swipe spinner stops at once; the progress bar covers the request.
            binding.swipeLayout.isRefreshing = false
            getPromotions()
        }
        getPromotions()
    }

    private fun getPromotions() {
        showProgressBar()
        viewModel.changeScreenState(HomeScreenState.GetPromotionInRequestSend)
    }

    private fun handleState(state: HomeScreenState) {
        // All other home states are ignored here.
        if (state is HomeScreenState.GetPromotionInSuccessful) {
            hideProgressBar()
            binding.promoListRV.layoutManager = LinearLayoutManager(activity)
            // A new adapter is set on every success, replacing the old list.
            binding.promoListRV.adapter =
                PromotionListAdapter(state.promotionData!!, requireContext()) { openLink(it) }
        } else if (state is HomeScreenState.GetPromotionInFailed) {
            hideProgressBar()
            Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
        }
    }

    private fun openLink(link: String) {
        try {
            // When no app can view the link, the error toast shows the link itself instead of
            // crashing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), "Error " + link, Toast.LENGTH_LONG).show()
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    override fun onDestroyView() {
        // Touches are enabled again when the view goes, so leaving mid-request does not keep the
        // activity blocked.
        enableScreenTouch(requireActivity())
        super.onDestroyView()
    }
}
