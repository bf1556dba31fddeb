/*
 * Runs a screen where the user enters a code received by email and a code received by SMS, then
 * submits both to finish account verification. The fragment arguments fill the email, phone
 * number, server token and type fields in onViewCreated, and masking, resend and submit code read
 * those fields afterwards. Submitting pairs each code with a token in a PinCodeRequestObject and
 * passes both to RegisterViewModel. The state it reports drives the progress button and, on
 * success, stores the user and restarts the task at MainActivity. Email resends go through
 * SignInViewModel, which rotates the token, while SMS uses Firebase phone auth callbacks, and
 * sixty-second timers hide the resend links.
 */
package biz.mellavo.bnetwork.fragments

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.beans.request.PinCodeRequestObject
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.emailMasking
import biz.mellavo.bnetwork.common.getContents
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.common.numberMasking
import biz.mellavo.bnetwork.common.saveUser
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.databinding.FragmentVerifyPinCodesBinding
import biz.mellavo.bnetwork.viewmodels.RegisterScreenState
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel
import biz.mellavo.bnetwork.viewmodels.SignInModelScreenState
import biz.mellavo.bnetwork.viewmodels.SignInViewModel
import com.google.android.material.textfield.TextInputEditText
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

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class VerifyPinCodesFragment : Hilt_VerifyPinCodesFragment(R.layout.fragment_verify_pin_codes) {
    /**
     * Handles email-code resends; the state it reports is routed to the SignInModelScreenState
     * overload of handleState.
     */
    private val viewModelResend: SignInViewModel by viewModels()
    /**
     * Receives the combined verification request and reports the outcome through
     * registerPasswordScreenState.
     */
    private val viewModel: RegisterViewModel by viewModels()
    private var mobileCode = ""
    private var emailCode = ""
    /**
     * Each counter is reset to 60 when its timer starts and decremented once per tick after being
     * displayed, so the first tick shows 60, the next 59, and so on.
     */
    private var mobileCounter = 60
    private var emailCounter = 60
    /**
     * Assigned only inside startEmailTimer and startMobileTimer; the success branch of handleState
     * cancels emailCountDownTimer, so the email timer must have been started before a verification
     * succeeds.
     */
    lateinit var mobileCountDownTimer: CountDownTimer
    lateinit var emailCountDownTimer: CountDownTimer
    /**
     * Set to true when a timer starts and not reset anywhere in this class, so onViewCreated does
     * not restart the email timer when the view is recreated on the same fragment instance.
     */
    var isRunningEmailCounter = false
    var isRunningPhoneCounter = false
    private lateinit var navController: NavController
    private lateinit var email: String
    private lateinit var phoneNumber: String
    private lateinit var codeEmail: String
    private lateinit var codeMobile: String
    /**
     * token is the current server token sent with the email code, and oldToken is the one sent
     * with email resend requests. Both start as the "token" argument; after a successful resend,
     * oldToken takes the previous token and token takes the new one.
     */
    private lateinit var token: String
    private lateinit var oldToken: String
    /**
     * Read from the "type" argument, and stays 0 when that key is absent; it is only forwarded
     * with email resend requests.
     */
    private var typeId: Int = 0
    /**
     * Built in onViewCreated, so resendVerificationCode must not run before the view has been
     * created.
     */
    private lateinit var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
    private lateinit var auth: FirebaseAuth
    private var storedVerificationId: String? = ""
    /**
     * Stays null until Firebase calls onCodeSent; while it is null, resendVerificationCode starts
     * a verification without a force-resend token.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    private lateinit var binding: FragmentVerifyPinCodesBinding
    /**
     * Puts the resend flow back to Idle after a failure, so the failure is no longer the latest
     * state held for later observers.
     */
    private fun clearState() {
        viewModelResend.changeScreenState(SignInModelScreenState.Idle)
    }

    private fun goToMainActivity() {
        val intent = Intent(activity, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so
            // pressing back from MainActivity cannot return to this screen.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
    private fun handleState(state: RegisterScreenState) {
        when (state) {
            RegisterScreenState.Idle -> {
                logD("---->>> In Idle")
            }
            is RegisterScreenState.AllCodesVerifyInProgress -> {
                showProgressBar()

            }
            is RegisterScreenState.AllCodesVerifySuccessful -> {
                hideProgressBar()
                // Stops the email countdown so that its ticks no longer write into this fragment's
                // views after leaving the screen.
                emailCountDownTimer.cancel()
                // The user, the user id and the "sid" token are read with !!, so a successful
                // response that lacks any of them throws here before navigation happens.
                context?.saveUser(state.registerModel!!.user!!)
                requireContext().saveSp(state.registerModel?.user?.userId!!, true)
                context?.saveSp("sid", state.registerModel?.token!!)
                goToMainActivity()

            }
            is RegisterScreenState.AllCodesVerifyFailed -> {
                hideProgressBar()
                // The server's instruction text is shown as a cancelable error dialog, and the
                // screen stays open so the user can try again.
                AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(),isError = true, cancelable = true)
            }
            else -> {
            }
        }
    }

    /**
     * Overload for resend states; the method reference at the observe call selects it by the
     * LiveData's element type.
     */
    private fun handleState(state: SignInModelScreenState) {
        when (state) {
            SignInModelScreenState.Idle -> {
                logD("---->>> In Idle")
            }
            is SignInModelScreenState.ResendOtpInRequestSend -> {

            }
            is SignInModelScreenState.ResendOtpInProgress -> {
                showProgressBar()

            }
            is SignInModelScreenState.ResendOtpSuccessful -> {
                hideProgressBar()
                // Rotates the tokens: the token used until now becomes oldToken and the newly
                // issued one is attached to the next submit.
                oldToken=token
                token=state.token!!


            }
            is SignInModelScreenState.ResendOtpFailed -> {
                hideProgressBar()
                // Clears the failed state before showing the dialog, so the same failure is not
                // handled twice.
                clearState()
                AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(),isError = true, cancelable = true)
            }
            else -> {
            }
        }
    }
    /**
     * Undoes showProgressBar by reverting the morph animation, restoring the button background and
     * clearing FLAG_NOT_TOUCHABLE. Each showProgressBar call needs a matching call here, or the
     * whole window keeps ignoring touches.
     */
    private fun hideProgressBar() {
        binding.btnSubmit.revertAnimation {
            binding.btnSubmit.background = resources.getDrawable(R.drawable.morphy_btn)
        }
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.
            FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Copies the first clipboard item into the email code field. Text that is empty or equal to
     * one fixed string is rejected with a toast, and any exception, including a null item text
     * hitting !!, ends in the "Unable to paste" toast.
     */
    private fun pasteTextFromClipboard() {
        try {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            if (clipboard.primaryClip != null) {
                if (clipboard.primaryClip!!.getItemAt(0) != null) {
                    val text = clipboard.primaryClip?.getItemAt(0)?.text!!
                    if (text.length > 0 && text != "privateKeyValue") {
                        binding.etEmailCode.setText(
                            clipboard.primaryClip?.getItemAt(0)?.text,
                            TextView.BufferType.EDITABLE
                        )
                    } else
                        Toast.makeText(
                            requireContext(),
                            "Nothing copied",
                            Toast.LENGTH_LONG
                        ).show()
                } else
                    Toast.makeText(
                        requireContext(),
                        "Nothing copied",
                        Toast.LENGTH_LONG
                    ).show()
            } else
                Toast.makeText(
                    requireContext(),
                    "Unable to paste the text.",
                    Toast.LENGTH_LONG
                ).show()
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                "Unable to paste the text.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Masks three characters starting at startingIndex. For example, "123456789" with index 3
     * gives "123***789"; the string must have at least startingIndex + 3 characters, or setCharAt
     * throws.
     */
    private fun replaceChar(str: String, startingIndex: Int): String {
        val sb = StringBuilder(str)
        sb.setCharAt(startingIndex, '*')
        sb.setCharAt(startingIndex + 1, '*')
        sb.setCharAt(startingIndex + 2, '*')
        return sb.toString()
    }

    private fun replaceStartingChar(str: String, startingIndex: Int): String {
        val sb = StringBuilder(str)
        val i = sb.indexOf("@")
        if (i > 0) {
            if (i > 4) {
                for (s in 2 until (i - 2)) {
                    sb.setCharAt(s, '*')
                }
            } else {
                for (s in 2 until (i - 1)) {
                    sb.setCharAt(s, '*')
                }
            }


        }
        return sb.toString()
    }

    private fun resendEmailOtp() {
        // Sends oldToken rather than token; the two differ only after a successful resend has
        // rotated them.
        viewModelResend.changeScreenState(SignInModelScreenState.ResendOtpInRequestSend(email,typeId,oldToken))
    }

    /**
     * Starts or repeats Firebase phone verification with a 60-second timeout. Passing the
     * force-resend token from onCodeSent asks Firebase to send the SMS again for the same number.
     * The outcome arrives only through callbacks.
     */
    private fun resendVerificationCode(token: PhoneAuthProvider.ForceResendingToken?) {
        val optionsBuilder = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(requireActivity())
            .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
        if (token != null) {
            optionsBuilder.setForceResendingToken(token) // callback's ForceResendingToken
        }
        PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
    }

    private fun setRequireCode() {
        // The error appears only when an edit leaves the field empty and clears on any non-empty
        // text; an untouched, empty field shows no error.
        binding.etEmailCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isEmpty()) {
                    binding.tilEmailCode.setError(resources.getString(R.string.warning_no_code))
                } else {
                    binding.tilEmailCode.setError(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    /**
     * Requires phoneNumber and email to be initialized, which depends on the "phoneNo" and "email"
     * arguments having been present.
     */
    private fun setUiValues() {
        binding.tvMobileNumber.text= numberMasking(phoneNumber)
        binding.tvEmail.text= emailMasking(email)
    }

    /**
     * Morphs the submit button into a spinner and makes the whole window ignore touches, so the
     * request cannot be submitted again while it is pending.
     */
    private fun showProgressBar() {

        binding.btnSubmit.startAnimation()

        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * On successful sign-in, forces a fresh Firebase ID token, then submits the email code with
     * the server token and the mobile code with that ID token. A sign-in failure shows a dialog
     * only for an invalid code; any other failure is only logged.
     */
    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in success
                    Log.d(TAG, "signInWithCredential:success")
                    val user = task.result?.user!!
                    val checkPhoneNumber = user.phoneNumber
                    // Passing true makes Firebase refresh the ID token instead of returning a
                    // cached one.
                    user.getIdToken(true)
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val idToken = task.result!!.token!!
                               codeEmail = binding.etEmailCode.text.toString()
                               codeMobile = binding.etMobileCode.text.toString()
                               val req1=PinCodeRequestObject(codeEmail,token)
                               // Unlike the submit button path, here the mobile code is paired
                               // with the Firebase ID token rather than the server token.
                               val req2=PinCodeRequestObject(codeMobile, idToken)

                               // The progress state is cleared later by handleState when the
                               // AllCodesVerify result arrives.
                               showProgressBar()
                               submitVerification(req1,req2)
                            }
                            else{
                                AppAlertDialog.displayLoadingWithText("Unable to verify, Please try again after sometime.", requireContext(),isError = true, cancelable = true)
                            }

                        }
                } else {
                    // Sign in failed, display a message
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    // Other exception types reach only the log, so the user sees no message for
                    // them.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                       AppAlertDialog.displayLoadingWithText("Please enter a valid code received via SMS.", requireContext(),isError = true, cancelable = true)
                    }
                }
            }
    }

    /**
     * Runs for 60000 ms with 1000 ms ticks. Setting the resend row to INVISIBLE rather than GONE
     * keeps its space in the layout while the countdown text is shown. onFinish swaps them back
     * and also reveals the whole resend block.
     */
    private fun startEmailTimer() {
        emailCounter = 60
        binding.tvTimerEmailCode.visibility = View.VISIBLE
        binding.llSubEmailResend.visibility = View.INVISIBLE
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimerEmailCode.text =
                    "Resend In: " + emailCounter
                emailCounter--
            }

            override fun onFinish() {
                binding.tvTimerEmailCode.visibility = View.GONE
                binding.llSubEmailResend.visibility = View.VISIBLE
                binding.llEmailCodeResendBlock.visibility = View.VISIBLE
            }
        }.also { emailCountDownTimer = it }.start()
        isRunningEmailCounter = true
    }

    /**
     * Same pattern as startEmailTimer but for the SMS code, labelled "OTP Sent" and stored in
     * mobileCountDownTimer.
     */
    private fun startMobileTimer() {
        mobileCounter = 60
        binding.tvTimerMobileCode.visibility = View.VISIBLE
        binding.llSubMobileResend.visibility = View.INVISIBLE
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvTimerMobileCode.text =
                    "OTP Sent: " + mobileCounter
                mobileCounter--
            }

            override fun onFinish() {
                binding.tvTimerMobileCode.visibility = View.GONE
                binding.llSubMobileResend.visibility = View.VISIBLE
                binding.llMobileCodeResendBlock.visibility = View.VISIBLE
            }
        }.also { mobileCountDownTimer = it }.start()
        isRunningPhoneCounter = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Works because binding.root was returned from onCreateView and is attached by now.
        navController = requireView().findNavController()
        auth = Firebase.auth
        // Clears any earlier force-resend token, so the first SMS resend on this view starts a
        // fresh verification.
        resendToken = null
            // The string templates turn a null argument value into the text "null" instead of
            // failing. A key that is missing leaves its lateinit field unset, and later reads of
            // that field throw.
            if (arguments!=null){

                if (requireArguments().containsKey("email")){
                    email = "${requireArguments().getString("email")}"

                }
                if (requireArguments().containsKey("token")){
                    token = "${requireArguments().getString("token")}"
                    // Until a resend succeeds, the resend request and the submit request carry the
                    // same token.
                    oldToken=token

                }
                if (requireArguments().containsKey("phoneNo")){
                    phoneNumber = "${requireArguments().getString("phoneNo")}"

                }
                if (requireArguments().containsKey("type")){
                    typeId = requireArguments().getInt("type")

                }

            }
        setRequireCode()

        // Back finishes the whole activity instead of popping this fragment. The callback is tied
        // to viewLifecycleOwner, so it is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )


        binding.tilEmailCode.setEndIconOnClickListener {
            val clip = getContents(requireActivity())

            // Null, empty and one fixed string are rejected. The clipboard is read again inside
            // post, so the text that gets set is whatever the clipboard holds when the posted
            // block runs.
            if (clip != null && clip.length > 0 && clip != "getContents()") {
                view.post {
                    binding.etEmailCode.setText(getContents(requireActivity()))
                }
            }
        }
        // Callback function for Phone Auth
        callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Fires when Firebase completes verification without manual entry, and leads straight
            // into sign-in and submission.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Log.d(TAG, "onVerificationCompleted:$credential")
                signInWithPhoneAuthCredential(credential)
            }

            // Only invalid-credential and too-many-requests failures show a dialog; all other
            // failures are only logged.
            override fun onVerificationFailed(e: FirebaseException) {
                Log.w(TAG, "onVerificationFailed", e)

                if (e is FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    AppAlertDialog.displayLoadingWithText("Please enter valid credentials.", requireContext(),isError = true, cancelable = true)
                } else if (e is FirebaseTooManyRequestsException) {
                    AppAlertDialog.displayLoadingWithText("Unable to verify, Please try again after sometime.", requireContext(),isError = true, cancelable = true)
                }
            }

            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                Log.d(TAG, "onCodeSent:$verificationId")

                // Save verification ID and resending token
                storedVerificationId = verificationId
                // Keeps the verification id and resend token for later getCredential and resend
                // calls.
                resendToken = token
            }
        }
        if (!isRunningEmailCounter) {
            startEmailTimer()
        }
        // Requests a new email code and restarts the countdown at once, without waiting for the
        // request result.
        binding.tvEmailCodeResend.setOnClickListener {
            resendEmailOtp()
            startEmailTimer()
        }
        binding.tvMobileCodeResend.setOnClickListener {
            // The SMS resend does not start the mobile countdown.
            resendVerificationCode(resendToken)

        }

        binding.btnSubmit.setOnClickListener {
            // Only the email field is checked, so an empty mobile code is still submitted.
            if (view.findViewById<TextInputEditText>(R.id.etEmailCode)!!.text.toString().isEmpty()) {
                AppAlertDialog.displayLoadingWithText("Please enter required codes to continue.", requireContext(),isError = true, cancelable = true)
            } else {
                 codeMobile = binding.etMobileCode.text.toString()
                 codeEmail = binding.etEmailCode.text.toString()
             val req1=PinCodeRequestObject(codeEmail,token)
                // Both requests carry the server token on this path.
                val req2=PinCodeRequestObject(codeMobile,token)


                showProgressBar()
                submitVerification(req1,req2)

            }
        }
        setUiValues()
        // The method references pick the matching handleState overload. Observing with
        // viewLifecycleOwner stops delivery when the view is destroyed.
        viewModelResend.signinModelScreenState.observe(viewLifecycleOwner, this::handleState)
        viewModel.registerPasswordScreenState.observe(viewLifecycleOwner, this::handleState)

    }

    /**
     * Wraps both requests in the RequestSend state; RegisterViewModel then replies with the
     * AllCodesVerify progress, success and failure states handled above.
     */
    private fun submitVerification(emailObj: PinCodeRequestObject, phoneObj: PinCodeRequestObject) {
        viewModel.changeScreenState(RegisterScreenState.AllCodesVerifyRequestSend(emailObj,phoneObj))
    }

    /**
     * A null verification id throws at !!, and the catch shows a retry dialog instead of crashing;
     * getCredential failures end in the same dialog.
     */
    private fun verifyPhoneNumberWithCode(verificationId: String?, code: String) {
       try {
           val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
           signInWithPhoneAuthCredential(credential)
       } catch (e:Exception){
           AppAlertDialog.displayLoadingWithText("Unable to verify, Please try again.", requireContext(),isError = true, cancelable = true)

       }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is assigned only in onCreateView, so the check prevents an
        // UninitializedPropertyAccessException when no view was ever created.
        if (::binding.isInitialized) {
            binding.btnSubmit.dispose()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding field must be set here, because onViewCreated and every view helper access
        // it.
        binding = FragmentVerifyPinCodesBinding.inflate(inflater, container, false)

        return binding.root
    }
}
