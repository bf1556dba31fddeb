/*
 * Lets a user type or paste a wallet private key, derives wallet credentials from it, and asks
 * HomeViewModel to validate the resulting address. validateKey fills privateKey, publicKey and
 * walletAddress and sends a ValidateKeyInRequestSend state. The fragment observes
 * dashboardScreenListState, and handleState either saves those three values to shared preferences
 * and pops back, or shows the returned instruction in a dialog. A progress overlay with touches
 * disabled covers the pending request, so showProgressBar and hideProgressBar must stay paired.
 * The derived values survive recreation through the saved instance state bundle.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.Activities.AuthenticationActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.logOut
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.databinding.FragmentPrivateKeyValidationBinding
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import biz.mellavo.bnetwork.wallet.getMyPrivateKeyFixedSize
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class PrivateKeyValidationFragment :
    Hilt_PrivateKeyValidationFragment(R.layout.fragment_private_key_validation) {
    /**
     * Assigned in onCreateView, so it is usable only between onCreateView and onDestroyView.
     */
    private lateinit var binding: FragmentPrivateKeyValidationBinding
    /**
     * Assigned in onViewCreated from the parent fragment's view, not this fragment's own view.
     */
    private lateinit var navController: NavController
    private val viewModel: HomeViewModel by viewModels()
    /**
     * These three are assigned together in validateKey or restored in onViewCreated; reading them
     * before either happens throws UninitializedPropertyAccessException.
     */
    lateinit var privateKey: String
    lateinit var publicKey: String
    lateinit var walletAddress: String

    /**
     * Only the validation success and failure states are handled; every other HomeScreenState is
     * ignored here.
     */
    private fun handleState(screenState: HomeScreenState) {
        when(screenState) {
            is HomeScreenState.ValidateKeyInSuccessful -> {
                hideProgressBar()
                val userObj = context?.loadUser()
                // The private key is stored under a key prefixed with the loaded user's id, so
                // each user keeps a separate entry; the !! throws if no user is loaded.
                requireContext().saveSp("${userObj!!.userId}_private_key_wallet", privateKey)
                requireContext().saveSp("public_key_wallet", publicKey)
                requireContext().saveSp("wallet_address", walletAddress)
                // The same address is written under both "wallet_address" and "wallet".
                requireContext().saveSp("wallet", walletAddress)
                goBack()
            }
            is HomeScreenState.ValidateKeyInFailed -> {
                hideProgressBar()
                // The failure state must carry an instruction, otherwise the !! throws.
                AppAlertDialog.displayLoadingWithText(screenState.instruction!!, requireContext(), true, true)
            }
            else -> {}
        }
    }

    private fun goBack() {
        // Pops within the parent fragment's navigation graph, because the controller comes from
        // that parent's view.
        navController.popBackStack()
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        // Undoes the touch block set in showProgressBar.
        enableScreenTouch(requireActivity())
    }

    private fun logout() {
        context?.logOut()
        openAuthActivity()
    }

    private fun openAuthActivity() {
        startActivity(Intent(requireActivity(), AuthenticationActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK removes the current task, so the back button cannot return
            // to this screen after logout.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        requireActivity().overridePendingTransition(
            R.anim.slide_in,
            R.anim.slide_out
        )
    }

    private fun pasteTextFromClipboard() {
        val clipboard: ClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Only the first clip item is read. An empty text or the literal "privateKeyValue" is
        // rejected with "Nothing copied", and a missing clip gets a different message.
        if (clipboard.primaryClip != null) {
            if (clipboard.primaryClip!!.getItemAt(0) != null) {
                val pasteData = clipboard.primaryClip?.getItemAt(0)?.text
                if (!pasteData.isNullOrEmpty() && pasteData != "privateKeyValue") {
                    // setText fires the TextWatcher below, which enables the confirm button for
                    // the pasted text.
                    binding.tvPrivateKey.setText(clipboard.primaryClip?.getItemAt(0)?.text)
                } else {
                    Toast.makeText(requireContext(), "Nothing copied", Toast.LENGTH_LONG).show()
                }

            } else {
                Toast.makeText(requireContext(), "Nothing copied", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(requireContext(), "Unable to paste the text.", Toast.LENGTH_LONG).show()
        }
    }

    private fun setClickListeners() {
        binding.apply {
            logoutBtn.setOnClickListener {
                logout()
            }
            pasteBtn.setOnClickListener {
                pasteTextFromClipboard()
            }
            tvPrivateKey.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // An empty field disables and dims the confirm button, so validateKey can only
                    // run with some text present.
                    if (s.length <= 0) {
                        btnConfirm.isEnabled = false
                        btnConfirm.alpha = 0.5f
                    } else {
                        btnConfirm.isEnabled = true
                        btnConfirm.alpha = 1f
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            btnConfirm.setOnClickListener {
                validateKey()
            }
        }
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        // Blocking touches stops repeated confirms or navigation while the validation request is
        // pending.
        disableScreenTouch(requireActivity())
    }

    /**
     * Verifies if privateKey entered or pasted is valid
     * Gets the address from the private key
     * */
    private fun validateKey() {
        // The extension can return null for text that does not parse as a key; a null address and
        // an empty address lead to the same toast.
        val web3jWallet = binding.tvPrivateKey.text.toString().getMyWalletCredentials()
        if (web3jWallet?.address != null) {
            val address = web3jWallet.address
            if (address.isNotEmpty()) {
                showProgressBar()
                // All three fields are set before the state change, because handleState reads them
                // when the success state arrives.
                walletAddress = address
                publicKey = web3jWallet.ecKeyPair.publicKey.toString()
                privateKey = web3jWallet.getMyPrivateKeyFixedSize()
                // No result is returned here; the outcome comes back asynchronously through
                // dashboardScreenListState into handleState.
                viewModel.changeScreenState(
                    HomeScreenState.ValidateKeyInRequestSend(
                        address
                    )
                )
            } else {
                Toast.makeText(requireContext(), "Try Again - Key Error", Toast.LENGTH_LONG).show()
            }

        } else {
            Toast.makeText(requireContext(), "Try Again - Key Error", Toast.LENGTH_LONG).show()
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivateKeyValidationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires this fragment to be nested in a parent fragment whose view exists; otherwise
        // requireParentFragment or the !! throws.
        navController = requireParentFragment().view!!.findNavController()
        // Each value is restored only if onSaveInstanceState stored it.
        savedInstanceState?.getString("privateKey")?.let { privateKey = it }
        savedInstanceState?.getString("publicKey")?.let { publicKey = it }
        savedInstanceState?.getString("walletAddress")?.let { walletAddress = it }
        setClickListeners()
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Finishes the host activity, then turns this callback off so the re-dispatched
                // back press reaches the next handler instead of looping back here.
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    Log.d("TAG", "Fragment back pressed invoked")
                    activity?.finish()
                    if(isEnabled){
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Checking privateKey alone is enough, since validateKey assigns it last, after publicKey
        // and walletAddress.
        if (::privateKey.isInitialized) {
            outState.putString("privateKey", privateKey)
            outState.putString("publicKey", publicKey)
            outState.putString("walletAddress", walletAddress)
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
