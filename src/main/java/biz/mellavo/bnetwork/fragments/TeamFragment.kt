/*
 * Shows a team dashboard: the referrer's details in header views and the team members in a
 * two-column grid. onViewCreated wires views, click listeners and the view-model observer, then
 * asks for data by pushing a request state into TeamViewModel. The observer hands each state to
 * handleState, which on success or failure hides the loading overlay and fills the UI.
 * referrerModel and user are lateinit and filled after setup, so the click handlers check
 * isInitialized first. A swipe refresh repeats the same request path, and an interstitial helper
 * loads an ad and shows it from its load callback.
 */
package biz.mellavo.bnetwork.fragments

import android.content.ContentValues.TAG
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.adapters.TeamGridAdapter
import biz.mellavo.bnetwork.common.disableScreenTouch
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.databinding.FramentTeamBinding
import biz.mellavo.bnetwork.models.ReferrerModel
import biz.mellavo.bnetwork.models.TeamModel
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.viewmodels.TeamViewModel
import biz.mellavo.bnetwork.viewmodels.TeamsScreenState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ExperimentalCoroutinesApi

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class TeamFragment : Hilt_TeamFragment(R.layout.frament_team) {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives a recreated view
     * but not the fragment itself.
     */
    private val viewModel: TeamViewModel by viewModels()
    private lateinit var navController: NavController
    private lateinit var binding: FramentTeamBinding
    /**
     * Assigned only from a successful dashboard state; a tap can arrive before that, which is why
     * openWatsapp and updateUi test isInitialized.
     */
    private lateinit var referrerModel: ReferrerModel
    /**
     * Holds a loaded interstitial until it is dismissed or fails to show; null means no ad is
     * ready.
     */
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    private lateinit var user: User

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var teamGridAdapter: TeamGridAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FramentTeamBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // getViews must run before iniRefreshListener and makeAPICall, because both read
        // swipeRefreshLayout.
        getViews()
        setClickListeners()
        iniRefreshListener()
        attachViewModelObserver()
        makeAPICall()
        // Assigned after the request is started; the !! throws if there is no context or loadUser
        // yields null, and shareWithFriend guards on isInitialized.
        user = context?.loadUser()!!

    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getViews() {
        swipeRefreshLayout = binding.swipeLayout
    }

    private fun setClickListeners() {
        binding.teamLevelsBtn.setOnClickListener {
            showLevels()
        }

        binding.addReferralBtn.setOnClickListener {
            shareWithFriend()
        }
        binding.cvUpline.setOnClickListener {
            openWatsapp()
        }
    }

    private fun openWatsapp() {
        if (::referrerModel.isInitialized) {
            val phoneNumber = referrerModel.phoneNumber

            // Builds a chat link carrying the referrer's number and a greeting; ACTION_VIEW lets
            // the system choose which installed app or browser opens it.
            val url = "http://api.whatsapp.com/send?phone=$phoneNumber&text=Hi"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)

        } else {
            Toast.makeText(
                requireContext(),
                "Phone Number or Internet Connection not found.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Returns true when PackageManager knows a package with this name; NameNotFoundException is
     * mapped to false.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm: PackageManager = requireContext().packageManager
        var app_installed: Boolean
        app_installed = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed
    }

    /**
     * Sends the user's referral code through the system share chooser; nothing happens until user
     * is set, and any exception thrown here is caught and ignored.
     */
    private fun shareWithFriend() {
        try {
            if (::user.isInitialized) {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                var shareMessage = "\nHi! I would like to invite you to B-Love Network.\n\n "
                // Templates expand before trimIndent runs, so the line breaks already inside
                // shareMessage become lines that count when trimIndent measures common indentation
                // and drops the blank first and last lines.
                shareMessage =
                    """
                ${shareMessage}Follow the link & download the B-Love Network App by using this Referral Code: ${user.referralCode}${"\n\n"}https://play.google.com/store/apps/details?id=biz.mellavo.bnetwork
                
                
                """.trimIndent()
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "Choose one"))
            }
        } catch (e: Exception) {
        }
    }

    private fun iniRefreshListener() {
        // A pull re-enters makeAPICall, which turns the spinner off at once and shows the full
        // loading overlay instead.
        swipeRefreshLayout.setOnRefreshListener {
            makeAPICall()
        }
    }

    private fun attachViewModelObserver() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and
        // re-delivers the latest state to a new view.
        viewModel.teamsScreenListState.observe(viewLifecycleOwner, { state ->
            handleState(state)
        })
    }

    /**
     * Loading is requested by setting a state on the view model; the result comes back only
     * through the observer into handleState.
     */
    private fun makeAPICall() {
        showProgressBar()
        viewModel.changeScreenState(TeamsScreenState.GetTeamsDashboardInRequestSend)
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Idle and in-progress states leave the overlay as it is; only success or failure hide it and
     * re-enable touch. On success the !! calls throw if the dashboard, its referrer or its team
     * list is null.
     */
    private fun handleState(state: TeamsScreenState) {
        when (state) {
            TeamsScreenState.Idle -> {
            }
            TeamsScreenState.GetTeamsDashboardInProgress -> {
            }
            is TeamsScreenState.GetTeamsDashboardInSuccessful -> {
                hideProgressBar()
                // Must be set before updateUi, which does nothing while referrerModel is
                // uninitialized.
                referrerModel = state.teamDashboard?.referrer!!
                updateUi()
                setAdapter(state.teamDashboard?.team!!)
            }
            is TeamsScreenState.GetTeamsDashboardInFailed -> {
                hideProgressBar()
            }
            else -> {}
        }
    }

    /**
     * Each successful load builds a fresh adapter and a two-column GridLayoutManager, replacing
     * the previous list instead of updating it.
     */
    private fun setAdapter(teamList: List<TeamModel>) {

        val recyclerView = binding.teamGridRV
        recyclerView.setHasFixedSize(false)
        teamGridAdapter = TeamGridAdapter(teamList)
        recyclerView.layoutManager =
            GridLayoutManager(activity, 2)

        recyclerView.adapter = teamGridAdapter
        teamGridAdapter.notifyDataSetChanged()
    }

    /**
     * Requests an interstitial; the load callback stores the ad and shows it right away, or clears
     * the field on failure.
     */
    private fun setupAdMob() {
        val adRequest = AdManagerAdRequest.Builder().build()

        AdManagerInterstitialAd.load(
            requireContext(),
            getString(R.string.banner_ad_random_unit_id),
            adRequest,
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
            }
        )

        // load reports through its callback, so this line attaches the full-screen callback only
        // to an ad already held in the field when setupAdMob runs.
        mAdManagerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                // Called when a click is recorded for an ad.
                Log.d(TAG, "Ad was clicked.")

            }

            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                Log.d(TAG, "Ad dismissed fullscreen content.")
                // Clearing the field makes showAd log instead of showing the same ad again.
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
     * Shows the stored ad over the hosting activity, or only logs when none has loaded yet.
     */
    private fun showAd() {
        mAdManagerInterstitialAd?.let { ad ->
            ad.show(requireActivity())
        } ?: run {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    /**
     * Navigates only while teamFragment is the current destination, so a second tap after leaving
     * does not fire an action that belongs to teamFragment from another screen.
     */
    private fun showLevels() {
        val destination = navController.currentDestination

        if (destination != null) {
            if (destination.id == R.id.teamFragment)
                navController.navigate(R.id.action_teamFragment_to_teamLevelFragment)
        }
    }

    private fun updateUi() {
        if (::referrerModel.isInitialized) {
            binding.levelTitleTxt.text = referrerModel.name
            binding.phoneNumber.text = referrerModel.phoneNumber
            // The referrer's referral code is shown under a user-id label.
            binding.activeStatusTxt.text = "User Id: ${referrerModel.referralCode}"


        }
    }

    /**
     * Pairs with hideProgressBar: touch stays disabled until a success or failure state calls it.
     */
    private fun showProgressBar() {
        binding.circularProgressbar.root.visibility = View.VISIBLE
        startShimmer()
        disableScreenTouch(requireActivity())
    }

    private fun hideProgressBar() {
        binding.circularProgressbar.root.visibility = View.GONE
        stopShimmer()
        enableScreenTouch(requireActivity())
    }

    private fun startShimmer() {
        binding.flShimmer.startShimmer()
        binding.shimmerLayout.startShimmer()
        binding.flShimmer1.startShimmer()
    }

    /**
     * stopShimmer halts the animation and hideShimmer removes the shimmer effect; only
     * shimmerLayout is set GONE, so the other two stay visible with their content.
     */
    private fun stopShimmer() {
        binding.flShimmer.stopShimmer()
        binding.flShimmer.hideShimmer()
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.hideShimmer()
        binding.flShimmer1.stopShimmer()
        binding.flShimmer1.hideShimmer()
        binding.shimmerLayout.visibility = View.GONE

    }

}
