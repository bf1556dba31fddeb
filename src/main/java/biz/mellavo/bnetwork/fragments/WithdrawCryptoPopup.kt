/*
 * A bottom-sheet popup that shows the passed-in tokens as a horizontal row of buttons and forwards
 * the chosen token's details to the withdraw screen. onViewCreated sets things up in order: the
 * nav controller, the token list, the adapter, the click listeners, and then a default selection
 * of the first token. Tapping a row replaces seletedToken. Confirm closes the sheet, posts the
 * token's fields as a fragment result under "WithdrawCryptoPopup" and navigates to the withdraw
 * destination. The two fixed buttons only swap their styling and set selectedChoice.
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
import biz.mellavo.bnetwork.adapters.WithdrawButtonAdapter
import biz.mellavo.bnetwork.common.BaseBottomSheetDialogFragment
import biz.mellavo.bnetwork.common.loadWalletModel
import biz.mellavo.bnetwork.common.switchToDeSelected
import biz.mellavo.bnetwork.common.switchToDeSelectedCoinButton
import biz.mellavo.bnetwork.common.switchToSelected
import biz.mellavo.bnetwork.databinding.FragmentWithdrawPopupBinding
import biz.mellavo.bnetwork.models.Tokens
import com.google.android.material.button.MaterialButton

/**
 * The token list comes in through the constructor, so a recreated instance built without it closes
 * itself.
 */
class WithdrawCryptoPopup(val tokenWithDraw: List<Tokens>? = null) :
    BaseBottomSheetDialogFragment(R.layout.fragment_withdraw_popup),
    WithdrawButtonAdapter.ItemClickListener, View.OnClickListener {

    private lateinit var binding: FragmentWithdrawPopupBinding
    lateinit var recyclerview: RecyclerView
    lateinit var buttonsAdapter: WithdrawButtonAdapter
    private lateinit var navController: NavController
    private lateinit var tokens: List<Tokens>
    /**
     * This is set to the first token in onViewCreated and replaced on each row tap. Confirm reads
     * name, chain and contract_address through !!, so a null in any of them throws.
     */
    lateinit var seletedToken: Tokens

    /**
     * 0 stands for btnBFIC and 1 for btnBLV. onCreateView resets it to 1 for every new view.
     */
    private var selectedChoice = 1
    private fun setAdapter() {
        recyclerview = binding.rvBtns
        recyclerview.setHasFixedSize(false)
        buttonsAdapter =
            WithdrawButtonAdapter(tokens, requireContext(), this)
        recyclerview.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerview.adapter = buttonsAdapter
        buttonsAdapter.notifyDataSetChanged()
    }

    private fun setClickListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnBFIC.setOnClickListener(this@WithdrawCryptoPopup)
        binding.btnBLV.setOnClickListener(this@WithdrawCryptoPopup)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            showWithdrawCrypto(
                seletedToken.name!!,
                seletedToken.balance.toString(),
                seletedToken.chain!!,
                seletedToken.contract_address!!
            )
        }
    }

    private fun showWithdrawCrypto(
        crypto: String,
        balance: String,
        chain: String,
        contractAddress: String
    ) {
        // The sheet is dismissed first, so it closes even when the destination check below stops
        // the navigation.
        this.dismiss()

        // Only navigate on from the wallet or home screen
        if (navController.currentDestination?.id != R.id.yourWalletFragment && navController.currentDestination?.id != R.id.frament_home) {
            return
        }

        // Whatever reads the "WithdrawCryptoPopup" result must use these four keys. The balance
        // arrives as the string form of the token's balance.
        setFragmentResult(
            "WithdrawCryptoPopup", bundleOf(
                "tokenName" to crypto,
                "balance" to balance,
                "chain" to chain,
                "contractAddress" to contractAddress
            )
        )
        navController.navigate(R.id.action_global_withdrawCryptoFragment)
    }

    override fun onClick(view: View?) {
        // The !! means a null view throws here rather than being ignored.
        if (view!!.id == R.id.btnBFIC) {
            selectedChoice = 0
            switchToSelected(binding.btnBFIC, requireContext())
            switchToDeSelected(binding.btnBLV, requireContext())
        } else if (view.id == R.id.btnBLV) {
            selectedChoice = 1
            switchToDeSelected(binding.btnBFIC, requireContext())
            switchToSelected(binding.btnBLV, requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawPopupBinding.inflate(inflater, container, false)
        selectedChoice = 1
        return binding.root
    }

    override fun onItemClickListener(
        item: Tokens,
        position: Int,
        itemView: View,
        itemViewList: ArrayList<View>
    ) {
        // Every listed row is reset to the deselected style before the tapped row is highlighted.
        // This leaves the tapped row as the only selected one among them.
        for (view in itemViewList) {
            switchToDeSelectedCoinButton(
                view.findViewById<View>(R.id.btnCrypto) as MaterialButton,
                requireContext()
            )
        }
        switchToSelected(itemView.findViewById<View>(R.id.btnCrypto) as MaterialButton, requireContext())
        seletedToken = item
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This takes the controller from the parent fragment's view. requireParentFragment throws
        // if the sheet was not shown from a fragment's child manager.
        navController = requireParentFragment().requireView().findNavController()
        // With no list, for example in an instance built with the default constructor, the sheet
        // dismisses itself and returns early. The adapter, the listeners and seletedToken then
        // stay unset.
        tokens = tokenWithDraw ?: return dismiss()

        setAdapter()
        setClickListeners()
        context?.let { it.loadWalletModel() }!!
        // An empty token list throws here. The default choice is not given the selected styling at
        // this point.
        seletedToken = tokens[0]
    }

}
