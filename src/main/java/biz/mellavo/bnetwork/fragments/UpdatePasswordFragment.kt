/*
 * Runs a change-password screen. Three text fields are validated as the user types, and each
 * watcher writes its result into boolean MutableStateFlows. Those flows are combined into one flag
 * that enables or disables the change button. A click reads the current and new passwords and
 * hands an UpdatePasswordRequestSend state to RegisterViewModel. The view model's observed screen
 * state then drives the button's progress animation, a touch block on the window, a message dialog
 * and, on success, a pop back.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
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

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.isValidPassword
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.databinding.FragmentUpdatePasswordBinding
import biz.mellavo.bnetwork.viewmodels.RegisterScreenState
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class UpdatePasswordFragment : Hilt_UpdatePasswordFragment(R.layout.fragment_update_password) {


    /**
     * confirmPassword is assigned on each click, next to the other two fields.
     */
    private var confirmPassword: String? = null
    /**
     * currentPassword and newPassword are set only in the click listener, just before
     * submitNewPassword reads them. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPassword: String
    private lateinit var newPassword: String
    /**
     * binding is assigned in onCreateView. Every binding access in this class relies on that
     * having already happened.
     */
    internal lateinit var binding: FragmentUpdatePasswordBinding
    private lateinit var navController: NavController
    private val viewModel: RegisterViewModel by viewModels()

    /**
     * All four flags start false, so the combined flag is false and the button stays disabled
     * until the watchers report valid input.
     */
    private val currentPasswordState = MutableStateFlow(false)
    internal val newPasswordState = MutableStateFlow(false)
    internal val confirmPasswordState = MutableStateFlow(false)
    internal val passwordsMatchState = MutableStateFlow(false)
    /**
     * combine emits the AND of the latest four values and re-emits whenever any one changes. For
     * example, current true, new true, confirm true and match false gives false.
     */
    private val resultForm = combine(
        currentPasswordState,
        newPasswordState,
        confirmPasswordState,
        passwordsMatchState
    ) { currentPasswordState, newPasswordState, confirmPasswordState, passwordsMatchState ->
        currentPasswordState && newPasswordState && confirmPasswordState && passwordsMatchState
    }


    /**
     * Idle only logs. The three UpdatePassword states drive the UI, and any other state is ignored
     * here.
     */
    private fun handleState(state: RegisterScreenState) {
        if (state == RegisterScreenState.Idle) {
            logD("---->>> In Idle")
        } else if (state is RegisterScreenState.UpdatePasswordInProgress) {
            showProgressBar()
        } else if (state is RegisterScreenState.UpdatePasswordSuccessful) {
            hideProgressBar()
            val instruction = state.instruction
            // instruction!! throws NullPointerException if the success state carries no message.
            AppAlertDialog.displayLoadingWithText(
                instruction!!,
                requireContext(),
                true,
                false
            )
            // The back stack is popped right after the dialog call, so this screen leaves on
            // success.
            navController.popBackStack()
        } else if (state is RegisterScreenState.UpdatePasswordFailed) {
            hideProgressBar()
            val instruction = state.instruction
            AppAlertDialog.displayLoadingWithText(
                instruction!!,
                requireContext(),
                true,
                true
            )
        }
    }


    /**
     * hideProgressBar undoes showProgressBar. It restores the button background once the revert
     * animation finishes, then lets the window take touches again.
     */
    private fun hideProgressBar() {
        binding.btnChange.revertAnimation {
            binding.btnChange.background = resources.getDrawable(R.drawable.morphy_btn)
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun setStateFlows() {

        // This watcher checks only its own field, and it is the only writer of
        // currentPasswordState.
        binding.etCurrentPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isValid = isValidPassword(s.toString())
                currentPasswordState.value = isValid
                if (!isValid)
                    binding.tilCurrentPwd.error =
                        resources.getString(R.string.warning_invalid_password)
                else
                    binding.tilCurrentPwd.error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isValid = isValidPassword(s.toString())
                // Both fields are read from the binding, not from s, so the comparison always uses
                // the other field's current text.
                val passwordsMatch = binding.etNewPwd.text.toString() ==
                        binding.etRetypePwd.text.toString()
                // The mismatch error is shown on the retype field only when both password fields
                // already pass validation. For example, new "abc12345!" against a valid retype
                // "abc12345" sets the error. If the new password is invalid, the retype error is
                // left as it was.
                if (!passwordsMatch && isValid && confirmPasswordState.value) {
                    binding.tilRetypePwd.error =
                        resources.getString(R.string.warning_different_password)
                } else if (passwordsMatch && isValid && confirmPasswordState.value) {
                    binding.tilRetypePwd.error = null
                }
                if (!isValid) {
                    binding.tilNewPwd.error =
                        resources.getString(R.string.warning_invalid_password)
                } else {
                    binding.tilNewPwd.error = null
                }

                // The states are written after the error text is set. The combined flag then
                // recomputes and toggles the button.
                newPasswordState.value = isValid
                passwordsMatchState.value = passwordsMatch
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.etRetypePwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isValid = isValidPassword(s.toString())
                val passwordsMatch = binding.etNewPwd.text.toString() ==
                        binding.etRetypePwd.text.toString()
                // This mirrors the new-password watcher, but it is gated on newPasswordState and
                // not on this field's own state.
                if (!passwordsMatch && isValid && newPasswordState.value) {
                    binding.tilRetypePwd.error =
                        resources.getString(R.string.warning_different_password)
                } else if (passwordsMatch && isValid && newPasswordState.value) {
                    binding.tilRetypePwd.error = null
                }

                // An invalid retype overwrites any mismatch message set above. A valid but
                // mismatched retype keeps the mismatch error.
                if (!isValid) {
                    binding.tilRetypePwd.error =
                        resources.getString(R.string.warning_invalid_password)
                } else if (passwordsMatch) {
                    binding.tilRetypePwd.error = null
                }

                // passwordsMatchState is written by both this watcher and the new-password
                // watcher, so the last edit in either field decides it.
                confirmPasswordState.value = isValid
                passwordsMatchState.value = passwordsMatch
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

    }

    /**
     * FLAG_NOT_TOUCHABLE blocks touches across the whole window until hideProgressBar clears it.
     * This keeps the user from clicking twice while the request runs.
     */
    private fun showProgressBar() {
        binding.btnChange.startAnimation()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun submitNewPassword() {
        // The request goes through changeScreenState and not a direct call. Progress and results
        // come back through registerPasswordScreenState.
        viewModel.changeScreenState(RegisterScreenState.UpdatePasswordRequestSend(currentPassword,
            newPassword))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentUpdatePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids UninitializedPropertyAccessException when the fragment is destroyed
        // before onCreateView ever ran.
        if (::binding.isInitialized)
            binding.btnChange.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = requireView().findNavController()

        // The collector runs in the fragment's lifecycleScope. Its first emission is false, which
        // disables the button at once.
        lifecycleScope.launch {
            resultForm.collect { btnChangePasswordVisibility ->
                if (btnChangePasswordVisibility)
                    binding.btnChange.enableButton()
                else
                    binding.btnChange.disableButton()
            }
        }

        // The text is read at click time, and the button can only be clicked while the combined
        // flag is true.
        binding.btnChange.setOnClickListener {
            currentPassword = binding.etCurrentPwd.text.toString()
            newPassword = binding.etNewPwd.text.toString()
            confirmPassword = binding.etRetypePwd.text.toString()
            submitNewPassword()
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // handleState never touches binding without a view.
        viewModel.registerPasswordScreenState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        // The watchers are attached last. No flag changes until the user edits a field.
        setStateFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
