/*
 * Top-level helpers and process-wide state shared across the app: number and text formatting,
 * masking, input checks, screen-touch toggles, logging, and typed wrappers around saveSp/loadSp
 * for the signed-in user, wallet, dashboard and settings. The save and load pairs use the same
 * literal keys, and several keys are shared between them: "balance", "price", "bficBalance" and
 * "bficPrice" are written by saveWalletModel, saveDashboard, saveSettings (price only) and logOut,
 * so the last writer wins. Missing keys fall back to "", 0, 0f or false. The top-level vars are
 * plain mutable globals and hold nothing across process restarts.
 */
package biz.mellavo.bnetwork.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.FileProvider
import biz.mellavo.bnetwork.R
import biz.mellavo.bnetwork.backend.beans.response.QuizResponseModel
import biz.mellavo.bnetwork.models.DataNotification
import biz.mellavo.bnetwork.models.GetWalletBalanceModel
import biz.mellavo.bnetwork.models.Settings
import biz.mellavo.bnetwork.models.SubmitQuizModel
import biz.mellavo.bnetwork.models.TokenResponse
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.models.UserActivityModel
import biz.mellavo.bnetwork.models.UserDashboardModel
import com.google.android.material.snackbar.Snackbar
import com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.chat.ZDPortalChat
import com.zoho.desk.chat.ZDPortalChatUser
import java.io.File
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import org.web3j.protocol.Web3j

/**
 * Mutable globals that hand data between screens; each stays null until some caller assigns it.
 */
var notificatioData: DataNotification? = null
var quizData: QuizResponseModel? = null
var submitAnsweresRequest: SubmitQuizModel? = null

/**
 * "#,###.00" groups thousands and always prints two decimals but no leading zero, e.g. 1234.5
 * gives "1,234.50" and 0.5 gives ".50".
 */
fun amountFormatting(amount: Float): String {
    return DecimalFormat("#,###.00").format(amount)
}

/**
 * The "0" before the point keeps one integer digit, e.g. 0.5 gives "0.50" and 1234.5 gives
 * "1,234.50".
 */
fun amountFormattingDecimal(amount: Float): String {
    return DecimalFormat("###,##0.00").format(amount)
}

/**
 * No grouping separator, e.g. 1234.5 gives "1234.50".
 */
fun amountFormattingWithoutComma(amount: Float): String {
    return DecimalFormat("####.00").format(amount)
}

/**
 * Four fixed decimals, e.g. 1234.5 gives "1,234.5000".
 */
fun amountNativeFormattingDecimal(amount: Float): String {
    return DecimalFormat("###,##0.0000").format(amount)
}

/**
 * While FLAG_NOT_TOUCHABLE is set the window ignores all touches, so every call needs a matching
 * enableScreenTouch.
 */
fun disableScreenTouch(activity: Activity) {
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun emailMasking(value: String): String {
    return " " + value.replace("(?:\\G(?!^)|(?<=^[^@]{2}|@))[^@](?!\\.[^.]+\$)".toRegex(), "*")
}

fun enableScreenTouch(activity: Activity) {
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * The greedy match keeps the first five non-@ characters and masks the rest, e.g. "+919876543210"
 * gives " +9198********". Input of five characters or fewer is left unmasked but still gets the
 * leading space.
 */
fun numberMasking(value: String): String {
    return " " + value.replace("([^@]{5})([^@]+)".toRegex()) {
        val (leadingDigits, last: String) = it.destructured
        leadingDigits + "*".repeat(last.length)
    }
}

/**
 * Builds "<public Downloads>/<filename>.pdf", creating the folder first when it is absent. The
 * file itself is not created.
 */
fun getFilePath(filename: String): String {
    val myDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path)

    // Create the storage directory if it does not exist
    if (!myDir.exists()) {
        myDir.mkdirs()
    }

    return myDir.absolutePath + "/" + filename + ".pdf"
}

/**
 * Returns 0f for any text Float parsing rejects, e.g. "1,000" or "", and logs the exception.
 */
fun getValue(value: String): Float {
    try {

        return value.toFloat()
    } catch (e: NumberFormatException) {
        logE(e)
        return 0f
    }
}

/**
 * Reads only the first clip item. Returns null when there is no clip or the item has no text. An
 * empty clip makes getItemAt(0) throw, which the catch also turns into null.
 */
fun getContents(context: Context): String? {
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val item = clipboard.primaryClip ?: return null
        val text = item.getItemAt(0).text
        return text?.toString()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * These getters return "", 0 or false when the key was never saved or was cleared by logOut.
 */
fun Context.getUserID(): String {
    return loadSp<String>("user_id") ?: ""
}

fun Context.getWalletID(): String {
    return loadSp<String>("wallet_address") ?: ""
}

fun Context.getUserName(): String {
    return loadSp<String>("username") ?: ""
}

fun Context.getUserEmail(): String {
    return loadSp<String>("email") ?: ""
}

/**
 * The key is built per user (userID + "_private_key_wallet"), and logOut does not write it, so it
 * outlives logout for that user.
 */
fun Context.getPrivateKey(userID: String): String {
    return loadSp<String>(userID + "_private_key_wallet") ?: ""
}

fun Context.getHas(): String {
    return loadSp<String>("has_key") ?: ""
}

fun Context.getIsActive(): Int {
    return loadSp<Int>("is_active") ?: 0
}

fun Context.getIsPhoneVerified(): Boolean {
    return loadSp<Boolean>("is_phone_verified") ?: false
}

/**
 * Both clients stay null until assigned elsewhere.
 */
var web3jBSC: org.web3j.protocol.Web3j? = null
var web3jBFIC: org.web3j.protocol.Web3j? = null
/**
 * The system property "bnetwork.rpc.url", when set, overrides the default endpoint.
 */
var CHAIN_URL_BSC = System.getProperty("bnetwork.rpc.url", "https://bsc-dataseed.binance.org")
var CHAIN_URL_BFIC = System.getProperty("bnetwork.rpc.url", "https://mainnet-rpc.bficscan.io")
var DEPOSIT = ""
/**
 * Reading either list before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var withdrawTokenList: ArrayList<TokenResponse>
lateinit var depositTokenList: ArrayList<TokenResponse>
/**
 * catch only intercepts exceptions from upstream of this operator. The flow then completes without
 * emitting more, and the user sees a generic toast instead of a crash.
 */
fun <T> Flow<T>.handleErrors(context: Context) = catch {
    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
        .show()

}

/**
 * Any? lets null through; it is logged as the text "null".
 */
fun logE(message: Any?) {
    Log.e("BNetwork", message.toString())
}

fun logD(message: String) {
    Log.d("BNetwork", message)
}

/**
 * Pre-fills the support chat guest and the ticket form's email and contact name from stored
 * values. It does nothing unless both the username and the email are non-empty, for example after
 * logOut.
 */
fun setZohoFields(context: Context) {
    val name = context.getUserName()
    val email = context.getUserEmail()
    if (name.isNotEmpty() && email.isNotEmpty()) {
        val zdPortalChatUser =
            ZDPortalChatUser().apply {
                setName(name)
                setEmail(email)
            }
        ZDPortalChat.setGuestUserDetails(zdPortalChatUser)

        val preFillTicketFields = ArrayList<PreFillTicketField>()
        preFillTicketFields.add(PreFillTicketField("email", email, false))
        preFillTicketFields.add(PreFillTicketField("contactName", name, false))
        ZDPortalSubmitTicket.preFillTicketFields(
            preFillTicketFields,
            "YOUR_ZOHO_DEPARTMENT_ID",
            "YOUR_ZOHO_LAYOUT_ID"
        )
    }
}

fun isStringWithoutComma(s: String): Boolean {
    return !s.contains(',')
}

fun isValidEmail(str: String): Boolean {
    return Pattern.compile("[a-zA-Z\\d+._%\\-]{1,256}@[a-zA-Z\\d][a-zA-Z\\d\\-]{0,64}(\\.[a-zA-Z\\d][a-zA-Z\\d\\-]{0,25})+")
        .matcher(str).matches()
}

fun isValidInputString(s: String): Boolean {
    // Only the length (42) and a "0x"/"0X" prefix are checked; the remaining 40 characters are not
    // inspected.
    if (s.isNotEmpty() && s.length == 42 && s[0] == '0' && (s[1] == 'X' || s[1] == 'x')) return true
    return false
}

fun isValidPassword(s: String): Boolean {
    // Requires at least 7 characters and no comma, so "abcdef" fails.
    if (s.length > 6 && !s.contains(',')) return true
    return false
}

fun isValidUserName(s: String): Boolean {
    // Requires at least 4 characters and no comma.
    if (s.length > 3 && !s.contains(',')) return true
    return false
}

var isWarningShown = false
var isWarningDismiss = false

var withdrawFee = 1

var isSwapNotification = false

fun Context.loadAppMode(): Boolean {
    return loadSp<Boolean>("is_pro_enabled") ?: false
}

fun resetProMode(context: Context) {
    context.saveSp("is_pro_enabled", false)
}

fun showSnackBar(view: View, message: String) {
    val snackbar =
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    snackbar.show()
}

/**
 * getInstallerPackageName returns null for apps not installed through an installer, such as adb
 * installs, and that case yields false.
 */
fun verifyInstallerId(context: Context): Boolean {
    val validInstallers = listOf("biz.mellavo.bnetwork")
    val installer = context.packageManager.getInstallerPackageName(context.packageName)

    return installer != null && validInstallers.contains(installer)
}

fun Context.saveWalletModel(getBalanceModel: GetWalletBalanceModel) {
    // Each !! throws NullPointerException on a null field, and keys written before it are kept.
    // For example, a null price leaves the new balances saved beside the old price.
    saveSp("bficBalance", getBalanceModel.bficBalance!!)
    saveSp("bficPrice", getBalanceModel.bficPrice!!)
    saveSp("balance", getBalanceModel.balance!!)
    saveSp("price", getBalanceModel.price!!)
}

fun Context.loadWalletModel(): GetWalletBalanceModel {
    // Balances are stored as String by every save, the dashboard's and logOut's too.
    val balance = loadSp<String>("balance") ?: "0"
    // logOut stores "" under "price", and "" is not replaced by this "0.0" default.
    val price = loadSp<String>("price") ?: "0.0"
    val bficBalance = loadSp<String>("bficBalance") ?: "0"
    val bficPrice = loadSp<String>("bficPrice") ?: "0.0"
    return GetWalletBalanceModel(balance, price, bficBalance, bficPrice)
}

var PRICE = "0.0"

var APP_VERSION = 1.0

var walletType = "WITHDRAWABLE"

fun Context.saveDashboard(userDashboardModel: UserDashboardModel) {
    // balance and bficBalance are stored as strings, so loadDashboard parses them back with
    // toFloatOrNull. A null activity throws at its !! after the earlier keys were already saved.
    saveSp("activitySound", userDashboardModel.activitySound!!)
    saveSp("bficBalance", userDashboardModel.bficBalance!!.toString())
    saveSp("bficPrice", userDashboardModel.bficPrice!!)
    saveSp("balance", userDashboardModel.balance!!.toString())
    saveSp("price", userDashboardModel.price!!)
    saveSp("hasStaking", userDashboardModel.hasStaking!!)
    saveSp("elapsed", userDashboardModel.activity?.elapsed!!)
    saveSp("progress", userDashboardModel.activity.progress!!)
    saveSp("isActive", userDashboardModel.activity.isActive!!)
}

fun Context.loadDashboard(): UserDashboardModel {
    return UserDashboardModel(
        activitySound = loadSp<String>("activitySound") ?: "",
        balance = loadSp<String>("balance")?.toFloatOrNull() ?: 0f,
        price = loadSp<String>("price") ?: "",
        hasStaking = loadSp<Boolean>("hasStaking") ?: false,
        activity = UserActivityModel(
            elapsed = loadSp<Float>("elapsed") ?: 0f,
            progress = loadSp<Float>("progress") ?: 0f,
            isActive = loadSp<Boolean>("isActive") ?: false
        ),
        bficBalance = loadSp<String>("bficBalance")?.toFloatOrNull() ?: 0f,
        bficPrice = loadSp<String>("bficPrice") ?: "",
    )
}

/**
 * Reads the same "sid" entry as loadToken; logOut resets it to "".
 */
fun Context.loadFCMToken(): String {
    return loadSp<String>("sid") ?: ""
}

/**
 * Overwrites session and profile keys with empty values. Keys not written here keep their values,
 * including the per-user private key and first-signup flags, "has_key", "is_phone_verified", the
 * "bfic" balance entries and the settings values.
 */
fun Context.logOut() {

    saveSp("sid", "")
    saveSp("balance", "0")
    saveSp("price", "")

    saveSp("elapsed", 0f)
    saveSp("progress", 0f)
    saveSp("isActive", false)

    saveSp("user_id", "")
    saveSp("referral_code", "")
    saveSp("username", "")
    saveSp("email", "")
    saveSp("first_name", "")
    saveSp("last_name", "")
    saveSp("phone", "")
    saveSp("is_blocked", 0)
    saveSp("is_active", 0)
    saveSp("wallet", "")
}

fun Context.loadToken(): String {
    return loadSp<String>("sid") ?: ""
}

/**
 * Scoped per user through the userID prefix, so each account keeps its own flag.
 */
fun Context.saveFirstTimeSignUp(value: Boolean, userID: String) {
    saveSp(userID + "_first_time_signup", value)
}

fun Context.loadFirstTimeSignUp(userID: String): Boolean {
    return loadSp<Boolean>(userID + "_first_time_signup") ?: false
}

/**
 * The !! fields throw on null after any earlier keys were saved. "is_active" here is an Int and is
 * separate from the Boolean "isActive" key written by saveDashboard.
 */
fun Context.saveUser(user: User) {
    saveSp("user_id", user.userId!!)
    saveSp("referral_code", user.referralCode!!)
    saveSp("username", user.username!!)
    saveSp("email", user.email!!)
    saveSp("first_name", user.firstName!!)
    saveSp("last_name", user.lastName!!)
    saveSp("phone", user.phone!!)
    saveSp("is_blocked", user.isBlocked!!)
    saveSp("is_active", user.isActive!!)
    saveSp("wallet", user.wallet!!)
    saveSp("has_key", user.hasKey!!)
    saveSp("is_phone_verified", user.isPhoneVerified)
    saveSp("phoneVerification", user.phoneVerification)
    saveSp("has_paid_fee", user.hasPaidFee!!)
}

/**
 * Same name as the User overload, but it writes only the "update_logout" flag read by
 * loadIsUpdateLogout.
 */
fun Context.saveUser(isLogoutUpdate: Boolean) {
    saveSp("update_logout", isLogoutUpdate)
}

fun Context.loadIsUpdateLogout(): Boolean {
    return loadSp<Boolean>("update_logout") ?: false
}

fun Context.loadUser(): User {
    return User(
        userId = loadSp<String>("user_id") ?: "",
        referralCode = loadSp<String>("referral_code") ?: "",
        username = loadSp<String>("username") ?: "",
        email = loadSp<String>("email") ?: "",
        firstName = loadSp<String>("first_name") ?: "",
        lastName = loadSp<String>("last_name") ?: "",
        phone = loadSp<String>("phone") ?: "",
        isActive = loadSp<Int>("is_active") ?: 0,
        isBlocked = loadSp<Int>("is_blocked") ?: 0,
        wallet = loadSp<String>("wallet") ?: "",
        hasKey = loadSp<Int>("has_key") ?: 0,
        isPhoneVerified = loadSp<Boolean>("is_phone_verified") ?: false,
        phoneVerification = loadSp<Boolean>("phoneVerification") ?: false,
        hasPaidFee = loadSp<Int>("has_paid_fee") ?: 0,
    )
}

/**
 * This also overwrites the shared "price" key used by the wallet and dashboard loaders. A null
 * social or stats object throws at its first !!.
 */
fun Context.saveSettings(settings: Settings) {
    saveSp("withdrawalStatus", settings.withdrawalStatus!!)
    saveSp("withdrawal_fee", settings.withdrawal_fee!!)
    saveSp("price", settings.price.toString())
    saveSp("withdrawalLimit", settings.withdrawalLimit!!)
    saveSp("capitalWithdrawalEnabled", settings.capitalWithdrawalEnabled!!)
    saveSp("rewardWithdrawalLimit", settings.rewardWithdrawalLimit!!)
    saveSp("rewardWithdrawalEnabled", settings.rewardWithdrawalEnabled!!)
    saveSp("facebook", settings.social?.facebook!!)
    saveSp("twitter", settings.social.twitter!!)
    saveSp("telegram", settings.social.telegram!!)
    saveSp("instagram", settings.social.instagram!!)
    saveSp("youtube", settings.social.youtube!!)
    saveSp("staking", settings.stats?.staking!!)
    saveSp("users", settings.stats.users!!)
    saveSp("totalRewards", settings.stats.totalRewards!!)
    saveSp("usersInLastDay", settings.stats.usersInLastDay!!)
}


var withdrawalCurrencyList: List<String>? = null

var withdrawalCurrency = "USDB"


private fun openDownloadedPDF(fileName: String, context: Context) {
    // Looks for the file at the same path getFilePath builds and does nothing if it does not
    // exist.
    val file = File(getFilePath(fileName))
    if (file.exists()) {
        // The authority passed here must match a FileProvider declared in the manifest, or
        // getUriForFile throws IllegalArgumentException.
        val uriX = FileProvider.getUriForFile(
            context,
            "{APPLICATION_ID}.fileprovider", file
        )
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uriX, "application/pdf")
        // The read grant lets the chosen viewer open the content URI, and NO_HISTORY keeps the
        // viewer out of the back stack.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NO_HISTORY
        val intentChooser = Intent.createChooser(intent, "Open with")
        try {
            context.startActivity(intentChooser)
        } catch (e: ActivityNotFoundException) {
            Log.e("TAG", "Failed to open PDF  " + e.localizedMessage)
        }
    }
}
