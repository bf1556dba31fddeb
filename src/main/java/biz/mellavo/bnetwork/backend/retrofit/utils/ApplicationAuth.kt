/*
 * Stores the login flag, sid and password in the app's shared preferences through getPrefs and
 * saveSp. Each getter reads preferences again and each setter writes straight through, so no value
 * is held in this object.
 */
package biz.mellavo.bnetwork.backend.retrofit.utils

import android.content.Context
import biz.mellavo.bnetwork.common.getPrefs
import biz.mellavo.bnetwork.common.saveSp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Injected with the application context, so an instance does not hold onto any shorter-lived
 * context.
 */
class ApplicationAuth @Inject constructor(@ApplicationContext val context: Context) {

    // Missing keys fall back to the default value
    var isLoggedIn: Boolean
        get() = if (getPrefs(context).contains("logged_in")) getPrefs(context).getBoolean("logged_in", false) else false
        set(value) = context.saveSp("logged_in", value)

    var sid: String
        get() = if (getPrefs(context).contains("sid")) getPrefs(context).getString("sid", "") as String else ""
        set(value) = context.saveSp("sid", value)

    var password: String
        get() = if (getPrefs(context).contains("password")) getPrefs(context).getString("password", "") as String else ""
        set(value) = context.saveSp("password", value)

}
