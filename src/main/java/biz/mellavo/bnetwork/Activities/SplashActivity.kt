/*
 * Acts as the launch screen. On creation it copies notification extras into a DataNotification and
 * may end the process when the files-directory path looks like a cloned install. It then starts a
 * Play in-app update check, registers with Firebase Messaging and, after a two-second delay, opens
 * the main or authentication screen. checkForAppUpdate creates the update manager and its install
 * listener, which the resume check, the result handler and the snackbar then share; those places
 * also unregister the listener. OpenActivity does the routing, either directly or from the
 * notification-permission callback.
 */
package biz.mellavo.bnetwork.Activities

import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.common.Keys
import biz.mellavo.bnetwork.common.loadToken
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.common.isSwapNotification
import biz.mellavo.bnetwork.common.notificatioData
import biz.mellavo.bnetwork.models.DataNotification
import biz.mellavo.bnetwork.models.FirebaseModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hilt injects repositoryUser before onCreate runs, so callAPIs can use it from the token
 * callback.
 */
@AndroidEntryPoint
@ExperimentalCoroutinesApi
class SplashActivity : Hilt_SplashActivity() {
    // Constants
    private val REQ_CODE_VERSION_UPDATE = 530
    /**
     * checkAppCloning kills the process if the files-directory path contains this substring
     * anywhere.
     */
    private val DUAL_APP_ID_999 = "999"
    /**
     * Upper bound on dots allowed in the files-directory path; a path with more is treated as a
     * cloned install.
     */
    private val APP_PACKAGE_DOT_COUNT = 2
    private val DOT = '.'


    // Variables
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Stays null until checkForAppUpdate runs, which is why unregisterInstallStateUpdListener
     * checks both fields.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null
    /**
     * Assigned a fresh instance at the start of onCreate, before the extras are copied into it.
     */
    lateinit var dataNotification: DataNotification

    /**
     * Field injection needs a public lateinit var; reading it before injection throws.
     */
    @Inject
    lateinit var repositoryUser: RepositoryUser



    /**
     * Registered at construction, as the Activity Result API requires before the activity starts.
     * Both the granted and the denied result continue to OpenActivity, so a refusal never blocks
     * navigation.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                OpenActivity()
            } else {
                OpenActivity()
            }
        }

    /**
     * Runs in onCreate after the extras are read and before the update check, so a killed process
     * never reaches update or Firebase work.
     */
    private fun checkAppCloning() {
        val filesDir = filesDir.path
        if (filesDir.contains(DUAL_APP_ID_999)) {
            killProcess()
        } else if (getDotCount(filesDir) > APP_PACKAGE_DOT_COUNT) {
            killProcess()
        }
    }

    /**
     * Counts '.' characters but stops scanning once the count passes APP_PACKAGE_DOT_COUNT, so the
     * result is at most 3. For example, "/x/a.b.c.d/files" stops at the third dot and returns 3,
     * which exceeds 2.
     */
    private fun getDotCount(filesDir: String): Int {
        var appPackageDotCount = 0
        var index = 0
        val length = filesDir.length
        // The second condition ends the loop early, since only "more than two" matters to the
        // caller.
        while (index < length && appPackageDotCount <= APP_PACKAGE_DOT_COUNT) {
            if (filesDir[index] == DOT) {
                appPackageDotCount++
            }
            index++
        }
        return appPackageDotCount
    }

    /**
     * finish() runs first so the activity is marked finishing before the process is killed
     * outright.
     */
    private fun killProcess() {
        finish()
        Process.killProcess(Process.myPid())
    }

    /**
     * Must run before onResume, because checkNewAppVersionState dereferences appUpdateManager with
     * !!. If the flexible type is allowed it is preferred; immediate is only the fallback.
     */
    private fun checkForAppUpdate(){
        // Creates instance of the manager.
         appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
         // Only a DOWNLOADED status triggers the restart snackbar; other install states are
         // ignored.
         installStateUpdatedListener =
            InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    // After the update is downloaded, show a notification
                    // and request user confirmation to restart the app.
                    popupSnackbarForCompleteUpdateAndUnregister()
                }
            }

        // Task that checks for an update.
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Request the update.
                if (appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )
                ) {
                    // Request a flexible update.
                    appUpdateManager!!.registerListener(
                        installStateUpdatedListener!!
                    )
                    // The listener is registered before the flow starts so download progress is
                    // not missed; a failed start unregisters it again.
                    startAppUpdateFlexible(appUpdateInfo)
                } else if (appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    )
                ) {
                    // Request an immediate update.
                    startAppUpdateImmediate(appUpdateInfo)
                }
            }
        }
    }

    /**
     * Called on every resume. It shows the snackbar if a flexible download finished while the app
     * was in the background, and restarts the immediate flow if one was left in progress.
     */
    private fun checkNewAppVersionState() {
        appUpdateManager!!
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdateAndUnregister()
                }
                // This check is separate from the DOWNLOADED one, so both actions can run for the
                // same info object.
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // If an in-app update is already running, resume the update.
                    startAppUpdateImmediate(appUpdateInfo)
                }
            }
    }

    /**
     * The result arrives in onActivityResult under REQ_CODE_VERSION_UPDATE.
     */
    private fun startAppUpdateFlexible(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                this,
                REQ_CODE_VERSION_UPDATE
            )
        } catch (e: SendIntentException) {
            // No listener should stay registered for a flow that never started.
            e.printStackTrace()
            unregisterInstallStateUpdListener()
        }
    }

    /**
     * No listener is involved in the immediate flow, so a failure here only prints the stack
     * trace.
     */
    private fun startAppUpdateImmediate(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                REQ_CODE_VERSION_UPDATE
            )
        } catch (e: SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * Any non-OK result for the update request, such as the user cancelling, drops the install
     * listener; other request codes pass through untouched.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            if (resultCode != RESULT_OK) {
                Log.e(
                    "Update flow failed! Result code:",
                    resultCode.toString()
                )
                // After this, a download that still finishes is only noticed by the resume check.
                unregisterInstallStateUpdListener()
            }
        }
    }

    /**
     * Releases the listener so the update manager does not keep calling into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterInstallStateUpdListener()
    }

    /**
     * Relies on onCreate having already created appUpdateManager.
     */
    public override fun onResume() {
        super.onResume()
        checkNewAppVersionState()
    }

    /* Displays the snackbar notification and call to action. */
    private fun popupSnackbarForCompleteUpdateAndUnregister() {
        // Needs a view with id splash in activity_splash; the !! throws if it is missing.
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts.
        val snackbar = Snackbar.make(
            findViewById<RelativeLayout>(R.id.splash)!!,
            getString(R.string.update_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(R.string.ok) {
            appUpdateManager!!.completeUpdate()
        }
        snackbar.setActionTextColor(resources.getColor(R.color.white, theme))
        snackbar.show()
        // Unregisters right after showing, so repeated DOWNLOADED events do not stack snackbars.
        unregisterInstallStateUpdListener()
    }

    /**
     * Safe to call several times or before checkForAppUpdate; it does nothing while either field
     * is null.
     */
    private fun unregisterInstallStateUpdListener() {
        if (appUpdateManager != null && installStateUpdatedListener != null) appUpdateManager!!.unregisterListener(
            installStateUpdatedListener!!
        )
    }


    /**
     * Copies each key only when present, so absent keys leave the DataNotification defaults
     * unchanged.
     */
    private fun setNotificationDataFromExtras(bundleNoti: Bundle) {
        if (bundleNoti.containsKey("a_token_give")) dataNotification.a_token_give =
            bundleNoti.getString("a_token_give")
        if (bundleNoti.containsKey("a_token_give_address")) dataNotification.a_token_give_address =
            bundleNoti.getString("a_token_give_address")
        if (bundleNoti.containsKey("a_amount")) dataNotification.a_amount =
            bundleNoti.getString("a_amount")
        if (bundleNoti.containsKey("a_give_chain")) dataNotification.a_give_chain =
            bundleNoti.getString("a_give_chain")
        if (bundleNoti.containsKey("a_address")) dataNotification.a_address =
            bundleNoti.getString("a_address")
        if (bundleNoti.containsKey("a_swap_id")) dataNotification.a_swap_id =
            bundleNoti.getString("a_swap_id")
        if (bundleNoti.containsKey("a_remaining")) dataNotification.a_remaining =
            bundleNoti.getString("a_remaining")

        if (bundleNoti.containsKey("b_token_give")) dataNotification.b_token_give =
            bundleNoti.getString("b_token_give")
        if (bundleNoti.containsKey("b_token_give_address")) dataNotification.b_token_give_address =
            bundleNoti.getString("b_token_give_address")
        if (bundleNoti.containsKey("b_amount")) dataNotification.b_amount =
            bundleNoti.getString("b_amount")
        if (bundleNoti.containsKey("b_take_chain")) dataNotification.b_take_chain =
            bundleNoti.getString("b_take_chain")
        if (bundleNoti.containsKey("b_address")) dataNotification.b_address =
            bundleNoti.getString("b_address")
        if (bundleNoti.containsKey("b_swap_id")) dataNotification.b_swap_id =
            bundleNoti.getString("b_swap_id")

        if (bundleNoti.containsKey("p_type")) dataNotification.p_type =
            bundleNoti.getString("p_type")
        if (bundleNoti.containsKey("p_amount")) dataNotification.p_amount =
            bundleNoti.getString("p_amount")
        if (bundleNoti.containsKey("p_swap_id")) dataNotification.p_swap_id =
            bundleNoti.getString("p_swap_id")
        if (bundleNoti.containsKey("p_secret")) dataNotification.p_secret =
            bundleNoti.getString("p_secret")
        if (bundleNoti.containsKey("p_hash_secret")) dataNotification.p_hash_secret =
            bundleNoti.getString("p_hash_secret")

        if (bundleNoti.containsKey("screen")) dataNotification.screen =
            bundleNoti.getString("screen")
        if (bundleNoti.containsKey("a_token_image")) dataNotification.a_token_image =
            bundleNoti.getString("a_token_image")
        if (bundleNoti.containsKey("b_token_image")) dataNotification.b_token_image =
            bundleNoti.getString("b_token_image")
        if (bundleNoti.containsKey("status")) dataNotification.status =
            bundleNoti.getString("status")
        // Only extras that carry both screen and p_swap_id are published to the shared
        // isSwapNotification and notificatioData for later screens.
        if (dataNotification.screen!=null && dataNotification.p_swap_id!=null){
            isSwapNotification = true
            notificatioData = dataNotification
        }
    }

    /**
     * Order matters: extras are read, then the clone check, then the update check, and only
     * afterwards Firebase work and routing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        dataNotification = DataNotification()
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            setNotificationDataFromExtras(bundle)
        }
        // May end the process here, before any later step runs.
        checkAppCloning()
        checkForAppUpdate()

        val window: Window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = this.resources.getColor(R.color.primary_color,theme)
        // Subscription completion is only logged, whether it succeeded or failed.
        FirebaseMessaging.getInstance().subscribeToTopic("bloved_network").addOnCompleteListener(OnCompleteListener { task ->
            Log.d("TAG", "Topic subscribed")
        })
        // On failure nothing is saved or sent; on success the token is stored locally and sent to
        // the backend.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                try {
                    // Any exception while saving is swallowed, so the backend send below still
                    // runs.
                    this@SplashActivity.saveSp(Keys.FCMNOTIFICATION.FCM_TOKEN, token)
                } catch (e: Exception) {
                }
                // callAPIs is a suspend function, so it runs in a coroutine that is not tied to
                // this activity's lifecycle.
                GlobalScope.launch {
                    // The device description is built as "manufacturer - model | SDK level".
                    val model = FirebaseModel(token, "" + Build.MANUFACTURER + " - " + Build.MODEL + " | " + Build.VERSION.SDK_INT)
                    callAPIs(model)
                }
            }
            else {
                return@addOnCompleteListener
            }
        }
        // Granted permission routes at once; otherwise the code shows a rationale or asks the
        // system for permission.
        if (ContextCompat.checkSelfPermission(
                this,android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        ) {
            OpenActivity()
        } else if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
            // The snackbar offers a shortcut to this app's settings page, but routing continues
            // right away without waiting for it.
            Snackbar.make(findViewById<View>(android.R.id.content)!!,"Notifications blocked",Snackbar.LENGTH_LONG).setAction("Settings") {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", packageName, null)
                intent.setData(uri)
                startActivity(intent)
            }.show()
            //if permission not enabled
            OpenActivity()
        } else {
            // The result comes back to requestPermissionLauncher, which then routes.
            requestPermissionLauncher.launch(
                android.Manifest.permission.POST_NOTIFICATIONS
            )
        }

    }
    /**
     * Sends the FCM model only when a stored login token is non-empty, so users who have not
     * logged in are skipped.
     */
    suspend fun callAPIs(tokenFcm: FirebaseModel){
        if (loadToken().length > 0) {
            repositoryUser.sendFcmToken(tokenFcm, this)
        }
    }






    /**
     * Waits two seconds on a Handler before choosing the next screen; each target clears the task,
     * so the splash does not remain in the back stack.
     */
    private fun OpenActivity(){
        val mainHandler = Handler()
        mainHandler.postDelayed(object : Runnable {
            override fun run() {
                // Clears any pending messages on this handler before navigating.
                mainHandler.removeCallbacksAndMessages(null)
                val user = this@SplashActivity.loadUser()
                if (user != null) {
                    // A saved user with an empty userId goes to authentication, the same as having
                    // no user; a null userId throws.
                    if (user.userId!!.length > 0) {
                        openMainActivity()
                        mainHandler.removeCallbacks(this)
                    } else {
                        OpenAuthActivity()
                        mainHandler.removeCallbacks(this)
                    }
                } else {
                    OpenAuthActivity()
                    mainHandler.removeCallbacks(this)
                }
            }
        }, 2000)
    }

    /**
     * CLEAR_TASK with NEW_TASK makes AuthenticationActivity the root of a new task.
     */
    internal fun OpenAuthActivity() {
        val intent = Intent(this, AuthenticationActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }

    /**
     * Same flags as OpenAuthActivity, so MainActivity becomes the only activity in the task.
     */
    internal fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out)
    }
}
