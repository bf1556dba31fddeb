/*
 * Shows the signed-in user's wallet: balances, token prices, a list of tokens, and actions for
 * copy, share, deposit, withdraw and swap. When the view is created it loads the stored user, sets
 * up click, swipe and refresh listeners, and observes MyWalletViewModel's walletListState. It then
 * asks for a balance by moving that state to GetWalletBalanceInRequestSend. On success the summary
 * is saved and its prices are shown. An IO coroutine then asks ContractViewModel for each token's
 * balance, and on Main it appends every result that has a balance to tokenList and rebuilds the
 * list. Success and failure both hide the loading overlay, give touches back and reset the state
 * to Idle.
 */
package biz.mellavo.bnetwork.fragments

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.WalletListAdapter
import biz.mellavo.bnetwork.common.OnSwipeTouchListener
import biz.mellavo.bnetwork.common.amountFormattingDecimal
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.saveWalletModel
import biz.mellavo.bnetwork.databinding.FragmentYourWalletBinding
import biz.mellavo.bnetwork.models.GetWalletBalanceModel
import biz.mellavo.bnetwork.models.GetWalletBalanceTokensModel
import biz.mellavo.bnetwork.models.Tokens
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.viewmodels.ContractViewModel
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import biz.mellavo.bnetwork.viewmodels.WalletScreenState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class YourWalletFragment : Hilt_YourWalletFragment(R.layout.fragment_your_wallet) {

    /**
     * Scoped to this fragment; its walletListState carries every request, success and failure that
     * handleState reacts to.
     */
    private val viewModel: MyWalletViewModel by viewModels()
    /**
     * Assigned in onViewCreated and used only from the IO coroutine in handleState, to fetch one
     * token's balance at a time.
     */
    private lateinit var contractViewModel: ContractViewModel
    /**
     * Set in onCreateView, so every view access below needs onCreateView to have run first.
     */
    lateinit var binding: FragmentYourWalletBinding
    private lateinit var mview: View
    private lateinit var navController: NavController
    private lateinit var user: User
    /**
     * Holds a loaded interstitial between the load callback and showing it; set back to null when
     * loading fails, or when a shown ad is dismissed or fails to show.
     */
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    lateinit var walletListAdapter: WalletListAdapter
    /**
     * The same list object is handed to WalletListAdapter and WithdrawCryptoPopup; it is emptied
     * on each successful response and refilled one token at a time.
     */
    lateinit var tokenList: ArrayList<Tokens>
    /**
     * The latest successful response. Until the first one arrives it is uninitialised, so the
     * deposit popup and the formatting helpers check isInitialized before reading it.
     */
    lateinit var topValueModel: GetWalletBalanceTokensModel
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            FragmentYourWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mview = view
        navController = view.findNavController()
        contractViewModel = ViewModelProviders.of(this).get(ContractViewModel::class.java)
        tokenList = arrayListOf()
        // The user's wallet address feeds the address label, copy, share and every per-token
        // balance lookup.
        user = requireContext().loadUser()

        // Order matters here: getViews must set swipeRefreshLayout before iniRefreshListener and
        // makeAPICall read it, and the observer is attached before the first request is issued.
        getViews()

        setClickListeners()

        iniRefreshListener()

        attachViewModelObserver()

        makeAPICall()

        setGestureDetection()

    }

    /**
     * Only an upward swipe is handled, and it collapses the hidden block exactly as the up arrow
     * does.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setGestureDetection() {
        binding.rlAccInfo.setOnTouchListener(object : OnSwipeTouchListener(requireActivity()) {
            override fun onSwipeUp() {
                super.onSwipeUp()
                toggleView(false)
            }
        })
    }

    /**
     * true shows rlBlockHidden and the up arrow and hides the down arrow; false does the reverse.
     * Only collapsing starts an AutoTransition rooted at rvWallet, so expanding switches
     * visibility at once.
     */
    private fun toggleView(expand: Boolean) {
        if (expand.not()) {
            TransitionManager.beginDelayedTransition(binding.rvWallet, AutoTransition())
        }
        binding.rlBlockHidden.visibility = if (expand) View.VISIBLE else View.GONE
        binding.ivDownArrow.visibility = if (expand) View.GONE else View.VISIBLE
        binding.ivUpArrow.visibility = if (expand) View.VISIBLE else View.GONE

    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }

    }

    /**
     * The pull-to-refresh spinner is turned off as soon as the request is issued, not when data
     * arrives; loading is then shown by the overlay and shimmers that showProgressBar starts.
     */
    private fun makeAPICall() {
        getWalletBalance()
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = false
    }

    private fun setClickListeners() {

        // The label keeps its layout text when the address is empty; wallet!! throws if the stored
        // user has no wallet.
        if (::user.isInitialized) {
            if (user.wallet!!.isNotEmpty()) {
                binding.tvWalletAddressLabel.text = user.wallet
            }
        }

        binding.ivShare.setOnClickListener {
            shareWithFriend()
        }

        binding.ivCopy.setOnClickListener {
            copyWalletAddress()
        }

        binding.ivDeposit.setOnClickListener {
            showDepositPopup()
        }

        binding.ivWithdraw.setOnClickListener {
            showWithdrawPopup()
        }

        binding.ivDownArrow.setOnClickListener {
            toggleView(true)
        }

        binding.ivUpArrow.setOnClickListener {
            toggleView(false)
        }

        binding.ivSwap.setOnClickListener {
            showStakeScreen()
        }
    }

    /**
     * tokenList only holds tokens whose balance came back non-null, so an empty list here means no
     * lookup succeeded yet, and a toast is shown instead.
     */
    private fun showWithdrawPopup() {
        if (::tokenList.isInitialized) {
            if (tokenList.size > 0) {
                WithdrawCryptoPopup(tokenList).show(
                    parentFragmentManager, "ModalBottomSheet"
                )
            } else Toast.makeText(
                requireContext(),
                getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Unlike withdraw, deposit gets the full token list from the response, not the filtered
     * tokenList. A tap before the first successful response does nothing.
     */
    private fun showDepositPopup() {
        if (::topValueModel.isInitialized) {
            if (topValueModel.tokens!!.size > 0) {
                DepositCryptoPopup(topValueModel.tokens!!).show(
                    parentFragmentManager,
                    "ModalBottomSheet"
                )
            } else Toast.makeText(
                requireContext(),
                getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Puts the address on the clipboard as a plain-text clip labelled "text", then confirms with a
     * toast.
     */
    private fun copyWalletAddress() {
        if (::user.isInitialized) {
            if (user.wallet!!.isNotEmpty()) {

                // Gets a handle to the clipboard service.
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", user.wallet)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(requireContext(), "Text copied to clipboard", Toast.LENGTH_LONG)
                    .show()

            }
        }
    }

    /**
     * Builds an ACTION_SEND text/plain intent with a subject and a body, and lets the user pick
     * the target app. Any exception is caught and ignored, so a failure shows nothing.
     */
    private fun shareWithFriend() {
        try {
            if (::user.isInitialized) {
                if (user.wallet!!.isNotEmpty()) {
                    var wallet =
                        "${user.wallet}"
                    val whatsappIntent = Intent(Intent.ACTION_SEND)
                    whatsappIntent.type = "text/plain"
                    whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "My Wallet Address")
                    // For an address abc the value becomes a newline, abc, then two newlines, so
                    // the address sits on its own line above the URL. Because it starts at column
                    // zero, trimIndent finds no common indent to strip.
                    wallet = "\n$wallet\n\n"
                    val body = """
                ${wallet}https://play.google.com/store/apps/details?id=biz.mellavo.bnetwork
                
              
                """.trimIndent()
                    whatsappIntent.putExtra(Intent.EXTRA_TEXT, body)
                    startActivity(Intent.createChooser(whatsappIntent, "choose one"))
                }
            }

        } catch (exception: Exception) {

        }

    }

    /**
     * Requests an interstitial using the unit id from resources. When loading succeeds the ad is
     * stored and shown right away through showAd.
     */
    private fun setupAdMob() {
        val adRequest = AdManagerAdRequest.Builder().build()
        AdManagerInterstitialAd.load(
            requireContext(), getString(R.string.banner_ad_random_unit_id), adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                    mAdManagerInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    mAdManagerInterstitialAd = interstitialAd
                    showAd()
                }
            })
        // Dismissal and show failure clear the field, since an interstitial can be shown only
        // once.
        mAdManagerInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    mAdManagerInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    mAdManagerInterstitialAd = null
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }
    }

    /**
     * Shows the stored ad on the hosting activity, or only logs if nothing has loaded yet.
     */
    private fun showAd() {
        if (mAdManagerInterstitialAd != null) {
            mAdManagerInterstitialAd?.show(requireActivity())
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * The overlay goes up and touches are blocked before the state changes. The outcome is
     * expected back through walletListState, where handleState ends the loading either way.
     */
    private fun getWalletBalance() {
        showProgressBar()
        viewModel.changeScreenState(WalletScreenState.GetWalletBalanceInRequestSend)
    }

    private fun attachViewModelObserver() {
        viewModel.walletListState.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    /**
     * Dispatches on the observed state. Success and failure each finish by calling clearState, so
     * a later observation sees Idle rather than a finished result.
     */
    private fun handleState(state: WalletScreenState) {
        when (state) {
            is WalletScreenState.GetWalletBalanceInSuccessful -> {
                // The !! throws if a success state carries no model.
                topValueModel = state.walletTokensModel!!
                // The five summary fields are copied into a GetWalletBalanceModel and stored
                // through saveWalletModel, separately from the token list.
                val model = GetWalletBalanceModel(
                    topValueModel.balance,
                    topValueModel.price,
                    topValueModel.bficBalance,
                    topValueModel.bficPrice,
                    topValueModel.usdValue
                )
                requireContext().saveWalletModel(model)
                updateTopBarValues()
                // Clearing first keeps a refresh from duplicating tokens; the notify call shows
                // the emptied list while the lookups run.
                tokenList.clear()
                if (::walletListAdapter.isInitialized) walletListAdapter.notifyDataSetChanged()
                // Tokens are queried one after another inside lifecycleScope. A token is left out
                // of tokenList when getBalance returns null or the result has a null balance, and
                // any null field passed with !! throws inside the coroutine.
                lifecycleScope.launch(Dispatchers.IO) {
                    for (token in topValueModel.tokens!!) {
                        contractViewModel.getBalance(
                            name = token.name!!,
                            iconUrl = token.icon!!,
                            price = token.price!!,
                            contractAddress = token.contract_address!!,
                            chain = token.chain!!,
                            walletAddress = user.wallet!!,
                            context = requireContext()
                        )?.let { tokenModel ->
                            if (tokenModel.balance != null) {
                                // tokenList is appended to on Main, where the adapter reads the
                                // same list, and the adapter is rebuilt after every add rather
                                // than notified.
                                withContext(Dispatchers.Main) {
                                    tokenList.add(tokenModel)
                                    // Names are matched exactly: BFIC fills only its available
                                    // label, while BLV fills its label and the main balance and
                                    // value fields.
                                    if (tokenModel.name == "BFIC") {
                                        binding.tvlblAvailableBfic.text =
                                            amountFormattingDecimal(
                                                tokenModel.balance!!.toFloat()
                                            ) + " " + tokenModel.name
                                    }
                                    if (tokenModel.name == "BLV") {
                                        binding.tvlblAvailableBLV.text =
                                            amountFormattingDecimal(
                                                tokenModel.balance!!.toFloat()
                                            ) + " " + tokenModel.name
                                        binding.tvWalletBalance.text =
                                            amountFormattingDecimal(
                                                tokenModel.balance!!.toFloat()
                                            ) + " " + tokenModel.name
                                        // The USD value is the BLV token balance times the
                                        // response's BLV price. For example, balance 12.5 and
                                        // price 0.4 give 5.0, which is shown formatted with " USD"
                                        // appended.
                                        val mValue: Float =
                                            tokenModel.balance!!.toFloat() * topValueModel.price!!.toFloat()
                                        binding.tvWalletValue.text =
                                            amountFormattingDecimal(
                                                mValue
                                            ) + " USD"
                                    }
                                    setListAdapter(tokenList)
                                }
                            }
                        }
                    }
                    // Runs after the whole loop, even when no token produced a balance, so the
                    // overlay always clears once on success.
                    withContext(Dispatchers.Main) {
                        hideProgressBar()
                        clearState()
                    }
                }
            }
            is WalletScreenState.GetWalletBalanceInFailed -> {
                // The failure text is the state's instruction prefixed with "Error".
                hideProgressBar()
                Toast.makeText(
                    requireContext(),
                    "Error ${state.instruction}",
                    Toast.LENGTH_LONG
                ).show()
                clearState()
            }
            is WalletScreenState.Idle -> {
            }
            else -> {}
        }
    }

    /**
     * This and the next four helpers share one pattern: use the response field if the model
     * exists, the field is non-null and its text is non-empty, otherwise return a default string
     * resource.
     */
    private fun bficBalance(): String {
        return if (::topValueModel.isInitialized && topValueModel.bficBalance != null) {
            if (topValueModel.bficBalance.toString().isNotEmpty()) {
                "${topValueModel.bficBalance} ${getString(R.string.bfic)}"
            } else getString(R.string.default_bfic_value)
        } else getString(R.string.default_bfic_value)
    }

    /**
     * The escaped dollar sign yields a literal $, so a bficPrice of 0.25 is shown as $0.25.
     */
    private fun bficPrice(): String {
        return if (::topValueModel.isInitialized && topValueModel.bficPrice != null) {
            if (topValueModel.bficPrice.toString().isNotEmpty()) {
                "\$${topValueModel.bficPrice}"
            } else getString(R.string.default_token_price)
        } else getString(R.string.default_token_price)
    }

    /**
     * Joins the BLV balance with the BLV unit string, for example 10 becomes 10 followed by that
     * unit.
     */
    private fun blvBalance(): String {
        return if (::topValueModel.isInitialized && topValueModel.balance != null) {
            if (topValueModel.balance.toString().isNotEmpty()) {
                "${topValueModel.balance} ${getString(R.string.blv)}"
            } else getString(R.string.default_blv_value)
        } else getString(R.string.default_blv_value)
    }

    private fun blvPrice(): String {
        return if (::topValueModel.isInitialized && topValueModel.price != null) {
            if (topValueModel.price.toString().isNotEmpty()) {
                "\$${topValueModel.price}"
            } else getString(R.string.default_token_price)
        } else getString(R.string.default_token_price)
    }

    /**
     * Formats usdValue with a leading $, falling back to the default price string.
     */
    private fun walletValue(): String {
        return if (::topValueModel.isInitialized && topValueModel.usdValue != null) {
            if (topValueModel.usdValue.toString().isNotEmpty()) {
                "\$${topValueModel.usdValue}"
            } else getString(R.string.default_token_price)
        } else getString(R.string.default_token_price)
    }

    /**
     * Only the two prices come from the summary; the balance labels are filled per token in
     * handleState.
     */
    private fun updateTopBarValues() {
        binding.tvBFICPrice.text = bficPrice()
        binding.tvBLVPrice.text = blvPrice()
    }

    /**
     * Pairs with hideProgressBar: overlay shown, shimmers started and touches on the whole
     * activity disabled until the state resolves.
     */
    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }

    private fun startShimmer() {
        binding.flShimmer1.startShimmer()
        binding.flShimmer2.startShimmer()
        binding.flShimmer3.startShimmer()
        binding.flShimmer4.startShimmer()
        binding.flShimmer5.startShimmer()
        binding.shimmerLayout.startShimmer()
    }

    /**
     * shimmerLayout is also set to GONE, while the five frame shimmers are only stopped and
     * hidden, so those frames stay in the layout.
     */
    private fun stopShimmer() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE

        binding.flShimmer1.stopShimmer()
        binding.flShimmer2.stopShimmer()
        binding.flShimmer3.stopShimmer()
        binding.flShimmer4.stopShimmer()
        binding.flShimmer5.stopShimmer()

        binding.flShimmer1.hideShimmer()
        binding.flShimmer2.hideShimmer()
        binding.flShimmer3.hideShimmer()
        binding.flShimmer4.hideShimmer()
        binding.flShimmer5.hideShimmer()
    }

    /**
     * The reverse of showProgressBar; it is called once on success after the loop and once on
     * failure.
     */
    internal fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        stopShimmer()
        enableScreenTouch(requireActivity())
    }

    /**
     * Creates a new adapter over the same list on every call and resets the layout manager, so the
     * RecyclerView reads tokenList directly.
     */
    internal fun setListAdapter(tokensChainListData: List<Tokens>) {
        binding.rvWallet.visibility = View.VISIBLE
        binding.rvWallet.setHasFixedSize(false)
        walletListAdapter = WalletListAdapter(requireContext(), tokensChainListData)
        binding.rvWallet.layoutManager = LinearLayoutManager(activity)
        binding.rvWallet.adapter = walletListAdapter
    }

    /**
     * Idle is a no-op in handleState, so resetting to it ends the current request cycle.
     */
    internal fun clearState() {
        viewModel.changeScreenState(WalletScreenState.Idle)
    }

    /**
     * Navigating only while this fragment is the current destination stops a second tap from
     * looking up the action from the swap screen.
     */
    private fun showStakeScreen() {
        if (navController.currentDestination?.id == R.id.yourWalletFragment)
            navController.navigate(R.id.action_yourWalletFragment_to_swapTabFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
