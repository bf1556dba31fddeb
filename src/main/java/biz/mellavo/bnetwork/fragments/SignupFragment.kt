/*
 * Runs a sign-up form. Each text field has a watcher that checks its input, shows or clears an
 * error, and writes a Boolean into that field's own state flow. These flows are combined into one
 * form-valid signal that enables or disables the register button. Pressing register packs every
 * field value into a RegistrationRequestSend state on the view model. The fragment then observes
 * the view model's screen state: while in progress it animates the button and blocks touches, on
 * success it moves to the pin-code screen, and on failure it resets to Idle and shows an alert.
 * Binding must be inflated in onCreateView before onViewCreated attaches listeners, watchers and
 * collectors.
 */
package biz.mellavo.bnetwork.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableButton
import biz.mellavo.bnetwork.common.enableButton
import biz.mellavo.bnetwork.common.getContents
import biz.mellavo.bnetwork.common.isStringWithoutComma
import biz.mellavo.bnetwork.common.isValidEmail
import biz.mellavo.bnetwork.common.isValidPassword
import biz.mellavo.bnetwork.common.isValidUserName
import biz.mellavo.bnetwork.common.logD
import biz.mellavo.bnetwork.databinding.FragmentSignupBinding
import biz.mellavo.bnetwork.viewmodels.RegisterScreenState
import biz.mellavo.bnetwork.viewmodels.RegisterViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment(R.layout.fragment_signup){

    /**
     * Assigned in onCreateView. Every listener, watcher and state handler below reads it, so none
     * of them may run before the view is created.
     */
    internal lateinit var binding: FragmentSignupBinding
    private val viewModel: RegisterViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Both phoneNumber and email are set only in submitRegistration and read in
     * openPincodesFragment. Reaching a success state without a submit from this instance throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneNumber: String
    private lateinit var email: String

    /**
     * There is one flag per input. Each starts false, so the button stays disabled until every
     * field has had at least one valid text change. Only the matching watcher writes each flag.
     */
    private val phoneEt = MutableStateFlow(false)
    private val emailEt = MutableStateFlow(false)
    private val firstNameEt = MutableStateFlow(false)
    private val lastNameEt = MutableStateFlow(false)
    private val userNameEt = MutableStateFlow(false)
    internal val passwordEt = MutableStateFlow(false)
    internal val passwordRepeatEt = MutableStateFlow(false)
    private val referralCodeEt = MutableStateFlow(false)
    private val checkedBtn = MutableStateFlow(false)

    /**
     * Both password watchers write this on every edit, recording whether the two password texts
     * are currently equal.
     */
    internal val passwordsMatchState = MutableStateFlow(false)


    /**
     * The typed combine overloads take at most five flows, so the nine checks are split into
     * groups of five and four and joined in resultForm.
     */
    private val formIsValidPart1: Flow<Boolean> =
        combine(phoneEt, emailEt, firstNameEt, lastNameEt, userNameEt) { phone, email, first, last, user ->
            phone && email && first && last && user
        }

    private val formIsValidPart2: Flow<Boolean> =
        combine(passwordEt, passwordRepeatEt, referralCodeEt, passwordsMatchState){ pass, repeatPass, refCode, matchState ->
            pass && repeatPass && refCode && matchState
        }

    /**
     * combine waits until every source has a value. StateFlows supply their current value at once,
     * so the first emission is false. Example: all flags true except checkedBtn gives true && true
     * && false, which is false.
     */
    private val resultForm = combine(formIsValidPart1, formIsValidPart2, checkedBtn){ result1, result2, result3 ->
        result1 && result2 && result3
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun showProgressBar() {
        // The window flag stops every touch from reaching any view until hideProgressBar clears
        // it. Any state that ends progress must therefore go through hideProgressBar.
        binding.btnRegister.startAnimation()
        //preventing user from clicking on other buttons during progress bar visible
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

    }

    private fun hideProgressBar() {
        // The background is reset to the morphy_btn drawable only after the reverse animation has
        // finished.
        binding.btnRegister.revertAnimation {
            binding.btnRegister.background =
                resources.getDrawable(R.drawable.morphy_btn,)
        }
        // allow clicks once progress bar is dismissed
        requireActivity().window.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    /**
     * Maps each screen state to a UI reaction. State types not matched here, such as the
     * RegistrationRequestSend posted by submitRegistration, cause no UI change.
     */
    private fun handleState(state: RegisterScreenState) {
        if (state is RegisterScreenState.Idle) {
            logD("---->>> In Idle")
        } else if (state is RegisterScreenState.RegistrationInProgress) {
            showProgressBar()
        } else if (state is RegisterScreenState.RegistrationSuccessful) {
            hideProgressBar()
            // The token is force-unwrapped, so a success state carrying a null token throws here.
            openPincodesFragment(state.token!!)
        } else if (state is RegisterScreenState.RegistrationFailed) {
            hideProgressBar()
            // Setting Idle before the alert means an observer that receives the latest value again
            // gets Idle rather than the failure. The instruction text is also force-unwrapped.
            clearState()
            AppAlertDialog.displayLoadingWithText(state.instruction!!, requireContext(), true, true)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentSignupBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cached here because both navigation helpers use it.
        navController = requireView().findNavController()

        setClickListeners()
        setStateFlows()

        // Observed with the view lifecycle, so callbacks stop once the view is destroyed.
        viewModel.registerPasswordScreenState.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        binding.etFirstName.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        binding.etLastName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        setSpannableText()

        // lifecycleScope belongs to the fragment, not its view, so this collection keeps running
        // after onDestroyView until the fragment itself is destroyed.
        lifecycleScope.launch{
            resultForm.collect {
                // The checkbox is read again here even though checkedBtn already feeds resultForm.
                // Both must be true for the button to be enabled.
                if (it && binding.checkboxRememberme.isChecked){
                    binding.btnRegister.enableButton()
                }else{
                    binding.btnRegister.disableButton()
                }
            }
        }
    }

    private fun setSpannableText() {
        // The last N characters of agreementclick, where N is the length of termsandcond, get the
        // primary colour and an underline. Example: a 40-character agreement with a 20-character
        // terms string styles indexes 20 to 40. This relies on the agreement text ending with the
        // terms text.
        val content = SpannableString(getString(R.string.agreementclick))
        content.setSpan(ForegroundColorSpan(resources.getColor(R.color.primary_color, requireActivity().theme)),
            getString(R.string.agreementclick).length - getString(R.string.termsandcond).length,
            getString(R.string.agreementclick).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        content.setSpan(UnderlineSpan(),
            getString(R.string.agreementclick).length - getString(R.string.termsandcond).length,
            getString(R.string.agreementclick).length, 0)

        // BufferType.SPANNABLE keeps the colour and underline spans attached when the TextView
        // stores the text.
        binding.termsandcond.setText(content, TextView.BufferType.SPANNABLE)
    }

    private fun setStateFlows() {
        // Validation runs in onTextChanged, so every keystroke updates the flag and the error text
        // of the matching input layout.
        binding.etPhone.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val validation = isValidUserName(s.toString())
                phoneEt.value = validation
                if (!validation) {
                    binding.tilPhone.error = resources.getString(R.string.warning_invalid_phone)
                } else {
                    binding.tilPhone.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etEmail.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val validation = isValidEmail(s.toString())
                emailEt.value = validation
                if (!validation) {
                    binding.tilEmail.error = resources.getString(R.string.warning_invalid_email)
                } else {
                    binding.tilEmail.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etFirstName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val validation = isValidUserName(s.toString())
                firstNameEt.value = validation
                if(!validation){
                    binding.tilFirstName.error = resources.getString(R.string.warning_invalid_name)
                }else{
                    binding.tilFirstName.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etLastName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val validation = isValidUserName(s.toString())
                if(!validation){
                    binding.tilLastName.error = resources.getString(R.string.warning_invalid_name)
                }else{
                    binding.tilLastName.error = null
                }
                // Here the flag is written after the error text, the reverse of the phone, email
                // and first-name watchers. The order does not change the outcome.
                lastNameEt.value = validation
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etUserName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val validation = isValidUserName(s.toString())
                if(!validation){
                    binding.tilUserName.error = resources.getString(R.string.warning_invalid_username)
                }else{
                    binding.tilUserName.error = null
                }
                userNameEt.value = validation
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etPwd.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both fields are read from the views rather than from s, so the comparison always
                // uses the current password and the current repeat.
                val validationPwdEqual = binding.etPwd.text.toString() == binding.etRePwd.text.toString()
                val validation = isValidPassword(s.toString())
                // The mismatch error on the repeat field is set or cleared only when the new
                // password is valid and the stored repeat flag is true. Otherwise the repeat
                // field's error is left as it was. Example: with a valid password and a valid
                // repeat that differ, the mismatch error appears.
                if ((!validationPwdEqual && validation) && (passwordRepeatEt.value)){
                    binding.tilRePwd.error = resources.getString(R.string.warning_different_password)
                }else if (validationPwdEqual && validation && passwordRepeatEt.value) {
                    binding.tilRePwd.error = null
                }
                // This error applies to the main password field only. Mismatch is always reported
                // on the repeat field.
                if (!validation) {
                    binding.tilPwd.error = resources.getString(R.string.warning_invalid_password)
                } else {
                    binding.tilPwd.error = null
                }
                passwordEt.value = validation
                // Written on every edit, so a later edit in either field always replaces the
                // stored match result.
                passwordsMatchState.value = validationPwdEqual

            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etRePwd.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val validationPwdEqual = binding.etPwd.text.toString() == binding.etRePwd.text.toString()
                val validation = isValidPassword(s.toString())
                if ((!validationPwdEqual && validation) && (passwordEt.value)){
                    binding.tilRePwd.error = resources.getString(R.string.warning_different_password)
                }else if(validationPwdEqual && validation && passwordEt.value){
                    binding.tilRePwd.error = null
                }
                // This runs after the mismatch branch and can override it. An invalid repeat shows
                // the invalid-password error, and a valid, equal repeat clears any error even when
                // passwordEt is false.
                if(!validation){
                    binding.tilRePwd.error = resources.getString(R.string.warning_invalid_password)
                }else if(validationPwdEqual){
                    binding.tilRePwd.error = null
                }
                passwordRepeatEt.value = validation
                passwordsMatchState.value = validationPwdEqual

            }

            override fun afterTextChanged(s: Editable?) {}

        })
        binding.etReferalCode.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Holds the isStringWithoutComma result for the referral text. Because
                // referralCodeEt starts false, the form stays invalid until this field sees at
                // least one text change.
                val validationPwdEqual = isStringWithoutComma((s.toString()))
                if(!validationPwdEqual){
                    binding.tilReferalCode.error = resources.getString(R.string.warning_invalid_refer_code)
                }else{
                    binding.tilReferalCode.error = null
                }
                referralCodeEt.value = validationPwdEqual
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        // The checked state feeds checkedBtn directly. The first lambda parameter is unused.
        binding.checkboxRememberme.setOnCheckedChangeListener { p0, p1 ->
            checkedBtn.value = p1
        }
    }

    private fun clearState() {
        viewModel.changeScreenState(RegisterScreenState.Idle)
    }

    private fun setClickListeners() {
        binding.btnRegister.setOnClickListener {
            submitRegistration()
        }
        binding.tvSignin.setOnClickListener {
            gotoSigninFragment()
        }
        // Starts whatever app handles ACTION_VIEW for the fixed terms address.
        binding.termsandcond.setOnClickListener {
            var browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms"))
            startActivity(browserIntent)
        }
        binding.tilReferalCode.setEndIconOnClickListener {
            val contents = getContents(requireActivity())
            // Skips null, empty, and a result equal to the text getContents(). Note that
            // getContents is called a second time inside post, so the text inserted is that second
            // result.
            if(!contents.isNullOrEmpty() && contents != "getContents()"){
                // setText is posted to the view's queue, so it runs after the current click
                // callback returns.
                requireView().post {
                    binding.etReferalCode.setText(getContents(requireActivity()))
                }
            }
        }
    }

    private fun submitRegistration() {
        // Every field is read at press time. There is no re-validation here; the enabled button is
        // the only gate.
        val countryCode = binding.ccp.selectedCountryNameCode
        val countryDialCode = binding.ccp.textView_selectedCountry.text.toString()
        val userName = binding.etUserName.text.toString()
        email = binding.etEmail.text.toString()
        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        // The dial-code label text is prefixed to the typed digits. For example, "+1" and
        // "5550100" give "+15550100". The result is kept for the pin-code screen.
        phoneNumber = "$countryDialCode${binding.etPhone.text}"
        val password = binding.etPwd.text.toString()
        val rePassword = binding.etRePwd.text.toString()
        val referalCode = binding.etReferalCode.text.toString()
        // Posting this state hands the request to the view model. The outcome reaches the fragment
        // only through the observed screen state.
        viewModel.changeScreenState(RegisterScreenState.RegistrationRequestSend(userName, email, firstName, lastName, phoneNumber, password, rePassword, referalCode, countryCode))
    }

    private fun gotoSigninFragment() {
        // Navigating only while this fragment is the current destination keeps a repeated tap from
        // firing the action after navigation has already left, which would otherwise throw.
        if (navController.currentDestination?.id == R.id.signupFragment) {
            navController.navigate(R.id.action_signupFragment_to_signinFragment)
        }
    }

    private fun openPincodesFragment(token: String) {
        // Carries the email and phone saved in submitRegistration, plus the token from the success
        // state.
        val bundle = Bundle()

        bundle.putString("email", email)
        bundle.putString("token", token)
        bundle.putString("phoneNo", phoneNumber)
        bundle.putInt("type", 2)

        if (navController.currentDestination?.id == R.id.signupFragment) {
            navController.navigate(R.id.action_signupFragment_to_verifyPinCodesFragment, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check covers a fragment destroyed before onCreateView ever ran.
        // dispose is called on the register button from the last binding inflated.
        if (this::binding.isInitialized) binding.btnRegister.dispose()
    }

    /**
     * Only calls super. Binding is not cleared here, so onDestroy can still reach the last view's
     * button.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
