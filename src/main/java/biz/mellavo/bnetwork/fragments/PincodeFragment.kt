/*
 * Takes a one-time pin, sends it for verification and moves on once the check succeeds. Arguments
 * supply the email, token, screen mode and type, and the screen mode decides whether submit sends
 * a registration check or a reset-password check. Results from RegisterViewModel and
 * SignInViewModel arrive through two observers, and each goes to its own handleState overload. A
 * 60-second countdown keeps the resend link hidden, and a successful resend replaces the token. On
 * success the fragment either restarts the task into MainActivity or hands the email, token and
 * code to the change-password screen as a fragment result.
 */
package biz.mellavo.bnetwork.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.common.saveUser
import biz.mellavo.bnetwork.databinding.FragmentPincodeBinding
import biz.mellavo.bnetwork.viewmodels.RegisterScreenState
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel
import biz.mellavo.bnetwork.viewmodels.SignInModelScreenState
import biz.mellavo.bnetwork.viewmodels.SignInViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class PincodeFragment : Hilt_PincodeFragment(R.layout.fragment_pincode) {

    private val viewModel: RegisterViewModel by viewModels()
    private val viewModelResend: SignInViewModel by viewModels()

    private lateinit var binding: FragmentPincodeBinding
    private lateinit var navController: NavController
    /**
     * Assigned by startTimer. onViewCreated calls startTimer before it registers the observers, so
     * the cancel calls in handleState find this set.
     */
    lateinit var countdown_timer: CountDownTimer
    /**
     * Set by startTimer. onViewCreated only starts a timer while this is false.
     */
    var isRunning: Boolean = false

    private lateinit var email: String
    private lateinit var token: String
    /**
     * This is the token sent with resend requests. It starts equal to the argument token, and
     * after each successful resend it holds the token that was current before that resend.
     */
    private lateinit var oldToken: String
    private lateinit var code: String
    /**
     * Only the value "ResetPassword" changes the flow. Any other value, including this default,
     * takes the registration path.
     */
    private var screenMove: String = "Authenticate"

    /**
     * Passed unchanged to resend requests. It stays 0 when the arguments have no "type".
     */
    private var typeId: Int = 0

    /**
     * The seconds shown on the timer label. This count is kept apart from the timer's own
     * millisUntilFinished.
     */
    private var counter = 60;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPincodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for openChangePassword, which navigates after a reset-password success.
        navController = requireView().findNavController()
        // Back finishes the whole activity instead of popping this screen. The callback is bound
        // to the view lifecycle, so it goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
        if (arguments != null) {
            if (requireArguments().containsKey("email")) {
                // A null string becomes the text "null" through toString(), so this never fails on
                // a missing value.
                email = requireArguments().getString("email").toString()
            }
            if (requireArguments().containsKey("token")) {
                token = requireArguments().getString("token").toString()
                // With oldToken starting equal to token, the first resend sends the token this
                // screen was opened with.
                oldToken = token
            }
            if (requireArguments().containsKey("screen")) {
                screenMove = requireArguments().getString("screen").toString()
            }
            if (requireArguments().containsKey("type")) {
                typeId = requireArguments().getInt("type")
            }
        }
        if (!isRunning) {
            startTimer()
        }
        if (binding.txtPinEntry != null) {
            // Fires once the pin is complete. It enables submit and hides the keyboard so the
            // button is not covered.
            binding.txtPinEntry.setOnPinEnteredListener {
                binding.btnSubmit.enableButton()
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        binding.btnSubmit.setOnClickListener {
            // The code is read at submit time. It is reused later when the reset-password flow
            // passes it to the change-password screen.
            code = binding.txtPinEntry.text.toString()
            if (screenMove == "ResetPassword") {
                submitVerificationResetPwd()
            } else {
                submitVerification()
            }
        }
        // The resend link is only visible after a countdown has finished, so starting a new one at
        // once hides the link again for 60 seconds.
        binding.tvSignUp.setOnClickListener {
            resendOtp()
            startTimer()
        }
        viewModel.registerPasswordScreenState.observe(viewLifecycleOwner) { screenState ->
            handleState(screenState)
        }
        viewModelResend.signinModelScreenState.observe(viewLifecycleOwner) { screenState ->
            handleState(screenState)
        }
    }

    /**
     * On a verification success it cancels the countdown and, outside reset-password mode, saves
     * the user. It then marks the user id as true, stores the response token under "sid" and
     * navigates. A failure shows the instruction as an error dialog. States not listed are
     * ignored.
     */
    private fun handleState(screenState: RegisterScreenState) {
        when (screenState) {
            RegisterScreenState.Idle -> {
                logD("---->>> In Idle")
            }
            is RegisterScreenState.PinVerifyInProgress -> {
                showProgressBar()
            }
            is RegisterScreenState.PinVerifySuccessful -> {
                hideProgressBar()
                countdown_timer.cancel()
                if (screenMove != "ResetPassword") {
                    context?.saveUser(screenState.registerModel!!.user!!)
                }
                // Marks this user id as verified
                requireContext().saveSp(screenState.registerModel?.user?.userId!!, true)
                context?.saveSp("sid", screenState.registerModel?.token!!)
                gotoScreen()
            }
            is RegisterScreenState.PinVerifyFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    screenState.instruction!!, requireContext(), cancelable = true,
                    isError = true
                )
            }
            is RegisterScreenState.ResetPwdPinVerifyInProgress -> {
                showProgressBar()
            }
            is RegisterScreenState.ResetPwdPinVerifySuccessful -> {
                hideProgressBar()
                countdown_timer.cancel()
                gotoScreen()
            }
            is RegisterScreenState.ResetPwdPinVerifyFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    screenState.instruction!!, requireContext(), cancelable = true,
                    isError = true
                )
            }
            else -> {}
        }
    }

    /**
     * After a successful resend, later verifications send the new token, while the next resend
     * sends the token it replaced. A failure puts the resend state back to Idle and then shows the
     * error dialog.
     */
    private fun handleState(screenState: SignInModelScreenState) {
        when (screenState) {
            SignInModelScreenState.Idle -> {
                logD("---->>> In Idle")
            }
            is SignInModelScreenState.ResendOtpInProgress -> {
                showProgressBar()
            }
            is SignInModelScreenState.ResendOtpSuccessful -> {
                hideProgressBar()
                oldToken = token
                token = screenState.token!!
            }
            is SignInModelScreenState.ResendOtpFailed -> {
                hideProgressBar()
                clearState()
                AppAlertDialog.displayLoadingWithText(
                    screenState.instruction!!, requireContext(), cancelable = true,
                    isError = true
                )
            }
            else -> {}
        }
    }

    private fun clearState() {
        viewModelResend.changeScreenState(SignInModelScreenState.Idle)
    }

    /**
     * This blocks touches on the whole window, not just the button. Each success and failure
     * branch in handleState calls hideProgressBar, which clears the flag again.
     */
    private fun showProgressBar() {
        binding.btnSubmit.startAnimation()

        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideProgressBar() {
        binding.btnSubmit.revertAnimation {
            // Restores the button's normal background once the morph animation has reversed.
            binding.btnSubmit.background = resources.getDrawable(R.drawable.morphy_btn)
        }

        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * The timer ticks every 1000 ms for 60000 ms. Each tick shows counter and then lowers it, so
     * the label reads "Resend In: 60", then 59, and so on. At the finish the label is hidden and
     * the resend link is shown.
     */
    private fun startTimer() {
        counter = 60;
        binding.tvTimer.setVisibility(View.VISIBLE)
        binding.llSignup.visibility = View.INVISIBLE
        countdown_timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer.setText("Resend In: " + counter);
                counter -= 1;
            }

            override fun onFinish() {
                binding.tvTimer.setVisibility(View.GONE);
                binding.llSignup.visibility = View.VISIBLE
            }
        }.start()
        isRunning = true;
    }

    private fun submitVerification() {
        // The request carries the email, the entered code and the current token. The result comes
        // back through the observed registerPasswordScreenState.
        viewModel.changeScreenState(RegisterScreenState.PinVerifyRequestSend(email, code, token))
    }

    private fun submitVerificationResetPwd() {
        viewModel.changeScreenState(RegisterScreenState.ResetPwdPinVerifyRequestSend(email, code, token))
    }

    private fun resendOtp() {
        // Sends oldToken, not token. This follows the token rotation done in the resend success
        // branch.
        viewModelResend.changeScreenState(SignInModelScreenState.ResendOtpInRequestSend(email, typeId, oldToken))
    }

    private fun gotoScreen() {
        if (screenMove != "ResetPassword") {
            goToMainActivity()
        } else {
            openChangePassword(email, token, code)
        }
    }

    private fun openChangePassword(email: String, token: String, code: String) {
        // The result is posted under "ChangePasswordBundleData" before navigation, so the
        // change-password screen can read the email, token and code.
        setFragmentResult(
            "ChangePasswordBundleData", bundleOf(
                "email" to email,
                "token" to token,
                "code" to code
            )
        )
        navController.navigate(R.id.action_pincodeFragment_to_changePasswordFragment)
    }

    private fun goToMainActivity(){
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK leaves MainActivity as the only activity in the task, so back
        // cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
