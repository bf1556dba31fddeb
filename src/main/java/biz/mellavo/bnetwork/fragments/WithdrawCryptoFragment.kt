/*
 * Lets the user send the chosen token or a chain's native coin to an address that is typed in or
 * scanned from a QR code. A popup's fragment result supplies the token name, balance, chain and
 * contract address. Two text watchers feed the address and amount validity flows, which are
 * combined to enable or disable the confirm button. On confirm, wallet credentials are built from
 * the stored private key, and a background coroutine calls the contract view model; the returned
 * hash or error is shown in a dialog on the main thread. The wallet view model's state is also
 * observed: a successful-withdrawal state shows a success sheet and refreshes the shown balance.
 */
package biz.mellavo.bnetwork.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.amountNativeFormattingDecimal
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.isValidInputString
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.loadWalletModel
import biz.mellavo.bnetwork.common.logE
import biz.mellavo.bnetwork.databinding.FragmentWithrawCryptoBinding
import biz.mellavo.bnetwork.models.GetWalletBalanceModel
import biz.mellavo.bnetwork.models.Tokens
import biz.mellavo.bnetwork.viewmodels.ContractViewModel
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import biz.mellavo.bnetwork.viewmodels.WalletScreenState
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class WithdrawCryptoFragment : Hilt_WithdrawCryptoFragment(R.layout.fragment_withraw_crypto) {

    /**
     * Its walletListState drives handleState, and makeAPICall pushes a request state into it.
     */
    private val viewModel: MyWalletViewModel by viewModels()
    private lateinit var navController: NavController
    lateinit var binding: FragmentWithrawCryptoBinding
    private lateinit var qrScanIntegrator: IntentIntegrator
    private var dashboardObject: GetWalletBalanceModel? = null
    /**
     * Defaults to "BLV" until the popup result arrives; it picks the success title in
     * getMessageData and labels the balance.
     */
    private var selectedToken = "BLV"
    /**
     * Upper bound for amount validation and the value "use max" inserts; the amount watcher strips
     * its commas in place.
     */
    private var balance = "0.0"
    /**
     * Formatted copy kept only for display in tvCryptoAmountName, so it may keep separators such
     * as commas.
     */
    private var balanceMax = "0"
    private var blvBalanceAfterWithdrawal = 0.0f
    private var bficBalanceAfterWithdrawal = 0.0f
    private lateinit var mview: View

    /**
     * Both flags start false, so formIsValid emits false and the confirm button stays disabled
     * until both watchers accept their input.
     */
    private val addressValid = MutableStateFlow(false)
    private val amountValid = MutableStateFlow(false)
    private val formIsValid: Flow<Boolean> =
        combine(addressValid, amountValid) { address, amount -> address && amount }

    private var tokens: List<Tokens>? = null

    /**
     * Overwritten only when the popup bundle carries "chain"; otherwise the previous value stays.
     */
    var chain = "BFIC"
    /**
     * Stays as it is when a popup bundle lacks "contractAddress", so the value from an earlier
     * selection is kept.
     */
    var contractAddress = ""

    /**
     * Assigned in onViewCreated, before any click listener that uses it can fire.
     */
    lateinit var contractViewModel: ContractViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun attachViewModelObserver() {
        viewModel.walletListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun getMessageData(): String {
        return when (selectedToken) {
            "BLV" -> requireContext().resources.getString(R.string.withdraw_blv_successful_popup_title)
            "USDB" -> requireContext().resources.getString(R.string.withdraw_usdb_successful_popup_title)
            else -> requireContext().resources.getString(R.string.withdraw_bfic_successful_popup_title)
        }
    }

    private fun getSelectedToken() {
        // "tokenName" is required: the !! throws if it is absent. A present "balance" must parse
        // as a Float, or toFloat throws NumberFormatException. balance and balanceMax receive the
        // same formatted string.
        setFragmentResultListener("WithdrawCryptoPopup") { _, bundle ->
            selectedToken = bundle.getString("tokenName")!!
            if (bundle.containsKey("balance")) {
                val bal = bundle.getString("balance")!!

                // BFIC and BNB are formatted with the native formatter; every other token name
                // uses amountFormattingDecimal.
                if (selectedToken == "BFIC" || selectedToken == "BNB") {
                    balanceMax = amountNativeFormattingDecimal(bal.toFloat())
                    balance = amountNativeFormattingDecimal(bal.toFloat())
                } else {
                    balanceMax = amountFormattingDecimal(bal.toFloat())
                    balance = amountFormattingDecimal(bal.toFloat())
                }

            }
            if (bundle.containsKey("chain")) {
                chain = bundle.getString("chain")!!
            }
            if (bundle.containsKey("contractAddress")) {
                contractAddress = bundle.getString("contractAddress")!!
            }
            binding.tvCryptoName.text = selectedToken
            // Refreshes the balance label so it matches the token just picked.
            setMaxBalance()

        }
    }

    /**
     * A success state hides the progress, shows the sheet, stores the non-null-asserted balances
     * and token list, and then refreshes the UI. A failure state re-enables the button and shows
     * the state's instruction as an error. Any other state is ignored.
     */
    private fun handleState(state: WalletScreenState) {
        when (state) {
            is WalletScreenState.WithdrawWalletBalanceInSuccessful -> {
                hideProgressBar()
                showSuccess()
                blvBalanceAfterWithdrawal = state.blvBalance!!
                bficBalanceAfterWithdrawal = state.bficBalance!!
                // updateUI looks up the selected token's balance in this list.
                tokens = state.tokens!!
                updateUI()
            }
            is WalletScreenState.WithdrawWalletBalanceInFailed -> {
                hideProgressBar()
                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.alpha = 1f
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    cancelable = true,
                    isError = true
                )
            }
            else -> Unit
        }
    }

    /**
     * Reverses showProgressBar: it reverts the button morph, sets the background again once the
     * revert ends, and clears FLAG_NOT_TOUCHABLE so the window takes touches again. It touches
     * views, so the coroutine callers switch to Dispatchers.Main first.
     */
    fun hideProgressBar() {
        binding.btnConfirm.revertAnimation {
            binding.btnConfirm.background =
                resources.getDrawable(R.drawable.morphy_btn)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * Reads the private key for the loaded user's id and sends the view model a request state with
     * the token, raw amount text, key and address. Any exception, such as a null user id hitting
     * !!, shows a generic error dialog.
     */
    private fun makeAPICall() {
        showProgressBar()
        try {
            val privateKey = requireContext().getPrivateKey(requireContext().loadUser().userId!!)
            val amount = binding.etAmount.text.toString()
            val toAddress = binding.etAddress.text.toString()
            viewModel.changeScreenState(
                WalletScreenState.WithdrawWalletBalanceInRequestSend(
                    selectedToken,
                    amount,
                    privateKey,
                    toAddress
                )
            )
        } catch (e: Exception) {
            AppAlertDialog.displayLoadingWithText(
                "Something went wrong, Please try again later.",
                requireContext(),
                cancelable = true,
                isError = true
            )
        }

    }

    /**
     * Starts the scanner; the result comes back through onActivityResult.
     */
    private fun performAction() {
        qrScanIntegrator.initiateScan()
    }

    private fun setClickListeners() {
        binding.tilAddress.setEndIconOnClickListener { performAction() }
        // The button is dimmed to half alpha and disabled at once, before the transfer starts.
        binding.btnConfirm.setOnClickListener {

            showProgressBar()
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.alpha = 0.5f


            // The user's private key is turned into wallet credentials here on the main thread,
            // before the coroutine starts.
            val user = context?.let { it.loadUser() }
            val credentials =
                getMyWalletCredentials(requireContext().getPrivateKey(user?.userId!!))


            // Both fields are read before the amount is cleared; clearing runs the amount
            // watcher's empty branch, which sets amountValid false and disables the button again.
            val amount = binding.etAmount.text.toString()
            val toAddress = binding.etAddress.text.toString()
            binding.etAmount.text?.clear()

            // The transfer runs on Dispatchers.IO, and every view or dialog access inside it goes
            // through withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.IO) {
                try {

                    // An empty contract address means a transfer of the chain's native coin
                    if (contractAddress.isEmpty()) {
                        var tnxHash =
                            contractViewModel.transferFundsNativeCoin(
                                credentials!!,
                                chain,
                                toAddress,
                                amount.toFloat()
                            )
                        // The returned hash is shown in a non-error dialog, and then the progress
                        // is hidden.
                        withContext(Dispatchers.Main) {
                            AppAlertDialog.displayLoadingWithText(
                                tnxHash,
                                requireContext(), cancelable = true, isError = false
                            )
                            hideProgressBar()
                        }

                    } else {
                        var tnxHash =
                            contractViewModel.transferFundsToken(
                                credentials!!,
                                contractAddress,
                                chain,
                                toAddress,
                                amount.toFloat()
                            )
                        withContext(Dispatchers.Main) {
                            AppAlertDialog.displayLoadingWithText(
                                tnxHash,
                                requireContext(), cancelable = true, isError = false
                            )
                            hideProgressBar()
                        }

                    }

                } catch (ex: Exception) {
                    // A failure from either transfer path lands here; the exception message is
                    // shown, with a generic fallback when it is null.
                    withContext(Dispatchers.Main) {
                        hideProgressBar()
                        AppAlertDialog.displayLoadingWithText(
                            ex.message ?: "Something went wrong, Please try again later.",
                            requireContext(), cancelable = true, isError = true
                        )
                    }
                }

            }


        }
        binding.tvUseMax.setOnClickListener { onTvMaxClicked() }
    }

    /**
     * Inserts the balance without separators, for example "1,250.5" becomes "1250.5", so the
     * amount watcher's toFloat can parse it.
     */
    private fun onTvMaxClicked() {
        val updatedBalance = balance.replace(",", "", true)
        binding.etAmount.setText(updatedBalance)
    }

    /**
     * For example, balanceMax "1,250.5" with selectedToken "BLV" shows "1,250.5 BLV".
     */
    private fun setMaxBalance() {
        binding.tvCryptoAmountName.text = balanceMax + " " + selectedToken
    }

    private fun setStateFlows() {
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The trimmed text is checked on every change, and the error stays under the field
                // while the check fails.
                val validAddress = isValidInputString(s.toString().trim())
                addressValid.value = validAddress
                if (!validAddress) {
                    binding.tilAddress.error = resources.getString(R.string.invalid_address)
                } else
                    binding.tilAddress.error = null
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val newValue = s.toString()
                // The commas are removed from the field itself, so later toFloat calls and "use
                // max" see a plain number.
                if (balance.contains(',')) {
                    balance = balance.replace(",", "", true)
                }
                val maxValue = balance
                // Only text starting with a digit is validated; empty text, or text such as ".5",
                // goes to the else branch, which clears the error and marks the amount invalid.
                if (newValue.isNotEmpty() && maxValue.isNotEmpty() && newValue[0].isDigit()) {
                    // This compares text, not numbers: it fails for the exact string "0" or for
                    // any text with a minus sign.
                    val moreThanZero = newValue != "0" && !newValue.contains('-')
                    // With balance "12.5", typing "13" gives false and the over-balance error,
                    // while "12.5" itself passes because the test is <=.
                    val lessMax = newValue.toFloat() <= maxValue.toFloat()
                    if (!moreThanZero) {
                        binding.tilAmount.error =
                            resources.getString(R.string.warning_less_than_zero)
                    } else if (!lessMax) {
                        binding.tilAmount.error =
                            resources.getString(R.string.warning_more_than_available_balance)
                    } else if (lessMax) {
                        binding.tilAmount.error = ""
                    }
                    // amountValid is true only when both checks pass; it flows through formIsValid
                    // to the button.
                    amountValid.value = moreThanZero && lessMax
                } else {
                    binding.tilAmount.error = ""
                    amountValid.value = false
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setupScanner() {
        // forSupportFragment sends the scan result back to this fragment's onActivityResult; the
        // scan screen can rotate freely.
        qrScanIntegrator = IntentIntegrator.forSupportFragment(this).apply {
            setOrientationLocked(false)
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks every touch on the activity window until hideProgressBar clears
     * it.
     */
    private fun showProgressBar() {
        binding.btnConfirm.startAnimation()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun showSuccess() {
        // The bottom sheet's title depends on selectedToken through getMessageData, and the sheet
        // is shown on the parent fragment manager.
        val modalBottomSheet =
            TransactionSuccessfulPopUpFragment(getMessageData())
        modalBottomSheet.show(parentFragmentManager, "ModalBottomSheet")
    }

    /**
     * Clearing both fields runs their watchers, which reset the address and amount validity for
     * the next withdrawal.
     */
    private fun updateUI() {
        binding.btnConfirm.isEnabled = true
        binding.btnConfirm.alpha = 1f
        binding.etAddress.text!!.clear()
        binding.etAmount.text!!.clear()

        if (tokens != null) {
            // first throws NoSuchElementException if no token in the list has the selected name.
            var token = tokens!!.first {
                it.name == selectedToken
            }
            binding.tvCryptoAmountName.setText(token.balance + " " + selectedToken)

        } else {
            binding.tvCryptoAmountName.setText("0.0")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that did not come from the scanner; those
        // are passed on to super.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(
            requestCode, resultCode,
            data
        )
        if (result != null) {
            // Null contents means the scan gave no text, which is only logged. For example,
            // "scheme:0xabc@97" fills the field with "0xabc", and text with no colon is kept whole
            // because substringAfter then returns the original string.
            if (result.contents == null) {
                logE("Error nothing found")
            } else {
                // Strips a URI scheme prefix and any "@chain" suffix from the scanned address
                result.contents
                    .substringAfter(":")
                    .substringBefore('@')
                    .also { binding.etAddress.setText(it) }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * The order matters: the fragment result listener, click listeners, scanner, observer and
     * watchers are all set up before the validity flow is collected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mview = view
        navController = view.findNavController()
        // The !! throws if no wallet model can be loaded, so the view fails to start.
        dashboardObject = context?.let { it.loadWalletModel() }!!
        contractViewModel =
            ViewModelProviders.of(this).get(ContractViewModel::class.java)
        getSelectedToken()
        setClickListeners()
        setupScanner()
        attachViewModelObserver()
        setStateFlows()
        // Collected in the fragment's lifecycleScope on the main thread, so each combined emission
        // toggles the button directly.
        lifecycleScope.launch {
            formIsValid.collect {
                if (it)
                    binding.btnConfirm.enableButton()
                else
                    binding.btnConfirm.disableButton()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later method reads this binding, so it must be inflated before onViewCreated runs.
        binding = FragmentWithrawCryptoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The isInitialized check covers a fragment destroyed before onCreateView ever inflated the
     * binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized){
            binding.btnConfirm.dispose()
        }
    }
}
