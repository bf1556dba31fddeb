/*
 * Runs the screen where the user types an amount to stake, sees a fee estimate and sends the stake
 * request. On view creation it focuses the amount field, asks the wallet view model for the
 * balance and shows a progress state that blocks touches on the whole window. The wallet state
 * observer stores the returned balance model, refreshes the labels, installs the amount validator
 * and reads a token balance through the contract view model. The deposit button sends a stake
 * request through the home view model; its failure state shows an alert and its success state pops
 * back. Each request shows progress with showProgressBar and relies on a later state to call
 * hideProgressBar.
 */
package biz.mellavo.bnetwork.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.findNavController

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.getUserID
import biz.mellavo.bnetwork.common.getValue
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.PRICE
import biz.mellavo.bnetwork.databinding.FragmentStakeAmountBinding
import biz.mellavo.bnetwork.models.GetWalletBalanceModel
import biz.mellavo.bnetwork.models.Tokens
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.viewmodels.ContractViewModel
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import biz.mellavo.bnetwork.viewmodels.WalletScreenState

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class StakeAmountFragment : Hilt_StakeAmountFragment(R.layout.fragment_stake_amount) {

    private var mview: View? = null
    private lateinit var navController: NavController
    /**
     * Both view models are scoped to this fragment by viewModels(), and each one feeds its own
     * handleState overload registered in onViewCreated.
     */
    private val viewModel: HomeViewModel by viewModels()
    private val viewModelWallet: MyWalletViewModel by viewModels()
    private lateinit var binding: FragmentStakeAmountBinding
    /**
     * Fetched in onViewCreated and used only in the wallet success branch to read the token
     * balance.
     */
    private lateinit var contractViewModel: ContractViewModel
    /**
     * Assigned only when the balance request succeeds; updateUI checks isInitialized because it
     * first runs before that, and the amount watcher reads balance from it.
     */
    lateinit var dataObj: GetWalletBalanceModel

    private fun NavigateBack() {
        navController.popBackStack()
    }

    private fun attachListener() {
        binding.btnDeposit.setOnClickListener {
            submitValues()
        }
    }

    /**
     * Progress is shown before the wallet state changes, so the blocked window stays blocked until
     * the observer gets a failed or successful balance state.
     */
    private fun getUserBalance() {
        showProgressBar()
        viewModelWallet.changeScreenState(WalletScreenState.GetUserBalanceInRequestSend)
    }

    /**
     * Idle and in-progress do nothing because submitValues has already shown progress; failure
     * shows the state's instruction in an alert, and success pops this screen off the back stack.
     */
    private fun handleState(state: HomeScreenState) {
        when (state) {
            HomeScreenState.Idle, HomeScreenState.StakeAmountSendRequestInProgress -> {
            }

            is HomeScreenState.StakeAmountSendRequestInFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(), true, false
                )
            }


            is HomeScreenState.StakeAmountSendRequestInSuccessful -> {
                hideProgressBar()
                NavigateBack()

            }

            else -> {

            }
        }

    }

    private fun hideKeyboard(activity: Activity) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    /**
     * Undoes showProgressBar: reverts the button morph and restores its background in the revert
     * callback, lets the window take touches again and stops the shimmer.
     */
    private fun hideProgressBar() {
        binding.btnDeposit.revertAnimation {
            binding.btnDeposit.background =
                resources.getDrawable(R.drawable.morphy_btn)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        stopShimmer()
    }

    /**
     * Fee is 5 percent of the entered amount times PRICE; for example ".5" becomes "0.5", then 0.5
     * * 5 / 100 = 0.025, multiplied by PRICE and shown with the usdb label. An empty or null
     * amount leaves the label unchanged.
     */
    private fun setFeeAmount(enteredAmount: String?) {
        enteredAmount?.let {
            if (it.isNotEmpty()) {
                var enteredValue = it
                if (enteredValue[0] == '.') {
                    enteredValue = "0$enteredValue"
                }
                val feeAmount = ((enteredValue.toFloat().times(5)) / 100).times(PRICE.toFloat())
                binding.tvCryptoAmount.text = "$feeAmount ${getString(R.string.usdb)}"
            }
        }

    }

    /**
     * Called from the balance success branch, because the watcher compares against dataObj, which
     * is only set there.
     */
    private fun setStateFlows() {
        with(binding) {

            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Runs on each edit: an empty field disables the button; otherwise the fee label
                // is updated and the parsed value must be above zero and no more than the balance.
                // With balance "10", typing "12" sets the over-balance error and disables deposit,
                // "0" sets the below-zero error, and "4" clears the error and enables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val enteredValue = s.toString()
                    if (enteredValue.isNotEmpty()) {
                        setFeeAmount(enteredValue)
                        val value = getValue(enteredValue)
                        val zeroAmount = value > 0f

                        //Number of tokens user wants to stake  should not be greater than available BLV tokens
                        val aboveBalance = value <= dataObj.balance!!.toFloat()
                        // zeroAmount is true when the value is positive, so the below-zero message
                        // is picked first when both checks fail.
                        if (!zeroAmount) tilAmount.error =
                            resources.getString(R.string.warning_less_than_zero)
                        else if (!aboveBalance) tilAmount.error =
                            resources.getString(R.string.warning_more_than_available_balance)
                        // The error text is cleared only on the valid path, so an earlier message
                        // stays while the input stays invalid.
                        if (!zeroAmount || !aboveBalance) btnDeposit.disableButton()
                        else {
                            tilAmount.error = null
                            btnDeposit.enableButton()
                        }
                    } else btnDeposit.disableButton()

                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

        }
    }

    /**
     * Reveals the fee and available-amount rows; updateUI calls it only when the balance model's
     * payFee is true.
     */
    private fun showFeeCondition() {
        binding.tvlblamountleft.visibility = View.VISIBLE
        binding.tvCryptoAmount.visibility = View.VISIBLE
        binding.tvCryptoAmountName.visibility = View.VISIBLE
        binding.availableRl.visibility = View.VISIBLE
    }

    /**
     * With no focused view a fresh View is used so showSoftInput has a view to target;
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private fun showKeyboard(activity: Activity) {
        var v = activity.currentFocus
        if (v == null) v = View(activity) // Makes a virtual field view to show keyboard on first time
        val previousFocused = (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        previousFocused.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks input on the whole window until hideProgressBar or onDestroy
     * clears it.
     */
    private fun showProgressBar() {
        binding.btnDeposit.startAnimation()
        startShimmer()
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun startShimmer() {
        binding.flShimmer.startShimmer()
    }

    private fun stopShimmer() {
        binding.flShimmer.stopShimmer()
        binding.flShimmer.hideShimmer()
    }

    /**
     * Does nothing for an empty field; otherwise it reads the private key stored for the current
     * user id and sends the amount, a fixed second argument and that key as a stake request state.
     */
    private fun submitValues() {
        if (binding.etAmount.length() > 0) {
            showProgressBar()
            val stakeAmount = binding.etAmount.text.toString()
            val privateKey = requireContext().getPrivateKey(requireContext().getUserID())

            viewModel.changeScreenState(HomeScreenState.StakeAmountSendRequest(stakeAmount,
                    "234234",
                    privateKey))
        }
    }

    /**
     * Before the balance arrives it shows the default text; afterwards it shows the balance with
     * the blv label, falling back to the default when the balance is null or empty.
     */
    private fun updateUI() {
        if(::dataObj.isInitialized) {
        if (dataObj.balance != null && dataObj.balance.toString().isNotEmpty()) binding.tvBLVBalance.text = "${dataObj.balance} ${getString(R.string.blv)}"
        else binding.tvBLVBalance.text = getString(R.string.default_blv_value)

        if (dataObj.payFee!!) showFeeCondition()
        }
        else{
            binding.tvBLVBalance.text = getString(R.string.default_blv_value)

        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentStakeAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the touch-blocking flag in case the fragment goes away while a request is still
     * showing progress, and disposes the button only if the binding was inflated.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        hideKeyboard(requireActivity())
        if (::binding.isInitialized) binding.btnDeposit.dispose()
    }

    /**
     * Observers are registered before getUserBalance so the state change it triggers reaches
     * handleState; updateUI then shows the default balance until data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mview = view
        navController = view.findNavController()
        contractViewModel =
                ViewModelProviders.of(this)[ContractViewModel::class.java]
        // Each LiveData picks the handleState overload that matches its state type.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner, this::handleState)
        viewModelWallet.walletListState.observe(viewLifecycleOwner, this::handleState)
        binding.etAmount.requestFocus()
        showKeyboard(requireActivity())
        getUserBalance()
        updateUI()
        attachListener()
    }

    /**
     * Failure hides progress and shows the state's instruction in a long toast; success drives the
     * rest of the screen setup.
     */
    private fun handleState(state: WalletScreenState) {
        when (state) {
            WalletScreenState.Idle, WalletScreenState.GetUserBalanceInProgress -> {

            }
            is WalletScreenState.GetUserBalanceInFailed -> {
                hideProgressBar()
                Toast.makeText(requireContext(),
                        "Error " + state.instruction,
                        Toast.LENGTH_LONG
                ).show()
            }
            is WalletScreenState.GetUserBalanceInSuccessful -> {
                // The order matters: dataObj must be set before updateUI and the amount watcher
                // read it.
                dataObj = state.walletModel!!
                updateUI()
                setStateFlows()
                val loadedUser: User = requireContext().loadUser()
                val tokens: Tokens
                // The token balance is read only when a contract is present; it replaces the
                // balance label with the formatted token amount, and any exception hides progress
                // and shows a generic alert.
                if (dataObj.blvContract!!.isNotEmpty()) {
                    try {
                        tokens = contractViewModel.getBalance("BLV",
                                "",
                                "",
                                dataObj.blvContract!!,
                                "BFIC",
                                loadedUser.wallet!!,
                                requireContext()
                        )
                        binding.tvBLVBalance.text =
                                amountFormattingDecimal(tokens.balance!!.toFloat()) + "  " + getString(
                                        R.string.blv
                                )
                    } catch (e: Exception) {
                        hideProgressBar()
                        AppAlertDialog.displayLoadingWithText(
                            getString(R.string.something_went_wrong),
                            requireContext(), true, true
                        )
                    }
                }
                // Progress is hidden whether or not the token lookup ran.
                hideProgressBar()
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
