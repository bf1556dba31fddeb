/*
 * Shows the signed-in user's stats in a list, with pull-to-refresh and buttons that lead to
 * statement details or a reward withdrawal screen. onViewCreated sets things up in order: it finds
 * the navigation controller, grabs views, wires listeners and the observer, then asks for data.
 * makeAPICall shows a progress overlay with shimmer, blocks screen touches and posts a request
 * state to StatsViewModel. The observed state then drives handleState, which removes the overlay
 * on success or failure and, on success, fills the RecyclerView. setAdapter also records the
 * "available rewards" total, which the withdraw button passes on as a navigation argument.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ContentValues
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.StatsGridAdapter
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.databinding.FragmentYourStatsBinding
import biz.mellavo.bnetwork.models.Stats
import biz.mellavo.bnetwork.viewmodels.StatsScreenState
import biz.mellavo.bnetwork.viewmodels.StatsViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
@AndroidEntryPoint
class YourStatsFragment : Hilt_YourStatsFragment(R.layout.fragment_your_stats) {

    /**
     * Scoped to this fragment. It exposes statsScreenListState, which this screen observes, and
     * changeScreenState, which it uses to start a load.
     */
    private val viewModel: StatsViewModel by viewModels()
    lateinit var gridAdapter: StatsGridAdapter

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var navController: NavController
    private lateinit var binding: FragmentYourStatsBinding

    /**
     * Stays "00" until a loaded list contains an "Available Reward(s)" entry with a non-null
     * total. Whatever value it holds when the withdraw button is tapped is sent as the "rewards"
     * argument.
     */
    private var availableRewards: String = "00"


    /**
     * Holds the loaded interstitial and is set back to null when loading fails or the ad is
     * dismissed or fails to show.
     */
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every other method reaches views through this binding, so it must be set here before
        // onViewCreated runs.
        binding = FragmentYourStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller comes from the parent fragment's view because the actions used below
        // start at statisticsFragment. The !! throws if the parent has no view yet.
        navController =
            requireParentFragment().view!!.findNavController()

        getViews()
        setClickListeners()
        iniRefreshListener()
        attachViewModelObserver()
        // Order matters: getViews must set the lateinit swipeRefreshLayout before
        // iniRefreshListener uses it, and the observer is attached before the request so the
        // resulting state is seen.
        makeAPICall() //Making API call to get stats
    }


    @RequiresApi(Build.VERSION_CODES.N)
    private fun attachViewModelObserver() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never touch
        // a stale binding.
        viewModel.statsScreenListState.observe(viewLifecycleOwner, { statsScreenState ->
            handleState(statsScreenState)
        })
    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun handleState(statsScreenState: StatsScreenState) {
        // Idle and in-progress states change nothing, since makeAPICall already showed the loading
        // UI. Only the success and failed states dismiss it.
        when (statsScreenState) {
            StatsScreenState.Idle -> {}
            StatsScreenState.GetMyStatsInProgress -> {}
            is StatsScreenState.GetMyStatsInSuccessful -> {
                hideProgressBar()
                // The !! throws if a successful state arrives with a null list.
                setAdapter(statsScreenState.myStatsList!!)

            }
            is StatsScreenState.GetMyStatsInFailed -> {
                hideProgressBar()
            }
            else -> {}
        }
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        stopShimmer()
        // Undoes the touch blocking from showProgressBar, so any path that shows the overlay has
        // to end up here or in onDestroyView.
        enableScreenTouch(requireActivity())
    }

    private fun iniRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
    }

    private fun makeAPICall() {
        showProgressBar()
        // A load is started only by posting GetMyStatsInRequestSend to the view model. The result
        // comes back through the observer as a success or failed state.
        viewModel.changeScreenState(StatsScreenState.GetMyStatsInRequestSend)
        // The swipe spinner is cleared at once because the fragment's own overlay and shimmer show
        // progress from this point.
        if (swipeRefreshLayout.isRefreshing)
            swipeRefreshLayout.isRefreshing = false
    }

    private fun setAdapter(list: List<Stats>) {

        // Keeps the previous value if no entry is titled "Available Reward" or "Available Rewards",
        // or if that entry's total is null; both spellings are matched, so either title from the
        // list is accepted.
        availableRewards = list.find { it.title == "Available Reward" || it.title == "Available Rewards" }?.total ?: availableRewards


        binding.yourStatsGridRV.setHasFixedSize(false)
        // Each successful load builds a fresh adapter and layout manager, replacing the previous
        // list entirely.
        gridAdapter = StatsGridAdapter(requireContext(), list)
        binding.yourStatsGridRV.layoutManager = LinearLayoutManager(activity)
        binding.yourStatsGridRV.adapter = gridAdapter
        gridAdapter.notifyDataSetChanged()
    }

    private fun setClickListeners() {
        binding.statementDetailsBtn.setOnClickListener {
            showDetailsFragment()
        }
        binding.withdrawRewardsBtn.setOnClickListener {
            showWithDrawRewardsFragment()
        }
    }

    private fun setupAdMob() {
        val adRequest = AdManagerAdRequest.Builder().build()
        AdManagerInterstitialAd.load(
            requireContext(), getString(R.string.banner_ad_random_unit_id), adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(ContentValues.TAG, adError.toString())
                    mAdManagerInterstitialAd = null
                }

                // The ad is stored and shown right away. showAd reads the field, so it must be
                // assigned first.
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    Log.d(ContentValues.TAG, "Ad was loaded.")
                    mAdManagerInterstitialAd = interstitialAd
                    showAd()
                }
            })

        mAdManagerInterstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(ContentValues.TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(ContentValues.TAG, "Ad dismissed fullscreen content.")
                    // Clearing the reference keeps showAd from reusing an ad that has already been
                    // displayed.
                    mAdManagerInterstitialAd = null
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e(ContentValues.TAG, "Ad failed to show fullscreen content.")
                    mAdManagerInterstitialAd = null

                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(ContentValues.TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(ContentValues.TAG, "Ad showed fullscreen content.")
                }
            }
    }

    private fun showAd() {
        // Shows only when an ad is held and otherwise just logs.
        if (mAdManagerInterstitialAd != null) {
            mAdManagerInterstitialAd!!.show(requireActivity())
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    private fun showDetailsFragment() {
        // navigate with an action that isn't defined on the current destination throws. This check
        // makes a second fast tap do nothing once the screen has already left statisticsFragment.
        if (navController.currentDestination?.id == R.id.statisticsFragment)
            navController.navigate(R.id.action_statisticsFragment_to_statementTabsFragment)
    }

    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }

    private fun showWithDrawRewardsFragment() {
        val bundle = Bundle()
        // For example, if the list had "Available Rewards" with total "150", the next screen
        // receives rewards = "150". With no such entry it receives the previous value, initially
        // "00".
        bundle.putString("rewards", availableRewards)

        if (navController.currentDestination?.id == R.id.statisticsFragment)
            navController.navigate(
                R.id.action_statisticsFragment_to_sendWithdrawAmountRequest,
                bundle
            )
    }


    private fun startShimmer() {
        binding.flShimmer.startShimmer()
        binding.shimmerLayout.startShimmer()
    }

    private fun stopShimmer() {
        binding.flShimmer.stopShimmer()
        binding.flShimmer.hideShimmer()
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        // Only shimmerLayout is hidden here. flShimmer just stops and hides its shimmer effect and
        // stays visible.
        binding.shimmerLayout.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Runs before super so touches are restored even if the view is torn down while a load is
        // still showing the overlay.
        enableScreenTouch(requireActivity())
        super.onDestroyView()
    }
}
