/*
 * Collects a phone number from a country picker and a text field, then sends it to the shared
 * sign-in view model as a verification request. The fragment reacts to the screen states the view
 * model publishes, and handleState turns each one into UI. In progress shows a spinner and blocks
 * touches. Failure restores touches and shows an alert. Success restores touches, moves to the
 * pincode screen with the number and token, and resets the state to Idle.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.databinding.FragmentVerifyMobileNumberBinding
import biz.mellavo.bnetwork.viewmodels.SignInModelScreenState
import biz.mellavo.bnetwork.viewmodels.SignInViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class VerifyMobileNumberFragment : Hilt_VerifyMobileNumberFragment(R.layout.fragment_verify_mobile_number) {

    /** Attribute **/
    private val viewModel by viewModels<SignInViewModel>()
    private lateinit var binding: FragmentVerifyMobileNumberBinding
    private lateinit var navController: NavController

    /**
     * Assigned only in the click handler and read in the success branch, so reading it before any
     * click would throw.
     */
    private lateinit var phoneNumber: String

    /** Function **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerifyMobileNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = requireView().findNavController()

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
        // dead binding.
        viewModel.signinModelScreenState.observe(viewLifecycleOwner, { state ->
            handleState(state)
        })

        binding.btnSign.setOnClickListener {
            // Joins the picker's displayed text and the typed digits with no separator, so "+44"
            // and "7700" become "+447700".
            phoneNumber = "${binding.ccp.textView_selectedCountry.text}${binding.etPhone.text}"
            viewModel.changeScreenState(SignInModelScreenState.VerifyPhoneRequestSend(phoneNumber))
        }
    }

    /**
     * Both the failed and successful branches call this, so touches blocked by showProgressBar are
     * restored whichever way the request ends.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.visibility = View.GONE
        // Accept touches again once the request has finished
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun showProgressBar() {
        binding.circularProgressbar.visibility = View.VISIBLE
        // Block touches while the request is running
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        )
    }

    private fun openPhonePincodeFragment(phoneNumber: String, token: String){
        val bundle = Bundle()
        bundle.putString("phoneNo", phoneNumber)
        bundle.putString("token", token)
        // The number and token travel as navigation arguments under the keys "phoneNo" and
        // "token".
        navController.navigate(R.id.action_verifyMobileNumberFragment_to_phonePinFragment,bundle)
    }

    private fun handleState(state: SignInModelScreenState) {

        when (state) {
            SignInModelScreenState.VerifyPhoneInProgress -> {
                showProgressBar()
            }
            is SignInModelScreenState.VerifyPhoneFailed -> {
                hideProgressBar()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!,
                    requireContext(),
                    true,
                    false
                )
            }
            is SignInModelScreenState.VerifyPhoneSuccessful -> {
                hideProgressBar()
                openPhonePincodeFragment(phoneNumber, state.token!!)
                // LiveData hands its latest value to a new observer, so without this reset, coming
                // back to this screen would replay the success state and navigate again.
                viewModel.changeScreenState(SignInModelScreenState.Idle)
            }

            // Any state not matched above falls through to the empty else and changes nothing.
            SignInModelScreenState.Idle -> logD("---->>> In Idle")
            else -> {
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
