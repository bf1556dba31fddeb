/*
 * Drives the SMS PIN step of sign-in. It reads a token and phone number from the fragment
 * arguments, starts a 60-second countdown, and lets the user submit the typed PIN or ask for a new
 * one. Both actions go to SignInViewModel as screen-state requests, and each observed state
 * returns through handleState. handleState blocks touches with a progress bar, shows alert
 * dialogs, stores a new token, or saves the returned user and opens MainActivity. A Firebase
 * phone-auth path also signs in with a credential, fetches an ID token, then submits the same
 * view-model request.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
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
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.saveUser
import biz.mellavo.bnetwork.databinding.FragmentPhonePinBinding
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.viewmodels.SignInModelScreenState
import biz.mellavo.bnetwork.viewmodels.SignInViewModel

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Every handler reaches views through binding, which is assigned in onCreateView, so the listeners
 * and timer callbacks below rely on the view still existing.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class PhonePinFragment : Hilt_PhonePinFragment(R.layout.fragment_phone_pin) {

    private lateinit var binding: FragmentPhonePinBinding
    private lateinit var navController: NavController
    private lateinit var auth: FirebaseAuth
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private lateinit var phoneNo: String
    /**
     * Receives the verification id in onCodeSent; until then it holds an empty string rather than
     * null.
     */
    private var storedVerificationId: String? = ""
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    private lateinit var user: User
    /**
     * Token sent with every PIN submission; it starts from the "token" argument and is replaced
     * after each successful resend.
     */
    private var token: String = ""
    /**
     * Assigned from the PIN field on each sign-button tap and read by submitVerification.
     */
    private lateinit var code: String
    private lateinit var idToken: String
    /**
     * Seconds shown by the countdown label; startTimer resets it to 60 and each tick lowers it by
     * one.
     */
    private var counter = 60
    lateinit var countdown_timer: CountDownTimer
    /**
     * Becomes true once a timer has started; onViewCreated only starts the countdown while it is
     * still false.
     */
    var isRunning = false
    private val viewModel: SignInViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhonePinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = requireView().findNavController()
        auth = Firebase.auth
        // Each value is read only when its key exists. getString may return null, and toString
        // turns that into the text "null" instead of failing. phoneNo stays unassigned when its
        // key is absent, so reading it later would throw.
        if (arguments != null) {
            if (requireArguments().containsKey("token")) {
                token = requireArguments().getString("token").toString()
            }
            if (requireArguments().containsKey("phoneNo")) {
                phoneNo = requireArguments().getString("phoneNo").toString()
            }
        }

        // Phone-auth callbacks used by resendVerificationCode. Automatic or instant verification
        // goes straight to sign-in. A failure shows a dialog only for invalid-credential or
        // too-many-request errors and is otherwise just logged. A sent code records its id and
        // resend token.
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // Invoked on instant verification or when the SMS code is retrieved automatically.
                Log.d(TAG, "onVerificationCompleted:$credential")
                signInWithPhoneAuthCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // Invoked when the verification request fails.
                Log.w(TAG, "onVerificationFailed", e)
                if (e is FirebaseAuthInvalidCredentialsException) {
                    // Invalid request, e.g. a malformed phone number.
                    AppAlertDialog.displayLoadingWithText(
                        "Please enter valid credentials.",
                        requireContext(), true, true
                    )
                } else if (e is FirebaseTooManyRequestsException) {
                    // Too many requests from device quota exceeded, will be unable to send
                    AppAlertDialog.displayLoadingWithText(
                        "Unable to verify, Please try again after sometime.",
                        requireContext(), true, true
                    )
                }
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Log.d(TAG, "onCodeSent:$verificationId")

                // Save verification ID and resending token so we can use them later
                storedVerificationId = verificationId
                resendToken = token
            }
        }
        // The stored user must carry a userId, because resendOtp and submitVerification both force
        // it to non-null.
        user = requireContext().loadUser()
        if (!isRunning) {
            startTimer()
        }
        // A completed PIN only enables the sign button, makes it fully opaque and hides the
        // keyboard; nothing is submitted until the button is tapped.
        binding.txtPinEntry?.setOnPinEnteredListener { str ->
            binding.btnSign.isEnabled = true
            binding.btnSign.alpha = 1f
            val inputMethodManager = requireContext().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

        }
        binding.btnSign.setOnClickListener {
            code = binding.txtPinEntry.text.toString()
            submitVerification()
        }
        // The countdown restarts at once, before the view model reports whether the resend worked.
        binding.tvSignUp.setOnClickListener {
            resendOtp()
            startTimer()
        }
        // Updates follow the view lifecycle, so they stop when the view is destroyed, and every
        // emission is handled in handleState.
        viewModel.signinModelScreenState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    /**
     * Only the user id is sent; the replacement token arrives later in ResendSmsOtpSuccessful.
     */
    private fun resendOtp() {
        viewModel.changeScreenState(
            SignInModelScreenState.ResendSmsOtpInRequestSend(
                user.userId!!
            )
        )
    }

    private fun startTimer() {
        counter = 60
        binding.tvTimer.visibility = View.VISIBLE
        binding.llSignup.visibility = View.INVISIBLE
        // Runs 60000 ms with a tick every 1000 ms. The label is written before counter drops, so
        // it reads "OTP Sent: 60", then 59, and so on. onFinish hides the label and reveals the
        // resend row.
        countdown_timer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                binding.tvTimer.visibility = View.GONE
                binding.llSignup.visibility = View.VISIBLE
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimer.text = "OTP Sent: $counter"
                counter--
            }
        }.start()
        isRunning = true
    }


    /**
     * Builds a phone-auth request for phoneNo with a 60-second timeout and the shared callbacks,
     * then starts verification.
     */
    private fun resendVerificationCode(token: PhoneAuthProvider.ForceResendingToken?) {
        val optionsBuilder = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNo)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(requireActivity())
            .setCallbacks(callbacks)
        // A resend token is attached only when one exists, which makes the provider treat the call
        // as a resend of the earlier request.
        if (token != null) {
            optionsBuilder.setForceResendingToken(token)
        }
        PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
    }

    /**
     * Sends the user id, the typed code and the current token together; code is lateinit, so a
     * sign-button tap must have set it first.
     */
    private fun submitVerification() {
        viewModel.changeScreenState(
            SignInModelScreenState.PinSmsVerifyRequestSend(
                user.userId!!, code, token
            )
        )
    }

    /**
     * In-progress states show the blocking progress bar, and each success or failure state hides
     * it again. The non-null assertions require every success or failure state to carry its user,
     * token or instruction text.
     */
    private fun handleState(state: SignInModelScreenState) {
        if (state == SignInModelScreenState.Idle) {
            logD("---->>> In Idle")
        } else if (state is SignInModelScreenState.PinSmsVerifyInProgress) {
            showProgressBar()
        } else if (state is SignInModelScreenState.PinSmsVerifySuccessful) {
            hideProgressBar()
            // Cancelling here stops the timer from updating labels after MainActivity has been
            // started.
            countdown_timer.cancel()
            context?.saveUser(state.beanResponseUser!!)
            goToMainActivity()
        } else if (state is SignInModelScreenState.PinSmsVerifyFailed) {
            hideProgressBar()
            AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(), true, true)
        } else if (state is SignInModelScreenState.ResendSmsOtpInProgress) {
            showProgressBar()
        } else if (state is SignInModelScreenState.ResendSmsOtpSuccessful) {
            hideProgressBar()
            // From now on, submissions send this token instead of the one taken from the
            // arguments.
            token = state.token!!
        } else if (state is SignInModelScreenState.ResendSmsOtpFailed) {
            hideProgressBar()
            AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(), true, true)
        }
    }


    /**
     * Turns a verification id and code into a credential and signs in. A null id, or any exception
     * from getCredential, ends in a generic retry dialog.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String?, code: String) {
        try {
            val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
            signInWithPhoneAuthCredential(credential)
        } catch (e: Exception) {
            AppAlertDialog.displayLoadingWithText(
                "Something went wrong, Please try again.",
                requireContext(), true, true
            )
        }
    }

    /**
     * On success, requests an ID token with forced refresh, stores it in idToken and submits the
     * PIN through the view model; a failed token fetch shows a retry dialog. A failed sign-in
     * shows a dialog only for an invalid code. The outer listener is bound to the activity, so it
     * is removed when the activity stops.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in succeeded; fetch a fresh ID token before submitting the code
                    Log.d(TAG, "signInWithCredential:success")
                    val user = task.result?.user
                    val phone = user!!.phoneNumber
                    user.getIdToken(true)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                idToken = task.result!!.token!!
                                showProgressBar()
                                submitVerification()
                            } else {
                                AppAlertDialog.displayLoadingWithText(
                                    "Unable to verify, Please try again after sometime.",
                                    requireContext(), true, true
                                )
                            }
                        }

                } else {
                    // Sign in failed; show a message for an invalid code
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        AppAlertDialog.displayLoadingWithText(
                            "Please enter a valid code received via SMS.",
                            requireContext(),
                            true,
                            true
                        )
                    }
                }
            }
    }


    private fun goToMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        // Starting MainActivity in a fresh, cleared task leaves it alone on the back stack, so
        // Back cannot return to the sign-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * The activity window is also made untouchable, so no taps reach the screen until
     * hideProgressBar clears the flag; every show needs a matching hide.
     */
    private fun showProgressBar() {
        binding.circularProgressbar.visibility = View.VISIBLE
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.visibility = View.GONE
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
