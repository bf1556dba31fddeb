/*
 * onViewCreated loads the saved user, observes HomeViewModel and MyWalletViewModel, and wires the
 * buttons; every request goes out through changeScreenState, and its result comes back through
 * handleState or handleWalletState. A dashboard result fills the views, stores the price and
 * withdrawal settings in shared globals, restarts the activity countdown and may chain an alert, a
 * promotion or a quiz request. The countdown reloads the dashboard when it ends. Globals from
 * common are read and cleared here: a pending swap notification, the alert's shown and dismissed
 * flags, and the quiz passed to QuizActivity.
 */
package biz.mellavo.bnetwork.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import biz.mellavo.bnetwork.Activities.QuizActivity
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.HomeStatsListAdapter
import biz.mellavo.bnetwork.common.PRICE
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.isWarningDismiss
import biz.mellavo.bnetwork.common.isSwapNotification
import biz.mellavo.bnetwork.common.isWarningShown
import biz.mellavo.bnetwork.common.loadSp
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.notificatioData
import biz.mellavo.bnetwork.common.quizData
import biz.mellavo.bnetwork.common.withdrawFee
import biz.mellavo.bnetwork.common.withdrawalCurrency
import biz.mellavo.bnetwork.common.withdrawalCurrencyList
import biz.mellavo.bnetwork.databinding.FragmentPromoHomePopupBinding
import biz.mellavo.bnetwork.databinding.FramentHomeBinding
import biz.mellavo.bnetwork.databinding.WarningPopupBinding
import biz.mellavo.bnetwork.models.DashboardModel
import biz.mellavo.bnetwork.models.DashboardValue
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.models.UserActivityModel
import biz.mellavo.bnetwork.viewmodels.HomeScreenState
import biz.mellavo.bnetwork.viewmodels.HomeViewModel
import biz.mellavo.bnetwork.viewmodels.MyWalletViewModel
import biz.mellavo.bnetwork.viewmodels.WalletScreenState
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The home tab: the dashboard (the user's and the network's figures, the price, the promotion
 * and alert pop-ups), the tap-to-earn heart with the time left of its running activity, and the
 * daily quiz when the server offers one.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class HomeFragment : Hilt_HomeFragment(R.layout.frament_home) {

    /**
     * Set in onCreateView, which replaces the view that the layout constructor argument would
     * otherwise inflate.
     */
    private lateinit var binding: FramentHomeBinding
    private val viewModel: HomeViewModel by viewModels()
    private val walletViewModel: MyWalletViewModel by viewModels()
    private lateinit var navController: NavController
    /**
     * Read once per view in onViewCreated; the heart button checks hasPaidFee on this copy, so a
     * fee paid since then takes effect only after the view is recreated.
     */
    lateinit var user: User
    /**
     * At most one countdown runs: showActivity cancels the old one before starting another, and
     * onDestroyView cancels it so it cannot touch a dead binding.
     */
    private var activityTimer: CountDownTimer? = null
    /**
     * Holds only the latest alert or promotion dialog; that is the one onDestroyView dismisses.
     */
    private var popupDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FramentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        user = requireContext().loadUser()
        viewModel.dashboardScreenListState.observe(viewLifecycleOwner) { handleState(it) }
        walletViewModel.walletListState.observe(viewLifecycleOwner) { handleWalletState(it) }
        binding.swipeLayout.setOnRefreshListener {
            // The swipe spinner stops at once; the full-screen progress bar shows the request
            // instead.
            binding.swipeLayout.isRefreshing = false
            getDashboard()
        }
        // An account whose activation fee is unpaid is taken to the activation screen instead.
        binding.btnHeart.setOnClickListener {
            if (user.hasPaidFee == 0) navigate(R.id.action_frament_home_to_accountActivationFragment) else tapToEarn()
        }
        binding.btnDeposit.setOnClickListener { navigate(R.id.action_global_depositBFICFragment) }
        binding.btnWithDraw.setOnClickListener {
            showProgressBar()
            walletViewModel.changeScreenState(WalletScreenState.GetWalletBalanceInRequestSend)
        }
        binding.tvStartStaking.setOnClickListener { navigate(R.id.action_frament_home_to_stakeAmountFragment) }
        // With a pending swap notification the fragment leaves for the swap screen, so neither the
        // reward pop-up nor the dashboard loads.
        if (isSwapNotification) return showSwapNotification()
        showRewardPopup()
        getDashboard()
    }

    override fun onDestroyView() {
        activityTimer?.cancel()
        popupDialog?.dismiss()
        super.onDestroyView()
    }

    private fun navigate(action: Int, args: Bundle? = null) {
        // Navigates only from the home destination, so a second tap or a late callback after
        // leaving home does not fire an action the new destination lacks.
        if (navController.currentDestination?.id == R.id.frament_home) navController.navigate(action, args)
    }

    /**
     * A tapped swap notification, stored by the splash screen, opens its swap once: the offer (a)
     * is shown and the swap it pairs with (p) is the one claimed.
     */
    private fun showSwapNotification() {
        val data = notificatioData
        // Cleared before navigating, so the next time home is shown it loads the dashboard
        // normally.
        isSwapNotification = false
        notificatioData = null
        navigate(R.id.action_frament_home_to_swapConfirmationFragment,
            bundleOf("swap_id" to data?.a_swap_id, "claim_id" to data?.p_swap_id))
    }

    /** Withdraw offers the wallet's tokens in the wallet's own popup, which opens the withdraw screen with the chosen one. */
    private fun handleWalletState(state: WalletScreenState) {
        when (state) {
            is WalletScreenState.GetWalletBalanceInSuccessful -> {
                hideProgressBar()
                // Reset to Idle before acting, so a new observer after the view returns does not
                // receive this result again and reopen the popup.
                walletViewModel.changeScreenState(WalletScreenState.Idle)
                WithdrawCryptoPopup(state.walletTokensModel!!.tokens!!).show(parentFragmentManager, "ModalBottomSheet")
            }
            is WalletScreenState.GetWalletBalanceInFailed -> {
                hideProgressBar()
                walletViewModel.changeScreenState(WalletScreenState.Idle)
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    private fun getDashboard() {
        showProgressBar()
        viewModel.changeScreenState(HomeScreenState.GetDashboardInRequestSend)
    }

    /** A tap starts a new activity only while none is running. */
    private fun tapToEarn() {
        // showActivity makes tvTapToEarn visible only when no activity is running, so its
        // visibility serves as the running flag.
        if (binding.tvTapToEarn.visibility == View.VISIBLE) {
            showProgressBar()
            viewModel.changeScreenState(HomeScreenState.UpdateActivityRequestSend)
        }
    }

    private fun handleState(state: HomeScreenState) {
        when (state) {
            is HomeScreenState.GetDashboardInSuccessful -> {
                hideProgressBar()
                showDashboard(state.dashboardData!!)
            }
            is HomeScreenState.UpdateActivityInSuccessful -> {
                hideProgressBar()
                val heart = state.heartActivityData!!
                // Price and balance change only when the response carries them; otherwise the
                // values from the dashboard stay.
                heart.price?.let { binding.tvBficPrice.text = it }
                heart.balance?.let { binding.tvBFICBalance.text = it.toString() }
                showActivity(heart.activity)
            }
            is HomeScreenState.GetPromotionInSuccessful -> {
                // Only the first promotion accepted by ImagePromotionFilter is used; if its image
                // is null nothing is shown, and later promotions are not tried.
                state.promotionData!!.firstOrNull(ImagePromotionFilter)?.image?.let { showPromotionPopup(it) }
            }
            is HomeScreenState.GetQuizInSuccessful -> {
                // Stored in the shared quizData before QuizActivity starts.
                quizData = state.quizData
                startActivity(Intent(requireActivity(), QuizActivity::class.java))
            }
            is HomeScreenState.GetDashboardInFailed -> {
                hideProgressBar()
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
            }
            is HomeScreenState.UpdateActivityIInFailed -> {
                hideProgressBar()
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
            }
            is HomeScreenState.GetQuizInFailed -> {
                Toast.makeText(requireContext(), "Error " + state.instruction, Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    private fun showDashboard(dashboard: DashboardModel) {
        dashboard.price?.let {
            // A null price leaves both PRICE and the view as they were.
            PRICE = it
            binding.tvBficPrice.text = it
        }
        // The reward withdrawal screen reads its fee rate and fee currencies from here.
        dashboard.fee_tokens?.let { withdrawalCurrencyList = it }
        dashboard.withdrawal_fee?.let { withdrawFee = it }
        dashboard.withdrawal_fee_currency?.let { withdrawalCurrency = it }
        setFigures(
            dashboard.stats,
            listOf(
                binding.tvRewardsLabel to binding.tvRewards,
                binding.tvEarnedLabel to binding.tvBFICBalance,
                binding.tvTotalLabelBfic to binding.tvBLVBalance,
                binding.tvTotalLabel to binding.tvtvBLVPrice
            )
        )
        setFigures(
            dashboard.globalStats,
            listOf(
                binding.tvParticipantLabel to binding.tvTotalParticipantse,
                binding.tvCountryLabel to binding.tvTotalCountry,
                binding.tvActiveLevelsLabels to binding.tvActiveLevels
            )
        )
        binding.rvStats.layoutManager = LinearLayoutManager(activity)
        // A missing list shows an empty one rather than keeping the old adapter.
        binding.rvStats.adapter = HomeStatsListAdapter(dashboard.networkStats ?: emptyList())
        // Hidden only when hasStaking is true; false or null shows the staking link.
        binding.tvStartStaking.visibility =
            if (dashboard.hasStaking == true) View.GONE else View.VISIBLE
        showActivity(dashboard.activity)
        // The alert opens at most once while isWarningShown holds and never after its close
        // button; a promotion is requested only when the alert is not opened, so the two pop-ups
        // never open together. For example, with the alert already shown and a promotion active,
        // the promotion is requested.
        if (dashboard.isAlertActive == true && !isWarningShown && !isWarningDismiss) {
            showAlertPopup(dashboard.alertMessage)
        } else if (dashboard.isPromotionActive == true) {
            viewModel.changeScreenState(HomeScreenState.GetPromotionInRequestSend)
        }
        // A null hasDoneQuiz counts as not done, so the quiz is requested.
        if (dashboard.showQuiz == true && dashboard.hasDoneQuiz != true) {
            viewModel.changeScreenState(HomeScreenState.GetQuizInRequestSend)
        }
    }

    /** Each label / value pair shows the figure at its index, as far as there are figures. */
    private fun setFigures(values: List<DashboardValue>?, views: List<Pair<TextView, TextView>>) {
        // zip stops at the shorter list: with 3 figures and 4 pairs the fourth pair keeps its
        // layout text, and with 5 figures the fifth is dropped. A null list changes nothing.
        values?.zip(views)?.forEach { (value, pair) ->
            pair.first.text = value.title
            pair.second.text = value.total
        }
    }

    /**
     * A running activity shows its progress in the heart and counts down the rest of its
     * ACTIVITY_SECONDS; with none running, the heart waits for a tap.
     */
    private fun showActivity(activity: UserActivityModel?) {
        activityTimer?.cancel()
        // Progress is truncated toward zero, so 42.9 shows as 42; no activity means 0.
        binding.btnHeart.progress = (activity?.progress ?: 0f).toInt()
        if (activity?.isActive == true) {
            binding.tvTapToEarn.visibility = View.GONE
            binding.llTimeLeft.visibility = View.VISIBLE
            binding.btnHeart.startAnimation()
            // Time left in ms from the seconds already elapsed: elapsed 3600.5 gives (86400 −
            // 3600.5) × 1000 = 82,799,500, and a null elapsed counts as 0. Elapsed past
            // ACTIVITY_SECONDS gives a negative value, which coerceAtLeast turns into 0, so the
            // timer finishes at once.
            val left = ((ACTIVITY_SECONDS - (activity.elapsed ?: 0f)) * 1000).toLong()
            activityTimer = object : CountDownTimer(left.coerceAtLeast(0), 1000) {
                // Whole seconds, rounded down: 82,799,500 ms shows as 82,799 s.
                override fun onTick(millisUntilFinished: Long) = showTimeLeft(millisUntilFinished / 1000)
                override fun onFinish() {
                    showTimeLeft(0)
                    // When the time runs out the dashboard is fetched again, so the server's state
                    // replaces the finished countdown.
                    getDashboard()
                }
            }.start()
        } else {
            binding.btnHeart.stopAnimation()
            binding.tvTapToEarn.visibility = View.VISIBLE
            binding.llTimeLeft.visibility = View.GONE
        }
    }

    private fun showTimeLeft(seconds: Long) {
        // Split into hours, minutes and seconds: 82,799 s is 22 h (79,200 s), and the remaining
        // 3,599 s gives 59 min and 59 s, shown as 22:59:59.
        binding.tvTimerhh.text = String.format("%02d", seconds / 3600)
        binding.tvTimermm.text = String.format("%02d", seconds % 3600 / 60)
        binding.tvTimerss.text = String.format("%02d", seconds % 60)
    }

    /** Users who just signed up or in see the reward pop-up once; RewardPopUpTimer hides it. */
    private fun showRewardPopup() {
        // The flag is stored under the user's id, which must not be null here; only true shows the
        // pop-up, while false or missing hides it.
        if (requireContext().loadSp<Boolean>(user.userId!!) == true) {
            binding.notificationPopup.root.visibility = View.VISIBLE
            RewardPopUpTimer(binding.notificationPopup.root, this).start()
        } else {
            binding.notificationPopup.root.visibility = View.GONE
        }
    }

    private fun showAlertPopup(message: String?) {
        // Marked as shown before the dialog opens, so a dashboard reload in the meantime does not
        // open a second alert.
        isWarningShown = true
        val popup = WarningPopupBinding.inflate(layoutInflater)
        popup.tvWarning.text = message
        popupDialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(popup.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
            // As AppAlertDialog: the screen's width, so the message between the icons has room.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        popup.ivClose.setOnClickListener {
            // Closing records the dismissal, which keeps the alert away on later dashboard loads.
            isWarningDismiss = true
            popupDialog?.dismiss()
        }
    }

    private fun showPromotionPopup(image: String) {
        val popup = FragmentPromoHomePopupBinding.inflate(layoutInflater)
        // Glide ties the load to this fragment's lifecycle and shows the logo until the image
        // arrives.
        Glide.with(this).load(image).placeholder(R.drawable.red_logo).into(popup.promoIv)
        popupDialog = Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(popup.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
        popup.cancelIv.setOnClickListener { popupDialog?.dismiss() }
    }

    /**
     * Every request this fragment starts with the bar visible ends in hideProgressBar on both
     * success and failure; promotion and quiz requests never show the bar.
     */
    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        disableScreenTouch(requireActivity())
    }

    fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        enableScreenTouch(requireActivity())
    }

    /**
     * ACTIVITY_SECONDS is 24 × 60 × 60 = 86,400 seconds.
     */
    companion object {
        /** How long one tap-to-earn activity runs. */
        const val ACTIVITY_SECONDS = 24 * 60 * 60
    }
}
