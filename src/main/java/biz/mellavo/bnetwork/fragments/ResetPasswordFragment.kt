/*
 * Collects a new password and its confirmation, then sends them to the view model as a
 * ChangePasswordRequestSend state, along with the email, token and code that arrive as a fragment
 * result. The view model's registerPasswordScreenState feeds handleState, which shows or hides the
 * progress bar and the touch block, shows a dialog, and opens sign-in on success. The fragment
 * result must arrive before the button is pressed, or reading the lateinit fields throws.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.databinding.FragmentChangePasswordBinding
import biz.mellavo.bnetwork.viewmodels.RegisterScreenState
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class ResetPasswordFragment :
    Hilt_ResetPasswordFragment(R.layout.fragment_change_password) {
    private lateinit var binding : FragmentChangePasswordBinding
    private lateinit var navController: NavController
    /**
     * Email, token and code are assigned only in the fragment result listener, so reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var email: String
    private lateinit var token: String
    private lateinit var code: String
    /**
     * Both password fields are read from the inputs on each button click, just before they are
     * submitted.
     */
    private lateinit var password: String
    private lateinit var passwordConfirmation: String
    private val viewModel: RegisterViewModel by viewModels()

    /**
     * Only the in-progress, success and failure states change the screen. Idle only logs, and
     * every other state, including the request state this fragment sends, does nothing.
     */
    private fun handleState(it: RegisterScreenState){
        when (it) {
            RegisterScreenState.Idle -> {
                logD("---->>> In Idle")
            }
            is RegisterScreenState.ChangePasswordInProgress -> {
                showProgressBar()
            }
            is RegisterScreenState.ChangePasswordSuccessful -> {
                hideProgressBar()
                // On success the dialog is shown and navigation to sign-in follows at once. A null
                // instruction throws on the !! assertion.
                AppAlertDialog.displayLoadingWithText(it.instruction!!, requireContext(), true,false)
                openSignin()
            }
            is RegisterScreenState.ChangePasswordFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(it.instruction!!, requireContext(), true,true)
            }
            else -> {
            }
        }
    }

    private fun hideProgressBar(){
        binding.circularProgressbar.visibility = View.GONE
        // Both success and failure call this. Without it the window would stay untouchable after
        // showProgressBar.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun openSignin(){
        navController.navigate(R.id.action_changePasswordFragment_to_signinFragment)
    }

    private fun showProgressBar(){
        binding.circularProgressbar.visibility = View.VISIBLE
        // Block touches while the request is running
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun submitNewPassword(){
        // The state takes the values in this order: email, code, password, confirmation, token.
        viewModel.changeScreenState(RegisterScreenState.ChangePasswordRequestSend(email,code,password,passwordConfirmation,token))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nav controller is looked up here because requireView only works once the view
        // exists.
        navController = requireView().findNavController()
        binding.btnChange.setOnClickListener {
            password = binding.etPwd.text.toString()
            passwordConfirmation = binding.etRetypePwd.text.toString()
            submitNewPassword()
        }
        // Tying the observer to viewLifecycleOwner stops state updates after the view is
        // destroyed.
        viewModel.registerPasswordScreenState.observe(viewLifecycleOwner){
            handleState(it)
        }
        // Email, token and code are passed in by the previous screen
        setFragmentResultListener("ChangePasswordBundleData") { _, bundle ->
            email = bundle.getString("email")!!
            // A missing key makes the !! assertion throw inside the listener.
            token = bundle.getString("token")!!
            code = bundle.getString("code")!!
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
