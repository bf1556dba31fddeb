/*
 * Shows a bottom-sheet dialog where the user picks a token to deposit, then sends them to a
 * deposit screen. onViewCreated gets the NavController from the parent fragment's view and takes
 * the token list from the constructor. It then sets a default BFIC selection from the saved wallet
 * model, fills a horizontal list of token buttons and wires the clicks. Tapping a token in the
 * adapter replaces seletedToken, and Confirm routes on that token's name. Navigation happens only
 * from the wallet or home destination; for other tokens the shared DEPOSIT value and a
 * "DepositCryptoPopup" fragment result are set first.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.DepositButtonAdapter
import biz.mellavo.bnetwork.common.BaseBottomSheetDialogFragment
import biz.mellavo.bnetwork.common.loadWalletModel
import biz.mellavo.bnetwork.common.DEPOSIT
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToDeSelectedCoinButton
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentDepositPopupBinding
import biz.mellavo.bnetwork.models.Tokens
import com.google.android.material.button.MaterialButton

/**
 * The token list is taken through the constructor, so it is only present when the dialog is built
 * with it directly; a dialog the system rebuilds without it closes itself.
 */
class DepositCryptoPopup(val tokenDeposit: List<Tokens>? = null) : BaseBottomSheetDialogFragment(R.layout.fragment_deposit_popup),
    DepositButtonAdapter.ItemClickListener, View.OnClickListener {

    lateinit var recyclerview: RecyclerView
    private lateinit var binding: FragmentDepositPopupBinding
    lateinit var buttonsAdapter: DepositButtonAdapter
    private lateinit var navController: NavController
    /**
     * Set to 0 by the BFIC button and 1 by the BLV button in onClick; onCreateView resets it to 1
     * each time the view is built.
     */
    private var selectedChoice = 1
    private lateinit var tokens: List<Tokens>
    /**
     * Assigned in onViewCreated before any listener is attached, so Confirm and the adapter
     * callback never find it uninitialized.
     */
    lateinit var seletedToken: Tokens

    private fun setAdapter() {
        recyclerview = binding.rvBtns
        recyclerview.setHasFixedSize(false)
        buttonsAdapter = DepositButtonAdapter(tokens, requireContext(), this)
        recyclerview.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerview.adapter = buttonsAdapter
        buttonsAdapter.notifyDataSetChanged()
    }

    private fun setClickListeners() {
        binding.btnBFIC.setOnClickListener(this)
        binding.btnBLV.setOnClickListener(this)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener{
            // Only the exact spellings "BFIC" and "bfic" match, so a token named "Bfic" takes the
            // generic path below.
            if (seletedToken.name == "BFIC" || seletedToken.name == "bfic"){
                showDepositBFIC()
            }else{
                // The name is forced non-null here, so a token with a null name throws on Confirm;
                // the balance is passed on as text.
                showDepositCrypto(seletedToken.name!!,seletedToken.balance.toString())
            }
        }
    }

    private fun showDepositBFIC(){
        dismiss()
        // The sheet is dismissed first either way; from any other destination it simply closes
        // without navigating.
        if (navController.currentDestination?.id == R.id.yourWalletFragment || navController.currentDestination?.id == R.id.frament_home){
            navController.navigate(R.id.action_global_depositBFICFragment)
        }
    }

    private fun showDepositBLV(){
        dismiss()
        if (navController.currentDestination?.id == R.id.yourWalletFragment || navController.currentDestination?.id == R.id.frament_home){
            navController.navigate(R.id.action_global_depositBLVFragment)
        }
    }

    private fun showDepositCrypto(crypto: String,balance: String){
        dismiss()
        if (navController.currentDestination?.id == R.id.yourWalletFragment || navController.currentDestination?.id == R.id.frament_home){
            // Set before the result and the navigate call, so both are in place when the
            // destination is created.
            DEPOSIT = crypto
            setFragmentResult("DepositCryptoPopup", bundleOf("tokenName" to crypto,"balance" to balance))
            // Non-BFIC tokens reuse the BLV deposit destination; what it shows comes from
            // DEPOSIT and the fragment result above.
            navController.navigate(R.id.action_global_depositBLVFragment)
        }
    }

    override fun onClick(p0: View?) {
        // Only btnBFIC and btnBLV are registered with this listener; any other id matches no
        // branch and changes nothing.
        when(p0!!.id){
            R.id.btnBFIC -> {
                switchToSelected(binding.btnBFIC, requireContext())
                switchToDeSelected(binding.btnBLV, requireContext())
                selectedChoice = 0
            }
            R.id.btnBLV -> {
                switchToDeSelected(binding.btnBFIC, requireContext())
                switchToSelected(binding.btnBLV, requireContext())
                selectedChoice = 1
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentDepositPopupBinding.inflate(inflater, container, false)
        selectedChoice = 1
        return binding.root
    }


    override fun onItemClickListener(
        item: Tokens,
        position: Int,
        itemView: View,
        itemViewList: ArrayList<View>
    ) {
        // Every button in the list is reset first and the tapped one is selected afterwards, so
        // the tapped item ends up highlighted.
        for (v in itemViewList){
            switchToDeSelectedCoinButton(v.findViewById<MaterialButton>(R.id.btnCrypto)!!, requireContext())
        }
        switchToSelected(itemView.findViewById<MaterialButton>(R.id.btnCrypto)!!, requireContext())
        seletedToken = item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navHostFragment =
            requireParentFragment().requireView()
        navController = navHostFragment.findNavController()
        // With no constructor list, this returns from onViewCreated after dismissing, so the
        // adapter and click listeners are never set.
        tokens = tokenDeposit ?: return dismiss()
        val loadWalletModel = context!!.loadWalletModel()
         // The default selection is BFIC, built from the wallet's bficBalance and price; a null
         // wallet model throws here.
         seletedToken = Tokens(loadWalletModel!!.bficBalance, loadWalletModel.price, "BFIC", "")
        setAdapter()
        setClickListeners()
    }
}
