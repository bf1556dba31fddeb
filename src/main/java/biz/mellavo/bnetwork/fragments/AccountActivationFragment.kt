/*
 * Shows the fee needed to activate an account, and the user's balance, and lets the user pay that
 * fee. On view creation it asks HomeViewModel for the fee data and observes both HomeViewModel and
 * MyWalletViewModel, and two overloads of handleState react to their states. While a request runs,
 * showProgressBar animates the deposit button, starts both shimmers and makes the window ignore
 * touches. hideProgressBar reverses all three, so every finished request must reach it. A
 * successful payment stores the returned user and pops this screen off the back stack.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.saveUser
import biz.mellavo.bnetwork.databinding.FragmentAccountActivationBinding
import biz.mellavo.bnetwork.models.FeesModel
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import biz.mellavo.bnetwork.viewmodels.WalletScreenState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class AccountActivationFragment : Hilt_AccountActivationFragment(R.layout.fragment_account_activation) {
    /**
     * Both view models are obtained with viewModels(), so each is scoped to this fragment and
     * survives its view being recreated.
     */
    private val viewModel: HomeViewModel by viewModels()
    private val viewModelWallet: MyWalletViewModel by viewModels()
    private lateinit var binding: FragmentAccountActivationBinding
    private lateinit var navController: NavController

    /**
     * Assigned only when fee loading succeeds; updateUI checks isInitialized before it reads this
     * field.
     */
    lateinit var dataObj: FeesModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken before the observers are attached because the payment-success branch calls
        // NavigateBack, which uses it.
        navController = view.findNavController()

        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        viewModelWallet.walletListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
        // updateUI runs right after the request is sent, so it shows the default value until the
        // success state assigns dataObj and calls updateUI again.
        getFeesData()
        updateUI()
        attachListener()

    }

    private fun NavigateBack() {
        navController.popBackStack()
    }
    private fun attachListener() {
        binding.btnDeposit.setOnClickListener {
            payFeesData()
        }
    }


    private fun getFeesData() {
        showProgressBar()
        viewModel.changeScreenState(HomeScreenState.GetFeesInRequestSend)
    }

    private fun handleState(state: HomeScreenState) {
        when (state) {
            is HomeScreenState.Idle, is HomeScreenState.GetFeesInProgress -> {

            }
            is HomeScreenState.GetFeesInSuccessful -> {
                // The not-null assertion throws if a success state carries no fee data.
                dataObj = state.feesData!!
                updateUI()
                hideProgressBar()
            }
            is HomeScreenState.GetFeesInFailed -> {
                hideProgressBar()
                Toast.makeText(
                    requireContext(),
                    "Error ${state.instruction}",
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {}
        }
    }

    private fun hideProgressBar() {
        binding.btnDeposit.revertAnimation {
            binding.btnDeposit.background =
                resources.getDrawable(R.drawable.morphy_btn)
        }
        // Undoes the FLAG_NOT_TOUCHABLE set in showProgressBar; if this is skipped, the whole
        // window stays unresponsive.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        stopShimmer()
    }

    private fun payFeesData() {
        showProgressBar()
        // The key is looked up with the id of the locally stored user, and userId!! throws when
        // that user has no id.
        val privateKey = requireContext().getPrivateKey(
            requireContext().loadUser().userId!!
        )
        viewModelWallet.changeScreenState(WalletScreenState.GetPayFeesInRequestSend(privateKey))
    }

    private fun showProgressBar() {

        binding.btnDeposit.startAnimation()
        startShimmer()
        // Passing the flag as both value and mask sets only that bit, so the window ignores all
        // touches until hideProgressBar clears it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun startShimmer() {

        binding.flShimmer.startShimmer()
        binding.flShimmer1.startShimmer()
    }

    private fun stopShimmer() {
        binding.flShimmer.stopShimmer()
        binding.flShimmer.hideShimmer()
        binding.flShimmer1.stopShimmer()
        binding.flShimmer1.hideShimmer()
    }

    private fun updateUI() {
        // Reading a lateinit property before it is assigned throws, so before fees arrive only the
        // default value is shown.
        if (this::dataObj.isInitialized) {

            binding.tvBficPriceLabel.text = dataObj.description
            // Amount falls back to the default string when it is null or its text form is empty;
            // otherwise its usdb value is shown.
            if (dataObj.amount != null && dataObj.amount.toString()
                    .isNotEmpty()
            ) {
                binding.tvBLVBalance.text =
                    dataObj?.amount!!.usdb.toString()
            } else {
                binding.tvBLVBalance.text = getString(R.string.default_usdb_value)
            }
            if (dataObj.balance != null && dataObj.balance.toString()
                    .isNotEmpty()
            ) {
                // The balance text is prefixed with two spaces in both branches, so the value sits
                // the same way whether real or default.
                binding.tvBalance.text =
                    "  " + dataObj?.balance!!.usdb.toString()
            } else {
                binding.tvBalance.text = "  " + getString(R.string.default_usdb_value)
            }
        } else {

            binding.tvBLVBalance.text = getString(R.string.default_blv_value)
        }
    }


    private fun handleState(state: WalletScreenState) {
        when (state) {
            is WalletScreenState.Idle, is WalletScreenState.GetPayFeesInProgress -> {

            }

            is WalletScreenState.GetPayFeesInSuccessful -> {
                // The user is saved only when the response has one, but progress is hidden and the
                // screen is left either way.
                if (state.userResponse != null)
                    requireContext().saveUser(state.userResponse)
                hideProgressBar()
                NavigateBack()


            }
            is WalletScreenState.GetPayFeesInFailed -> {
                hideProgressBar()
                Toast.makeText(
                    requireContext(),
                    "Error ${state.instruction}",
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
