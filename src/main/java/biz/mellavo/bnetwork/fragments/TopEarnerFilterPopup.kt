/*
 * Shows a bottom sheet of filter buttons in two groups: a count group (top 5, 10 or 20) and a
 * sort-order group (highest or lowest first). The fragment itself is the click listener for every
 * button in both groups, and onClick keeps one button per group marked through the shared
 * switchToSelected and switchToDeSelected helpers. The close, clear and apply buttons each just
 * dismiss the sheet. The binding is created in onCreateView and then wired up in onViewCreated, so
 * that order must hold.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentTopEarnerFilterPopupBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TopEarnerFilterPopup: BottomSheetDialogFragment(),View.OnClickListener {

/**
 * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
 */
private lateinit var binding: FragmentTopEarnerFilterPopupBinding


    private fun setClickListeners() {
        binding.btnTop5.setOnClickListener(this)
        binding.btnTop10.setOnClickListener(this)
        binding.btnTop20.setOnClickListener(this)
        binding.btnHighestFirst.setOnClickListener(this)
        binding.btnLowestFirst.setOnClickListener(this)
        // Clear gets its own lambda instead of the shared listener, so onClick never receives its
        // id.
        binding.btnClear.setOnClickListener{
            dismiss()
        }
    }

    /**
     * Each branch selects the tapped button and deselects only its own group, so the two groups
     * change independently. For example, tapping btnTop10 deselects btnTop5 and btnTop20 but
     * leaves the sort buttons unchanged. Ids not listed fall through and do nothing, and a null
     * view throws at the !!.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.btnTop5 -> {
                switchToSelected(binding.btnTop5, requireContext())
                switchToDeSelected(binding.btnTop10,requireContext())
                switchToDeSelected(binding.btnTop20,requireContext())
            }
            R.id.btnTop10 -> {
                switchToSelected(binding.btnTop10, requireContext())
                switchToDeSelected(binding.btnTop5,requireContext())
                switchToDeSelected(binding.btnTop20,requireContext())
            }
            R.id.btnTop20 -> {
                switchToSelected(binding.btnTop20, requireContext())
                switchToDeSelected(binding.btnTop5,requireContext())
                switchToDeSelected(binding.btnTop10,requireContext())
            }
            R.id.btnHighestFirst -> {
                switchToSelected(binding.btnHighestFirst, requireContext())
                switchToDeSelected(binding.btnLowestFirst,requireContext())

            }
            R.id.btnLowestFirst -> {
                switchToSelected(binding.btnLowestFirst, requireContext())
                switchToDeSelected(binding.btnHighestFirst,requireContext())
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = FragmentTopEarnerFilterPopupBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding is already set.
        setClickListeners()
        binding.ivClose.setOnClickListener{
            dismiss()
        }
        binding.btnApplyFilter.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
