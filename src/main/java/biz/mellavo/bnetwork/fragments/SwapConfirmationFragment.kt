/*
 * Shows one swap offer looked up by swap id, with its amounts, status, lock timer and list of
 * claims, and lets the user withdraw a claim or cancel the offer for a refund. The ids come from
 * the fragment arguments in onViewCreated. Every action is sent by pushing a request state into
 * SwapsViewModel, and results come back through the observed swapScreenListState into handleState.
 * Each request first shows a progress overlay that blocks touches, and each result branch hides it
 * again. After a successful withdrawal or refund the offer is fetched again, so the screen redraws
 * from fresh data.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.ClaimHistoryListAdapter
import biz.mellavo.bnetwork.backend.beans.request.WithdrawSwapRequestModel
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FragmentSwapConfirmationBinding
import biz.mellavo.bnetwork.models.AllMyOffers
import biz.mellavo.bnetwork.models.ClaimsResponse
import biz.mellavo.bnetwork.models.OfferResponse
import biz.mellavo.bnetwork.viewmodels.SwapScreenState
import biz.mellavo.bnetwork.viewmodels.SwapsViewModel
import biz.mellavo.bnetwork.wallet.getMyPrivateKeyFixedSize
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class SwapConfirmationFragment : Hilt_SwapConfirmationFragment(R.layout.fragment_swap_confirmation) {

    /**
     * The view model is created lazily and scoped to this fragment, so it outlives the view that
     * binding points to.
     */
    private val viewModel by viewModels<SwapsViewModel>()
    /**
     * Assigned in onCreateView, so any method that reads binding before the view exists throws.
     */
    private lateinit var binding: FragmentSwapConfirmationBinding
    /**
     * A new adapter replaces this one every time offer data arrives.
     */
    private lateinit var claimAdapter: ClaimHistoryListAdapter
    /**
     * claimId keys the withdraw request, while swapId keys both the fetch and the cancel request;
     * each stays empty if its argument is missing.
     */
    private var claimId = ""
    private var swapId = ""

    private fun attachViewModelObserver() {
        // Tying the observer to viewLifecycleOwner stops callbacks once the view is destroyed, so
        // handleState never touches a binding from an old view.
        viewModel.swapScreenListState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun epochToDisplayDate(time: Long): String {
        // A new formatter is built on each call, using a 12-hour clock with an AM/PM marker in the
        // device's locale and time zone.
        val sdf = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(time))
    }

    private fun getOfferBySwapIdAPICall() {
        // The overlay goes up before the state change, so touches stay blocked until a
        // GetMyOfferBySwapId result state arrives.
        showProgressBar()
        viewModel.changeScreenState(SwapScreenState.GetMyOfferBySwapIdInRequestSend(swapId))
    }

    private fun handleState(state: SwapScreenState) {
        when (state) {
            // The in-progress states need no work, because the caller has already shown the
            // overlay.
            SwapScreenState.Idle -> {}
            SwapScreenState.WithdrawSwapInProgress -> {}
            SwapScreenState.GetMyOfferBySwapIdInProgress -> {}
            SwapScreenState.RefundMyOffersInProgress -> {}

            is SwapScreenState.WithdrawSwapInSuccessful -> {
                hideProgressBar()
                stopShimmer()
                binding.btnWithdraw.visibility = View.GONE
                // hideProgressBar runs just before this, but the refetch shows the overlay again
                // at once, so the screen stays blocked until the offer reloads.
                getOfferBySwapIdAPICall()

                // Both outcomes show the same non-error dialog and differ only in the text.
                if (state.success!!) {
                    AppAlertDialog.displayLoadingWithText(
                        "Congratulations! Swap Withdrawal Successful.",
                        requireContext(),
                        true,
                        isError = false
                    )
                } else {
                    AppAlertDialog.displayLoadingWithText(
                        "Something went wrong, Please try again later.",
                        requireContext(),
                        true,
                        isError = false
                    )
                }
            }

            is SwapScreenState.WithdrawSwapInFailed -> {
                hideProgressBar()
                stopShimmer()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    true,
                    isError = false
                )
            }

            is SwapScreenState.GetMyOfferBySwapIdInSuccessful -> {
                hideProgressBar()
                //get data point 0 , as we always have only on offer against swap id
                setupUI(state.allMyOffers!!)

                // The claim list is shown only when there are claims, and the token taken by the
                // first offer labels each claim's amount.
                if (state.allMyOffers?.claims!!.isNotEmpty()) {
                    binding.rvSwaps.visibility = View.VISIBLE
                    binding.rlempty.visibility = View.GONE

                    setClaimListAdapter(
                        state.allMyOffers?.claims!!,
                        (state.allMyOffers!!.offers[0]).token_take!!
                    )

                } else {
                    binding.rvSwaps.visibility = View.GONE
                    binding.rlempty.visibility = View.VISIBLE
                }
                // The shimmer stops only after the list or the empty view has been chosen.
                stopShimmer()
            }

            is SwapScreenState.GetMyOfferBySwapIdInFailed -> {
                hideProgressBar()
                stopShimmer()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    true,
                    isError = false
                )
            }

            is SwapScreenState.RefundMyOffersInSuccessful -> {
                hideProgressBar()
                stopShimmer()
                // The cancel button is hidden before the refetch, so it cannot be tapped twice
                // while the refreshed offer is loading.
                binding.btnCancel.visibility = View.GONE
                getOfferBySwapIdAPICall()
            }

            is SwapScreenState.RefundMyOffersInFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    true,
                    isError = false
                )
            }
            else -> {}
        }
    }

    /**
     * Re-enables the touches that showProgressBar disabled, and every result branch calls it.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    /**
     * Derives the key the same way as makeWithdrawAPICall, but sends swapId instead of claimId, so
     * the request targets the whole offer. It needs a loaded user with a userId and credentials
     * that can be derived.
     */
    private fun makeCancelApi() {
        showProgressBar()
        val user = context?.loadUser()
        val myPrivateKey = requireContext().getPrivateKey(user?.userId!!)
        val myWalletCredentials = getMyWalletCredentials(myPrivateKey)
        val privateKey = getMyPrivateKeyFixedSize(myWalletCredentials!!)
        val cancelData = WithdrawSwapRequestModel(swapId, privateKey)
        viewModel.changeScreenState(SwapScreenState.RefundMyOffersInRequestSend(cancelData))
    }

    /**
     * Loads the stored key for the current user, turns it into wallet credentials and a fixed-size
     * key, and sends it with claimId as a withdraw request.
     */
    private fun makeWithdrawAPICall() {
        showProgressBar()
        val user = context?.loadUser()
        val myPrivateKey = requireContext().getPrivateKey(user?.userId!!)
        val myWalletCredentials = getMyWalletCredentials(myPrivateKey)
        val privateKey = getMyPrivateKeyFixedSize(myWalletCredentials!!)
        val withdrawData = WithdrawSwapRequestModel(claimId, privateKey)
        viewModel.changeScreenState(SwapScreenState.WithdrawSwapInRequestSend(withdrawData))
    }

    /**
     * Splits the give side into the remainder and the already-matched part. For example,
     * give_amount_total "100" with give_amount 40 shows 60 in giveTotalAmout and 40 in
     * takeTotalAmout.
     */
    private fun partialMatchAmountSetup(offerData: OfferResponse) {

        // setup total values
        binding.llTotalGive.visibility = View.VISIBLE
        binding.llTotalTake.visibility = View.VISIBLE
        binding.dividerSecond.visibility = View.VISIBLE

        val amountGive =
            amountFormattingDecimal(offerData.give_amount_total!!.toFloat() - offerData.give_amount!!)
        binding.giveTotalAmout.text = "$amountGive ${offerData.token_give}"

        val amountTake = amountFormattingDecimal(offerData.give_amount!!)
        binding.takeTotalAmout.text = "$amountTake ${offerData.token_give}"

    }

    /**
     * Rebuilds the list from scratch each time. EmptyDataObserver watches the adapter and switches
     * between the list and empty_data_parent.
     */
    private fun setClaimListAdapter(claimsList: List<ClaimsResponse>, tokenName: String) {
        val rvReferral = binding.rvSwaps
        rvReferral.setHasFixedSize(false)
        rvReferral.isNestedScrollingEnabled = false
        claimAdapter =
            ClaimHistoryListAdapter(dataSet = claimsList, tokenTake = tokenName)
        rvReferral.layoutManager = LinearLayoutManager(this.activity)
        rvReferral.adapter = claimAdapter
        claimAdapter.registerAdapterDataObserver(
            EmptyDataObserver(
                rvReferral,
                requireView().findViewById(R.id.empty_data_parent)
            )
        )
    }

    /**
     * Listeners are set once per created view and read claimId and swapId only when tapped, after
     * the arguments have been read.
     */
    private fun setOnclickListeners() {
        binding.btnWithdraw.setOnClickListener {
            makeWithdrawAPICall()
        }
        binding.btnCancel.setOnClickListener {
            makeCancelApi()
        }
    }

    private fun setupUI(offerData: AllMyOffers) {
        // Only the first offer is read, so an empty offers list throws here.
        offerData.offers[0].let { offers ->
            binding.apply {
                // Show Give and Take token Image
                Glide.with(requireContext()).load(offers.token_give_image).into(fromIcon)
                Glide.with(requireContext()).load(offers.token_take_image).into(toIcon)

                //Take token Name
                fromTokenName.text = offers.token_give
                toTokenName.text = offers.token_take

                giveAmout.text = "${offers.give_amount_total} ${offers.token_give}"
                // The take total is parsed from its string and formatted, while the give total is
                // shown as received.
                takeAmount.text =
                    "${amountFormattingDecimal(offers.take_amount_total?.toFloat()!!)} ${offers.token_take}"
                takeStatus.text = offers.status

                //setup total values
                partialMatchAmountSetup(offers)

                // lock_period is treated as minutes and compared with the minutes elapsed since
                // created_at. For example, lock_period "30" with creation 12 minutes ago gives x =
                // 18, shown as "18" followed by the min_left text. After 30 minutes, a PENDING
                // offer shows the cancel button instead, and the timer's visibility is left as it
                // was. Any other status hides the timer.
                if (offers.created_at!!.isNotEmpty() && offers.lock_period!!.isNotEmpty()) {
                    val x = (offers.lock_period.toLong() - timer(offers.created_at))
                    if (x > 0 && offers.status == "PENDING") {
                        binding.tvTimer.visibility = View.VISIBLE
                        binding.tvTimer.text = "$x ${requireContext().getString(R.string.min_left)}"
                    } else {
                        if (x <= 0 && offers.status == "PENDING") {
                            binding.btnCancel.visibility = View.VISIBLE
                        } else {
                            binding.tvTimer.visibility = View.GONE
                        }
                    }
                }

                // The status text is matched exactly, and any status other than the three named
                // ones gets success_color.
                if (offers.status == "PENDING") {
                    binding.takeStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.yellow_pending
                        )
                    )
                } else if (offers.status == "COMPLETED") {
                    binding.takeStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.primary_color
                        )
                    )
                } else if (offers.status == "REFUNDED") {
                    binding.takeStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blue
                        )
                    )
                } else {
                    binding.takeStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.success_color
                        )
                    )
                }

                // created_at is read as epoch milliseconds, the same unit that timer uses.
                binding.takeDate.text = epochToDisplayDate(offers.created_at.toLong())
            }
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        // The shimmer starts together with the overlay, and every result path in handleState stops
        // it except the refund failure.
        startShimmer()

        disableScreenTouch(requireActivity())
    }

    private fun startShimmer() {
        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmer() {
        // Stopping the animation, hiding the shimmer and removing the layout leaves only the real
        // content visible.
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }

    // Minutes elapsed since the given epoch-millis time
    private fun timer(unix_time_previous_time: String): Long {
        val previous_time = Date(unix_time_previous_time.toLong())
        val current_Time_date = Calendar.getInstance().time
        // Integer division rounds down, so 119,999 ms counts as 1 minute, and a creation time in
        // the future gives a negative value.
        val diff = current_Time_date.time - previous_time.time
        val elapsedMinutes = diff / (1000 * 60)
        return elapsedMinutes
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false, because the fragment attaches the root it
        // returns.
        binding = FragmentSwapConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString returning null becomes the text "null" through toString, not an empty id.
        if (arguments != null) {
            if (requireArguments().containsKey("claim_id")) {
                claimId = requireArguments().getString("claim_id").toString()
            }

            if (requireArguments().containsKey("swap_id")) {
                swapId = requireArguments().getString("swap_id").toString()
            }
        }

        // The observer is attached first, then the initial fetch is made, then the buttons become
        // clickable.
        attachViewModelObserver()

        getOfferBySwapIdAPICall()

        setOnclickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
