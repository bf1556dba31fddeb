/*
 * Backs a drawer-style menu screen: onViewCreated wires each menu row to a handler, and most
 * handlers navigate through the NavController only while the drawer is still the current
 * destination. Logout signs out of Firebase, shows a non-cancelable loading dialog and asks
 * DrawerViewModel to send the request. The observed DrawerScreenState then hides the dialog and,
 * on success, clears the local session and restarts the task at the authentication activity. The
 * private-key row first requires biometric or device-credential authentication, and only a
 * successful prompt navigates on. The help row configures and opens the Zoho Desk portal home with
 * live chat.
 */
package biz.mellavo.bnetwork.fragments

import android.annotation.TargetApi
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.AuthenticationActivity
import biz.mellavo.bnetwork.Activities.SplashActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.Keys
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.common.loadAppMode
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.logOut
import biz.mellavo.bnetwork.common.setZohoFields
import biz.mellavo.bnetwork.databinding.FragmentDrawerBinding
import biz.mellavo.bnetwork.viewmodels.DrawerScreenState
import biz.mellavo.bnetwork.viewmodels.DrawerViewModel
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.zoho.desk.asap.ZDPHomeConfiguration
import com.zoho.desk.asap.ZDPortalHome
import com.zoho.desk.asap.withchat.utils.ZDPortalSDKWithChatUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class DrawerFragment : Hilt_DrawerFragment(R.layout.fragment_drawer) {

    /**
     * Scoped to this fragment, so the logout state outlives configuration changes while the
     * fragment exists.
     */
    private val viewModel: DrawerViewModel by viewModels()
    /**
     * Built once in onViewCreated by displayLoadingWithText; showLoading and hideLoading reuse
     * this single instance.
     */
    private var dialog: Dialog? = null
    private var biometricCallback:BiometricPrompt.AuthenticationCallback?=null
    /**
     * Assigned in onCreateView and read by setToggleState and onViewCreated, so neither may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentDrawerBinding
    /**
     * Taken from the view in onViewCreated; every navigation handler depends on it being set
     * first.
     */
    lateinit var navController: NavController
    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * The dialog is shown before the view model moves to the send state, so it is already up when
     * a result state reaches handleState and is dismissed there.
     */
    private fun LogOutRequest() {
        showLoading()
         viewModel.changeScreenState( DrawerScreenState.LogoutInRequestSend)
    }

    /**
     * The new-task and clear-task flags drop every activity in the current task, so Back from the
     * authentication screen cannot return to the signed-out drawer.
     */
    private fun OpenAuthActivity() {
        val intent = Intent(requireActivity(), AuthenticationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    private fun configureValuesToFields(){

        // Knowledge base and community are turned off, so the portal home offers only live chat
        // and tickets.
        val zohoDeskconfiguration = ZDPHomeConfiguration.Builder()
            .isKBEnabled(false)
            .isCommunityEnabled(false)
            .isLiveChatEnabled(true)
            .isMyTicketsEnabled(true)
            .build()

        // The signed-in user is the chat's guest and prefills the ticket form; the chat module
        // gives the home its live chat.
        setZohoFields(requireContext())
        ZDPortalSDKWithChatUtil.getInstance().init()
        ZDPortalSDKWithChatUtil.getInstance().registerChatInterface()
        // The configuration is applied before show, so the home opens with the flags built above.
        ZDPortalHome.setConfiguration(zohoDeskconfiguration)
        ZDPortalHome.show(requireActivity())



    }
    /**
     * The prompt is rebuilt on every tap. Success goes to revealPrivateKey, while error and
     * failure only show a toast and leave the user on the drawer. Callbacks run on the main
     * executor, so they can touch the UI and navigate directly.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun displayBiometricPrompt() {
        executor = ContextCompat.getMainExecutor(requireContext())
        val biometricCallback=object : BiometricPrompt.AuthenticationCallback(){
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // The platform's error text is appended after the localized prefix.
                Toast.makeText(requireContext(), "${getString(R.string.autherror)}: $errString",Toast.LENGTH_SHORT).show()
            }


            // Called for a rejected attempt while the prompt stays open, unlike
            // onAuthenticationError, which ends the session.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(requireContext(), getString(R.string.authfailed),Toast.LENGTH_SHORT).show()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                revealPrivateKey()
            }
        }


        biometricPrompt = BiometricPrompt(this,executor,biometricCallback)

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.verification))
            .setSubtitle(getString(R.string.verificationdescription))
            .setDeviceCredentialAllowed(true)
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)
            .build()

        biometricPrompt.authenticate(promptInfo)

    }

    /**
     * onViewCreated passes false, so Back and outside taps cannot dismiss the spinner while logout
     * is pending; the dialog is only created here and shown later by showLoading.
     */
    private fun displayLoadingWithText(isCancelable: Boolean) {
        dialog = Dialog(requireContext())
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.loading_dialog_general)
            // The transparent window background leaves only the layout's own content visible.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(isCancelable)
        }

    }

    /**
     * Success and failure both dismiss the loading dialog first; Idle, in-progress and any other
     * state leave the screen unchanged.
     */
    private fun handleState(it: DrawerScreenState) {
        when (it) {
            is DrawerScreenState.LogoutInSuccessful -> {
                hideLoading()
                // Runs while the fragment still has its context, before the task is replaced by
                // the authentication activity.
                context?.logOut()
                OpenAuthActivity()

            }
            is DrawerScreenState.LogoutInFailed -> {
                hideLoading()
                // The failure state's instruction is shown in a cancelable alert, and the user
                // stays on the drawer.
                AppAlertDialog.displayLoadingWithText(it.instruction!!,requireContext(), cancelable = true,isError = false)
            }
            DrawerScreenState.Idle, DrawerScreenState.LogoutInProgress -> {

            }
            else -> {

            }
        }
    }

    private fun hideLoading() {
        // Dismiss errors are swallowed, so a dialog whose window is already gone does not crash
        // the state handler.
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
    }


    /**
     * Reached only from a successful biometric callback. The destination check stops a late
     * callback from navigating if the user has already left the drawer.
     */
    private fun revealPrivateKey(){
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
               navController.navigate(R.id.action_drawerFragment_to_showPrivateKeyFragment)
            }
        }
    }

    /**
     * The switch starts at the stored mode, and each change is written straight to preferences
     * under the settings key; no theme is applied here.
     */
    private fun setToggleState(){
        val isDarkTheme = context?.loadAppMode()
        binding.toggleButton.isChecked = isDarkTheme!!
        binding.toggleButton.setOnCheckedChangeListener { _, checked -> requireContext().saveSp(Keys.SettingKeys.IS_PRO_MODE, checked) }
    }

    private fun showLoading() {
        // Any exception from showing is swallowed, so LogOutRequest still reaches the view model.
        try {
            dialog!!.show()
        } catch (e: Exception) {
        }

    }

    /**
     * The destination guard matters because navigating by an action the current destination lacks
     * throws; a second tap after leaving the drawer does nothing.
     */
    private fun showNews(){
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_newsFragment)
            }
        }
    }

    /**
     * Each call re-initializes chat and reapplies the portal configuration before showing it.
     */
    private  fun showZohoDesk(){
            configureValuesToFields()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment manager adds the returned root itself.
        binding= FragmentDrawerBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first so that every click handler and revealPrivateKey can rely on it.
        navController = view.findNavController()
        setToggleState()
        // The loading dialog is built here but not shown, so it exists before the state observer
        // can deliver a logout result.
        displayLoadingWithText(false)
        val loadedUser = requireContext().loadUser()
        // Observing with viewLifecycleOwner stops state updates once this view is destroyed.
        viewModel.getDrawerScreenState_().observe(viewLifecycleOwner,{
            handleState(it)
        })
        binding.apply{
            // First and last name are joined with one space, so "Ana" and "Ruiz" show as "Ana
            // Ruiz".
            tvTitle.text= loadedUser.firstName+" "+loadedUser.lastName
            llProfile.setOnClickListener { openProfile() }
            llSuggest.setOnClickListener { openSuggestion() }
            llPromos.setOnClickListener { openPromotions() }
            llConnect.setOnClickListener { openConnectUs() }
            llPdf.setOnClickListener { openPdf() }
            // Close pops the drawer off the back stack instead of navigating to a new destination.
            ivClose.setOnClickListener { navController.popBackStack() }
            llKey.setOnClickListener { displayBiometricPrompt() }
            llNews.setOnClickListener { showNews() }
            llAbout.setOnClickListener { openAboutUs() }
            llFaq.setOnClickListener { openFaq() }
            llPwd.setOnClickListener { openUpdatePassword() }
            llterms.setOnClickListener { openTerms() }
            llprivacy.setOnClickListener { openPrivacyPolicy() }
            // Firebase sign-out happens at once, before the view model request and whatever its
            // outcome.
            llLogout.setOnClickListener {        Firebase.auth.signOut(); LogOutRequest()}
        }
    }
     /**
      * Like the other navigation handlers, it navigates only while the drawer is the current
      * destination.
      */
     fun  openAboutUs() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_aboutFragment)
            }
        }
    }

    fun  openConnectUs() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_connectUsFragment)
            }
        }
    }

    fun  openFaq() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_faqFragment)
            }
        }
    }
    fun  openPdf() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_pdfFragment)
            }
        }
    }

    /**
     * Hands the policy page to whichever app handles a view intent for the link.
     */
    fun  openPrivacyPolicy() {
        var intent= Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/privacy"))
        startActivity(intent)
    }
    fun  openProfile(){
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_profileFragment)
            }
        }
    }

    fun  openPromotions() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_promotionFragment)
            }
        }
    }

    /**
     * The new-task and clear-task flags replace the whole task with the splash activity.
     */
    fun  openSplashActivity() {
        val intent = Intent(requireActivity(), SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Opens the support portal rather than an in-app destination.
     */
    fun  openSuggestion() {
        showZohoDesk()
    }

    /**
     * Hands the terms page to whichever app handles a view intent for the link.
     */
    fun  openTerms() {
        var intent= Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/terms"))
        startActivity(intent)
    }

    fun  openUpdatePassword() {
        val currentDestination = navController.currentDestination
        if (currentDestination != null) {
            if (currentDestination.id == R.id.drawerFragment) {
                navController.navigate(R.id.action_drawerFragment_to_updatePasswordFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }




}
