/*
 * Deposit screen built from the stored User once the view exists. It shows the wallet address as
 * text and as a QR bitmap, then wires four taps: copy to the clipboard, share through a chooser, a
 * success popup and a purchase popup. Each wallet action silently does nothing when the address is
 * null or empty.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.DEPOSIT
import biz.mellavo.bnetwork.common.getQrCodeBitmap
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FragmentDepositBlvBinding
import biz.mellavo.bnetwork.models.User
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Deposit of any token other than BFIC (DEPOSIT names it): the wallet address as text and QR code,
 * copy and share, the deposit limits and the purchase link.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class DepositBLVFragment : Hilt_DepositBLVFragment(R.layout.fragment_deposit_blv) {
    /**
     * Assigned in onCreateView and used by every helper, so none of them may run before the view
     * is created.
     */
    private lateinit var binding: FragmentDepositBlvBinding
    /**
     * Filled in onViewCreated; the click handlers read it safely only because they are attached
     * after it is set.
     */
    private lateinit var user: User

    private fun copyWalletAddress() {
        // A null or empty wallet copies nothing and shows no toast.
        if (!user.wallet.isNullOrEmpty()) {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("text", user.wallet)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_LONG).show()
        }
    }

    private fun shareWalletAddress() {
        if (!user.wallet.isNullOrEmpty()) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My Wallet Address")
            shareIntent.putExtra(Intent.EXTRA_TEXT, user.wallet)
            // createChooser makes the system ask for a target each time instead of using a
            // remembered default.
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        }
    }

    private fun generateWalletAddressQR() {
        // A missing address draws no QR, so the image view keeps whatever the layout gave it.
        if (user.wallet != null && user.wallet!!.isNotEmpty())
            binding.ivWalletAddressQRCode.setImageBitmap(getQrCodeBitmap(user.wallet.toString()))
    }

    private fun setClickListeners() {
        binding.ivCopy.setOnClickListener { copyWalletAddress() }
        binding.ivShare.setOnClickListener { shareWalletAddress() }
        binding.btnConfirm.setOnClickListener { showSuccess() }
        binding.tvLink.setOnClickListener { showPurchasePopup() }
    }

    private fun showPurchasePopup() {
        val purchasePopup: DialogFragment = PurchaseBFICPopUpFragment()
        // Both popups go to the parent fragment manager under the same tag.
        purchasePopup.show(parentFragmentManager, "ModalBottomSheet")
    }

    private fun showSuccess() {
        val modalBottomSheet: DialogFragment =
            TransactionSuccessfulPopUpFragment(requireContext().resources.getString(R.string.deposit_blv_successful_popup_title))
        modalBottomSheet.show(parentFragmentManager, "ModalBottomSheet")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container lets its layout params apply, while attachToRoot false leaves
        // adding the view to the fragment manager.
        binding = FragmentDepositBlvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user must be loaded before the QR and the click handlers are set up, because both
        // read it.
        user = requireContext().loadUser()
        // The label is the deposit string, a space, then the DEPOSIT value.
        binding.tvWalletLabel.text = getString(R.string.deposit) + " $DEPOSIT"
        // A null wallet shows as empty text.
        binding.tvWalletAddressLabel.text = user.wallet
        generateWalletAddressQR()
        setClickListeners()
    }
}
