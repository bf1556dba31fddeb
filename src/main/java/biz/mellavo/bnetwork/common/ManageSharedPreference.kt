/*
 * Reads and writes single typed values in one private SharedPreferences file named after the
 * package. loadSp dispatches on its reified type and saveSp on the runtime type of the value; only
 * Boolean, Int, Long, Float and String are handled, and any other type throws.
 */
package biz.mellavo.bnetwork.common

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file.
 */
fun getPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

inline fun <reified T> Context.loadSp(key: String): T? {
    // Checking contains first is what lets an absent key return null instead of the getter's
    // default such as false, 0 or "".
    if (!getPrefs(this).contains(key)) {
        return null
    }
    return (when (T::class) {
        Boolean::class -> getPrefs(this).getBoolean(key, false)
        Int::class -> getPrefs(this).getInt(key, 0)
        Long::class -> getPrefs(this).getLong(key, 0)
        Float::class -> getPrefs(this).getFloat(key, 0f)
        String::class -> getPrefs(this).getString(key, "")
        else -> {
            throw (Exception("Unsupported Type"))
        }
    } as T?)
}

/**
 * The edits are written with commit, which runs synchronously and blocks until the write finishes.
 */
fun Context.saveSp(key: String, value: Any) {
    getPrefs(this).edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            else -> throw (Exception("Unsupported Type"))
        }
    }.commit()
}
