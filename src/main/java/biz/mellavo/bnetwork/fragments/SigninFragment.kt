/*
 * Runs the sign-in screen. Two boolean flows, fed by text watchers, are combined so the sign
 * button is enabled only when both the username and the password pass validation. A submitted
 * login or a Twitter sign-in through Firebase becomes a request state on RegisterViewModel, and
 * the observed screen state drives the progress overlay, the error dialogs and the navigation.
 * firebaseAuth is set in onCreate and navController in onViewCreated, and both must exist before
 * any listener fires.
 */
package biz.mellavo.bnetwork.fragments

import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.MainActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.isValidPassword
import biz.mellavo.bnetwork.common.isValidUserName
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.common.saveUser
import biz.mellavo.bnetwork.databinding.FragmentSigninBinding
import biz.mellavo.bnetwork.viewmodels.RegisterScreenState
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SigninFragment : Hilt_SigninFragment(R.layout.fragment_signin) {

    lateinit var binding: FragmentSigninBinding
    /**
     * Assigned only when a LoginSuccessful state arrives, then passed on to the pincode screen.
     */
    private lateinit var token: String
    private lateinit var email: String
    private lateinit var navController: NavController
    /**
     * Scoped to this fragment, so the screen state lives as long as the fragment does, not just
     * its view.
     */
    private val viewModel: RegisterViewModel by viewModels()
    private val userName = MutableStateFlow(false)
    private val password = MutableStateFlow(false)
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Emits true only when both flags are true. For example, a valid username with an invalid
     * password gives false, and both valid gives true. Since both flows start false, the first
     * emission disables the button.
     */
    private val formIsValid = combine(userName, password) { userName, password ->
        userName && password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAuth = FirebaseAuth.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSigninBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up from the view, so it can only be resolved here and not in onCreate.
        navController = requireView().findNavController()
        setClickListeners()
        setStateFlows()

        binding.btnTwitter.setOnClickListener {
            twitter()
        }

        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed and
        // re-added when it is recreated.
        viewModel.registerPasswordScreenState.observe(viewLifecycleOwner) { registerScreenState ->
            handleState(registerScreenState)
        }

        binding.tvForgotPwd.setOnClickListener {
            openForgot()
        }
        // Runs in the fragment's lifecycleScope and re-applies the button state every time the
        // combined validity changes.
        lifecycleScope.launch {
            formIsValid.collect { isValid ->
                if (isValid) {
                    binding.btnSign.enableButton()
                } else {
                    binding.btnSign.disableButton()
                }
            }
        }
    }

    private fun openForgot() {
        // Navigates only while signin is the current destination. From any other destination the
        // action id cannot be resolved, and NavController would throw, for example after a quick
        // double tap.
        if (navController.currentDestination?.id == R.id.signinFragment) {
            navController.navigate(R.id.action_signinFragment_to_verifyAccountByEmailFragment)
        }
    }

    /**
     * The pincode destination receives the email, the token and a type of 1 under these bundle
     * keys.
     */
    private fun openPincodeFragment(email: String, token: String?) {
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putString("token", token)
        bundle.putInt("type", 1)
        if (navController.currentDestination?.id == R.id.signinFragment) {
            navController.navigate(R.id.action_signinFragment_to_pincodeFragment, bundle)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /*------------------------------------Coroutine flows------------------------*/
    private fun handleState(state: RegisterScreenState) {
        // Each state hides or shows the overlay. States it does not handle, such as the request
        // states, fall to the empty else branch.
        when (state) {
            RegisterScreenState.Idle -> {
                logD("---->>> In Idle")
            }
            is RegisterScreenState.LoginFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    cancelable = true,
                    isError = true,
                )
                // Resetting to Idle stops LiveData from replaying the failure, and so reopening
                // the dialog, when the view is recreated and the observer is re-attached.
                clearState()
            }
            is RegisterScreenState.LoginSuccessful -> {
                hideProgressBar()
                // Expects the view model to supply a non-null token and email with a successful
                // login.
                token = state.token!!
                openPincodeFragment(state.email!!, token)
            }
            RegisterScreenState.LoginProgress -> {
               showProgressBar()
            }
            is RegisterScreenState.LoginTwitterFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    cancelable = true,
                    isError = true,
                )
                clearState()
            }
            is RegisterScreenState.LoginTwitterSuccessful -> {
                hideProgressBar()
                // Stores the user, a true flag keyed by the userId and the session token under
                // "sid", then leaves this flow for MainActivity. Nothing happens if registerModel
                // is null.
                if (state.registerModel != null) {
                    context?.let {
                        it.saveUser(state.registerModel!!.user!!)
                    }
                    requireContext().saveSp(state.registerModel?.user?.userId!!, true)
                    context?.let { it.saveSp("sid", state.registerModel?.token!!) }
                    gotoMainActivity()
                }


            }
            RegisterScreenState.LoginTwitterProgress -> {
                showProgressBar()
            }
            else -> {}

        }
    }

    // clear state
    private fun clearState() {
        viewModel.changeScreenState(RegisterScreenState.Idle)
    }

    private fun setStateFlows() {
        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-validates the whole field on every keystroke, and the TextInputLayout error
                // follows the result.
                val isValid = isValidUserName(s.toString())
                userName.value = isValid
                if (!isValid) {
                    binding.tilUserName.error = resources.getString(R.string.warning_invalid_login_user_email)
                } else {
                    binding.tilUserName.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Left empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same pattern as the username field: the error text and the password flag follow
                // isValidPassword on each change.
                val isValid = isValidPassword(s.toString())
                if (!isValid) {
                    binding.tilPwd.error = resources.getString(R.string.warning_invalid_password)
                } else {
                    binding.tilPwd.error = null
                }
                password.value = isValid
            }

            override fun afterTextChanged(s: Editable?) {
                // Left empty
            }
        })
    }

    private fun setClickListeners() {
        binding.tvSignUp.setOnClickListener {
            openSignup()
        }
        binding.btnSign.setOnClickListener {
            submitLogin()

        }
    }

    private fun openSignup() {
        if (navController.currentDestination?.id == R.id.signinFragment) {
            navController.navigate(R.id.action_signinFragment_to_signupFragment)
        }
    }

    private fun submitLogin() {
        // The email is kept in the property, while the password is read only into a local for the
        // request.
        email = binding.etUserName.text.toString()
        val password1 = binding.etPwd.text.toString()
        viewModel.changeScreenState(RegisterScreenState.LoginInRequestSend(email, password1))
    }

    private fun twitter() {
        // "twitter.com" is the Firebase provider id for Twitter OAuth.
        val provider = OAuthProvider.newBuilder("twitter.com")

        // Turns on StrictMode's default thread and VM policies for the whole process each time
        // this runs.
        StrictMode.enableDefaults()

        // A non-null task means an earlier provider sign-in is still pending, for example after
        // the activity was recreated. Its outcome is only printed here.
        val pendingResultTask: Task<AuthResult>? = firebaseAuth.getPendingAuthResult()
        if (pendingResultTask != null) {
            pendingResultTask
                .addOnSuccessListener {
                    // User is signed in.
                    print(it.credential)
                }
                .addOnFailureListener { // Handle failure.
                    print("failed")
                }
        } else {
            print("no pending result")
        }

        // Opens the provider's sign-in flow on top of the hosting activity.
        firebaseAuth.startActivityForSignInWithProvider( /* activity= */requireActivity(), provider.build())
            .addOnSuccessListener {
                print(it.getAdditionalUserInfo()?.isNewUser)
                // Reads the current ID token without forcing a refresh. The progress overlay and
                // backend sign-in happen only when a token is present.
                val token: String? = it.user?.getIdToken(false)?.result?.token
                // If the Firebase user has no email, toString() turns the null into the text
                // "null".
                val firebaseEmail = it.user?.email.toString()
                if (token != null) {
                    showProgressBar()
                    twitterSignin(token, firebaseEmail)
                }
            }
            .addOnFailureListener {
                print(it)
            }

    }

    private fun twitterSignin(idToken: String, firebaseEmail: String) {
        // The view model takes it from here, and its result returns through handleState as a
        // LoginTwitter state.
        viewModel.changeScreenState(
            RegisterScreenState.LoginTwitterInRequestSend(
                idToken,
                firebaseEmail
            )
        )
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        // Clearing FLAG_NOT_TOUCHABLE restores input to the window. Every showProgressBar needs a
        // matching hide, or the whole activity stays untouchable.
        this.requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        // While the overlay is visible, the window ignores all touches, so no second submit can
        // start.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun gotoMainActivity() {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the current task, so Back from MainActivity does not
        // return to sign-in.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
