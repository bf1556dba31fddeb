/*
 * Runs the reset-code request for an email and reacts to its outcome. A button tap checks the
 * trimmed text and, when it is a valid email, hands a VerifyEmailRequestSend state to
 * RegisterViewModel. The fragment then follows registerPasswordScreenState to show progress,
 * navigate on success or show the failure text. viewModels() scopes the view model to this
 * fragment.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.isValidEmail
import biz.mellavo.bnetwork.databinding.FragmentVerifyAccountByEmailBinding
import biz.mellavo.bnetwork.viewmodels.RegisterScreenState
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Forgot password: asks for the account's email, has a reset code sent to it, then opens the
 * pincode screen on its reset path.
 */
@AndroidEntryPoint
class VerifyAccountByEmailFragment : Hilt_VerifyAccountByEmailFragment(R.layout.fragment_verify_account_by_email) {

    private lateinit var binding: FragmentVerifyAccountByEmailBinding
    private lateinit var navController: NavController
    private val viewModel: RegisterViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerifyAccountByEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up once, before the observer is attached, because openPincodeFragment needs it
        // whenever a success state arrives.
        navController = requireView().findNavController()
        binding.btnSign.setOnClickListener {
            val email = binding.etUserName.text.toString().trim()
            // An invalid email only sets the field's error and sends nothing.
            if (!isValidEmail(email)) {
                binding.etUserName.error = getString(R.string.warning_invalid_email)
            } else {
                viewModel.changeScreenState(RegisterScreenState.VerifyEmailRequestSend(email))
            }
        }
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and none reach a
        // stale binding.
        viewModel.registerPasswordScreenState.observe(viewLifecycleOwner) { state -> handleState(state) }
    }

    private fun handleState(state: RegisterScreenState) {
        when (state) {
            RegisterScreenState.VerifyEmailInProgress -> showProgressBar(true)
            is RegisterScreenState.VerifyEmailSuccessful -> {
                showProgressBar(false)
                // Idle falls to the empty else branch, so once the state is back at Idle nothing
                // is shown again.
                viewModel.changeScreenState(RegisterScreenState.Idle)
                // The email in the state takes precedence over the field text; token must be
                // non-null here, or !! throws.
                openPincodeFragment(state.email ?: binding.etUserName.text.toString().trim(), state.token!!)
            }
            is RegisterScreenState.VerifyEmailFailed -> {
                showProgressBar(false)
                viewModel.changeScreenState(RegisterScreenState.Idle)
                // instruction must be non-null in a failure state, or !! throws.
                AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(), true, true)
            }
            else -> {}
        }
    }

    private fun openPincodeFragment(email: String, token: String) {
        // "ResetPassword" sends the pincode screen down its reset path.
        val bundle = Bundle()
        bundle.putString("email", email)
        bundle.putString("token", token)
        bundle.putString("screen", "ResetPassword")
        // Navigating only from this destination skips a second navigate, such as a repeated
        // success after the pincode screen is already open, where the action would not be found.
        if (navController.currentDestination?.id == R.id.verifyAccountByEmailFragment) {
            navController.navigate(R.id.action_verifyAccountByEmailFragment_to_pincodeFragment, bundle)
        }
    }

    private fun showProgressBar(show: Boolean) {
        binding.circularProgressbar.visibility = if (show) View.VISIBLE else View.GONE
        // Disabling the button while progress shows keeps a second request from starting
        // mid-flight.
        binding.btnSign.isEnabled = !show
    }
}
