/*
 * Shows a bottom sheet where the user picks one of three count options (top 5, 10 or 20) and one
 * of two sort orders (highest or lowest first). Picking an option highlights its button and clears
 * the others in the same group through the shared switchToSelected and switchToDeSelected helpers.
 * The binding is inflated in onCreateView, and listeners are attached in onViewCreated. The apply
 * and close buttons both only dismiss the sheet.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentTopStakerFilterPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Implements View.OnClickListener itself, so all five option buttons share one onClick handler
 * that branches on the view id.
 */
class TopStakerFilterPopup : BottomSheetDialogFragment(), View.OnClickListener {

    // Binding view
    private lateinit var binding: FragmentTopStakerFilterPopupBinding

    /**
     * The option buttons route to onClick, while close and apply use their own lambdas.
     */
    private fun setClickListeners() {
        binding.btnTop5.setOnClickListener(this)
        binding.btnTop10.setOnClickListener(this)
        binding.btnTop20.setOnClickListener(this)
        binding.btnHighestFirst.setOnClickListener(this)
        binding.btnLowestFirst.setOnClickListener(this)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnApplyFilter.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The count group and the sort group are handled separately, so one button in each stays
     * highlighted. For example, tapping btnTop10 selects it and deselects btnTop5 and btnTop20,
     * and the sort buttons keep their state. A null view throws at p0!!, and any other id does
     * nothing.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btnTop5 -> {
                switchToSelected(binding.btnTop5, requireContext())
                switchToDeSelected(binding.btnTop10, requireContext())
                switchToDeSelected(binding.btnTop20, requireContext())
            }

            R.id.btnTop10 -> {
                switchToSelected(binding.btnTop10, requireContext())
                switchToDeSelected(binding.btnTop5, requireContext())
                switchToDeSelected(binding.btnTop20, requireContext())
            }

            R.id.btnTop20 -> {
                switchToSelected(binding.btnTop20, requireContext())
                switchToDeSelected(binding.btnTop5, requireContext())
                switchToDeSelected(binding.btnTop10, requireContext())
            }

            R.id.btnHighestFirst -> {
                switchToSelected(binding.btnHighestFirst, requireContext())
                switchToDeSelected(binding.btnLowestFirst, requireContext())
            }

            R.id.btnLowestFirst -> {
                switchToSelected(binding.btnLowestFirst, requireContext())
                switchToDeSelected(binding.btnHighestFirst, requireContext())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate binding object
        binding = FragmentTopStakerFilterPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This has to run after onCreateView because it reads binding.
        setClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
