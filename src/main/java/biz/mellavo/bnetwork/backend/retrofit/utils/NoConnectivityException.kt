/*
 * An IOException whose message is always fixed, so any code that catches IOException also catches
 * it.
 */
package biz.mellavo.bnetwork.backend.retrofit.utils

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
