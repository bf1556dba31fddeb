/*
 * Turns an HTTP or custom status code into a localized error message. Construction never produces
 * an instance, because the init block throws as soon as the message has been chosen.
 */
package biz.mellavo.bnetwork.backend.retrofit.utils

import android.content.Context
import biz.mellavo.bnetwork.R

class ScException(private val context: Context, code: Int) : RuntimeException() {
    init {
        // What gets thrown is a plain RuntimeException, not an ScException. Handlers that catch
        // only ScException will therefore not see it.
        throw RuntimeException(getCustomHttpException(code))
    }


    /**
     * Several codes share the 400 text: 403, 71001, and any code not listed. For example, 418
     * falls through to else and gets http_code_400.
     */
    private fun getCustomHttpException(code: Int): String =
        when (code) {
            400 -> context.getString(R.string.http_code_400)
            403 -> context.getString(R.string.http_code_400)
            401 -> context.getString(R.string.http_code_401)
            71001 -> context.getString(R.string.http_code_400)
            404 -> context.getString(R.string.http_code_404)
            500 -> context.getString(R.string.http_code_500)
            502 -> context.getString(R.string.http_code_502)
            600 -> context.getString(R.string.http_code_600)
            601 -> context.getString(R.string.http_code_601)
            602 -> context.getString(R.string.http_code_602)
            603 -> context.getString(R.string.http_code_603)
            604 -> context.getString(R.string.http_code_604)
            605 -> context.getString(R.string.http_code_605)
            606 -> context.getString(R.string.http_code_606)
            607 -> context.getString(R.string.http_code_607)
            608 -> context.getString(R.string.http_code_608)
            609 -> context.getString(R.string.http_code_609)
            else -> context.getString(R.string.http_code_400)
        }
}
