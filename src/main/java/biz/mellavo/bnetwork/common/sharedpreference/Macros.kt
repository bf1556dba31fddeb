/*
 * Helpers that run code or convert objects to and from JSON with Gson, turning any Exception into
 * a skipped action or a null result.
 */
package biz.mellavo.bnetwork.common.sharedpreference

import com.google.gson.Gson
import kotlin.reflect.KClass

fun safe(action: (Unit) -> Unit) {
    try {
        action(Unit)
    } catch (e: Exception) {
        // do nothing
    }
}

fun objectToString(obj: Any?): String? {
    val gson = Gson()
    var json: String? = null
    try {
        json = gson.toJson(obj).toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return json
}

fun <T: Any> stringToObject(string: String?, type:KClass<T>): T? {
    val gson = Gson()
    var obj: T? = null
    try {
        // Gson builds an instance of the given class; on failure the trace is printed and null is
        // returned.
        obj = gson.fromJson<T>(string, type.java)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return obj
}
