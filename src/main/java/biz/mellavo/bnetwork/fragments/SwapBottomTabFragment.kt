/*
 * Shows a swap tab that loads a token list through SwapsViewModel and displays it in a
 * RecyclerView. onViewCreated wires the views, click listeners, pull-to-refresh and the state
 * observer, then starts a load. A load shows a spinner and shimmer and calls disableScreenTouch;
 * the observed screen state then undoes that and, on success, fills the list. Deposit and withdraw
 * buttons only proceed once a list has loaded, handing it on through the shared depositTokenList
 * and withdrawTokenList properties before navigating.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.SwapTokensListAdapter
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.depositTokenList
import biz.mellavo.bnetwork.common.withdrawTokenList
import biz.mellavo.bnetwork.databinding.FragmentSwapBottomTabBinding
import biz.mellavo.bnetwork.models.TokenResponse
import biz.mellavo.bnetwork.viewmodels.SwapScreenState
import biz.mellavo.bnetwork.viewmodels.SwapsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class SwapBottomTabFragment : Hilt_SwapBottomTabFragment(R.layout.fragment_swap_bottom_tab) {

    private lateinit var binding: FragmentSwapBottomTabBinding
    private lateinit var navController: NavController
    private val viewModel: SwapsViewModel by viewModels()
    lateinit var walletListAdapter: SwapTokensListAdapter
    private var mview: View? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Stays uninitialized until the first successful load, so the deposit and withdraw handlers
     * check isInitialized before reading it.
     */
    private lateinit var tokenList: ArrayList<TokenResponse>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSwapBottomTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mview = view
        navController = view.findNavController()
        // getViews must run before iniRefreshListener and makeAPICall, because both read the
        // lateinit swipeRefreshLayout and would throw if it were unset.
        getViews()
        setOnclickListeners()
        iniRefreshListener()
        attachViewModelObserver()
        // The load starts last, once the views, listeners and observer are all in place.
        makeAPICall()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    private fun attachViewModelObserver() {
        // Observing with viewLifecycleOwner ties updates to the fragment's view, so no state
        // reaches the binding after the view is destroyed.
        viewModel.swapScreenListState.observe(viewLifecycleOwner, {
            handleState(it)
        })
    }

    /**
     * Idle, in-progress and any other state change nothing here. Failure only removes the loading
     * UI and leaves any earlier list on screen.
     */
    private fun handleState(state: SwapScreenState) {
        when (state) {
            SwapScreenState.Idle -> {

            }
            SwapScreenState.GetAllSwapTokensInProgress -> {

            }
            is SwapScreenState.GetAllSwapTokensInFailed -> {
                hideProgressBar()
            }
            is SwapScreenState.GetAllSwapTokensInSuccessful -> {
                binding.rvWallet.visibility = View.VISIBLE
                hideProgressBar()
                // Storing the list is what unlocks the deposit and withdraw buttons.
                tokenList = state.allSwapTokens as ArrayList<TokenResponse>
                setListAdapter(tokenList)
            }
            else -> {

            }
        }
    }

    /**
     * Reverses showProgressBar by hiding the spinner, stopping the shimmer and calling
     * enableScreenTouch.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        stopShimmer()
        enableScreenTouch(requireActivity())
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
    }

    /**
     * Shows the loading UI, then asks the view model to move to the request-sent state. If a
     * pull-to-refresh started this, its indicator is cleared at once, because the spinner and
     * shimmer take over.
     */
    private fun makeAPICall() {
        showProgressBar()
        viewModel.changeScreenState(SwapScreenState.GetAllSwapTokensInRequestSend)
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * A new adapter is built on each call, so a refresh replaces the whole list rather than
     * updating it.
     */
    private fun setListAdapter(tokensChainListData: List<TokenResponse>) {
        binding.rvWallet.visibility = View.VISIBLE
        binding.rvWallet.apply {
            setHasFixedSize(false)
            walletListAdapter = SwapTokensListAdapter(requireContext(), tokensChainListData)
            // set a LinearLayoutManager to handle Android
            // RecyclerView behavior
            layoutManager = LinearLayoutManager(activity)
            // set the custom adapter to the RecyclerView
            adapter = walletListAdapter
        }
    }


    private fun setOnclickListeners() {
        binding.makeofferBtn.setOnClickListener {
            showMakeSwapOfferFragment()
        }
        binding.myoffersBtn.setOnClickListener {
            showMySwapOffersFragment()
        }
        binding.ivDeposit.setOnClickListener {
            // Before any successful load, the tap shows an error dialog instead of navigating.
            if (this::tokenList.isInitialized) {
                showSwapDepositFragment()
            } else {
                AppAlertDialog.displayLoadingWithText(
                    getString(R.string.something_went_wrong),
                    requireContext(),
                    true,
                    false
                )
            }
        }
        binding.ivWithdraw.setOnClickListener {
            if (this::tokenList.isInitialized) {
                showSwapWithdrawFragment()
            } else {
                AppAlertDialog.displayLoadingWithText(
                    getString(R.string.something_went_wrong),
                    requireContext(),
                    true,
                    false
                )
            }
        }
    }

    private fun showMakeSwapOfferFragment() {
        // The destination check drops taps, such as a quick double tap, made after navigation has
        // already left this screen. From another destination the action would not resolve and
        // navigate would throw.
        if (navController.currentDestination?.id == R.id.swapBottomTabFragment) {
            navController.navigate(R.id.action_swapBottomTabFragment_to_swapFragment)

        }
    }

    private fun showMySwapOffersFragment() {
        if (navController.currentDestination?.id == R.id.swapBottomTabFragment) {
            navController.navigate(R.id.action_swapBottomTabFragment_to_swapRequestFragment)
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }

    private fun showSwapDepositFragment() {
        if (navController.currentDestination?.id == R.id.swapBottomTabFragment) {
            // The list is written to the shared property before navigating, so the deposit screen
            // can read it.
            depositTokenList = tokenList
            navController.navigate(R.id.action_swapBottomTabFragment_to_swapDepositFragment)
        }
    }

    private fun showSwapWithdrawFragment() {
        if (navController.currentDestination?.id == R.id.swapBottomTabFragment) {
            // The list is handed to the withdraw screen through the shared property, the same way
            // as for deposit.
            withdrawTokenList = tokenList
            navController.navigate(R.id.action_swapBottomTabFragment_to_swapWithdrawFragment)
        }
    }

    private fun startShimmer() {
        binding.flShimmerBtns.startShimmer()
        binding.flShimmer5.startShimmer()
        binding.shimmerLayout.startShimmer()
    }

    /**
     * Only shimmerLayout is set to GONE. The two button shimmers stop animating but stay visible.
     */
    private fun stopShimmer() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.flShimmerBtns.stopShimmer()
        binding.flShimmer5.stopShimmer()
        binding.flShimmerBtns.hideShimmer()
        binding.flShimmer5.hideShimmer()
    }
}
