/*
 * Hosts the app's main screen: one activity holding a navigation host, a bottom bar and a custom
 * toolbar, whose buttons, visibility and title follow the current navigation destination. onCreate
 * binds the views, wires the bottom bar to the NavController, may force the user onto a
 * private-key screen or out to phone verification, and starts a background load of version and
 * profile data. The destination listener is attached in onResume and removed in onPause, so it
 * drives the toolbar only while the activity is in front. onResume also compares the installed
 * version with APP_VERSION and may replace the task with an update screen.
 */
package biz.mellavo.bnetwork.Activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import biz.mellavo.bnetwork.BuildConfig
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.common.APP_VERSION
import biz.mellavo.bnetwork.common.DEPOSIT
import biz.mellavo.bnetwork.common.enableScreenTouch
import biz.mellavo.bnetwork.common.getIsPhoneVerified
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadToken
import biz.mellavo.bnetwork.common.loadUser
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Runs two passes on each destination change: the first sets which toolbar parts and bars are
     * visible, the second sets the title text. For example, moving to profileFragment hits the
     * else branch (back button only, no bottom bar), then sets the profile title.
     */
    private val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
        when (destination.id) {
            // Top-level tab destinations show the menu, notification button, app bar and bottom
            // bar, and hide the back button.
            R.id.frament_home, R.id.activityFragment, R.id.teamFragment, R.id.statisticsFragment, R.id.yourWalletFragment, R.id.swapBottomTabFragment -> {
                ivBackBtn.visibility = View.GONE
                ivNotificationBtn.visibility = View.VISIBLE
                bottomBar.visibility = View.VISIBLE
                appBarLayout.visibility = View.VISIBLE
                menuIcon.visibility =View.VISIBLE
            }
            // The drawer hides the app bar and bottom bar. The back click handler is reassigned on
            // every visit and pops one back-stack entry.
            R.id.drawerFragment -> {
                menuIcon.visibility = View.GONE
                ivBackBtn.visibility = View.VISIBLE
                ivNotificationBtn.visibility = View.GONE
                appBarLayout.visibility = View.GONE
                bottomBar.visibility = View.GONE
                ivBackBtn.setOnClickListener {
                    backPressed()
                }
            }
            // The key screens keep the app bar but hide every toolbar button and the bottom bar,
            // so the toolbar offers no way off these screens.
            R.id.revealPrivateKeyFragment ,R.id.privateKeyValidationFragment ->
            {
                ivBackBtn.visibility = View.GONE
                ivNotificationBtn.visibility = View.GONE
                menuIcon.visibility = View.GONE
                appBarLayout.visibility = View.VISIBLE
                bottomBar.visibility = View.GONE
            }
            else -> {
                // Any destination not listed above gets only the back button, which pops one
                // entry.
                menuIcon.visibility = View.GONE
                ivBackBtn.visibility = View.VISIBLE
                ivNotificationBtn.visibility = View.GONE
                appBarLayout.visibility = View.VISIBLE
                bottomBar.visibility = View.GONE
                ivBackBtn.setOnClickListener {
                    backPressed()
                }
            }
        }
        // Ids with no case here, such as drawerFragment, leave tvTitle holding the previous
        // destination's title.
        when (destination.id) {
            R.id.frament_home -> setAppBar(getString(R.string.title_home_frag))
            R.id.yourWalletFragment -> setAppBar(getString(R.string.title_your_wallet_frag))
            R.id.teamFragment -> setAppBar(getString(R.string.title_team_frag))
            R.id.statisticsFragment -> setAppBar(getString(R.string.title_stats_frag))
            R.id.swapFragment -> setAppBar(getString(R.string.enter_amount_to_swap))
            R.id.withdrawCryptoFragment -> setAppBar(getString(R.string.title_withdraw_frag))
            R.id.stakeAmountFragment -> setAppBar(getString(R.string.title_staking))
            R.id.privateKeyValidationFragment -> setAppBar(getString(R.string.title_validate_private_frag))
            R.id.revealPrivateKeyFragment -> setAppBar(getString(R.string.title_private_key_frag))
            R.id.showPrivateKeyFragment -> setAppBar(getString(R.string.title_private_key_frag))
            R.id.profileFragment -> setAppBar(getString(R.string.title_profile_frag))
            R.id.swapBottomTabFragment -> setAppBar(getString(R.string.swap))
            R.id.notificationFragment -> setAppBar(getString(R.string.title_notifications_frag))
            R.id.levelsFragment -> setAppBar(getString(R.string.title_team_levels_frag))
            R.id.updatePasswordFragment -> setAppBar(getString(R.string.changepwd))
            R.id.newsFragment -> setAppBar(getString(R.string.title_news_frag))
            R.id.promotionFragment -> setAppBar(getString(R.string.title_promotions_frag))
            R.id.teamLevelFragment -> setAppBar(getString(R.string.title_team_levels_frag))
            R.id.stakingDetailFragment -> setAppBar(getString(R.string.title_deposit_details_frag))
            R.id.withdrawDetailFragment -> setAppBar(getString(R.string.title_withdraw_details_frag))
            R.id.swapConfirmationFragment -> setAppBar(getString(R.string.title_swap_detail_frag))
            R.id.sendWithdrawAmountRequest -> setAppBar(getString(R.string.title_withdraw_rewards_frag))
            R.id.faqFragment -> setAppBar(getString(R.string.faq))
            R.id.pdfFragment -> setAppBar(getString(R.string.pdf))
            R.id.connectUsFragment -> setAppBar(getString(R.string.title_connect_frag))
            R.id.aboutFragment -> setAppBar(getString(R.string.aboutus))
            R.id.suggestionFragment -> setAppBar(getString(R.string.support))
            R.id.verifyOTPWithdrawRewards -> setAppBar(getString(R.string.verifycode))
            R.id.rewardsByDateFragment -> setAppBar(getString(R.string.sorted_reward))
            R.id.statementTabsFragment -> setAppBar(getString(R.string.statement_details))
            // The title is the localized deposit label followed by a space and the DEPOSIT
            // constant.
            R.id.depositBLVFragment -> setAppBar(getString(R.string.deposit)+ " $DEPOSIT")
            R.id.accountActivationFragment -> setAppBar(getString(R.string.accountActivate))
            R.id.depositBFICFragment -> setAppBar(getString(R.string.title_deposit_bfic_frag))
            R.id.topStakerEarnerFragment -> setAppBar(getString(R.string.title_top_stakenearn_frag))
            R.id.swapTabFragment -> setAppBar(getString(R.string.swaps))
            else -> {
            }
        }
    }

    /**
     * Filled by Hilt during super.onCreate, so it can be used only after that call.
     */
    @Inject lateinit var repositoryUser: RepositoryUser
    private lateinit var menuIcon : ImageView
    private lateinit var ivBackBtn : ImageView
    private lateinit var  ivNotificationBtn: ImageView
    private lateinit var tvTitle : TextView
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var bottomBar : BottomNavigationView
    /**
     * Assigned in setUpNavBar. It must be set before checkPrivateStatus, onResume or any toolbar
     * click uses it.
     */
    private  lateinit  var controller: NavController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        menuIcon = findViewById(R.id.ivMenu)!!
        menuIcon.setOnClickListener {
            openDrawer()
        }
        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //set status bar background color
        window.statusBarColor = resources.getColor(R.color.primary_color, this@MainActivity.theme)
        // Order matters: the views must be bound before the listener can touch them, and the
        // controller must exist before checkPrivateStatus navigates.
        getViews()
        setUpNavBar()
        checkPrivateStatus()
        // Phone verification starts with clear-task flags, so this activity is dropped from the
        // task once it opens.
        if (!getIsPhoneVerified()) OpenVerifyPhoneActivity()

        // callAPIs runs in a coroutine on GlobalScope's default dispatcher, not on the main thread
        // and not tied to this activity's lifecycle.
        GlobalScope.launch {
            callAPIs()
        }
    }

    private fun getViews() {
        ivBackBtn = findViewById(R.id.ivBack)!!
        ivNotificationBtn = findViewById(R.id.ivNotification)!!
        tvTitle = findViewById(R.id.titletoolbar)!!
        appBarLayout = findViewById(R.id.app_bar)!!
        bottomBar = findViewById(R.id.bottomNavigationView)!!
        ivNotificationBtn.setOnClickListener {
            openNotification()
        }
    }

    override fun onPause() {
        // Detached while paused so navigation changes no longer update these views. onResume
        // attaches it again.
        controller.removeOnDestinationChangedListener(listener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = pInfo.versionName
        // The BuildConfig version is used when it is non-empty. The package-info name is used only
        // as a fallback. Example: APP_VERSION 2.1 and version name "2.0" gives 2.1 > 2.0, so the
        // update screen opens.
        if (BuildConfig.VERSION_NAME.isNotEmpty()){
            if (APP_VERSION > BuildConfig.VERSION_NAME.toDouble()){
                openUpdateActivity()
            }
        }else{
            if (!versionName.isNullOrEmpty()) {
                if (APP_VERSION > versionName.toDouble()) {
                    openUpdateActivity()
                }
            }
        }
        // NavController calls a newly added listener at once with the current destination, so the
        // toolbar is refreshed on every resume.
        controller.addOnDestinationChangedListener(listener)
    }

    /**
     * The version is always initialised. The profile is fetched only when a saved token is
     * non-empty, so a user with no token skips it.
     */
    private suspend fun callAPIs() {
        repositoryUser.initVersion(this)
        if (loadToken().isNotEmpty()) {
            repositoryUser.getMyProfile(this)
        }
    }

    /**
     * Uses a global action, so the drawer can be opened from any destination.
     */
    private fun openDrawer() {
        controller.navigate(R.id.action_global_drawerFragment)
    }

    private fun openNotification() {
        controller.navigate(R.id.action_global_notificationFragment)
    }

    private fun setAppBar(string: String) {
        tvTitle.text=string
    }

    /**
     * setupWithNavController makes each bottom item navigate to the destination with the same id
     * and highlights the tab for the current destination. This is the same view as bottomBar.
     */
    private fun setUpNavBar() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        controller = findNavController(R.id.main_fragment)
        bottomNavigationView.setupWithNavController(controller)
    }

    /**
     * popBackStack returns false when nothing is left to pop. The result is ignored here.
     */
    private fun backPressed() {
        controller.popBackStack()
    }

    /**
     * On a touch-down outside the focused EditText, clears focus and hides the keyboard. The event
     * is still passed on, so the tapped view gets it as well. Raw coordinates are screen-based,
     * matching the global visible rectangle.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * hasKey 0 sends the user to reveal a key. hasKey 1 sends them to validation only when no key
     * is saved locally for their id. Any other value leaves the current screen. Screen touch is
     * enabled before each forced navigation.
     */
    private fun checkPrivateStatus() {
        val user = loadUser()
        // The user id is forced non-null, so a loaded user with no id throws here.
        val savedKey = getPrivateKey(user.userId!!)
        when(user.hasKey) {
            0 -> {
                enableScreenTouch(this@MainActivity)
                forceVerifyWallet()
            }
            1 ->{
                if (savedKey.isEmpty()) {
                    enableScreenTouch(this@MainActivity)
                    forceValidateWallet()
                }
            }
        }
    }

    /**
     * Uses a global action, so it works whatever the start destination is.
     */
    private fun forceVerifyWallet() {
        controller.navigate(R.id.action_global_revealPrivateKeyFragment)
    }
    private fun forceValidateWallet() {
        controller.navigate(R.id.action_global_privateKeyValidationFragment)
    }

  /**
   * The clear-task and new-task flags empty the current task, so back cannot return to
   * MainActivity.
   */
  private fun OpenVerifyPhoneActivity(){
        val intent = Intent(this, VerifyPhoneActivity::class.java)
        intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // Replaces the default window animation with the app's slide-in and slide-out animations.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    /**
     * Uses the same clear-task launch as phone verification, so the update screen becomes the only
     * activity in the task.
     */
    private fun openUpdateActivity(){
        val intent = Intent(this, UpdateAppActivity::class.java)
        intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

}
