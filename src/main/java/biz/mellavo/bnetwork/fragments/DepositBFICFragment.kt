/*
 * Shows the saved user's wallet address as text and as a QR code, and lets the user copy it or
 * open popups. onCreateView inflates the binding, then onViewCreated loads the user, fills the
 * label, draws the QR image and wires the clicks. The order matters because the copy and QR steps
 * read the user field, which is unset until then. The copy icon puts the address on the clipboard,
 * the confirm button opens a success popup and the link opens a purchase popup, both on the parent
 * fragment manager.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.getQrCodeBitmap
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FragmentDepositBficBinding
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class DepositBFICFragment : Hilt_DepositBFICFragment(R.layout.fragment_deposit_bfic) {
    /**
     * Set in onCreateView; any access before that throws.
     */
    private lateinit var binding: FragmentDepositBficBinding
    private lateinit var mview: View
    private var navController: NavController? = null

    private val viewModel: MyWalletViewModel by viewModels()
    /**
     * Assigned only in onViewCreated, so the click handlers and the QR step can run only after
     * that call.
     */
    private lateinit var user: User

    private fun copyWalletAddress() {
        // A null or empty wallet leaves the clipboard untouched, as the QR path below checks for
        // null first as well.
        if (!user.wallet.isNullOrEmpty()) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "text" is only the clip's description label; the copied content is the wallet
            // string.
            val clip = ClipData.newPlainText("text", user.wallet)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_LONG).show()
        }
    }

    private fun generateWalletAddressQR() {
        // A null or empty wallet skips drawing, so the image view keeps whatever the layout gives
        // it.
        if (user.wallet != null && user.wallet!!.isNotEmpty())
            binding.ivWalletAddressQRCode.setImageBitmap(getQrCodeBitmap(user.wallet.toString()))
    }

    private fun setClickListeners() {
        binding.ivCopy.setOnClickListener {
            copyWalletAddress()
        }

        binding.btnConfirm.setOnClickListener {
            showSuccess()
        }
        binding.tvLink.setOnClickListener {
            showPurchasePopup()
        }
    }

    private fun showPurchasePopup() {
        val purchasePopup: DialogFragment = PurchaseBFICPopUpFragment()
        // Both popups use the tag "ModalBottomSheet" on the same manager.
        purchasePopup.show(parentFragmentManager, "ModalBottomSheet")
    }

    private fun showSuccess() {

        val modalBottomSheet: DialogFragment =
            TransactionSuccessfulPopUpFragment(requireContext().resources.getString(R.string.deposit_bfic_successful_popup_title))
        modalBottomSheet.show(parentFragmentManager, "ModalBottomSheet")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDepositBficBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mview = view
        navController = view.findNavController()

        user = requireContext().loadUser()
        // A null wallet shows as empty text in the TextView.
        binding.tvWalletAddressLabel.text = user.wallet
        generateWalletAddressQR()
        setClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
