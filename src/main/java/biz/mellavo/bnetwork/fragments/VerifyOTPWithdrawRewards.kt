/*
 * Lets the user confirm a rewards withdrawal by entering a one-time code. onViewCreated reads
 * email, token, amount and currency from the arguments, starts a countdown that hides the resend
 * link, and wires the pin field and buttons. Verification and resend both go to MyWalletViewModel
 * as request screen states. Results come back through walletListState into handleState, which runs
 * a progress animation that blocks touches on the window, shows dialogs, rotates tokens after a
 * resend and pops the back stack on success.
 */
package biz.mellavo.bnetwork.fragments

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FragmentVerifyOtpWithdrawRewardsBinding
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import biz.mellavo.bnetwork.viewmodels.WalletScreenState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerifyOTPWithdrawRewards : Hilt_VerifyOTPWithdrawRewards(R.layout.fragment_verify_otp_withdraw_rewards) {

    private lateinit var binding: FragmentVerifyOtpWithdrawRewardsBinding

    /**
     * token is sent with the verification. oldToken holds the value token had before the last
     * successful resend, and it is what resendOtp sends.
     */
    private lateinit var token: String
    private lateinit var oldToken: String
    private lateinit var email: String
    private lateinit var code: String
    private lateinit var navController: NavController
    private lateinit var amount: String
    private lateinit var currency: String
    /**
     * startTimer resets this to 60 each time, and every tick lowers it by one.
     */
    private var counter = 30

    var isRunning = false

    private val viewModel by viewModels<MyWalletViewModel>()

    lateinit var countdown_timer: CountDownTimer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyOtpWithdrawRewardsBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run before onCreateView has set binding, so dispose is only called once
        // binding exists.
        if (this::binding.isInitialized){
            binding.btnSubmit.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = requireView().findNavController()

        if (arguments != null) {

            // Each lateinit field is set only when its key is present; submitVerification and
            // resendOtp read them and throw if they were never set. A key that is present with a
            // null value becomes the text "null" through toString.
            if (requireArguments().containsKey("email")) {
                email = requireArguments().getString("email").toString()
            }

            if (requireArguments().containsKey("token")) {
                token = requireArguments().getString("token").toString()
                // Starting oldToken equal to token means the first resend sends the token that
                // came with the arguments.
                oldToken = token
            }

            if (requireArguments().containsKey("amount")) {
                amount = requireArguments().getString("amount").toString()
            }

            if (requireArguments().containsKey("currency")) {
                currency = requireArguments().getString("currency").toString()
            }
        }

        // isRunning is set by startTimer and never cleared here, so a new view on the same
        // fragment instance does not start a second timer.
        if (!isRunning) {
            startTimer()
        }
        binding.txtPinEntry?.setOnPinEnteredListener {
            binding.btnSubmit.enableButton()

            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        binding.btnSubmit.setOnClickListener {
            // The code is read at click time, so it is whatever the pin field holds when the
            // button is pressed.
            code = binding.txtPinEntry.text.toString()
            submitVerification()
        }

        binding.tvSignUp.setOnClickListener {
            resendOtp()
            // Restarting the timer hides the resend row again for another 60 seconds.
            startTimer()
        }

        viewModel.walletListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }


    private fun handleState(state: WalletScreenState) {
        when (state) {
            is WalletScreenState.Idle -> Unit
            is WalletScreenState.RewardOTPInProgress -> {
                showProgressBar()
            }

            is WalletScreenState.RewardOTPInSuccessful -> {
                AppAlertDialog.displayLoadingWithText("Your withdrawal will be processed within 24 Hours", requireContext(), cancelable = true, isError = false)
                hideProgressBar()
                goBack()
            }

            is WalletScreenState.RewardOTPInFailed -> {
                hideProgressBar()
                // Both failure states need a non-null instruction; a null one throws here.
                AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(), cancelable = true, isError = true)
            }


            is WalletScreenState.ResendOtpInProgress -> {
                showProgressBar()
            }

            is WalletScreenState.ResendOtpSuccessful -> {
                hideProgressBar()
                // The previous token is kept for the next resend. Example: arguments give T1, so
                // token and oldToken are T1; a resend returning T2 leaves oldToken T1 and token
                // T2, and the code is then verified against T2.
                oldToken = token
                token = state.token!!
            }

            is WalletScreenState.ResendOtpFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(), cancelable = true, isError = true)
            }

            else -> {
                // Every other state, including the two request-send states, only stops the
                // progress animation.
                hideProgressBar()
            }
        }
    }

    private fun resendOtp() {
        viewModel.changeScreenState(
                WalletScreenState.ResendOtpInRequestSend(
                        email,
                        4,
                        oldToken
                )
        )
    }

    private fun showProgressBar() {
        binding.btnSubmit.startAnimation()
        // FLAG_NOT_TOUCHABLE blocks input to the whole activity window until hideProgressBar
        // clears it, so every path that shows progress must reach a hide.
        requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideProgressBar() {
        // The background is restored only in the callback, after the button has finished
        // reverting.
        binding.btnSubmit.revertAnimation {
            binding.btnSubmit.background =
                    resources.getDrawable(R.drawable.morphy_btn)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun startTimer() {
        counter = 60
        //set the visibility of textview
        binding.tvTimer.visibility = View.VISIBLE
        binding.llSignup.visibility = View.INVISIBLE

        // With 60000 ms and 1000 ms ticks the label starts at "OTP Sent: 60" and drops by one each
        // second; onFinish hides it and shows the resend row.
        countdown_timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(p0: Long) {
                binding.tvTimer.text = "OTP Sent: $counter"
                counter -= 1;
            }

            //what happens after countdown finishes
            override fun onFinish() {
                //set the visibility of TV
                binding.tvTimer.visibility = View.GONE
                binding.llSignup.visibility = View.VISIBLE

            }
        }
        countdown_timer.start()
        isRunning = true
    }

    private fun submitVerification() {
        val user = requireContext().loadUser()
        // The stored user must have a userId; its private key is loaded and sent with the request.
        val userId = user.userId!!
        val privateKey = requireContext().getPrivateKey(userId)

        viewModel.changeScreenState(
                WalletScreenState.RewardOTPInRequestSend(
                        amount,
                        token,
                        email,
                        code,
                        privateKey,
                        currency
                )
        )
    }

    private fun goBack() {
        // Returns to the screen that opened this fragment once the withdrawal is accepted.
        navController.popBackStack()
    }



}
