/*
 * Lets the user enter a rewards withdrawal amount and pick a fee currency, then sends fee and
 * withdrawal requests by pushing WalletScreenState values into MyWalletViewModel. onViewCreated
 * observes walletListState, reads the "rewards" argument, fills the labels and the currency
 * spinner, and then installs the amount watcher. The watcher and the spinner send fee requests,
 * and the button sends the withdrawal request. Replies come back through handleState: a fee result
 * fills tvCryptoAmount, a successful withdrawal stores token and email and moves on to OTP
 * verification, and a failure shows a dialog. showProgressBar and hideProgressBar pair the button
 * animation with blocking touches on the whole window.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.getValue
import biz.mellavo.bnetwork.common.withdrawFee
import biz.mellavo.bnetwork.common.withdrawalCurrency
import biz.mellavo.bnetwork.common.withdrawalCurrencyList
import biz.mellavo.bnetwork.databinding.FragmentSendWithdrawAmountRequestBinding
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import biz.mellavo.bnetwork.viewmodels.WalletScreenState

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class SendWithdrawAmountRequest :
    Hilt_SendWithdrawAmountRequest(R.layout.fragment_send_withdraw_amount_request) {
    private lateinit var rewards: String
    private val viewModel: MyWalletViewModel by viewModels()
    private lateinit var token: String
    private lateinit var email: String
    private lateinit var binding: FragmentSendWithdrawAmountRequestBinding
    private lateinit var navController: NavController
    /**
     * Despite its name, this holds the last nonempty amount text, not a fee. The spinner sends it
     * again as a fee request when the currency changes; the default "0.0" starts with '0', so it
     * never triggers a request.
     */
    private var feeAmount: String = "0.0"
    /**
     * Used until the spinner reports a selection, and sent with both fee and withdrawal requests.
     */
    private var feeCurrency: String = "BFIC"
    /**
     * Assigned only in submitValues. showVerifyOTPFragment reads it, so navigation relies on a
     * submit having happened first.
     */
    private lateinit var amount: String
    private fun setStateFlows() {
        // Strips the unit and thousands separators, so "1,234.5 BLV" gives 1234.5. Text that does
        // not parse gives 0, and then every amount fails the balance check.
        val balanceAmount =
            rewards.replace(" BLV", "").replace(",", "").toFloatOrNull() ?: 0f
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(str: CharSequence?, start: Int, before: Int, count: Int) {
                if (str.toString().isNotEmpty()) {
                    setFeeAmount(str.toString(), feeCurrency)
                    feeAmount = str.toString()
                    // With a balance of 100, typing "9" shows the less-than-nine error and
                    // disables the button. "150" shows the balance error. "50" clears the error
                    // and enables the button.
                    val amount = getValue(str.toString()) > 9.0f
                    val balance = getValue(str.toString()) <= balanceAmount
                    if (!amount) {
                        binding.tilAmount.error =
                            resources.getString(R.string.warning_less_than_nine)
                    } else if (!balance) {
                        binding.tilAmount.error =
                            resources.getString(R.string.warning_more_than_available_balance)
                    }
                    if (amount.and(balance)) {
                        binding.tilAmount.error = null
                        binding.btnDeposit.enableButton()
                    } else {
                        binding.btnDeposit.disableButton()
                    }
                } else {
                    binding.btnDeposit.disableButton()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Takes the currency as a parameter so the spinner can pass the newly chosen one.
     */
    private fun setFeeAmount(str: String?, feeCurrency: String) {
        // A fee request is sent only when the text starts with a nonzero digit and parses as a
        // number above 9, so "12" sends a request while "09" and ".5" do not.
        if (str != null && str.isNotEmpty() && str[0] != '.' && str[0] != '0' && getValue(str) > 9.0f) {
            viewModel.changeScreenState(
                WalletScreenState.WithdrawRewardsFeeInRequestSend(
                    str,
                    feeCurrency
                )
            )
        }
    }

    /**
     * The in-progress states need no work here, because submitValues already started the animation
     * and the touch block.
     */
    private fun handleState(screenState: WalletScreenState) {
        when (screenState) {
            is WalletScreenState.Idle -> {}
            is WalletScreenState.WithdrawRewardsInProgress,
            WalletScreenState.WithdrawRewardsFeeInProgress,
            -> {

            }
            is WalletScreenState.WithdrawRewardsInSuccessful -> {
                // Token and email come from the success state and must be set before
                // showVerifyOTPFragment puts them into the navigation bundle.
                hideProgressBar()
                token = screenState.token!!
                email = screenState.email!!
                showVerifyOTPFragment()
            }
            is WalletScreenState.WithdrawRewardsFeeInSuccessful -> {
                binding.tvCryptoAmount.text = screenState.fee
            }
            is WalletScreenState.WithdrawRewardsInFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    screenState.instruction!!,
                    requireContext(),
                    true,
                    true
                )
            }
            is WalletScreenState.WithdrawRewardsFeeInFailed -> {
                // Calls hideProgressBar as well, although fee requests do not start the progress
                // animation.
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    screenState.instruction!!,
                    requireContext(),
                    true,
                    true
                )
            }
            else -> Unit
        }
    }


    private fun showProgressBar() {
        binding.btnDeposit.startAnimation()
        // FLAG_NOT_TOUCHABLE stops every touch on the activity window until hideProgressBar clears
        // it. The withdrawal success and failure branches in handleState are the only places that
        // clear it after a submit.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideProgressBar() {
        // The callback restores the morphy_btn background once the button has reverted from its
        // loading shape.
        binding.btnDeposit.revertAnimation {
            binding.btnDeposit.background = resources.getDrawable(R.drawable.morphy_btn)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendWithdrawAmountRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The button animation is released here, in onDestroy, rather than when the view is
        // destroyed.
        binding.btnDeposit.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation goes through the parent fragment's view, so the action must exist in the
        // graph that owns that view.
        navController =
            requireParentFragment().view!!.findNavController() // get the navhost controller
        // Observing with viewLifecycleOwner ties state delivery to this fragment's view, so
        // handleState only touches binding while the view exists.
        viewModel.walletListState.observe(viewLifecycleOwner, {
            handleState(it)
        })
        attachListener()
        if (arguments != null) {
            // rewards is lateinit, so updateUI and setStateFlows below need this argument to be
            // present.
            if (requireArguments().containsKey("rewards"))
                rewards = requireArguments().getString("rewards").toString()
        }
        updateUI()
        setStateFlows()
    }

    private fun showVerifyOTPFragment() {
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putString("token", token)
        bundle.putString("amount", amount)
        bundle.putString("currency", feeCurrency)
        navController.navigate(
            R.id
                .action_sendWithdrawAmountRequest_to_verifyOTPWithdrawRewards,
            bundle
        )
    }

    private fun attachListener() {
        binding.btnDeposit.setOnClickListener {
            submitValues()
        }
    }


    /**
     * Setting the adapter usually makes the spinner report position 0, which replaces feeCurrency
     * with the first entry in withdrawalCurrencyList.
     */
    fun updateUI() {
        if (rewards.isEmpty()) {
            binding.tvBLVBalance.text = "0 " + getString(R.string.blv)
        } else {
            binding.tvBLVBalance.text = rewards
        }

        binding.tvlblamountleft.text =
            "Fee (" + withdrawFee + "% of the Amount in ${withdrawalCurrency})"
        binding.tvCryptoAmountName.text =
            "Note: You need to have the mentioned ${withdrawalCurrency} in your Wallet in order to withdraw"
        if (binding.spinnerCurrency != null) {
            val spinnerAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                withdrawalCurrencyList!!
            )
            binding.spinnerCurrency.adapter = spinnerAdapter
            binding.spinnerCurrency.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The selected position indexes the same list that backs the adapter, so
                    // position and currency match.
                    feeCurrency = withdrawalCurrencyList!![position]
                    binding.tvlblamountleft.text =
                        "Fee (" + withdrawFee + "% of the Amount in $feeCurrency)"
                    binding.tvCryptoAmountName.text =
                        "Note: You need to have the mentioned $feeCurrency in your Wallet in order to withdraw"
                    // Asks for the fee again for the last typed amount in the new currency. It
                    // does nothing while the amount still fails the checks in setFeeAmount.
                    setFeeAmount(feeAmount, feeCurrency)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    binding.tvlblamountleft.text =
                        "Fee (" + withdrawFee + "% of the Amount in $feeCurrency)"
                    binding.tvCryptoAmountName.text =
                        "Note: You need to have the mentioned $feeCurrency in your Wallet in order to withdraw"
                }
            }
        }
    }

    private fun submitValues() {
        // Only checks that the field is not empty. The range checks are enforced by the button
        // being disabled in the text watcher.
        if (binding.etAmount.text!!.isNotEmpty()) {
            showProgressBar()
            amount = binding.etAmount.text.toString()
            // The view model acts on this request state. Its outcome comes back through
            // walletListState into handleState.
            viewModel.changeScreenState(
                WalletScreenState.WithdrawRewardsInRequestSend(
                    amount,
                    feeCurrency
                )
            )
        }
    }

    /**
     * Does no extra work here, and binding stays referenced until onDestroy disposes the button.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
