/*
 * Hosts platform screens in one fragment container. A data bridge kept in an activity-scoped view
 * model and a ZPlatformUIManager are tied to the activity lifecycle. inflatePlatformFragment
 * stores the bridge, then has the manager build the screen into R.id.fragment_wrapper through a
 * fragment-manager provider. onResume, and onCreate after recreation, call refresh again with the
 * saved app id and the stored bridge. Back presses pass through the top platform fragment's
 * callback state, its drawer and any pending back result before the activity's own back stack is
 * used.
 */
package com.zoho.desk.platform.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.util.*
import com.zoho.desk.platform.sdk.ui.viewmodel.DataBridgeViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory
import com.zoho.desk.platform.sdk.view.R

public abstract class ZPlatformBaseActivity : AppCompatActivity(), ZPlatformOnActionListener {

    /**
     * Created on first access by ZPlatformViewModelFactory and scoped to the activity, so the
     * bridge set here is still there for later refresh calls.
     */
    internal val viewModel: DataBridgeViewModel by viewModels {
        ZPlatformViewModelFactory()
    }

    /**
     * For handling all methods related to UI
     */
    val zPlatformUIManager = ZPlatformUIManager()

    /**
     * Lazily built provider that returns supportFragmentManager when invoked, instead of holding a
     * FragmentManager instance.
     */
    private val getFragmentManager: ZPlatformUIManager.GetFragmentManager by lazy {
        object : ZPlatformUIManager.GetFragmentManager {
            override fun invoke(): FragmentManager {
                return supportFragmentManager
            }
        }
    }

    /**
     * Null until onCreate assigns it, and startActivityForResult does nothing while it is null.
     */
    private var activityLauncher: ActivityLauncher<Intent, ActivityResult>? = null

    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_wrapper)

    /**
     * Returns the current fragment as a BaseScreenFragment if it is one
     */
    private val currentBaseFragment: BaseScreenFragment?
        get() = currentFragment as? BaseScreenFragment

    /**
     * Inflates the platform screen for the given data bridge
     */
    fun inflatePlatformFragment(
        getDataBridge: ZPlatformUIManager.GetDataBridge,
        initArguments: Bundle? = null,
        screenId: String? = null
    ) {
        // The bridge goes into the view model first, so onCreate and onResume can read it back
        // through getDataBridge.
        viewModel.setDataBridge(getDataBridge)
        this.zPlatformUIManager.build(
            context = this,
            containerViewId = R.id.fragment_wrapper,
            getFragmentManager = getFragmentManager,
            getDataBridge = getDataBridge,
            initArguments = initArguments,
            screenId = screenId
        )
    }

    /**
     * Dispatches the activity result to the success or failure callback
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reaches the success hook, with the intent's extras or null if there is no
        // intent. Every other code, including RESULT_CANCELED, goes to the failure hook.
        if (resultCode == Activity.RESULT_OK) {
            onActivityResultSuccess(requestCode, data?.extras)
        } else {
            onActivityResultFailure(requestCode)
        }
    }

    /**
     * Called when an activity result returns RESULT_OK
     */
    open fun onActivityResultSuccess(requestCode: Int, data: Bundle?) {
        /** Override if needed, no code is written intentionally */
    }

    /**
     * Called when an activity result does not return RESULT_OK
     */
    open fun onActivityResultFailure(requestCode: Int) {
        /** Override if needed, no code is written intentionally */
    }

    /**
     * used to handle onBackPressed
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val activityFragmentManager = supportFragmentManager
        val baseFragment = activityFragmentManager.getTopPlatformFragment()

        if (baseFragment != null) {
            // The top fragment's own back callback is enabled. At root level (child and activity
            // back stacks each at most one entry), back first tries the drawer and finishes only
            // if closeDrawer returns false. For example, counts 1 and 1 close the drawer or
            // finish, while a child count of 2 lets the default handling pop.
            if (baseFragment.backPressedCallback.isEnabled) {
                val baseChildCount = baseFragment.childFragmentManager.backStackEntryCount
                val activityBackStackCount = activityFragmentManager.backStackEntryCount
                if (baseChildCount <= 1 && activityBackStackCount <= 1) {
                    if (!baseFragment.closeDrawer()) finish()
                } else {
                    super.onBackPressed()
                }
                return
            }

            // With no enabled callback on any platform fragment, the top fragment's pending back
            // result is sent, and a true first flag consumes the press without popping.
            val fragments = activityFragmentManager.getPlatformFragments()
            val hasEnabledCallback = fragments.any { it.backPressedCallback.isEnabled }

            if (!hasEnabledCallback) {
                val pendingResult = baseFragment.pendingBackResult()
                pendingResult?.second?.let { (flowKey, result) ->
                    baseFragment.sendResult(flowKey, result)
                }
                if (pendingResult?.first == true) return
            }
        }

        // With at most one entry, the activity finishes instead of popping to an empty container.
        if (activityFragmentManager.backStackEntryCount <= 1) finish() else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on recreation and before super.onCreate, so the manager is refreshed with the
        // saved app id ("" if absent) before the superclass restores fragments.
        savedInstanceState?.let {
            zPlatformUIManager.refresh(
                appId = it.getString("Z_PLATFORM_APP_ID", ""),
                context = this,
                containerViewId = R.id.fragment_wrapper,
                getFragmentManager = getFragmentManager,
                getDataBridge = viewModel.getDataBridge()
            )
        }
        super.onCreate(savedInstanceState)
        activityLauncher = ActivityLauncher.createForStartActivity(this)

        setContentView(R.layout.zplatform_fragment_main)
    }

    override fun onDestroy() {
        // Clears the manager only when the activity is truly finishing, not when it is destroyed
        // for recreation.
        if (isFinishing) {
            zPlatformUIManager.clear()
        }
        activityLauncher?.unregister()
        super.onDestroy()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        /**
         * Refreshes the UI with the current app id and data bridge
         */
        zPlatformUIManager.refresh(
            appId = zPlatformUIManager.zpAppId,
            context = this,
            containerViewId = R.id.fragment_wrapper,
            getFragmentManager = getFragmentManager,
            getDataBridge = viewModel.getDataBridge()
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This is the value that onCreate reads back on recreation.
        outState.putString("Z_PLATFORM_APP_ID", zPlatformUIManager.zpAppId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Updates the data bridge used by the screens
     */
    fun refresh(getDataBridge: ZPlatformUIManager.GetDataBridge) {
        viewModel.setDataBridge(getDataBridge)
    }

    /**
     * Sets the result for the current bridge
     */
    fun setResult(data: Bundle?) {
        // The result is keyed by the view model's current bridge key.
        this.zPlatformUIManager.setResult(viewModel.getBridgeKey(), data)
    }

    /**
     * To start activity for result
     */
    fun startActivityForResult(intent: Intent, resultCallback: (ActivityResult) -> Unit) {
        activityLauncher?.launch(intent) {
            resultCallback(it)
        }
    }
}
