/*
 * Shows a bottom sheet whose title is a message passed in by the caller, with an OK button that
 * closes it. If no message is present, it dismisses itself as soon as its view is set up.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.BaseBottomSheetDialogFragment
import biz.mellavo.bnetwork.databinding.FragmentPurchaseSucessPopupBinding

/**
 * The message is a constructor argument, so it is not kept if the system recreates this fragment
 * from saved state; the recreated sheet closes itself.
 */
class TransactionSuccessfulPopUpFragment(private val message: String? = null) :
    BaseBottomSheetDialogFragment(R.layout.fragment_purchase_sucess_popup) {
    /**
     * Set in onCreateView and read in onViewCreated and the click handler.
     */
    private lateinit var binding: FragmentPurchaseSucessPopupBinding

    private fun setClickListeners() {
        binding.btnOkay.setOnClickListener {
            dismiss()
        }
    }

    private fun setTitle() {
        // When message is null, the elvis branch dismisses the sheet and returns before any text
        // is assigned.
        binding.tvMainTitle.text = message ?: return dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPurchaseSucessPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener is still set after a null-message dismiss, but the sheet is already
        // closing.
        setTitle()
        setClickListeners()

    }
}
