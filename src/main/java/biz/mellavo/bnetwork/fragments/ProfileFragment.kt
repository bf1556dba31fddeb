/*
 * Shows the saved user's profile and lets the user copy their referral code. onViewCreated loads a
 * User from the context, fills the text fields and connects the copy icon to copyWalletAddress.
 * That method puts referralCode on the clipboard and confirms with a toast. The user field is set
 * before the click listener is attached, so a click always finds it loaded.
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
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FragmentProfileBinding
import biz.mellavo.bnetwork.models.User

class ProfileFragment : Fragment(R.layout.fragment_profile) {
    private lateinit var binding: FragmentProfileBinding
    private lateinit var user: User


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = requireContext().loadUser()
        binding.etPhone.setText(user.phone)
        binding.etEmail.setText(user.email)
        // First and last name are joined with a single space.
        binding.etName.setText("${user.firstName} ${user.lastName}")
        binding.etUserName.setText(user.username)
        binding.etReferalCode.setText(user.referralCode)
        binding.ivCopy.setOnClickListener {
            copyWalletAddress()
        }
    }

    private fun copyWalletAddress() {
        // An empty code is skipped: nothing is copied and no toast appears.
        if (user.referralCode!!.length > 0) {
            val clipboard =
                requireContext().getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
            // "text" is the clip's label; the copied content is the referral code.
            val clip: ClipData = ClipData.newPlainText("text", user.referralCode)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                "Text copied to clipboard",
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
