/*
 * Runs a token swap screen that loads swap tokens through SwapsViewModel, lets the user pick an
 * offered and an asked token from two dropdowns, and previews the asked amount from the two
 * tokens' rates. Each request shows a progress overlay and blocks touch, then pushes a
 * SwapScreenState into the view model. Every result comes back through one observer into
 * handleState, which clears the overlay. The submit path builds an OfferRequestModel from the
 * fields, the chains of the chosen tokens, stored wallet credentials and user data.
 */
package biz.mellavo.bnetwork.fragments

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.SwapRequestListAdapter
import biz.mellavo.bnetwork.backend.beans.request.OfferRequestModel
import biz.mellavo.bnetwork.common.AppAlertDialog
import biz.mellavo.bnetwork.common.EmptyDataObserver
import biz.mellavo.bnetwork.common.TextViewDropdownMenu
import biz.mellavo.bnetwork.common.amountFormattingWithoutComma
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadFCMToken
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.walletType
import biz.mellavo.bnetwork.databinding.FragmentSwapBinding
import biz.mellavo.bnetwork.models.OfferResponse
import biz.mellavo.bnetwork.models.TokenResponse
import biz.mellavo.bnetwork.viewmodels.SwapScreenState
import biz.mellavo.bnetwork.viewmodels.SwapsViewModel
import biz.mellavo.bnetwork.wallet.getMyPrivateKeyFixedSize
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials

import dagger.hilt.android.AndroidEntryPoint

import java.util.stream.Collectors

import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class SwapFragment : Hilt_SwapFragment(R.layout.fragment_swap) {
    private val viewModel by viewModels<SwapsViewModel>()
    private lateinit var binding: FragmentSwapBinding
    /**
     * Full token list from the last successful fetch. getRate and getTokenByName search it, and
     * the text watcher checks whether it is empty to decide if tokens have loaded.
     */
    lateinit var arrayListFrom: ArrayList<TokenResponse>
    /**
     * Read only by setOrderListAdapter, which throws UninitializedPropertyAccessException unless
     * this has been assigned first.
     */
    lateinit var swapRequestList: ArrayList<OfferResponse>
    /**
     * Candidate list for the second dropdown, rebuilt from arrayListFrom by filterToList on every
     * click.
     */
    lateinit var arrayListTo: ArrayList<TokenResponse>
    private lateinit var navController: NavController
    private lateinit var swapAdapter: SwapRequestListAdapter


    private fun attachViewModelObserver() {
        // Using viewLifecycleOwner ties delivery to the view's lifetime, so this must run after
        // onCreateView has assigned binding.
        viewModel.swapScreenListState.observe(viewLifecycleOwner, Observer {
            handleState(it)
        })
    }

    /**
     * Keeps only the tokens that can pair with the first dropdown's symbol. A blv or usdb choice
     * keeps symbols containing usdt or busd, and a usdt or busd choice keeps symbols containing
     * blv or usdb. Any other text leaves the full list.
     */
    private fun filterToList() {
        // This assigns the same list object, not a copy. When no branch below matches, a later
        // removeLockedTokens(arrayListTo) also removes entries from arrayListFrom.
        arrayListTo = arrayListFrom

        // The match uses contains, so any symbol that includes the resource text passes. The !!
        // throws if a token has a null symbol.
        if (binding.selectCoinDropdown.text == getString(R.string.blv)) {
            arrayListTo =
                arrayListTo.stream()
                    .filter { x -> (x.symbol!!.contains(getString(R.string.usdt)) || (x.symbol!!.contains(getString(R.string.busd)))) }
                    .collect(Collectors.toList()) as ArrayList<TokenResponse>
        }

        if (binding.selectCoinDropdown.text == getString(R.string.usdb)) {
            arrayListTo =
                arrayListTo.stream()
                    .filter { x -> (x.symbol!!.contains(getString(R.string.usdt)) || (x.symbol!!.contains(getString(R.string.busd)))) }
                    .collect(Collectors.toList()) as ArrayList<TokenResponse>
        }

        if (binding.selectCoinDropdown.text == getString(R.string.usdt)) {
            arrayListTo =
                arrayListTo.stream()
                    .filter { x -> (x.symbol!!.contains(getString(R.string.blv)) || (x.symbol!!.contains(getString(R.string.usdb)))) }
                    .collect(Collectors.toList()) as ArrayList<TokenResponse>
        }

        if (binding.selectCoinDropdown.text == getString(R.string.busd)) {
            arrayListTo =
                arrayListTo.stream()
                    .filter { x -> (x.symbol!!.contains(getString(R.string.blv)) || (x.symbol!!.contains(getString(R.string.usdb)))) }
                    .collect(Collectors.toList()) as ArrayList<TokenResponse>
        }
    }

    /**
     * Follows the same pattern as makeAPICall: overlay first, then the state change. The overlay
     * is hidden only when handleState receives a matching result.
     */
    private fun getMyOfferAPICall(){
        showProgressBar()
        viewModel.changeScreenState(SwapScreenState.GetMyOffersInRequestSend)
    }

    /**
     * Tries an exact symbol match first, then the first symbol that contains the text. With
     * neither, indexing [0] on the empty result throws IndexOutOfBoundsException. The rate comes
     * back as a string, and callers parse it with toFloat.
     */
    private fun getRate(symbol: String): String {
        return (arrayListFrom.firstOrNull { x -> x.symbol == symbol }
            ?: arrayListFrom.stream().filter { x -> (x.symbol!!.contains(symbol)) }
            .collect(Collectors.toList())[0]).rate.toString()
    }

    /**
     * Uses the same two-step lookup as getRate but returns the token itself, which
     * makeOfferApiCall uses for its chain.
     */
    private fun getTokenByName(title: String): TokenResponse {
        return arrayListFrom.firstOrNull { x -> x.symbol == title }
            ?: arrayListFrom.stream().filter { x -> (x.symbol!!.contains(title)) }
            .collect(Collectors.toList())[0]
    }

    /**
     * Only the success and failure results of the token fetch and the offer creation do anything.
     * The in-progress and idle states are no-ops because the caller has already shown the overlay.
     */
    private fun handleState(state: SwapScreenState) {
        when (state) {

            SwapScreenState.Idle -> {
            }
            SwapScreenState.GetAllSwapTokensInProgress -> {
            }

            is SwapScreenState.GetAllSwapTokensInSuccessful -> {
                hideProgressBar()
                // Both lists end up referencing the same state list. The cast throws
                // ClassCastException if the view model delivers a List that is not an ArrayList.
                arrayListFrom = state.allSwapTokens as ArrayList<TokenResponse>
                arrayListTo =
                    state.allSwapTokens as ArrayList<TokenResponse>
            }
            is SwapScreenState.GetAllSwapTokensInFailed -> {
                hideProgressBar()
            }
          is SwapScreenState.MakeMyOffersInProgress -> {
            }

            is SwapScreenState.MakeMyOffersInSuccessful -> {
                hideProgressBar()
                // The fields are cleared on both outcomes, so the password does not stay in etPwd
                // after a submission.
                resetFields()
                val response = state.makeMyOfferResponse
                // The !! throws if the response or its message is null.
                AppAlertDialog.displayLoadingWithText(
                    response?.message!!, requireContext(), true, false
                )
            }
            is SwapScreenState.MakeMyOffersInFailed -> {
                hideProgressBar()
                resetFields()
                AppAlertDialog.displayLoadingWithText(
                    state.instruction!!, requireContext(), true, false
                )
            }
            else -> {
            }
        }
    }

    /**
     * This is the only place that re-enables touch, so every showProgressBar call needs a state
     * result that reaches this method.
     */
    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    private fun makeAPICall(){
        showProgressBar()
        viewModel.changeScreenState(SwapScreenState.GetAllSwapTokensInRequestSend)
    }

    private fun makeOfferApiCall() {
        showProgressBar()
        val fromToken = getTokenByName(binding.selectCoinDropdown.text.toString())
        val toToken = getTokenByName(binding.selectCoinDropdownEnd.text.toString())
        val userId = context?.loadUser()
        // Loads the user from context, reads the stored private key for that userId and turns it
        // into wallet credentials. A missing user or missing credentials throws at the !!.
        val privateKey = getMyWalletCredentials(requireContext().getPrivateKey(userId?.userId!!))
        val privateKeyHexFixed = getMyPrivateKeyFixedSize(privateKey!!)
        val uuid = context?.loadFCMToken()
        var offerAmount = binding.etFirstAmount.text.toString()
        var askAmount = binding.etSecondAmount.text.toString()

        // An empty amount becomes "0", so the first-character checks and toFloat below always have
        // a character to read.
        if (!offerAmount.isEmpty()) {
        } else {
            offerAmount = "0"
        }
        if (!askAmount.isEmpty()) {
        } else {
            askAmount = "0"
        }

        // A leading dot gets a zero prefix, for example ".5" becomes "0.5".
        if (offerAmount.get(0) == '.') {
            offerAmount = "0" + offerAmount
        }

        if (askAmount.get(0) == '.') {
            askAmount = "0" + askAmount
        }
        val offerAmountFloat = offerAmount.toFloat()
        val askAmountFloat = askAmount.toFloat()
        // The symbols are sent exactly as the dropdowns display them, while the chain ids come
        // from the tokens that getTokenByName matched to that same text.
        val offerTokenSymbol = binding.selectCoinDropdown.text.toString()
        val askTokenSymbol = binding.selectCoinDropdownEnd.text.toString()
        val offerTokenChainId = fromToken.chain!!
        val askTokenChainId = toToken.chain!!

        val approvalGas = "60"
        // Arguments are positional and must follow the OfferRequestModel constructor order. The
        // password is taken raw from etPwd, and walletType is the shared value set in
        // onViewCreated.
        val requestModel = OfferRequestModel(
            offerAmountFloat,
            askAmountFloat,
            offerTokenSymbol,
            askTokenSymbol,
            offerTokenChainId,
            askTokenChainId,
            privateKeyHexFixed,
            approvalGas,
            binding.etPwd.text.toString(),
            uuid!!, walletType
        )

        viewModel.changeScreenState(SwapScreenState.MakeMyOffersInRequestSend(requestModel))
    }

    /**
     * Of all the parameters, only success and swapId affect the result. An empty swapId navigates
     * without a swap_id argument.
     */
    private fun openSwapConfirmation(
        success: Boolean, status: String?, fromToken: String, toToken: String,
        giveAmount: String, takeAmount: String, fromTokenImg: String, toTokenImg: String,
        createdDt: String, lockPeriod: String, totalAmountGive: String, totalAmountTake: String,
        swapId: String
    ) {
        if (success) {
            val currentFragment = navController.currentDestination
            // Navigating with this action id from any other destination makes NavController throw,
            // so a repeated callback after leaving this screen is ignored.
            if (currentFragment?.id == R.id.swapFragment) {
                val args = Bundle()
                if (swapId.isNotEmpty())
                    args.putString("swap_id", swapId)

                navController.navigate(R.id.action_swapFragment_to_swapConfirmationFragment, args)

            }
        } else {
            AppAlertDialog.displayLoadingWithText(
                getString(R.string.something_went_wrong),
                requireContext(),
                true,
                false
            )
        }
    }

    /**
     * The returned list is the same object as listData, so the caller's list loses its entries
     * too. Matching entries are collected first and removed afterwards, which avoids changing the
     * list while the stream reads it. For example, types [LOCKED_A, OPEN] leave only the OPEN
     * token. A null type throws at !!.
     */
    private fun removeLockedTokens(listData: ArrayList<TokenResponse>): ArrayList<TokenResponse> {
        val copyArrayListFrom = listData

        listData.stream()
            .filter { x -> (x.type!!.contains("LOCKED")) }
            .collect(Collectors.toList()).iterator().forEach {
                copyArrayListFrom.remove(it)
            }

        return copyArrayListFrom
    }


    /**
     * Clearing etFirstAmount fires its text watcher with count 0, which also hides the rate label
     * and disables the button.
     */
    private fun resetFields() {
        val myEditable = SpannableStringBuilder("")
        binding.etSecondAmount.text = myEditable
        binding.etFirstAmount.text = myEditable
        binding.etPwd.text = myEditable
    }

    /**
     * The first dropdown always offers the full list. The second offers tokens filtered by the
     * current first choice, minus locked ones, and the order of those two calls matters.
     */
    private fun setOnclickListners() {
        binding.selectCoinDropdown.setOnClickListener {
            showSelectedTokenList(
                binding.selectCoinDropdown,
                binding.selectCoinDropdownEnd,
                arrayListFrom, true
            )
        }

        binding.selectCoinDropdownEnd.setOnClickListener {
            filterToList()
            val listData = removeLockedTokens(arrayListTo)
            showSelectedTokenList(
                binding.selectCoinDropdownEnd,
                binding.selectCoinDropdown,
                listData, false
            )
        }

        binding.btn.setOnClickListener {
            // Only emptiness is checked here. Empty asked amounts are later defaulted to "0" in
            // makeOfferApiCall.
            if(binding.etFirstAmount.text.toString().isEmpty()){
                AppAlertDialog.displayLoadingWithText(
                    "Please enter the amount.",
                    requireContext(),
                    true,
                    false
                )
            }else{
                makeOfferApiCall()
            }



        }
    }

    private fun setOrderListAdapter() {
        val recyclerView = binding.rvSwaps
        recyclerView.setHasFixedSize(false)
        // Both item callbacks are empty lambdas, so row interactions trigger nothing in this
        // fragment.
        swapAdapter =
            SwapRequestListAdapter(swapRequestList, requireContext(), {

            }) {

            }

        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = swapAdapter
        // The !! throws if the layout lacks empty_data_parent. The observer is registered so it is
        // notified of adapter data changes.
        val emptyLay: View = requireView().findViewById(R.id.empty_data_parent)!!
        val observer = EmptyDataObserver(recyclerView, emptyLay)
        swapAdapter.registerAdapterDataObserver(observer)
    }

    private fun setTextWatchers() {
        binding.etFirstAmount.addTextChangedListener(object : TextWatcher {
            // count is the number of characters inserted by this edit, not the text length.
            // Deleting one digit of "12" gives count 0, which disables the button and clears the
            // second field even though "1" remains.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, count: Int) {

                if (count <= 0) {
                    binding.tvRateFirst.visibility = View.INVISIBLE
                    binding.btn.isEnabled = false
                    binding.btn.isClickable = false
                    val clearSecondText = SpannableStringBuilder("")
                    binding.etSecondAmount.text = clearSecondText
                } else if (arrayListFrom.isNotEmpty()) {
                    binding.btn.isEnabled = true
                    binding.btn.isClickable = true
                    binding.tvRateFirst.visibility = View.VISIBLE
                    // With first and second rates 2 and 1, calculateOneCoinRate returns 2/1, so
                    // the label reads "(1 X = 2.0 Y)". Either dropdown text that matches no token
                    // makes getRate throw.
                    binding.tvRateFirst.text =
                        "(1 ${binding.selectCoinDropdown.text} = ${calculateOneCoinRate(
                            (getRate(binding.selectCoinDropdown.text.toString())).toFloat(),
                            (getRate(binding.selectCoinDropdownEnd.text.toString())).toFloat()
                        )} ${binding.selectCoinDropdownEnd.text})"
                    var etAmountStr: String =
                        (binding.etFirstAmount.text.toString())
                    // count > 0 means text was just inserted, so index 0 exists.
                    if (etAmountStr[0].equals('.')) {
                        etAmountStr = "0" + etAmountStr
                    }
                    val takeAmount = calculateTakeByRate(
                        getRate(binding.selectCoinDropdown.text.toString()).toFloat(),
                        getRate(binding.selectCoinDropdownEnd.text.toString()).toFloat(),
                        etAmountStr.toFloat()
                    )
                    // Writing etSecondAmount does not re-trigger this watcher, because it is
                    // attached only to etFirstAmount.
                    binding.etSecondAmount.text = SpannableStringBuilder(
                        amountFormattingWithoutComma(takeAmount).toString()
                    )
                } else {
                    binding.etFirstAmount.text!!.clear()
                    binding.etSecondAmount.text!!.clear()
                    binding.etPwd.text!!.clear()
                }
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable) {
            }

        })
    }

    /**
     * The overlay, the shimmer and blocked touch all start together. Only the overlay and touch
     * are restored by hideProgressBar.
     */
    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }

    private fun showSelectedTokenList(
        tv: TextView,
        supportingTextview: TextView,
        listData: ArrayList<TokenResponse>, isFirstDropDown: Boolean
    ) {
        // isFirstDropDown tells the menu which dropdown is being set. The other TextView and both
        // amount fields are passed along with the root view.
        TextViewDropdownMenu.displayTextViewDialogWithList(
            listData,
            tv,
            supportingTextview,
            requireContext(),
            binding.etFirstAmount,
            binding.etSecondAmount,
            requireView(), isFirstDropDown
        )

    }

    private fun startShimmer() {
        binding.shimmerLayout.startShimmer()
    }

    /**
     * Stops the animation, hides the shimmer and removes the layout from the screen with GONE.
     */
    private fun stopShimmer() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSwapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty lists are assigned before listeners are attached, so clicks or typing before
        // tokens arrive see empty lists rather than uninitialized lateinit properties.
        arrayListFrom = arrayListOf<TokenResponse>()
        arrayListTo = arrayListOf<TokenResponse>()
        // The NavController is looked up from the parent fragment rather than from this fragment.
        navController = requireParentFragment().findNavController()

        // Sets the shared walletType value that makeOfferApiCall later passes into
        // OfferRequestModel.
        walletType = "WITHDRAWABLE"

        // The observer is attached before makeAPICall, so the token result is delivered to
        // handleState.
        attachViewModelObserver()
        setOnclickListners()
        makeAPICall()
        setTextWatchers()
    }

    /**
     * When the top rate is lower, this returns the top rate itself rather than a ratio, for
     * example 0.5 and 2 give 0.5. A higher top rate gives top/bottom, and equal rates give top. A
     * zero bottom rate below a positive top produces Infinity.
     */
    private fun calculateOneCoinRate(topCoinRate: Float, bottomCoinRate: Float): Float {
        return if (topCoinRate < bottomCoinRate) {
            topCoinRate
        } else if (topCoinRate > bottomCoinRate) {
            topCoinRate / bottomCoinRate
        } else {
            topCoinRate
        }
    }

    /**
     * Rates 4 and 2 with amount 3 give 3*4/2 = 6. Rates 1 and 4 with amount 8 give (1/4)*8 = 2.
     * Equal rates return the amount unchanged.
     */
    private fun calculateTakeByRate(topCoinRate: Float, bottomCoinRate: Float, inputAmount: Float): Float {
        return if (topCoinRate < bottomCoinRate) {
            val newRate = topCoinRate / bottomCoinRate
            newRate * inputAmount
        } else if (topCoinRate > bottomCoinRate) {
            inputAmount * topCoinRate / bottomCoinRate
        } else {
            inputAmount
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
