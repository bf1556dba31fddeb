/*
 * Runs a screen where the user deposits a token into a swap order. On view creation it shows a
 * progress bar, loads the user and the deposit token list, then fetches each token's balance on a
 * background thread. It writes each balance into its token object and shows the balance of the
 * token named in the dropdown. The deposit button checks the entered amount against that balance
 * and hands a SwapOrderRequestModel, carrying the wallet private key, to SwapsViewModel as a state
 * change. The observed screen state then reports the result. showProgressBar blocks screen touch
 * and hideProgressBar restores it, so each early return and each result state calls
 * hideProgressBar.
 */
package biz.mellavo.bnetwork.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.SwapTextViewDropdownMenu
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.depositTokenList
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FragmentSwapDepositBinding
import biz.mellavo.bnetwork.models.SwapOrderRequestModel
import biz.mellavo.bnetwork.models.TokenResponse
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.viewmodels.ContractViewModel
import biz.mellavo.bnetwork.viewmodels.SwapScreenState
import biz.mellavo.bnetwork.viewmodels.SwapsViewModel
import biz.mellavo.bnetwork.wallet.getMyPrivateKeyFixedSize
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@ExperimentalCoroutinesApi

class SwapDepositFragment : Hilt_SwapDepositFragment(R.layout.fragment_swap_deposit) {

    /**
     * Set in onCreateView, which runs before onViewCreated and the listeners that use it.
     */
    lateinit var binding: FragmentSwapDepositBinding
    private val viewModel by viewModels<SwapsViewModel>()
    private lateinit var contractViewModel: ContractViewModel

    private lateinit var user: User
    /**
     * Holds the token objects whose balance fields updateBalances fills in place, and which
     * getTokenByName and makeDepositApiCall read later.
     */
    private lateinit var tokens: List<TokenResponse>

    /**
     * Tied to viewLifecycleOwner, so states stop arriving once the view is destroyed.
     */
    private fun attachViewModelObserver() {
        viewModel.swapScreenListState.observe(viewLifecycleOwner)
        {
            handleState(it)
        }
    }

    private fun getArgumentsData() {
        tokens = depositTokenList
    }

    private fun getTokenByName(tokenTitle: String): TokenResponse {
        // Prefers the token whose symbol equals the dropdown text, otherwise takes the first
        // token whose symbol contains it. Throws if nothing matches, and also when the dropdown text
        // is still empty before a token has been chosen.
        return tokens.firstOrNull { x -> x.symbol == tokenTitle }
            ?: tokens.filter { x -> x.symbol!!.contains(tokenTitle) }[0]
    }

    /**
     * Idle and in-progress states change nothing, so the progress bar shown by makeDepositApiCall
     * stays up until a success or failure state arrives.
     */
    private fun handleState(state: SwapScreenState) {
        when (state) {
            SwapScreenState.Idle -> {
            }

            SwapScreenState.DepositSwapOrderInProgress -> {
            }

            is SwapScreenState.DepositSwapOrderInSuccessful -> {
                hideProgressBar()
                // Clears the amount after a successful order so the same deposit is not sent twice
                // by accident.
                binding.etFirstAmount.text?.clear()
                AppAlertDialog.displayLoadingWithText(
                    state.swapOrderResponse?.message!!,
                    requireContext(),
                    cancelable = true,
                    isError = false
                )

            }

            is SwapScreenState.DepositSwapOrderInFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    cancelable = true,
                    isError = false
                )

            }

            else -> {
            }
        }
    }

    fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    /**
     * Shows the progress bar before anything else, so every validation exit below must hide it
     * again.
     */
    private fun makeDepositApiCall() {

        showProgressBar()

        // Reads the stored user again here instead of using the user field.
        val user = context?.let { it.loadUser() }
        val credentials =
            requireContext().getPrivateKey(user?.userId!!).getMyWalletCredentials()
        val privateKey = credentials!!.getMyPrivateKeyFixedSize()

        val selectedToken =
            getTokenByName(binding.selectCoinDropdown.text.toString())
        val enteredAmount: String = binding.etFirstAmount.text.toString()

        // An empty or non-numeric entry such as "abc" gives null and stops here.
        if (enteredAmount.toFloatOrNull() == null) {
            hideProgressBar()
            AppAlertDialog.displayLoadingWithText(
                getString(R.string.enter_amount_to_proceed),
                requireContext(),
                true,
                isError = false
            )
            return
        }

        // Compares against the balance filled in by updateBalances. A balance that is still null
        // ends in the generic error dialog.
        if (selectedToken.balance == null) {
            hideProgressBar()
            AppAlertDialog.displayLoadingWithText(
                getString(R.string.something_went_wrong),
                requireContext(),
                true,
                isError = true
            )
            return
        }

        // Example: with a balance of 2.5, entering "3" shows the warning, while entering "2.5"
        // passes.
        if (enteredAmount.toFloat() > selectedToken.balance!!) {
            hideProgressBar()
            AppAlertDialog.displayLoadingWithText(
                getString(R.string.warning_more_than_available_balance),
                requireContext(),
                true,
                isError = false
            )
            return
        }

        val depositModel = SwapOrderRequestModel(
            privateKey,
            selectedToken.address,
            selectedToken.symbol,
            selectedToken.decimals!!,
            selectedToken.chain,
            enteredAmount.toFloat()
        )

        // Nothing is sent from here. The view model reacts to this state, and the result comes
        // back through swapScreenListState to handleState.
        viewModel.changeScreenState(SwapScreenState.DepositSwapOrderInRequestSend(depositModel))
    }

    /**
     * newList refers to the same list as listData, so the caller's list loses every token whose
     * type contains "LOCKED". Filtering into tempList first avoids removing items while iterating
     * over the list.
     */
    private fun removeLockedTokens(listData: ArrayList<TokenResponse>): ArrayList<TokenResponse> {
        var newList = listData
        val tempList = newList.filter { x -> x.type!!.contains("LOCKED") }
        for (token in tempList) {
            newList.remove(token)
        }
        return newList
    }

    private fun setOnclickListeners() {

        binding.selectCoinDropdown.setOnClickListener {
            // The list passed in is tokens itself, so removeLockedTokens also drops locked tokens
            // from the list later used by getTokenByName.
            showSelectedTokenList(
                binding.selectCoinDropdown,
                binding.etFirstAmount,
                tokens as ArrayList<TokenResponse>,
                false,
                binding.tvCryptoAmountName
            )
        }

        binding.btn.setOnClickListener {
            makeDepositApiCall()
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

        // Gives the dialog the list with locked tokens removed, plus the views it fills when a
        // token is chosen.
        SwapTextViewDropdownMenu.displayTextViewDialogWithList(
            removeLockedTokens(listData),
            tv,
            supportingTextview,
            requireContext(),
            binding.etFirstAmount,
            binding.etFirstAmount,
            requireView(),
            false,
            balanceTextView
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateBalances() {

        // Runs the balance lookups one token at a time on the IO dispatcher, within the fragment's
        // lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            for ((index, value) in tokens.withIndex()) {
                val balanceAmount = contractViewModel.getBalance(
                    value.symbol!!,
                    value.icon!!,
                    value.rate.toString(),
                    value.address!!,
                    value.chain!!,
                    user.wallet!!,
                    requireContext()
                )

                // If the returned balance is null, the token's balance stays null, and a later
                // deposit attempt ends in the generic error dialog.
                tokens[index].balance = balanceAmount.balance?.toFloat()
            }

            // Switches to the main thread because the views below may only be touched there.
            withContext(Dispatchers.Main)
            {
                try {

                    // With empty dropdown text, contains("") matches every symbol, so the first
                    // token in the list is picked.
                    val selectedToken =
                        getTokenByName(binding.selectCoinDropdown.text.toString())

                    // Throws if the chosen token's balance is null. The catch below then hides the
                    // progress bar and shows the error dialog.
                    binding.tvCryptoAmountName.text = amountFormattingDecimal(selectedToken.balance!!) + " " + selectedToken.symbol

                    hideProgressBar()

                } catch (e: Exception) {
                    hideProgressBar()
                    AppAlertDialog.displayLoadingWithText(
                        getString(R.string.something_went_wrong),
                        requireContext(),
                        cancelable = true,
                        isError = true
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSwapDepositBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be created before updateBalances runs, because the coroutine calls it.
        contractViewModel = ViewModelProvider(this).get(ContractViewModel::class.java)
        // Stays visible until the main-thread block in updateBalances hides it.
        showProgressBar()

        // Loaded before updateBalances, which reads user.wallet for every balance lookup.
        user = requireContext().loadUser()

        // tokens must be set before updateBalances iterates it, so this call has to come first.
        getArgumentsData()
        updateBalances()
        setOnclickListeners()
        attachViewModelObserver()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
