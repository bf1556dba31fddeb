/*
 * Declares one callback that takes a context, a nullable map of message parameters and an icon
 * int.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context

/** A module's handler for the help-desk push messages the host app passes on. */
interface ZDPortalPushNotificationInterface {
    fun handleNotification(context: Context, params: Map<*, *>?, smallIcon: Int)
}
