/*
 * Shows the current user's wallet private key and lets it be copied to the clipboard.
 * onViewCreated first checks that a key is stored for the user id. Only then does reAssignKey load
 * the user, turn the stored key into wallet credentials and write the fixed-size key text into the
 * view. copyText reads the same privateKey field, so copying does nothing until that load has run
 * and produced a non-empty key.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.getUserID
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FragmentShowPrivateKeyBinding
import biz.mellavo.bnetwork.wallet.getMyPrivateKeyFixedSize
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class showPrivateKeyFragment : Hilt_showPrivateKeyFragment(R.layout.fragment_show_private_key) {
    private lateinit var binding: FragmentShowPrivateKeyBinding
    private lateinit var navController: NavController
    /**
     * Stays empty until reAssignKey fills it; both the displayed text and copyText depend on it.
     */
    var privateKey = ""
    private fun copyText() {
        if (privateKey.isNotEmpty()) {
            val clipboard =
                requireContext().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", privateKey)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                "Text copied to clipboard", Toast.LENGTH_LONG
            ).show()
        }
    }
    private fun reAssignKey() {
       val user = context?.loadUser()
        // Needs a loaded user with a userId, and credentials back from getMyWalletCredentials; the
        // !! operators throw NullPointerException if either is null.
        privateKey =
            getMyWalletCredentials(requireContext().getPrivateKey(user?.userId!!))!!.getMyPrivateKeyFixedSize()
        if (privateKey.isNotEmpty()) {
            binding.tvPrivateKey.text = privateKey
        }
    }
    private fun setClickListeners() {
        binding.btnCopyKey.setOnClickListener {
            copyText()
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowPrivateKeyBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The NavController comes from the parent fragment's view, so this fragment must sit
        // inside a parent fragment whose view already exists at this point.
        navController = requireParentFragment().view!!.findNavController()
        setClickListeners()
        if (requireContext().getPrivateKey(requireContext().getUserID()).isNotEmpty()) {
            reAssignKey()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
