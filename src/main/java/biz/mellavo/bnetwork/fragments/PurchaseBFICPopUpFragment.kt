/*
 * Shows a bottom-sheet dialog listing five exchange rows, a close icon and a confirm button.
 * onCreateView inflates the view binding, and onViewCreated then wires the click handlers, so the
 * binding is always set before any listener reads it. Tapping a row sends it to onClick, which
 * marks that row selected and the other four deselected through the shared exchange-block helpers.
 * The close icon and the confirm button both just dismiss the dialog.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.BaseBottomSheetDialogFragment
import biz.mellavo.bnetwork.common.switchToDeSelectedExchangeBlocks
import biz.mellavo.bnetwork.common.switchToSelectedExchangeBlocks
import biz.mellavo.bnetwork.databinding.FragmentPurchaseBficPopupBinding

class PurchaseBFICPopUpFragment : BaseBottomSheetDialogFragment(R.layout.fragment_purchase_bfic_popup),
    View.OnClickListener {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPurchaseBficPopupBinding

    /**
     * The five rows share this fragment as their listener, so onClick tells them apart by view id.
     */
    private fun setClickListeners() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener { dismiss() }

        binding.llPancakeSwap.setOnClickListener(this)
        binding.llLbank.setOnClickListener(this)
        binding.llBitmart.setOnClickListener(this)
        binding.llDigifinex.setOnClickListener(this)
        binding.llXchangeon.setOnClickListener(this)
    }

    /**
     * The !! throws if the view is null, and ids outside the five rows fall through and change
     * nothing. Each branch selects the tapped row and deselects the other four, so only the last
     * tapped row looks selected. For example, tapping Bitmart after PancakeSwap deselects
     * PancakeSwap.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.llPancakeSwap -> {
                switchToSelectedExchangeBlocks(binding.llPancakeSwap)

                switchToDeSelectedExchangeBlocks(binding.llLbank)
                switchToDeSelectedExchangeBlocks(binding.llBitmart)
                switchToDeSelectedExchangeBlocks(binding.llDigifinex)
                switchToDeSelectedExchangeBlocks(binding.llXchangeon)
            }
            R.id.llLbank -> {
                switchToSelectedExchangeBlocks(binding.llLbank)

                switchToDeSelectedExchangeBlocks(binding.llPancakeSwap)
                switchToDeSelectedExchangeBlocks(binding.llBitmart)
                switchToDeSelectedExchangeBlocks(binding.llDigifinex)
                switchToDeSelectedExchangeBlocks(binding.llXchangeon)
            }
            R.id.llBitmart -> {
                switchToSelectedExchangeBlocks(binding.llBitmart)

                switchToDeSelectedExchangeBlocks(binding.llLbank)
                switchToDeSelectedExchangeBlocks(binding.llPancakeSwap)
                switchToDeSelectedExchangeBlocks(binding.llDigifinex)
                switchToDeSelectedExchangeBlocks(binding.llXchangeon)
            }
            R.id.llDigifinex -> {
                switchToSelectedExchangeBlocks(binding.llDigifinex)

                switchToDeSelectedExchangeBlocks(binding.llLbank)
                switchToDeSelectedExchangeBlocks(binding.llBitmart)
                switchToDeSelectedExchangeBlocks(binding.llPancakeSwap)
                switchToDeSelectedExchangeBlocks(binding.llXchangeon)
            }
            R.id.llXchangeon -> {
                switchToSelectedExchangeBlocks(binding.llXchangeon)

                switchToDeSelectedExchangeBlocks(binding.llLbank)
                switchToDeSelectedExchangeBlocks(binding.llBitmart)
                switchToDeSelectedExchangeBlocks(binding.llDigifinex)
                switchToDeSelectedExchangeBlocks(binding.llPancakeSwap)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPurchaseBficPopupBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, since setClickListeners reads the lateinit binding.
        setClickListeners()
    }

}
