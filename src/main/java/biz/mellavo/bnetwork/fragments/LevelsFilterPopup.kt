/*
 * Collects a sort key and a status type in a bottom sheet and passes both to a registered listener
 * when the apply button is tapped. onViewCreated wires the buttons and then seeds sort with
 * "referral_first_name" and type with "all". Each option button's tap goes through onClick, which
 * overwrites one of the two fields and marks the tapped button selected and its siblings
 * deselected. setOnActionCompleteListener must be called before the apply button is tapped,
 * because listener is lateinit and reading it unset throws.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.BaseBottomSheetDialogFragment
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentLevelsFilterPopupBinding

class LevelsFilterPopup : BaseBottomSheetDialogFragment(R.layout.fragment_levels_filter_popup),
    View.OnClickListener {

    /**
     * Assigned in onCreateView, so anything that touches the views must run after that.
     */
    private lateinit var binding: FragmentLevelsFilterPopupBinding
    private lateinit var listener: OnActionCompleteListener
    /**
     * These are read only by the apply lambda, which can run only after onViewCreated has given
     * both a default.
     */
    private lateinit var sort :String
    private lateinit var type :String

    private fun setClickListeners() {
        binding.btnDescending.setOnClickListener(this)
        binding.btnAscending.setOnClickListener(this)

        binding.btnAll.setOnClickListener(this)
        binding.btnActive.setOnClickListener(this)
        binding.btnInActive.setOnClickListener(this)

        // Sends the values current at tap time, so a group the user never touched keeps its
        // default.
        binding.btnApplyFilter.setOnClickListener { listener.onApplyFilter(sort,type) }
        binding.ivClose.setOnClickListener { dismiss() }
        binding.addReferralBtn.setOnClickListener { dismiss() }
    }

    override fun onClick(v: View?) {
        // The when has no else branch, so any other id falls through silently; only the five
        // option buttons use this class as their listener.
        when(v!!.id) {
            R.id.btnAscending -> {
                // The ascending button maps to "referral_first_name" and the descending button
                // maps to "created_at", and these are the strings the listener receives.
                sort = "referral_first_name"
                switchToSelected(binding.btnAscending,requireContext())
                switchToDeSelected(binding.btnDescending,requireContext())
            }
            R.id.btnDescending -> {
                sort = "created_at"
                switchToSelected(binding.btnDescending,requireContext())
                switchToDeSelected(binding.btnAscending,requireContext())
            }
            // In the three-way type group, each branch selects one button and deselects the other
            // two, so one option at a time is shown as chosen.
            R.id.btnAll -> {
                type = "all"
                switchToSelected(binding.btnAll,requireContext())
                switchToDeSelected(binding.btnActive,requireContext())
                switchToDeSelected(binding.btnInActive,requireContext())
            }
            R.id.btnActive -> {
                type = "active"
                switchToSelected(binding.btnActive,requireContext())
                switchToDeSelected(binding.btnInActive,requireContext())
                switchToDeSelected(binding.btnAll,requireContext())
            }
            R.id.btnInActive -> {
                type = "inactive"
                switchToSelected(binding.btnInActive,requireContext())
                switchToDeSelected(binding.btnActive,requireContext())
                switchToDeSelected(binding.btnAll,requireContext())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLevelsFilterPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickListeners()
        // Defaults are set in the same call that wires the clicks, so no click can reach the apply
        // lambda before they exist.
        sort = "referral_first_name"
        type = "all"

    }

    interface OnActionCompleteListener {
        fun onApplyFilter(sort: String,type: String)
    }

    public fun setOnActionCompleteListener(listener: OnActionCompleteListener){
        this.listener = listener
    }
}
