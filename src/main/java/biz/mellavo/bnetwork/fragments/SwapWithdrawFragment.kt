/*
 * Runs a withdraw screen: when the view is created it loads the shared withdraw token list, wires
 * the coin dropdown and the submit button, shows the balance of the token named in the dropdown,
 * and then observes the view model's screen state. Pressing the button shows a progress overlay
 * that blocks touches, checks the typed amount against the chosen token's balance, and passes a
 * request model to the view model as a request-sent state. The success and failure states that
 * come back clear the overlay and show a message in a dialog. Each early return after the overlay
 * is shown hides it again.
 */
package biz.mellavo.bnetwork.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.viewModels
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.SwapTextViewDropdownMenu
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.withdrawTokenList
import biz.mellavo.bnetwork.databinding.FragmentSwapWithdrawBinding
import biz.mellavo.bnetwork.models.SwapOrderRequestModel
import biz.mellavo.bnetwork.models.TokenResponse
import biz.mellavo.bnetwork.viewmodels.SwapScreenState
import biz.mellavo.bnetwork.viewmodels.SwapsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class SwapWithdrawFragment : Hilt_SwapWithdrawFragment(R.layout.fragment_swap_withdraw) {

    private val viewModel: SwapsViewModel by viewModels()
    private lateinit var binding: FragmentSwapWithdrawBinding
    /**
     * Holds the same list object as withdrawTokenList, so removing tokens from it also changes
     * that shared list.
     */
    private lateinit var tokens: List<TokenResponse>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSwapWithdrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the listener, updateViews and getTokenByName all read the
        // lateinit tokens, which would throw if not yet set.
        getArgumentsData()
        setOnclickListeners()
        updateViews()
        attachViewModelObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun attachViewModelObserver() {
        // Bound to viewLifecycleOwner, so state updates stop when the view is destroyed and never
        // reach a binding with no view.
        viewModel.swapScreenListState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun getArgumentsData() {
        tokens = withdrawTokenList
    }

    private fun getTokenByName(tokenTitle: String): TokenResponse {
        // Prefers the token whose symbol equals the title; otherwise matches by substring of the
        // symbol, so a title found inside several symbols resolves to the first in list order; an
        // empty match list throws IndexOutOfBoundsException at items[0].
        tokens.firstOrNull { it.symbol == tokenTitle }?.let { return it }
        val items = tokens.filter { it.symbol!!.contains(tokenTitle) }
        return items[0]
    }

    private fun handleState(state: SwapScreenState) {
        when (state) {
            SwapScreenState.Idle -> Unit
            // Needs no work because makeWithdrawApiCall already showed the overlay before it sent
            // the request.
            SwapScreenState.WithdrawSwapOrderInProgress -> {}
            is SwapScreenState.WithdrawSwapOrderInSuccessful -> {
                hideProgressBar()
                // Clears the typed amount only on success, so after a failure the user can correct
                // the value and send it again.
                binding.etFirstAmount.text?.clear()
                AppAlertDialog.displayLoadingWithText(
                    state.swapOrderResponse?.message!!,
                    requireContext(),
                    true,
                    false
                )
            }
            is SwapScreenState.WithdrawSwapOrderInFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    true,
                    false
                )
            }
            else -> {}
        }
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    /**
     * The overlay is shown before validation, so each rejection below must hide it again before
     * returning.
     */
    private fun makeWithdrawApiCall() {
        showProgressBar()
        val tokenByName = getTokenByName(binding.selectCoinDropdown.text.toString())
        val amount = binding.etFirstAmount.text.toString()
        // Empty or non-numeric text, such as "" or "abc", gives null here and is rejected before
        // the balance check.
        if (amount.toFloatOrNull() == null) {
            hideProgressBar()
            AppAlertDialog.displayLoadingWithText(
                getString(R.string.enter_amount_to_proceed),
                requireContext(),
                true,
                false
            )
            return
        }
        // Text that is not a number, such as "." alone, was rejected above, so toFloat cannot
        // throw here.
        if (amount.toFloat() > tokenByName.balance!!) {
            // Reached when the amount exceeds the token's balance; for example, 2.5 against a
            // balance of 2.0 is refused.
            hideProgressBar()
            AppAlertDialog.displayLoadingWithText(
                getString(R.string.warning_more_than_available_balance),
                requireContext(),
                true,
                false
            )
            return
        }
        val requestModel = SwapOrderRequestModel(
            "",
            tokenByName.address,
            tokenByName.symbol,
            tokenByName.decimals!!,
            tokenByName.chain,
            amount.toFloat()
        )
        // The request is handed over as a screen state, and the success or failure states handled
        // in handleState later hide the overlay.
        viewModel.changeScreenState(SwapScreenState.WithdrawSwapOrderInRequestSend(requestModel))
    }

    // Drops tokens whose type marks them as locked
    private fun removeLockedTokens(listData: ArrayList<TokenResponse>): ArrayList<TokenResponse> {
        // filter builds a separate list first, so removing from listData does not change the
        // collection being iterated; any type containing the text LOCKED is dropped from the
        // caller's list itself.
        listData.filter { it.type!!.contains("LOCKED") }
            .map { listData.remove(it) }
        return listData
    }

    private fun setOnclickListeners() {
        binding.selectCoinDropdown.setOnClickListener {
            showSelectedTokenList(
                binding.selectCoinDropdown,
                binding.etFirstAmount,
                tokens as ArrayList<TokenResponse>,
                false,
                binding.tvCryptoAmountName
            )
        }
        binding.btn.setOnClickListener {
            makeWithdrawApiCall()
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    private fun showSelectedTokenList(
        tv: TextView,
        supportingTextview: TextView,
        listData: ArrayList<TokenResponse>,
        isFirstDropDown: Boolean,
        balanceTextView: TextView
    ) {
        // The dropdown lists only tokens that are not locked, and the tokens list itself loses the
        // locked tokens.
        val dataTemp = removeLockedTokens(listData)
        SwapTextViewDropdownMenu
            .displayTextViewDialogWithList(dataTemp, tv, supportingTextview,
                requireContext(), binding.etFirstAmount, binding.etFirstAmount, requireView(),
                false, balanceTextView)
    }

    private fun updateViews() {
        // Uses the dropdown's current text, so this step needs the first token lookup to find a
        // match.
        val item = getTokenByName(binding.selectCoinDropdown.text.toString())
        // Shows the formatted balance followed by a space and the symbol.
        binding.tvCryptoAmountName.text = amountFormattingDecimal(item.balance!!) +" " +item.symbol
    }
}
