/*
 * Shows the user's own swap offers in a list and lets them open a confirmation screen for an offer
 * or ask for a refund. User actions push a request state into SwapsViewModel through
 * changeScreenState. The view model's swapScreenListState LiveData sends progress, success or
 * failure states back to handleState, which updates the list, the empty view and the progress
 * overlay. showProgressBar blocks touches on the whole activity, and only hideProgressBar, called
 * from the success and failure branches, lifts that block again.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.SwapRequestListAdapter
import biz.mellavo.bnetwork.backend.beans.request.WithdrawSwapRequestModel
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.databinding.FragmentSwapRequestBinding
import biz.mellavo.bnetwork.models.OfferResponse
import biz.mellavo.bnetwork.viewmodels.SwapScreenState
import biz.mellavo.bnetwork.viewmodels.SwapsViewModel
import biz.mellavo.bnetwork.wallet.getMyPrivateKeyFixedSize
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class SwapRequestFragment : Hilt_SwapRequestFragment(R.layout.fragment_swap_request) {

    private lateinit var binding: FragmentSwapRequestBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Scoped to this fragment by viewModels, so it lives through configuration changes and is
     * cleared when the fragment is finally destroyed.
     */
    private val viewModelSwap by viewModels<SwapsViewModel>()
    /**
     * Replaced on each successful fetch and handed to the adapter. It stays uninitialised until
     * the first GetMyOffersInSuccessful state arrives.
     */
    lateinit var swapRequestList: ArrayList<OfferResponse>
    private lateinit var swapAdapter: SwapRequestListAdapter
    private lateinit var mview: View
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSwapRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mview = view
        navController = findNavController()
        swipeRefreshLayout = binding.swipeLayout
        // swipeRefreshLayout must be assigned before these calls, because iniRefreshListener and
        // getMyOfferAPICall both read it.
        attachViewModelObserver()
        iniRefreshListener()
        getMyOfferAPICall()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    private fun attachViewModelObserver() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view, and a re-created
        // view registers a fresh one instead of stacking callbacks.
        viewModelSwap.swapScreenListState.observe(viewLifecycleOwner, {
            handleState(it)
        })
    }

    /**
     * Builds a withdraw request from the swap id and the current user's key. It loads the user,
     * looks up their stored private key, turns it into wallet credentials and then into the
     * fixed-size key form. The result comes back through handleState as RefundMyOffersInSuccessful
     * or RefundMyOffersInFailed.
     */
    private fun callRefundApi(swapId: String) {
        showProgressBar()
        val currentUser = context?.let { it.loadUser() }
        val privateKey = requireContext().getPrivateKey(currentUser?.userId!!)
        val credentials = privateKey.getMyWalletCredentials()
        val mPrivateKey = credentials!!.getMyPrivateKeyFixedSize()
        viewModelSwap.changeScreenState(
            SwapScreenState.RefundMyOffersInRequestSend(
                WithdrawSwapRequestModel(swapId, mPrivateKey)
            )
        )
    }

    private fun getMyOfferAPICall() {
        showProgressBar()
        viewModelSwap.changeScreenState(SwapScreenState.GetMyOffersInRequestSend)
        // The pull-to-refresh spinner is cleared as soon as the request is sent. From then on,
        // progress is shown only by the overlay and shimmer until a result state hides them.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }


    private fun handleState(state: SwapScreenState) {
        when (state) {
            SwapScreenState.Idle -> {}

            /************************* Get Swap Offers *************************/
            SwapScreenState.GetMyOffersInProgress -> {
            }
            is SwapScreenState.GetMyOffersInSuccessful -> {
                hideProgressBar()
                // The cast requires allOffers to be an ArrayList at runtime.
                swapRequestList = state.allOffers as ArrayList<OfferResponse>
                // A non-empty result builds a new adapter on every fetch. An empty one hides
                // rvSwaps and shows rlempty instead.
                if (swapRequestList.isNotEmpty()) {
                    binding.rvSwaps.visibility = View.VISIBLE
                    binding.rlempty.visibility = View.GONE
                    setOrderListAdapter()
                } else {
                    binding.rvSwaps.visibility = View.GONE
                    binding.rlempty.visibility = View.VISIBLE
                }
                // Stopped in both branches. showProgressBar starts it again on the next request.
                stopShimmer()
            }
            is SwapScreenState.GetMyOffersInFailed -> {
                hideProgressBar()
                stopShimmer()
                // The failure text in state.instruction is shown in a dialog, and the list keeps
                // whatever it showed last.
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(), true, false
                )

            }

            /************************* Refund Swap offers *************************/

            SwapScreenState.RefundMyOffersInProgress -> {}
            is SwapScreenState.RefundMyOffersInSuccessful -> {
                hideProgressBar()
                // A successful refund triggers a fresh fetch, so the list is reloaded after the
                // refund.
                getMyOfferAPICall()

            }
            is SwapScreenState.RefundMyOffersInFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(), true, false
                )
            }
            else -> {}
        }
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        // Re-enables the touches that showProgressBar disabled on the activity.
        enableScreenTouch(requireActivity())
    }


    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            // showProgressBar runs here and then again inside getMyOfferAPICall.
            showProgressBar()
            getMyOfferAPICall()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun openSwapConfirmation(
        type: Boolean,
        status: String,
        fromToken: String,
        toToken: String,
        giveAmount: String,
        takeAmount: String,
        fromTokenImg: String,
        toTokenImge: String,
        createdDt: String,
        lockperiod: String,
        totalAmountGive: String,
        totalAmountTake: String,
        swapId: String
    ) {

        // Of the parameters, only type and swapId are used. The adapter callback always passes
        // true, so the error dialog below shows only when a caller passes false.
        if (type) {
            val currentDestination = navController.currentDestination
            // Navigates only while this fragment is still the current destination. This keeps a
            // repeated tap during the transition from firing the action from another destination.
            if (currentDestination != null && currentDestination.id == R.id.swapRequestFragment) {
                val bundle = Bundle()
                // An empty swapId leaves swap_id out of the bundle instead of passing an empty
                // string.
                if (swapId.isNotEmpty()) {
                    bundle.putString("swap_id", swapId)
                }
                navController.navigate(R.id.action_swapRequestFragment_to_swapConfirmationFragment, bundle)
            }
        } else {
            AppAlertDialog.displayLoadingWithText(
                getString(R.string.something_went_wrong),
                requireContext(), true, false
            )
        }

    }


    private fun setOrderListAdapter() {
        binding.rvSwaps.setHasFixedSize(false)
        // The first callback gets an offer and opens its confirmation. The second gets a swap id
        // and starts the refund call.
        swapAdapter = SwapRequestListAdapter(
            swapRequestList, requireContext(),
            {
                openSwapConfirmation(
                    true, it.status!!,
                    it.token_give!!,
                    it.token_take!!,
                    "${it.give_amount}",
                    "${it.take_amount}",
                    it.token_give_image!!,
                    it.token_take_image!!,

                    it.created_at!!,
                    it.lock_period!!,
                    it.give_amount_total!!,
                    it.take_amount_total!!,
                    it.swap_id!!
                )
            },
            {
                callRefundApi(it)
            })

        binding.rvSwaps.layoutManager = LinearLayoutManager(activity)
        binding.rvSwaps.adapter = swapAdapter
        // The observer gets rvSwaps and the empty_data_parent view found in this fragment's view.
        // Registering it on each new adapter means it is notified of that adapter's data changes.
        val emptyView = view?.findViewById<View>(R.id.empty_data_parent)
        val emptyDataObserver = EmptyDataObserver(
            binding.rvSwaps, emptyView
        )
        swapAdapter.registerAdapterDataObserver(emptyDataObserver)
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        // Touches stay blocked across the whole activity until hideProgressBar runs.
        disableScreenTouch(requireActivity())
    }

    private fun startShimmer() {
        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmer() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        // GONE also removes the shimmer layout from the layout, so it takes no space.
        binding.shimmerLayout.visibility = View.GONE
    }
}
